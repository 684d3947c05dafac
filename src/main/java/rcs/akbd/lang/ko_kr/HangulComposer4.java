/*
 * Turns key presses into Korean syllables with a small state machine. appendChar admits only a few
 * base consonant and vowel keys. It picks a transition number from the current state, the four
 * slots and whether the second toggle is held, which cycles a key through its variant group or
 * builds compound jamo, and hands that number to handleJamo. handleJamo rewrites the slots and
 * removes the composition shown so far from the composer. It then appends any finished character,
 * the new composition and a trailing consonant, mirroring the changes into history. delete steps
 * the machine back one stage, and loadChar rebuilds state, slots and output from a character
 * already in the composer.
 */
package rcs.akbd.lang.ko_kr;

import java.util.Arrays;

import rcs.akbd.inf.IComposer;
import rcs.akbd.inf.IWorker;
import rcs.akbd.util.Conf;
import rcs.akbd.util.Op;
import rcs.akbd.util.Work;

/**
 * Uses history, worker, isHangul and isSecondTogglePressed inherited from KoreanAutomata; composer
 * appends and deletes are mirrored on history.
 */
public class HangulComposer4 extends KoreanAutomata {
 
  public static final int STATE_NONE = 0;
  
  public static final int STATE_INITIAL = 1;
  
  public static final int STATE_VOWEL = 2;
  
  public static final int NO_CHAR = -1;
  
  public static final int CASE_INITIAL = 0;
  
  public static final int CASE_MEDIAL = 1;
  
  public static final int CASE_FINAL = 2;
  
  public static final int CASE_FINAL_SPLIT = 3;
  
  public static final int CASE_EXTRA = 4;
  
  public static final int CASE_EXTRA_SPLIT = 5;
  
  public static final int CASE_SLOT_A = 6;
  
  public static final int CASE_SLOT_B = 7;
  
  public static final int CASE_COMBINE_A = 8;
  
  public static final int CASE_COMBINE_B = 9;
  
  public static final int CASE_COMBINE_C = 10;
  
  public static final int CASE_COMBINE_D = 11;
  
  /**
   * Each row is a cycle of related consonants: nextInGroup moves to the next entry and wraps, so
   * the last entry of a row leads back to its first. The first entry of every row is one of the
   * keys in INITIAL_JAMO_DOUBLABLE.
   */
  private static final int[][] COMPOUND_CONSONANT_GROUPS = new int[][] { 
      { 12593, 12619, 12594 }, 
      { 12596, 12601 }, 
      { 12599, 12620, 12600 }, 
      { 12609, 12613, 12614 }, 
      { 12610, 12621, 12611 }, 
      { 12616, 12618, 12617 }, 
      { 12615, 12622 } };
  
  /**
   * Vowel cycles used by finalGroup and nextInFinalGroup in the same way; every row holds two
   * entries, so cycling toggles between them.
   */
  private static final int[][] COMPOUND_VOWEL_GROUPS = new int[][] { 
      { 12623, 12625 }, 
      { 12627, 12629 }, 
      { 12631, 12635 }, 
      { 12636, 12640 }, 
      { 12641, 12643 } };
  
  /**
   * Position in this 19-entry table is the initial index that composeSyllable multiplies by 21 *
   * 28, so its order must not change.
   */
  private static final int[] INITIAL_JAMO = new int[] { 
      12593, 12594, 12596, 12599, 12600, 12601, 12609, 12610, 12611, 12613, 
      12614, 12615, 12616, 12617, 12618, 12619, 12620, 12621, 12622 };
  
  /**
   * The only consonant keys appendChar passes to the automaton; the other consonants in
   * INITIAL_JAMO are reached by cycling with the second toggle or through loadChar.
   */
  private static final int[] INITIAL_JAMO_DOUBLABLE = new int[] { 
      12593, 12596, 12599, 12609, 12610, 12615, 12616 };
  
  /**
   * The only vowel keys appendChar passes to the automaton; a key found neither here nor in
   * INITIAL_JAMO_DOUBLABLE is committed directly.
   */
  private static final int[] FINAL_JAMO_DOUBLABLE = new int[] { 12623, 12627, 12631, 12636, 12643 };
  
  /**
   * Position in this 21-entry table is the vowel index of the syllable formula.
   */
  private static final int[] VOWEL_JAMO = new int[] { 12623, 12624, 12625, 12626, 12627, 
      12628, 12629, 12630, 12631, 12632, 12633, 12634, 12635, 12636, 12637, 
      12638, 12639, 12640, 12641, 12642, 12643 };
  
  /**
   * 27 entries; a final's syllable offset is its position plus one, because offset 0 means no
   * final, which gives the 28 values per vowel.
   */
  private static final int[] FINAL_JAMO = new int[] { 12593, 12594, 12595, 12596, 
      12597, 12598, 12599, 12601, 12602, 12603, 12604, 12605, 12606, 12607, 12608, 
      12609, 12610, 12612, 12613, 12614, 12615, 12616, 12618, 12619, 12620, 12621, 
      12622 };
  
  /**
   * String forms of the tables, so a single key can be tested with contains on a one-character
   * sequence.
   */
  private static final String INITIAL_STRING = new String(INITIAL_JAMO, 0, INITIAL_JAMO.length);
  
  private static final String VOWEL_STRING = new String(VOWEL_JAMO, 0, VOWEL_JAMO.length);
  
  private static final String INITIAL_DOUBLABLE_STRING = new String(INITIAL_JAMO_DOUBLABLE, 0, INITIAL_JAMO_DOUBLABLE.length);
  
  private static final String FINAL_DOUBLABLE_STRING = new String(FINAL_JAMO_DOUBLABLE, 0, FINAL_JAMO_DOUBLABLE.length);
  
  /**
   * Character currently shown as the composition, or -1; handleJamo removes it from the composer
   * before appending the new one, and delete uses it to decide what to rebuild.
   */
  private int output;
  
  /**
   * Consonant shown after the composed syllable by transitions 4 and 5 while it may still join the
   * syllable; -1 otherwise.
   */
  private int trailing;
  
  /**
   * -1 means nothing is being composed; only 0 to 5 persist between calls, because handleJamo
   * replaces 6 to 11 with 0 or 1.
   */
  private int state = -1;
  
  /**
   * Index 0 holds the initial, 1 the vowel, 2 the final and 3 a pending consonant after the final;
   * -1 marks an empty slot. composeSyllable reads only the first three.
   */
  private int[] slots = new int[4];
  
  public HangulComposer4() {
    // Needed because Java starts output, trailing and the slot entries at 0, not at the -1 the
    // code treats as empty.
    reset();
  }
  
  /**
   * Counts the keystrokes a character represents: 1 for a plain jamo and 2 for a compound one. A
   * precomposed syllable counts 1 for the initial plus the counts of its vowel and final. Any
   * other character counts 1.
   */
  public static int charWidth(char ch) {
    int width;
    if (ch >= 12593 && ch <= 12643) {
      width = 1;
      if (isDoubleInitial((int)ch) || isCompoundVowelPart((int)ch)) width = 2; 
    } else if (ch >= 44032 && ch <= 55203) {
      // decompose the precomposed syllable and count its jamo
      width = (ch - 44032) / 28;
      // (ch - 44032) % 28 is the final offset, 0 for none: for 44036 it is 4, so medial becomes
      // FINAL_JAMO[3].
      int initial = (ch - 44032) % 28;
      int medial = -1;
      if (initial > 0) medial = FINAL_JAMO[initial - 1]; 
      // width still holds initial * 21 + vowel here, so % 21 leaves the vowel index.
      int lastVowel = width % 21;
      int lastVowelJamo = VOWEL_JAMO[lastVowel];
      int sum = 0;
      if (-1 != medial) {
        sum = isDoubleInitial(medial) ? 2 : 1;
        sum += 0;
      } 
      if (-1 != lastVowelJamo) {
        sum += isCompoundVowelPart(lastVowelJamo) ? 2 : 1;
        sum += 0;
      } 
      // The extra 1 is the initial; 44036 gives 1 + 1 + 1 = 3, and 44032, with no final, gives 2.
      width = sum + 1;
    } else {
      width = 1;
    } 
    return width;
  }
  
  /**
   * Applies the transition appendChar chose (historyState) for jamo, where type 0 means a
   * consonant key and 1 a vowel key. Each case sets output, optionally trailing, and append. An
   * append of -1 commits nothing, -2 removes the last composer character, and any other value is
   * committed before the new composition. Always returns 1.
   */
  private int handleJamo(int historyState, int jamo, int type, IComposer composer) {
    int append = -1;
    // the previously shown character is replaced by the new composition
    if (this.output != -1 && 
      isHangul(this.output) && 
      composer.length() > 0) {
      composer.deleteAt(composer.length() - 1);
      this.history.backspace();
    } 
    // Cleared on every call, so a trailing consonant is shown only after transitions 4 and 5.
    this.trailing = -1;
    switch (historyState) {
      // A first consonant stands alone.
      case 0:
        this.slots[0] = jamo;
        this.output = this.slots[0];
        append = -1;
        break;
      // A vowel joins a stored initial into a syllable, or shows alone when there is none.
      case 1:
        this.slots[1] = jamo;
        if (-1 != this.slots[0]) {
          this.output = composeSyllable(this.slots);
          append = -1;
        } else {
          this.output = this.slots[1];
          append = -1;
        } 
        break;
      // A final after an initial and a vowel; if slot 3 held a consonant, append -2 deletes one
      // more composer character and slot 3 is emptied.
      case 2:
        this.slots[2] = jamo;
        if (-1 != this.slots[0] && -1 != this.slots[1]) {
          append = -1;
          if (this.slots[3] != -1) {
            append = -2;
            this.slots[3] = -1;
          } 
          this.output = composeSyllable(this.slots);
          break;
        } 
        // Without an initial and a vowel, the consonant is shown alone.
        this.slots[2] = jamo;
        this.output = this.slots[2];
        append = -1;
        break;
      // jamo is the compound final built by combineJamo; it replaces the simple final, and a
      // filled slot 3 is handled as in case 2.
      case 3:
        this.slots[2] = jamo;
        append = -1;
        if (-1 != this.slots[3]) {
          append = -2;
          this.slots[3] = -1;
        } 
        if (-1 != this.slots[0] && -1 != this.slots[1])
          this.output = composeSyllable(this.slots); 
        break;
      // The final moves to slot 3 and shows after the open syllable as trailing, as for a cycled
      // consonant that finalIndex rejects.
      case 4:
        this.slots[2] = -1;
        this.slots[3] = jamo;
        this.output = composeSyllable(this.slots);
        this.trailing = this.slots[3];
        append = -1;
        break;
      // If the final is compound, its first part stays and the new consonant becomes trailing.
      // Otherwise the syllable is committed when slot 3 was empty, and the consonant shows alone.
      case 5:
        if (isDoubleInitial(this.slots[2])) {
          int[] split = splitDoubleInitial(this.slots[2]);
          this.slots[2] = split[0];
          this.output = composeSyllable(this.slots);
          this.slots[3] = jamo;
          this.trailing = this.slots[3];
          append = -1;
          break;
        } 
        append = -1;
        if (this.slots[3] == -1)
          append = composeSyllable(this.slots); 
        this.slots[3] = jamo;
        this.output = this.slots[3];
        break;
      // A second consonant after a lone initial: the old initial is committed and the new jamo
      // starts afresh.
      case 6:
        append = this.slots[0];
        if (type == 0) {
          this.slots[0] = jamo;
          this.state = 0;
        } else {
          this.slots[1] = jamo;
          this.state = 1;
        } 
        this.output = jamo;
        break;
      case 7:
        append = -1;
        // The finished syllable is committed when it has an initial, otherwise the lone vowel.
        if (this.slots[0] != -1)
          append = composeSyllable(this.slots); 
        else
          append = this.slots[1];
        if (type == 0) {
          this.slots[0] = jamo;
          this.slots[1] = -1;
          this.state = 0;
        } else {
          this.slots[0] = -1;
          this.slots[1] = jamo;
          this.state = 1;
        } 
        this.output = jamo;
        break;
      // Consonant: the finished syllable is committed and jamo starts a new one. Vowel: the final
      // leaves the syllable and becomes the new initial.
      case 8:
        append = -1;
        if (type == 0) {
          if (this.slots[0] != -1 && this.slots[1] != -1)
            append = composeSyllable(this.slots); 
          this.slots[0] = jamo;
          this.slots[1] = -1;
          this.slots[2] = -1;
          this.slots[3] = -1;
          this.output = jamo;
          this.state = 0;
          break;
        } 
        // Example: slots {12593, 12623, 12596, -1} plus vowel 12623 commits 44032 and shows 44032
        // + 2 * 588 = 45208, since 12596 is INITIAL_JAMO[2].
        int lastFinal = this.slots[2];
        this.slots[2] = -1;
        if (this.slots[0] != -1 && this.slots[1] != -1)
          append = composeSyllable(this.slots); 
        this.slots[0] = lastFinal;
        this.slots[1] = jamo;
        this.output = composeSyllable(this.slots);
        this.state = 1;
        break;
      // Consonant after a compound final: the whole syllable is committed.
      case 9:
        if (type == 0) {
          append = composeSyllable(this.slots);
          this.slots[0] = jamo;
          this.slots[1] = -1;
          this.slots[2] = -1;
          this.slots[3] = -1;
          this.output = this.slots[0];
          this.state = 0;
          break;
        } 
        // Vowel: the compound final is split, its first part stays in the committed syllable and
        // its second becomes the new initial; 12602 splits into 12601 and 12593.
        int[] initials = splitDoubleInitial(this.slots[2]);
        this.slots[2] = initials[0];
        append = composeSyllable(this.slots);
        this.slots[0] = initials[1];
        this.slots[1] = jamo;
        this.slots[2] = -1;
        this.slots[3] = -1;
        this.output = composeSyllable(this.slots);
        this.state = 1;
        break;
      // Consonant: the pending slot 3 consonant is committed and jamo starts over. Vowel: the slot
      // 3 consonant becomes the initial of a syllable with jamo.
      case 10:
        if (type == 0) {
          append = this.slots[3];
          this.slots[0] = jamo;
          this.slots[1] = -1;
          this.slots[2] = -1;
          this.slots[3] = -1;
          this.output = this.slots[0];
          this.state = 0;
          break;
        } 
        this.slots[0] = this.slots[3];
        this.slots[1] = jamo;
        this.slots[2] = -1;
        this.slots[3] = -1;
        this.output = composeSyllable(this.slots);
        this.state = 1;
        append = -1;
        break;
      // Same handling as case 10, reached from state 5 instead of state 4.
      case 11:
        if (type == 0) {
          append = this.slots[3];
          this.slots[0] = jamo;
          this.slots[1] = -1;
          this.slots[2] = -1;
          this.slots[3] = -1;
          this.output = this.slots[0];
          this.state = 0;
          break;
        } 
        this.slots[0] = this.slots[3];
        this.slots[1] = jamo;
        this.slots[2] = -1;
        this.slots[3] = -1;
        this.output = composeSyllable(this.slots);
        this.state = 1;
        append = -1;
        break;
    } 
    // -2 means the last committed character has to be removed
    if (append != -1)
      if (append == -2) {
        if (composer.length() > 0) {
          composer.deleteAt(composer.length() - 1); 
          this.history.backspace();
        }
      } else {
        composer.append((char)append);
        this.history.append((char)append);
      }  
    // The composition is appended after the committed character, so the finished syllable comes
    // before it.
    if (this.output != -1) {
      composer.append((char)this.output);
      this.history.append((char)this.output);
    } 
    if (this.trailing != -1) {
      composer.append((char)this.trailing);
      this.history.append((char)this.trailing);
    } 
    // With auto completion on, the whole composer text is sent as a query on every call; nothing
    // is posted when no IWorker instance exists.
    if (Op.opAutoCompletion) {
      this.worker.setSingleQuery(0, composer.string());
      IWorker imw = Work.getInstance();
      if (imw != null)
        imw.post(this.worker); 
    } 
    return 1;
  }
  
  // Unicode Hangul syllable: 0xAC00 + (initial * 21 + vowel) * 28 + final
  private int composeSyllable(int[] slots) {
    if (slots.length != 4)
      return -1; 
    // With slots {12593, 12623, -1, -1} both indexes are 0, giving 44032; adding final 12596,
    // which is FINAL_JAMO[3], gives 44036.
    int result = 44032 + initialIndex(slots[0]) * 21 * 28;
    result += vowelIndex(slots[1]) * 28;
    if (-1 != slots[2])
      result += finalIndex(slots[2]) + 1; 
    return result;
  }
  
  /**
   * Commits a key the automaton does not handle and clears all composition state. output is then
   * set to ch, so the next handleJamo removes it again only if isHangul accepts it.
   */
  private void commitJamo(int his, int ch, IComposer composer) {
    composer.append((char)ch);
    this.history.append((char)ch);
    reset();
    this.output = ch;
  }
  
  /**
   * Compares consonantGroup results; two characters found in no group both give -1 and so also
   * count as the same group.
   */
  public static boolean sameConsonantGroup(int a, int b) {
    return (consonantGroup(a) == consonantGroup(b));
  }
  
  /**
   * Vowel counterpart that refuses 12641 as the first argument; two vowels outside every group
   * also match.
   */
  public static boolean sameFamily(int a, int b) {
    return (a != 12641 && finalGroup(a) == finalGroup(b));
  }
  
  /**
   * Row of COMPOUND_CONSONANT_GROUPS that holds ch, or -1.
   */
  public static int consonantGroup(int ch) {
    for (int i = 0; i < COMPOUND_CONSONANT_GROUPS.length; i++) {
      for (int j = 0; j < (COMPOUND_CONSONANT_GROUPS[i]).length; j++) {
        if (ch == COMPOUND_CONSONANT_GROUPS[i][j])
          return i; 
      } 
    } 
    return -1;
  }
  
  /**
   * True when a can combine with some member of b's group, so cycling b could form a compound
   * final. For a = 12593 and b = 12613 (row 3), combineJamo gives 12595, so the result is true.
   * False when b is in no group.
   */
  public static boolean canAttach(int a, int b) {
    boolean result = false;
    int groupIndex = consonantGroupIndex(b);
    if (groupIndex != -1)
      for (int i = 0; i < (COMPOUND_CONSONANT_GROUPS[groupIndex]).length; i++) {
        if (combineJamo(a, COMPOUND_CONSONANT_GROUPS[groupIndex][i]) >= 0)
          return true; 
      }  
    return result;
  }
  
  /**
   * Next entry of ch's row, wrapping: 12594 in the first row yields 12593. A character in no row
   * is returned unchanged.
   */
  public static int nextInGroup(int ch) {
    int result = ch;
    for (int i = 0; i < COMPOUND_CONSONANT_GROUPS.length; i++) {
      for (int j = 0; j < (COMPOUND_CONSONANT_GROUPS[i]).length; j++) {
        if (ch == COMPOUND_CONSONANT_GROUPS[i][j]) {
          int nextIndex = (j + 1) % (COMPOUND_CONSONANT_GROUPS[i]).length;
          result = COMPOUND_CONSONANT_GROUPS[i][nextIndex];
          return result;
        } 
      } 
    } 
    return result;
  }
  
  /**
   * Maps an ordered pair of existing final and new consonant to its compound final, or -1 when the
   * pair is not listed. Order matters: combineJamo(12593, 12613) is 12595, but combineJamo(12613,
   * 12593) is -1.
   */
  private static int combineJamo(int ja, int jb) {
    switch (ja) {
      case 12593:
        switch (jb) {
          case 12613:
            return 12595;
        } 
        return -1;
      case 12596:
        switch (jb) {
          case 12616:
            return 12597;
          case 12622:
            return 12598;
        } 
        return -1;
      case 12601:
        switch (jb) {
          case 12593:
            return 12602;
          case 12609:
            return 12603;
          case 12610:
            return 12604;
          case 12613:
            return 12605;
          case 12620:
            return 12606;
          case 12621:
            return 12607;
          case 12622:
            return 12608;
        } 
        return -1;
      case 12610:
        switch (jb) {
          case 12613:
            return 12612;
        } 
        return -1;
    } 
    return -1;
  }
  
  /**
   * Row of COMPOUND_VOWEL_GROUPS that holds ch, or -1.
   */
  public static int finalGroup(int ch) {
    for (int i = 0; i < COMPOUND_VOWEL_GROUPS.length; i++) {
      for (int j = 0; j < (COMPOUND_VOWEL_GROUPS[i]).length; j++) {
        if (ch == COMPOUND_VOWEL_GROUPS[i][j])
          return i; 
      } 
    } 
    return -1;
  }
  
  /**
   * Vowel counterpart of nextInGroup; each row has two entries, so it toggles, for example between
   * 12623 and 12625.
   */
  public static int nextInFinalGroup(int ch) {
    int result = ch;
    for (int i = 0; i < COMPOUND_VOWEL_GROUPS.length; i++) {
      for (int j = 0; j < (COMPOUND_VOWEL_GROUPS[i]).length; j++) {
        if (ch == COMPOUND_VOWEL_GROUPS[i][j]) {
          int nextIndex = (j + 1) % (COMPOUND_VOWEL_GROUPS[i]).length;
          result = COMPOUND_VOWEL_GROUPS[i][nextIndex];
          return result;
        } 
      } 
    } 
    return result;
  }
  
  /**
   * Same search as consonantGroup, returning the same row or -1.
   */
  public static int consonantGroupIndex(int ch) {
    for (int i = 0; i < COMPOUND_CONSONANT_GROUPS.length; i++) {
      for (int j = 0; j < (COMPOUND_CONSONANT_GROUPS[i]).length; j++) {
        if (ch == COMPOUND_CONSONANT_GROUPS[i][j])
          return i; 
      } 
    } 
    return -1;
  }
  
  /**
   * Linear search that keeps the last match, the only one since the table holds no repeats;
   * returns -1 when value is absent.
   */
  private int initialIndex(int value) {
    int index = -1;
    for (int i = 0; i < INITIAL_JAMO.length; i++) {
      if (value == INITIAL_JAMO[i])
        index = i; 
    } 
    return index;
  }
  
  /**
   * Same search over VOWEL_JAMO.
   */
  private int vowelIndex(int value) {
    int index = -1;
    for (int i = 0; i < VOWEL_JAMO.length; i++) {
      if (value == VOWEL_JAMO[i])
        index = i; 
    } 
    return index;
  }
  
  /**
   * Same search over FINAL_JAMO; composeSyllable adds 1 to the result.
   */
  private int finalIndex(int value) {
    int index = -1;
    for (int i = 0; i < FINAL_JAMO.length; i++) {
      if (value == FINAL_JAMO[i])
        index = i; 
    } 
    return index;
  }
  
  /**
   * True for the seven vowels that charWidth counts as two keystrokes.
   */
  private static boolean isCompoundVowelPart(int value) {
    switch (value) {
      case 12632:
      case 12633:
      case 12634:
      case 12637:
      case 12638:
      case 12639:
      case 12642:
        return true;
    } 
    return false;
  }
  
  /**
   * True for exactly the eleven results combineJamo can return, which splitDoubleInitial can take
   * apart again.
   */
  private static boolean isDoubleInitial(int value) {
    switch (value) {
      case 12595:
      case 12597:
      case 12598:
      case 12602:
      case 12603:
      case 12604:
      case 12605:
      case 12606:
      case 12607:
      case 12608:
      case 12612:
        return true;
    } 
    return false;
  }
  
  /**
   * Inverse of combineJamo: for each of its eleven results, returns the base and the added
   * consonant; any other value gives {-1, -1}.
   */
  private static int[] splitDoubleInitial(int value) {
    int[] split = new int[2];
    switch (value) {
      case 12595:
        split[0] = 12593;
        split[1] = 12613;
        return split;
      case 12597:
        split[0] = 12596;
        split[1] = 12616;
        return split;
      case 12598:
        split[0] = 12596;
        split[1] = 12622;
        return split;
      case 12602:
        split[0] = 12601;
        split[1] = 12593;
        return split;
      case 12603:
        split[0] = 12601;
        split[1] = 12609;
        return split;
      case 12604:
        split[0] = 12601;
        split[1] = 12610;
        return split;
      case 12605:
        split[0] = 12601;
        split[1] = 12613;
        return split;
      case 12606:
        split[0] = 12601;
        split[1] = 12620;
        return split;
      case 12607:
        split[0] = 12601;
        split[1] = 12621;
        return split;
      case 12608:
        split[0] = 12601;
        split[1] = 12622;
        return split;
      case 12612:
        split[0] = 12610;
        split[1] = 12613;
        return split;
    } 
    split[0] = -1;
    split[1] = -1;
    return split;
  }
  
  /**
   * Whether value can extend the vowel in slot 1 into a compound vowel. Only keys 12643, 12623 and
   * 12627 can, each after its own listed set of first vowels.
   */
  private boolean canCombineVowel(int value) {
    int first = this.slots[1];
    if (value == 12643) {
      switch (first) {
        case 12623:
        case 12625:
        case 12627:
        case 12629:
        case 12631:
        case 12632:
        case 12636:
        case 12637:
        case 12641:
          return true;
      } 
      return false;
    } 
    if (value == 12623) {
      switch (first) {
        case 12631:
          return true;
      } 
      return false;
    } 
    if (value == 12627)
      switch (first) {
        case 12636:
          return true;
      }  
    return false;
  }
  
  /**
   * Extends the vowel in slot 1 with value by code-point arithmetic, matching canCombineVowel case
   * for case, and returns value unchanged otherwise. For slot 12631, adding 12643 gives 12631 + 3
   * = 12634, and adding 12623 gives 12632.
   */
  private int nextVowel(int value) {
    int first = this.slots[1];
    if (value == 12643) {
      switch (first) {
        case 12623:
        case 12625:
        case 12627:
        case 12629:
        case 12632:
        case 12637:
        case 12641:
          return first + 1;
        case 12631:
        case 12636:
          return first + 3;
      } 
      return value;
    } 
    if (value == 12623) {
      switch (first) {
        case 12631:
          return first + 1;
      } 
      return value;
    } 
    if (value == 12627)
      switch (first) {
        case 12636:
          return first + 1;
      }  
    return value;
  }
  
  @Override
  public int appendChar(char ch, IComposer composer) {
    int action = 1;
    // The second toggle makes same-group presses cycle the previous jamo instead of starting a new
    // one.
    boolean thumbAlt = isSecondTogglePressed();
    Character c = Character.valueOf(ch);
    String s = new String(new int[] { c.charValue() }, 0, 1);
    CharSequence seq = s.subSequence(0, s.length());
    boolean isInitial = false;
    // only the layout's base keys drive the automaton, anything else is committed as is
    if (INITIAL_DOUBLABLE_STRING.contains(seq)) {
      isInitial = true;
    } else if (!FINAL_DOUBLABLE_STRING.contains(seq)) {
      commitJamo(this.state, ch, composer);
      return action;
    } 
    switch (this.state) {
      // Empty: a consonant starts an initial (0), a vowel a lone vowel (1).
      case -1:
        if (isInitial) {
          this.state = 0;
          break;
        } 
        this.state = 1;
        break;
      // A same-group consonant with the toggle held replaces the initial with the next variant;
      // any other consonant commits it (6).
      case 0:
        if (isInitial) {
          if (sameConsonantGroup(this.slots[0], ch) && thumbAlt) {
            ch = (char)nextInGroup(this.slots[0]);
            this.state = 0;
            break;
          } 
          this.state = 6;
          break;
        } 
        this.state = 1;
        break;
      // A consonant becomes a final (2). With the toggle, a vowel cycles within its row or forms a
      // compound vowel; otherwise a vowel closes the syllable (7).
      case 1:
        if (isInitial) {
          this.state = 2;
          break;
        } 
        if (thumbAlt) {
          if (sameFamily(this.slots[1], ch)) {
            ch = (char)nextInFinalGroup(this.slots[1]);
            this.state = 1;
            break;
          } 
          if (canCombineVowel(ch)) {
            ch = (char)nextVowel(ch);
            this.state = 1;
            break;
          } 
          this.state = 7;
          break;
        } 
        this.state = 7;
        break;
      // Cycling the final gives state 4 when the variant is no valid final. Otherwise a combinable
      // consonant forms a compound final (3), one that could combine after cycling waits in slot 3
      // (5), and anything else ends the syllable (8).
      case 2:
        if (isInitial) {
          if (sameConsonantGroup(this.slots[2], ch) && thumbAlt) {
            ch = (char)nextInGroup(this.slots[2]);
            int groupIndex = finalIndex(ch);
            if (groupIndex < 0) {
              this.state = 4;
              break;
            } 
            this.state = 2;
            break;
          } 
          int merged = combineJamo(this.slots[2], ch);
          if (merged >= 0) {
            ch = (char)merged;
            this.state = 3;
            break;
          } 
          if (canAttach(this.slots[2], ch)) {
            this.state = 5;
            break;
          } 
          this.state = 8;
          break;
        } 
        this.state = 8;
        break;
      // Cycles the second half of the compound final and retries combining it with the first half;
      // every other input goes to 9.
      case 3:
        if (isInitial) {
          int[] split = splitDoubleInitial(this.slots[2]);
          if (sameConsonantGroup(split[1], ch) && thumbAlt) {
            ch = (char)nextInGroup(split[1]);
            int merged = combineJamo(split[0], ch);
            if (merged >= 0) {
              ch = (char)merged;
              this.state = 3;
              break;
            } 
            if (canAttach(split[0], ch)) {
              this.state = 5;
              break;
            } 
            this.state = 9;
            break;
          } 
          this.state = 9;
          break;
        } 
        this.state = 9;
        break;
      // A same-group consonant cycles slot 3 even without the toggle; a variant that finalIndex
      // accepts returns to state 2.
      case 4:
        if (isInitial) {
          if (sameConsonantGroup(this.slots[3], ch)) {
            ch = (char)nextInGroup(this.slots[3]);
            int groupIndex = finalIndex(ch);
            if (groupIndex < 0) {
              this.state = 4;
              break;
            } 
            this.state = 2;
            break;
          } 
          int merged = combineJamo(this.slots[2], ch);
          if (merged >= 0) {
            ch = (char)merged;
            this.state = 3;
            break;
          } 
          this.state = 10;
          break;
        } 
        this.state = 10;
        break;
      // Cycling slot 3 until it combines with the final yields a compound final (3); other input
      // goes to 11.
      case 5:
        if (isInitial) {
          if (sameConsonantGroup(this.slots[3], ch)) {
            ch = (char)nextInGroup(this.slots[3]);
            int merged = combineJamo(this.slots[2], ch);
            if (merged != -1) {
              ch = (char)merged;
              this.state = 3;
              break;
            } 
            this.state = 5;
            break;
          } 
          this.state = 11;
          break;
        } 
        this.state = 11;
        break;
    } 
    // isInitial picks type 0 for consonant keys and 1 for vowel keys.
    action = handleJamo(this.state, ch, isInitial ? 0 : 1, composer);
    return action;
  }
  
  @Override
  public int appendSeparator(char ch, IComposer composer) {
    if (composer != null && composer.length() > 0) {
      reset();
      if (ch == ' ')
        return 2; 
    } 
    return super.appendSeparator(ch, composer);
  }
  
  // Rebuilds the automaton state from an already composed character.
  public void loadChar(int ch) {
    reset();
    if (!isHangul(ch)) {
      this.output = ch;
    } else {
      // A lone jamo: an initial gives state 0, and a vowel enters state 1 only when
      // isCompoundVowelPart accepts it. Any other jamo goes to slot 2 with state left at -1.
      if (ch >= 12593 && ch <= 12643) {
        Character c = Character.valueOf((char)ch);
        String s = new String(new int[] { c.charValue() }, 0, 1);
        CharSequence seq = s.subSequence(0, s.length());
        if (INITIAL_STRING.contains(seq)) {
          this.state = 0;
          this.slots[0] = ch;
        } else if (VOWEL_STRING.contains(seq)) {
          if (isCompoundVowelPart(ch))
            this.state = 1; 
          this.slots[1] = ch;
        } else {
          this.slots[2] = ch;
        } 
      } else if (ch >= 44032 && ch <= 55203) {
        // For 44036: i = 4 gives the final FINAL_JAMO[3], lastVowel = 0 gives vowel index 0 and
        // initial index 0, and the final makes the state 2.
        int i = (ch - 44032) % 28;
        int lastVowel = (ch - 44032) / 28;
        if (i > 0) {
          this.slots[2] = FINAL_JAMO[i - 1];
        } else {
          this.slots[2] = -1;
        } 
        int vowelFamily = lastVowel / 21;
        int lastVowelValue = lastVowel % 21;
        this.slots[1] = VOWEL_JAMO[lastVowelValue];
        this.state = 1;
        lastVowelValue = vowelFamily % 19;
        this.slots[0] = INITIAL_JAMO[lastVowelValue];
        if (-1 != this.slots[2]) {
          // A compound final means state 3, so delete can split it.
          if (isDoubleInitial(this.slots[2])) {
            this.state = 3;
          } else {
            this.state = 2;
          } 
        } else if (-1 != this.slots[1] && isCompoundVowelPart(this.slots[1])) {
          this.state = 1;
        } 
      } 
      // output is the loaded character itself, so the next handleJamo replaces it when isHangul
      // accepts it.
      this.output = ch;
    } 
  }
  
  @Override
  public int delete(IComposer composer) {
    int action = 0;
    this.history.backspace();
    // A non-Hangul output is dropped outright; a Hangul one stays to guide the switch.
    if (this.output != -1) {
      if (composer.length() > 0)
        composer.deleteAt(composer.length() - 1); 
      if (!isHangul(this.output))
        this.output = -1; 
    } else if (composer.length() > 0) {
      composer.deleteAt(composer.length() - 1);
    } 
    switch (this.state) {
      case 0:
        this.state = -1;
        this.slots[0] = -1;
        this.output = -1;
        break;
      // Removing the vowel leaves the stored initial, or nothing.
      case 1:
        this.slots[1] = -1;
        if (-1 != this.slots[0]) {
          this.state = 0;
          this.output = this.slots[0];
          break;
        } 
        this.state = -1;
        this.output = -1;
        break;
      case 2:
        this.slots[2] = -1;
        this.state = 1;
        this.output = composeSyllable(this.slots);
        break;
      // Only a compound final is split back to its first part; a simple final in state 3 leaves
      // output unchanged.
      case 3:
        if (isDoubleInitial(this.slots[2])) {
          this.state = 2;
          int[] tmp = splitDoubleInitial(this.slots[2]);
          this.slots[2] = tmp[0];
          this.output = composeSyllable(this.slots);
        } 
        break;
      // output is cleared, so the code below rebuilds state from the character now last in the
      // composer.
      case 4:
      case 5:
        this.slots[3] = -1;
        this.state = 2;
        this.output = -1;
        break;
    } 
    if (this.output != -1) {
      composer.append((char)this.output);
      this.history.append((char)this.output);
      this.worker.setSingleQuery(0, composer.string());
      IWorker imw = Work.getInstance();
      if (imw != null)
        imw.post(this.worker); 
    } else {
      if (composer.length() <= 0) {
        this.worker.setSingleQuery(0, composer.string());
        IWorker imw = Work.getInstance();
        if (imw != null)
          imw.post(this.worker); 
        return action;
      } 
      // With nothing to re-append, the previous composer character is loaded back as the
      // composition so later keys can continue it.
      Character c = Character.valueOf(composer.charAt(composer.length() - 1));
      reset();
      loadChar(c.charValue());
      this.worker.setSingleQuery(0, composer.string());
      IWorker imw = Work.getInstance();
      if (imw != null)
        imw.post(this.worker); 
    } 
    action = 1;
    return action;
  }
  
  @Override
  public int getBarType() {
    return (Conf.orientIdx() == 3) ? 6 : 7;
  }
  
  @Override
  public void reset() {
    this.state = -1;
    Arrays.fill(this.slots, -1);
    this.output = this.trailing = -1;
  }
}
