package rcs.akbd.lang.zh_cn;

import java.util.ArrayList;

/**
 * No pinyin syllable starts with v, i or u, so such a composition is taken as a slip onto the key
 * beside the meant one (the rewrite SyllableParser makes for its hints): v reads as c, or as b for
 * the second reading, i as o and u as y. Entry 0 is the corrected pinyin split into syllables,
 * entry 1 the first letters of those syllables, entries 2 and 3 the same for the b reading (for i
 * and u, copies of entries 0 and 1).
 */
final class AmbiguityResolver {

  private final PinyinAutomata splitter;

  AmbiguityResolver(PinyinAutomata splitter) {
    this.splitter = splitter;
  }

  ArrayList resolve(String pinyin) {
    String letters = pinyin.replace(" ", "");
    char lead = letters.charAt(0);
    String rest = letters.substring(1);
    String first = splitter.splitSyllables((lead == 'v' ? "c" : lead == 'i' ? "o" : lead == 'u' ? "y" : String.valueOf(lead)) + rest);
    String second = lead == 'v' ? splitter.splitSyllables("b" + rest) : first;
    ArrayList result = new ArrayList();
    result.add(first);
    result.add(initials(first));
    result.add(second);
    result.add(initials(second));
    return result;
  }

  private static String initials(String syllables) {
    String result = "";
    for (String syllable : syllables.split(" "))
      result += syllable.charAt(0);
    return result;
  }
}
