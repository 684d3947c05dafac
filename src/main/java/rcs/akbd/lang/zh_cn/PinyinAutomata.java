/*
 * Drives pinyin composition for a Chinese keyboard: each typed lowercase letter is added to the
 * composer text, which is re-split into space-separated syllables, with a quote marking where
 * chosen characters end. Every accepted change is pushed onto undoStack so that delete can step
 * back to the previous composer string. After each change, one reused SuggestTask is loaded with
 * the input, lookup keys and hint pair and posted to the worker. When it runs it fills
 * lastCandidates, whose first entry is what space, punctuation, other keys and appendText commit.
 * click and commitCandidate replace the leading syllables with a chosen word and re-suggest for
 * the rest.
 */
package rcs.akbd.lang.zh_cn;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import rcs.akbd.inf.IAutomata;
import rcs.akbd.inf.IComposer;
import rcs.akbd.inf.IWorker;
import rcs.akbd.util.Work;

public class PinyinAutomata implements IAutomata {
  static final String EMPTY = "";

  static final String SPACE = " ";

  static final String QUOTE = "'";

  static final String PERCENT = "%";

  static final char CHINESE_PERIOD = '。';

  static final char SPACE_CHAR = ' ';

  static final char CHINESE_COMMA = '，';

  static final char NEWLINE_CHAR = '\n';

  /**
   * Static, so the toggle state is shared by every instance; appendChar flips it between "off" and
   * "on" on the toggle key and sets it back to "off" after each accepted letter or candidate pick.
   */
  private static String toggleOn = "off";

  /**
   * Word store queried by SuggestTask and click; it stays null until setSource is called.
   */
  Dictionary source;

  private SyllableParser abbreviator;

  /**
   * Written by SuggestTask.run; index 0 holds the candidate extended to cover all syllables, and
   * that entry is what space, punctuation, non-letter keys and appendText commit. Set to null
   * whenever a composition ends.
   */
  String[] lastCandidates = null;

  /**
   * Filled by SuggestTask.run with the raw query result, with fullCandidate inserted in front when
   * it differs from the first entry.
   */
  ArrayList candidates = new ArrayList();

  String fullCandidate = null;

  private Set dictionary;

  /**
   * Pinyins of the last clicked word, replaced on each click with the result of
   * queryPinyinsOfWord.
   */
  private ArrayList syllables = new ArrayList();

  private ArrayList selectedSyllables = new ArrayList();

  /**
   * History of composer strings, newest last; the last entry is the current state, so undoInput
   * discards it and restores the one before.
   */
  private ArrayList undoStack = new ArrayList();

  private HanSplitter splitter = new HanSplitter();

  /**
   * One task object is reused for every lookup: each caller overwrites its fields before posting,
   * and run copies them into locals when it starts.
   */
  private SuggestTask suggestTask = new SuggestTask(this);

  /**
   * Holds the text before the cursor; segment 1 of it is the input for ACTION_UPDATE suggestions.
   */
  private ComposerState inputState = new ComposerState();

  /**
   * The same syllable set is shared with the SyllableParser used by buildHintPair.
   */
  public PinyinAutomata(Set dictionary) {
    this.dictionary = dictionary;
    this.abbreviator = new SyllableParser(this, this.dictionary);
  }

  /**
   * Counts space-separated groups after removing quotes, so "ni hao" gives 2 but "ni'hao" gives 1
   * because the quote joins its neighbours; an empty string still gives 1.
   */
  public int countSyllables(String input) {
    String spilitInput = input.replace("\'", "");
    String[] strs = spilitInput.split(this.SPACE);
    return strs.length;
  }

  /**
   * Commits a candidate picked with a negative cursor by comparing its character count with the
   * letter count of part 4 of the composition.
   */
  public void commitCandidate(String candidate, IComposer composer) {
    List parts = parseComposition(composer.toString());

    String prefix = (String) parts.get(0);

    String pinyin = (String) parts.get(2);

    String pinyinInput = (String) parts.get(4);

    int length = candidate.length();

    int type = pinyinInput.length();

    String nextSuffix = "";

    String composed;

    String nextInput;

    // Equal counts mean the candidate closes the composition and keys are cleared. Otherwise, with
    // part 4 "nihao" and a two-character candidate, substring(2) gives "hao", which is re-split
    // and kept after the quote.
    if (type == length) {
      composed = prefix + pinyin + candidate + QUOTE;
      nextInput = pinyin + candidate + QUOTE;
      suggestTask.keys = null;
    } else {
      nextSuffix = splitSyllables(pinyinInput.substring(length));
      composed = prefix + pinyin + candidate + QUOTE + nextSuffix;
      nextInput = pinyin + candidate + QUOTE + nextSuffix;
      suggestTask.keys = makePinyinKey(nextInput);
    }

    composer.replace(composed);
    recordHistory(composer.toString());

    suggestTask.setActionWithHints(SuggestTask.ACTION_SUGGEST, nextInput, suggestTask.keys, buildHintPair(nextSuffix));

    IWorker worker = Work.getInstance();
    if (worker != null) {
      worker.post(suggestTask);
    }
  }

  /**
   * Expects the caller to have emptied the composer first, as delete does: the top entry is
   * dropped and the new top appended. With one or zero entries the composer stays empty.
   */
  public void undoInput(IComposer composer) {
    int undo_size = undoStack.size();
    if (undo_size > 0) {
      undoStack.remove(undo_size - 1);
    }

    undo_size = undoStack.size();
    if (undo_size > 0) {
      composer.append((String) undoStack.get(undo_size - 1));
    }
  }

  public void setSource(Dictionary dictionary) {
    this.source = dictionary;
  }

  public boolean isLowercase(char ch) {
    return ((ch >= 'a') && (ch <= 'z'));
  }

  /**
   * Returns 1 when the key is absorbed into the composition, including a refused key, and 2 after
   * committing text for a non-letter key.
   */
  @Override
  public int appendChar(char input, IComposer composer) {
    int afterAction = 2;
    Log.d("", "AutomataChar()");

    // An empty composer means no composition is open, so candidates from a finished one must not
    // be committed later.
    if (composer.length() == 0) {
      lastCandidates = null;
    }

    // The toggle alternates the suggestion input without changing the composer. When off, only the
    // first group is looked up: the first quote-separated group of part 2 if a quote is present,
    // else the first space-separated group of part 1. When on, the full part 1 is looked up again.
    if (input == '\u20fb') { // TOGGLE_KEY
      if (composer.length() > 0) {
        String composition = composer.string();
        List parts = parseComposition(composition);

        if (toggleOn == "off") {
          if (composition.contains(QUOTE)) {
            String[] rightHintSet = ((String) parts.get(2)).split(QUOTE);
            suggestTask.setAction(SuggestTask.ACTION_SUGGEST, rightHintSet[0]);
          } else {
            String[] hintSet = ((String) parts.get(1)).split(SPACE);
            suggestTask.setAction(SuggestTask.ACTION_SUGGEST, hintSet[0]);
          }

          toggleOn = "on";
        } else {
          suggestTask.setAction(SuggestTask.ACTION_SUGGEST, (String) parts.get(1));
          toggleOn = "off";
        }

        IWorker worker = Work.getInstance();
        if (worker != null) {
          worker.post(suggestTask);
        }

        parts.clear();
      }

      return 1;
    } else if (!isLowercase(input)) {
      composer.reset();
      if ((lastCandidates != null) && (lastCandidates.length > 0)) {
        composer.append(lastCandidates[0]);
      }

      composer.append(input);
      reset();
      lastCandidates = null;
      return afterAction;
    }

    // Spaces are removed so the letters can be re-split from scratch together with the new letter;
    // quotes are kept.
    String postInput = composer.toString().replace(SPACE, "");

    postInput = postInput + Character.valueOf(input).toString();

    List parts = parseComposition(postInput);

    String prefix = (String) parts.get(0);

    String inputText = (String) parts.get(1);

    String appendedPinyin = (String) parts.get(2);

    String pinyin = (String) parts.get(3);

    String pinyinInput = (String) parts.get(4);

    // When the trailing letters already form one syllable in the set, they are kept joined and no
    // split is attempted.
    if (dictionary.contains(pinyinInput)) {
      if (inputText.contains(QUOTE)) {
        inputText = inputText.replace("\'", " ");
      }

      // Length limit is the prefix length plus the syllable count of part 1 plus one for the new
      // letter. At 15 or more the method returns before replace, so the composer is unchanged;
      // e.g. an empty prefix with 14 syllables gives 15.
      int totalLength = prefix.length() + inputText.split(" ").length;
      totalLength++;

      if (totalLength >= 15) {
        return 1;
      }

      composer.replace(prefix + appendedPinyin + pinyinInput);
      recordHistory(composer.toString());
      suggestTask.keys = makePinyinKey(pinyin);
      suggestTask.setActionWithHints(SuggestTask.ACTION_SUGGEST, inputText, suggestTask.keys, buildHintPair(pinyinInput));

      IWorker worker = Work.getInstance();
      if (worker != null) {
        worker.post(suggestTask);
      }

      toggleOn = "off";
      return 1;
    }

    String splitPinyin;

    // Two letters that are not a syllable become single letters, longer runs go through
    // splitSyllables, and a single letter is simply appended.
    if (pinyinInput.length() == 2) {
      if (!dictionary.contains(pinyinInput)) {
        splitPinyin = pinyinInput.substring(0, 1) + " " + pinyinInput.substring(1);
        composer.replace(prefix + appendedPinyin + splitPinyin);
      } else {
        splitPinyin = "";
      }
    } else if (pinyinInput.length() > 2) {
      splitPinyin = splitSyllables(pinyinInput);

      composer.replace(prefix + appendedPinyin + splitPinyin);
    } else {
      composer.append(input);
      splitPinyin = "";
    }

    // Re-parse the new composer text so the length check and the suggestion use the split result.
    parts = parseComposition(composer.string());

    String hintInput = ((String) parts.get(1)).contains(QUOTE) ? splitPinyin.replace(QUOTE, SPACE) : splitPinyin;

    int rawPinyinLength = ((String) parts.get(0)).length();
    int separatorLength = hintInput.split(SPACE).length;

    int totalLength = rawPinyinLength + separatorLength;

    // Over the limit, the composer is rebuilt from the letters without the newly typed one, so the
    // keystroke is undone but the remaining letters are re-split.
    if (totalLength >= 15) {
      String trimmedInput = pinyinInput.substring(0, pinyinInput.length() - 1);

      composer.replace(prefix + appendedPinyin + splitSyllables(trimmedInput));

      return 1;
    }

    // Only accepted states enter the history, so delete steps back one accepted keystroke at a
    // time.
    recordHistory(composer.toString());
    suggestTask.keys = makePinyinKey((String) parts.get(3));

    suggestTask.setActionWithHints(SuggestTask.ACTION_SUGGEST, (String) parts.get(1), suggestTask.keys, buildHintPair((String) parts.get(4)));

    IWorker worker = Work.getInstance();
    if (worker != null) {
      worker.post(suggestTask);
    }

    parts.clear();

    toggleOn = "off";
    return 1;
  }

  /**
   * Returns 2 after committing or passing the separator, or 1 when a space committed only part of
   * the composition.
   */
  @Override
  public int appendSeparator(char separator, IComposer composer) {
    int afterAction = 2;

    // An update for the text before the cursor is posted before the separator is handled, using
    // the segments as they were.
    suggestTask.setActionWithHints(SuggestTask.ACTION_UPDATE, inputState.getSegments()[1], suggestTask.keys, null);

    IWorker worker = Work.getInstance();
    if (worker != null) worker.post(suggestTask);

    if (composer.length() == 0) {
      lastCandidates = null;
      if (separator == NEWLINE_CHAR) {
        composer.append(separator);
      }
    }

    // Space with candidates commits lastCandidates[0] in place of as many syllables as it has
    // characters and keeps the rest as spaced pinyin. For part 1 "ni hao ma" and top candidate
    // "你好", 3 syllables are counted, the first 2 are replaced and "ma" is kept.
    if (separator == SPACE_CHAR) {
      if (composer.length() == 0) {
        composer.append(separator);
      } else if ((lastCandidates != null) && (lastCandidates.length != 0)) {
        List parts = parseComposition(composer.toString());

        String[] availablePinyins = ((String) parts.get(1)).replace(QUOTE, SPACE).split(SPACE);

        int availablePinyinLength = lastCandidates[0].length();
        int allPinyinLength = availablePinyins.length;

        composer.reset();
        composer.append((String) parts.get(0));

        composer.append(lastCandidates[0]);
        String committedPinyin = EMPTY;

        for (int i = availablePinyinLength; i < allPinyinLength; i++) {
          committedPinyin = committedPinyin + availablePinyins[i];

          if (i + 1 < allPinyinLength) {
            committedPinyin = committedPinyin + SPACE;
          }

        }

        composer.append(committedPinyin);
        undoStack.add(composer.toString());

        // Only when syllables are left does it return before reset, keeping the history for the
        // remainder; otherwise it falls through and ends the composition.
        if (allPinyinLength > availablePinyinLength) {
          suggestTask.setActionWithHints(SuggestTask.ACTION_SUGGEST, committedPinyin, suggestTask.keys, buildHintPair(committedPinyin));
          if (worker != null) worker.post(suggestTask);
          return 1;
        }

      }

    } else if ((separator == CHINESE_PERIOD) || (separator == CHINESE_COMMA)) {
      // Without candidates the punctuation is appended as is; with candidates the top candidate
      // replaces the pinyin after part 0 and the punctuation follows it.
      if ((lastCandidates == null) || (lastCandidates.length == 0)) {
        if ((lastCandidates != null) && ((lastCandidates.length == 0) || (composer.length() != 0))) {
          composer.append(separator);
        } else {
          composer.append(separator);
        }
      } else {
        List parts = parseComposition(composer.toString());
        composer.reset();
        composer.append((String) parts.get(0));
        composer.append(lastCandidates[0]);
        lastCandidates = null;
        composer.append(separator);
      }
    } else if ((separator == NEWLINE_CHAR) || (separator == SPACE_CHAR)) {
      // Only a newline reaches this branch, since space is handled above; spaces and quotes are
      // stripped so the raw letters remain.
      composer.replace(composer.string().replace(SPACE, "").replace("\'", ""));
    } else {
      composer.append(separator);
    }

    reset();
    lastCandidates = null;

    return afterAction;
  }

  @Override
  public int appendText(String text, IComposer composer) {
    int afterAction = 2;

    if (lastCandidates != null) {
      List parts = parseComposition(composer.toString());

      composer.reset();
      composer.append((String) parts.get(0));

      composer.append(lastCandidates[0]);
      lastCandidates[0] = null;
      lastCandidates = null;
    } else {
      composer.reset();
    }

    composer.append(text);

    suggestTask.setAction(SuggestTask.ACTION_SUGGEST, null);
    suggestTask.setActionWithHints(SuggestTask.ACTION_UPDATE, inputState.getSegments()[1], suggestTask.keys, null);
    IWorker worker = Work.getInstance();

    if (worker != null) {
      worker.post(suggestTask);
    }

    reset();
    lastCandidates = null;

    return afterAction;
  }

  @Override
  public int ask(int action) {
    int afterAction = -1;

    if (action == 20) {
      if (undoStack.size() != 0) {
        afterAction = 20;
      }
    } else if (action == 30) {
      afterAction = 30;
    } else if (action == 50) {
      afterAction = 50;
    } else if (action == 60) {
      afterAction = 60;
    }
    return afterAction;
  }

  /**
   * Inserts spaces into a letter run that is not itself a syllable in the set. It tries, in order,
   * an exact two-syllable split, then a syllable tail with the head split recursively, then a
   * syllable head with the tail split recursively, and finally peels off single letters. Single
   * letters and set members come back unchanged.
   */
  public String splitSyllables(String s) {
    // the input string must not be a pinyin.
    if ((s.length() != 1) && !dictionary.contains(s)) {
      // break pinyin could be composed by a single
      // alphabet or a syllable.
      // e.g. k+h, or ka+o, or aif+e, or aie+r
      int leastLength = 1;
      int i = leastLength;

      // split syllabes.
      for (i = 1; i < s.length(); i++) {
        // the left string
        String leftString = "";
        // Heads are tried longest first; for "nihao" with "ni" and "hao" in the set, the tries are
        // niha+o, nih+ao, then ni+hao, which is returned.
        leftString = leftString + s.substring(0, s.length() - i);

        // the right string
        String rightString = "";
        rightString = rightString + s.substring(s.length() - i);

        if (dictionary.contains(leftString) && dictionary.contains(rightString)) {
          s = leftString + " " + rightString;

          return s;
        }
      }

      // find the longest tail that is a syllable
      for (i = leastLength; i < s.length() - leastLength; i++) {

        String rightString = "";

        rightString = rightString + s.substring(i);

        if (!dictionary.contains(rightString)) continue;

        break;
      }

      if ((i == s.length() - leastLength) || (s.length() == 1)) {

        // With no syllable tail, the longest syllable head is searched for instead.
        for (i = 1; i < s.length(); i++) {

          String leftString = "";
          leftString = leftString + s.substring(0, s.length() - i);

          if (!dictionary.contains(leftString)) continue;

          break;
        }

        // i equals s.length() only when no head matched; otherwise the head is kept and the tail
        // is split further unless it is one letter or already a syllable.
        if (i != s.length()) {
          String leftString = "";
          leftString = leftString + s.substring(0, s.length() - i);

          String rightString = "";
          rightString = rightString + s.substring(s.length() - i);

          s = leftString + " " + rightString;

          if ((rightString.length() < 2) || dictionary.contains(rightString)) return s;

          s = leftString + " " + splitSyllables(rightString);
        } else {

          if (s.length() == 2) {
            // no syllable matches, so separate the two letters.
            String leftString = "";
            leftString = leftString + s.substring(0, 1);
            String rightString = "";
            rightString = rightString + s.substring(1);

            s = leftString + " " + rightString;
            return s;
          }

          // No syllable at either end: the last letter is split off and the rest handled
          // recursively, so "xyz", when the set holds none of its substrings, becomes "x y z".
          String leftString = "";
          String rightString = "";
          leftString = leftString + s.substring(0, s.length() - 1);
          rightString = rightString + s.substring(s.length() - 1);

          s = leftString + " " + rightString;

          if ((leftString.length() < 2) || dictionary.contains(leftString)) return s;
          s = splitSyllables(leftString) + " " + rightString;
        }

      } else {
        // could be divided into two pinyin syllables.
        String leftString = "";
        String rightString = "";

        leftString = leftString + s.substring(0, i);
        rightString = rightString + s.substring(i);

        s = leftString + " " + rightString;

        if ((leftString.length() < 2) || dictionary.contains(leftString)) return s;
        s = splitSyllables(leftString) + " " + rightString;

        return s;
      }
    }
    return s;
  }

  /**
   * Builds a two-part lookup key for one unsplit run of letters. Element 0 is the run with % after
   * its longest proper prefix in the set, or before its last letter if none is found; element 1 is
   * the first letters of both sides. E.g. "xian" with "xia" in the set gives "xia%n" and "xn".
   * Runs with a space or quote, single letters and exactly zh, ch or sh give null.
   */
  public String[] makePinyinKey(String pinyinInput) {
    String[] pinyinKey = new String[2];

    if (pinyinInput.contains(SPACE) || pinyinInput.contains(QUOTE) || (pinyinInput.length() == 1) || pinyinInput.matches("zh") || pinyinInput.matches("ch") || pinyinInput.matches("sh")) {
      pinyinKey = null;
      return pinyinKey;
    }

    int breakPoint = 1;
    for (breakPoint = 1; breakPoint < pinyinInput.length() && !dictionary.contains(pinyinInput.substring(0, pinyinInput.length() - breakPoint)); breakPoint++) {

    }

    if (breakPoint != pinyinInput.length()) {
      String prefix = pinyinInput.substring(0, pinyinInput.length() - breakPoint);
      String suffix = pinyinInput.substring(pinyinInput.length() - breakPoint);
      pinyinKey[0] = prefix + PERCENT + suffix;

      String headingSegment = prefix.substring(0, 1);
      String tailingSegment = suffix.substring(0, 1);

      pinyinKey[1] = headingSegment + tailingSegment;
    } else {
      String prefix = pinyinInput.substring(0, pinyinInput.length() - 1);
      String suffix = pinyinInput.substring(pinyinInput.length() - 1);
      pinyinKey[0] = prefix + PERCENT + suffix;

      String headingSegment = prefix.substring(0, 1);
      String tailingSegment = suffix.substring(0, 1);

      pinyinKey[1] = headingSegment + tailingSegment;
    }
    return pinyinKey;
  }

  @Override
  public int click(int cursor, String candidate, IComposer composer) {
    if (composer.length() <= 0) {
      suggestTask.setAction(SuggestTask.ACTION_UPDATE, candidate);

      IWorker worker = Work.getInstance();
      if (worker != null) {
        worker.post(suggestTask);
      }

      return 0;
    }

    if (cursor >= 0) {
      // Words of up to 8 characters are saved to the user dictionary.
      if (candidate.length() <= 8) {
        source.addWordToUserDict(candidate);
      }

      String composedPinyin = composer.toString();

      syllables = source.queryPinyinsOfWord(candidate);

      String syllable = "";

      if (syllables.size() > 0) {
        syllable = (String) syllables.get(0);
      }

      // Compositions starting with v, i or u are first rewritten by AmbiguityResolver; its entry 2
      // replaces entry 0 when any of the word's pinyins begins with b.
      if ((composedPinyin.charAt(0) == 'v') || (composedPinyin.charAt(0) == 'i') || (composedPinyin.charAt(0) == 'u')) {

        AmbiguityResolver converter = new AmbiguityResolver(this);
        ArrayList converted = converter.resolve(composedPinyin);
        composedPinyin = (String) converted.get(0);

        for (int i = 0; i < syllables.size(); i++) {
          syllable = (String) syllables.get(i);
          if (syllable.charAt(0) == 'b') {
            composedPinyin = (String) converted.get(2);
          }
        }

      }

      List parts = parseComposition(composedPinyin);

      String prefix = (String) parts.get(0);

      String rest = (String) parts.get(1);

      String lastPinyin = (String) parts.get(4);

      // Consumes rest once per candidate character, dropping a quote-delimited group whole first.
      // For multi-character words each step then drops up to the next space. For one character,
      // the length of its pinyin decides how much of the next group or of part 4 is removed.
      // Setting i to candidate.length() stops the loop once nothing is left.
      for (int i = 0; i < candidate.length(); i++) {
        if (candidate.length() >= 2) {
          if (rest.indexOf("\'") > 0) {
            if (rest.indexOf("\'") + 1 != rest.length()) {
              rest = rest.substring(rest.indexOf("\'") + 1);
            } else {
              rest = "";
              i = candidate.length();
            }
          } else if (rest.indexOf(" ") > 0) {
            rest = rest.substring(rest.indexOf(" ") + 1);
          } else {
            rest = "";
            i = candidate.length();
          }
        } else {
          if (rest.indexOf("\'") > 0) {
            if (rest.indexOf("\'") + 1 != rest.length()) {
              rest = rest.substring(rest.indexOf("\'") + 1);
            } else {
              rest = "";
              i = candidate.length();
            }
          } else {

            int len1 = syllables.size();
            int len2 = selectedSyllables.size();

            if (len1 > 1) {
              for (int ii = 0; ii < len2; ii++) {
                for (int j = 0; j < len1; j++) {
                  String selected = (String) selectedSyllables.get(ii);
                  if (selected.equals(syllables.get(j))) {
                    ii = len2 - 1;
                    j = len1 - 1;
                  } else {
                    selected = syllable;
                  }
                  syllable = selected;
                }
              }
            }

            if (rest.indexOf(" ") > 0) {
              String[] restParts = rest.split(" ");
              if (restParts[0].length() <= syllable.length()) {
                rest = rest.substring(rest.indexOf(" ") + 1);
              } else {
                rest = rest.substring(syllable.length() + 1);
              }
            } else {
              if (lastPinyin.length() <= syllable.length()) {
                rest = "";
              } else {
                rest = lastPinyin.substring(syllable.length());
              }
            }
          }
        }
      }

      // Everything consumed: the composition becomes prefix plus word, and that joined text is
      // also saved when it differs from the word and has at most 8 characters.
      if (rest.equals("")) {
        String composed = prefix + candidate;
        composer.replace(composed);

        if (!composed.equals(candidate) && (composed.length() <= 8)) {
          source.addWordToUserDict(composed);
        }

        suggestTask.setAction(SuggestTask.ACTION_UPDATE, candidate);

        IWorker worker = Work.getInstance();
        if (worker != null) {
          worker.post(suggestTask);
        }

        reset();
        lastCandidates = null;

        return 2;
      }

      // Syllables remain and stay as pinyin after the word for the next lookup. The hint uses the
      // text after the last quote, or all of rest when there is none, since lastIndexOf gives -1.
      String composed = prefix + candidate + rest;
      composer.replace(composed);

      recordHistory(composed);

      String tobeSelectedPinyin = "";
      if ((rest.substring(rest.lastIndexOf("\'") + 1)) != null) {
        tobeSelectedPinyin = rest.substring(rest.lastIndexOf("\'") + 1);
      }

      suggestTask.keys = makePinyinKey(rest);
      suggestTask.setActionWithHints(SuggestTask.ACTION_SUGGEST, rest, suggestTask.keys, buildHintPair(tobeSelectedPinyin));

      IWorker worker = Work.getInstance();
      if (worker != null) {
        worker.post(suggestTask);
      }

      toggleOn = "off";

      return 1;
    } else {
      commitCandidate(candidate, composer);
    }

    return 1;
  }

  /**
   * Reduces spaced pinyin to its first syllable plus the first letter of the second, e.g. "ni hao
   * ma" to "nih", and passes that to the SyllableParser. A single group is passed as is, and
   * exactly "v i an" is passed with its spaces removed.
   */
  public String[] buildHintPair(String pinyinPart) {
    String[] abbreviation = null;
    String[] result = pinyinPart.split(" ");

    String pair = EMPTY;

    if (!pinyinPart.matches("v i an")) {
      if (result.length >= 2) {
        pair += result[0] + result[1].charAt(0);
      } else {
        pair += result[0];
      }
    } else {
      pair = pinyinPart.replace(" ", "");
    }

    abbreviation = abbreviator.splitSyllables(pair);
    return abbreviation;
  }

  @Override
  public int delete(IComposer composer) {
    int afterAction = 0;

    if (composer.length() <= 0) {
      afterAction = 0;

    } else if (composer.length() == 1) {
      lastCandidates = null;
      composer.delete();
      afterAction = 0;
    } else {
      composer.reset();
      undoInput(composer);

      List parts = parseComposition(composer.toString());

      String unpinyined = (String) parts.get(1);
      suggestTask.keys = makePinyinKey((String) parts.get(3));
      suggestTask.setActionWithHints(SuggestTask.ACTION_SUGGEST, unpinyined.replace(QUOTE, SPACE), suggestTask.keys, buildHintPair((String) parts.get(4)));

      IWorker worker = Work.getInstance();
      if (worker != null) {
        worker.post(suggestTask);
      }

      afterAction = 1;
    }

    return afterAction;
  }

  public List parseComposition(String composition) {
    return this.splitter.split(composition);
  }

  public void recordHistory(String composerString) {
    undoStack.add(composerString);
  }

  @Override
  public int getBarType() {
    return 15;
  }

  /*
   * everytime called, get symbols
   *
   * @see rcs.akbd.inf.IAutomata#getSymbols(int)
   */

  private String[] symbols = {"1", "。", "”", "2", "？", ".", "3", "！", "…", "4", "，", "—", "5", "、", "-", "6", "；", "·", "7", "：", "《", "8", "(", "》", "9", ")", "\"", "0", "“",
      "/",
      "×", "-", ";", ".cn", "#", "♡", "*", "&", "♥", "∽", "^", "☆", "√", "*", "★", "@", ".", "“", ".com", ",", "”", "~", "?", "‘", "/", "!", "’", "_", ":", "♧", "♣", "■", "↕",
      "♤",
      "⊙", "♩", "♠", "▣", "♪", "◇", "◐", "♬", "◆", "◑", "♭", "·", "♀", "▲", "…", "♂", "▼", "○", "☏", "◀", "●", "☎", "▶", "□", "↔", "←", "→", "≠", "°", "☜", "\\", "©", "☞", "|", "®",
      "※",
      "$", "<", "♨", "€", ">", "+", "£", "{", "×", "￥", "}", "÷", "￦", "[", "=", "￠", "]", "±", "%", "《", "》", "▧", "n.n", "(", "▨", "ㅎ.ㅎ", ")", "▩", "ㅡεㅡ", "「", "^^",
      "~_~",
      "」", "^_^", "-_-", "『", "^▽^", "-_-a", "』", "^0^", "=.=", "▤", "*^^*", "=_=", "▥", "^.~", "--+", "▦", "^ε^", "T.T", "ㅠ.ㅠ", "Y.Y", "⊙⊙"};

  @Override
  public String[] getSymbols(int type) {
    return type == 0 ? symbols : null;
  }

  @Override
  public void reset() {
    undoStack.removeAll(undoStack);
    this.inputState.clear();
  }

  @Override
  public void setBeforeCursor(String beforeCursor) {
    this.inputState.setText(beforeCursor);
    suggestTask.setActionWithHints(SuggestTask.ACTION_UPDATE, this.inputState.getSegments()[1], suggestTask.keys, null);
    IWorker worker = Work.getInstance();
    if (worker != null) {
      worker.post(suggestTask);
    }
  }

  @Override
  public void setOption(String key, String value) {
  }
}
