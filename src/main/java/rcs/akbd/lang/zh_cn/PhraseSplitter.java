package rcs.akbd.lang.zh_cn;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

/**
 * Groups spaced syllables into the word pinyins of the dictionary ("nihao" for "ni hao"). Entry 0
 * is the input; the groups follow, longest first from the left, and a syllable that starts no
 * known word stands alone.
 */
final class PhraseSplitter {

  private final Set phrases;

  PhraseSplitter(PinyinAutomata2 owner, Set phrasePinyins) {
    this.phrases = phrasePinyins;
  }

  List split(String s) {
    List result = new ArrayList();
    result.add(s);
    String[] syllables = s.trim().split(PinyinAutomata2.SPACE_TEXT);
    int start = 0;
    while (start < syllables.length) {
      int end = syllables.length;
      String group = "";
      for (; end > start + 1; end--) {
        group = String.join("", Arrays.copyOfRange(syllables, start, end));
        if (phrases.contains(group))
          break;
      }
      if (end == start + 1)
        group = syllables[start];
      result.add(group);
      start = end;
    }
    return result;
  }
}
