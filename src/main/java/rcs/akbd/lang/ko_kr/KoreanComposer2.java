/*
 * Composes Korean text one key at a time. appendChar sorts each key into consonant, vowel or
 * other, picks the next state from the current state and the key, and passes that state to
 * processKey, which rewrites the end of the text. A four-slot jamo buffer holds the syllable in
 * progress, and syllables are built and split with the Unicode Hangul syllable arithmetic (base
 * 44032, 588 per initial index, 28 per medial index). Each change to the text is repeated on
 * history so the two stay aligned, and the whole text can then be posted to a worker as a
 * completion query. delete steps the buffer back one jamo, and when nothing composed is left it
 * rebuilds the buffer from the last character with loadChar.
 */
package rcs.akbd.lang.ko_kr;

import java.util.Arrays;

import rcs.akbd.inf.IComposer;
import rcs.akbd.inf.IWorker;
import rcs.akbd.util.Conf;
import rcs.akbd.util.Op;
import rcs.akbd.util.Work;

public class KoreanComposer2 extends KoreanAutomata
{
    public static final int STATE_EMPTY = 0;
    public static final int STATE_ONE = 1;
    public static final int NO_STATE = -1;
    /**
     * Holds -1 while nothing is being composed. appendChar moves it among 0 to 12, and processKey
     * may set it again inside a step.
     */
    private int state = -1;
    /**
     * The keys treated as vowels. appendChar tests membership through VOWEL_SET.
     */
    private static final int[] VOWEL_JAMO = { 12643, 12685, 12641 };
    /**
     * The keys treated as consonants. Nine of these nineteen are in NON_COMBINING_JAMO and the
     * other ten fill PAIR_GROUPS, so isCombinable places every one of them.
     */
    private static final int[] CONSONANT_JAMO = { 12593, 12619, 12596, 12601, 12599, 12620, 12610, 12621, 12613, 12622, 12616, 12618, 12615, 12609, 12594, 12600, 12611, 12614, 12617 };
    private static final int[] NON_COMBINING_JAMO = { 12593, 12596, 12601, 12599, 12610, 12613, 12616, 12615, 12609 };
    public static final int MIDDLE_DOT_JAMO = 8229;
    public static final int ARAE_A_JAMO = 12685;
    /**
     * Each row holds two consonants that one key toggles between. nextPairMember returns the other
     * member of a row, and getPairGroup and findPairGroup return the row index.
     */
    private static final int[][] PAIR_GROUPS = {
            { 12619, 12594 },
            { 12620, 12600 },
            { 12621, 12611 },
            { 12622, 12614 },
            { 12618, 12617 }
    };
    /**
     * The position in this table is the initial index. composeSyllable multiplies it by 588 and
     * loadChar reads it back out of a syllable, so these 19 entries must keep their order.
     */
    private static final int[] INITIAL_JAMO = {
            12593, 12594, 12596, 12599, 12600,
            12601, 12609, 12610, 12611, 12613,
            12614, 12615, 12616, 12617, 12618,
            12619, 12620, 12621, 12622
    };
    /**
     * The position here is the medial index, multiplied by 28 in a syllable. 21 medials times 28
     * gives the 588 step per initial.
     */
    private static final int[] MEDIAL_JAMO = {
            12623, 12624, 12625, 12626, 12627,
            12628, 12629, 12630, 12631, 12632,
            12633, 12634, 12635, 12636, 12637,
            12638, 12639, 12640, 12641, 12642,
            12643
    };
    /**
     * A syllable adds index + 1 from this table, so a remainder of 0 out of 28 means no final.
     * processKey also uses indexOfFinal to decide whether a consonant may close the syllable at
     * all.
     */
    private static final int[] FINAL_JAMO = {
            12593, 12594, 12595, 12596, 12597,
            12598, 12599, 12601, 12602, 12603,
            12604, 12605, 12606, 12607, 12608,
            12609, 12610, 12612, 12613, 12614,
            12615, 12616, 12618, 12619, 12620,
            12621, 12622
    };
    /**
     * These are string forms of the tables. A single code point is wrapped in a one-character
     * string and tested with contains.
     */
    private static final String VOWEL_SET = new String(VOWEL_JAMO, 0, VOWEL_JAMO.length);
    private static final String CONSONANT_SET = new String(CONSONANT_JAMO, 0, CONSONANT_JAMO.length);
    private static final String INITIAL_SET = new String(INITIAL_JAMO, 0, INITIAL_JAMO.length);
    private static final String MEDIAL_SET = new String(MEDIAL_JAMO, 0, MEDIAL_JAMO.length);
    /**
     * The composing character currently at the end of the text, or -1. The next processKey or
     * delete removes it before showing the new form.
     */
    private int outputChar;
    /**
     * A second character shown right after outputChar for one keystroke, such as a consonant that
     * cannot close the syllable, or -1.
     */
    private int trailingChar;
    /**
     * Slot 0 holds the initial, slot 1 the medial, slot 2 the final, and slot 3 a consonant or
     * vowel mark waiting after the syllable. -1 marks an empty slot.
     */
    private int[] jamoBuffer = new int[4];
    public static final int STEP_0 = 0;
    public static final int STEP_1 = 1;
    public static final int STEP_2 = 2;
    public static final int STEP_3 = 3;
    public static final int STEP_4 = 4;
    public static final int STEP_5 = 5;
    public static final int STEP_6 = 6;
    public static final int STEP_7 = 7;
    public static final int STEP_8 = 8;
    public static final int STEP_9 = 9;
    public static final int STEP_10 = 10;
    public static final int STEP_11 = 11;
    public static final int STEP_12 = 12;

    protected static long autoCompleteDelay = 500L;

    public KoreanComposer2()
    {
        // Sets every slot to -1. The new array starts as zeros, which the code would read as
        // filled slots.
        reset();
    }

    /**
     * Returns 0 when first is in NON_COMBINING_JAMO. Otherwise it returns 1 only if both keys
     * report the same pair-group row.
     */
    public static int isCombinable(final int first, final int second) {
        for (int i = 0; i < NON_COMBINING_JAMO.length; ++i) {
            if (first == NON_COMBINING_JAMO[i]) {
                return 0;
            }
        }
        return (getPairGroup(first) == getPairGroup(second)) ? 1 : 0;
    }

    /**
     * Applies one transition. step is the state appendChar chose, jamo is the key after any toggle
     * or merge, and vowelOrConsonant is 0 for a consonant and 1 for a vowel. Each case rewrites
     * jamoBuffer and sets the characters to emit. The method always returns 1.
     */
    private int processKey(final int step, final int jamo, final int vowelOrConsonant, final IComposer editable)
    {
        // The character shown for the current composition is the last one in the text. It is
        // removed here, and its new form is appended at the end, with each edit mirrored in
        // history. Only Hangul or vowel-mark output is removed, so a character left by
        // commitChar stays.
        if (this.outputChar != -1 && (this.isHangul(this.outputChar) || isVowelMark(this.outputChar)) && editable.length() > 0) {
            editable.deleteAt(editable.length() - 1);
            history.backspace();
        }
        // trailingChar lasts only one keystroke. Only the cases that show a second character set
        // it again.
        this.trailingChar = -1;
        // -1: nothing to emit before outputChar, -2: remove the previous character
        int leadChar = -1;
        // Steps 6 to 11 close or split the current syllable. In the branches appendChar can reach,
        // they set state back to 0 or 1, because appendChar enters 6 only on a consonant and 7
        // only on a vowel.
        switch (step) {
            case 0: {
                // A toggle in state 0 arrives here with the partner consonant, which simply
                // overwrites slot 0.
                this.jamoBuffer[0] = jamo;
                this.outputChar = this.jamoBuffer[0];
                break;
            }
            case 1: {
                this.jamoBuffer[1] = jamo;
                if (-1 != this.jamoBuffer[0]) {
                    this.outputChar = this.composeSyllable(this.jamoBuffer);
                    // composeSyllable returns -1 when the medial is a vowel mark. The initial is
                    // then written out as leadChar and the mark is shown after it, so this
                    // syllable takes two characters in the text.
                    if (this.outputChar == -1) {
                        leadChar = this.jamoBuffer[0];
                        this.outputChar = this.jamoBuffer[1];
                        break;
                    }
                    break;
                }
                else {
                    this.outputChar = this.jamoBuffer[1];
                    break;
                }
            }
            case 2: {
                this.jamoBuffer[2] = jamo;
                // A key with no final index cannot close the syllable, so it goes to the else
                // branch and waits in slot 3.
                if (this.indexOfFinal(jamo) >= 0) {
                    if (-1 != this.jamoBuffer[0] && -1 != this.jamoBuffer[1]) {
                        this.outputChar = this.composeSyllable(this.jamoBuffer);
                        // With a vowel mark as medial there is no syllable. The initial is dropped
                        // from the buffer, the mark is emitted, and the consonant is shown alone.
                        if (this.outputChar == -1) {
                            this.jamoBuffer[0] = -1;
                            leadChar = this.jamoBuffer[1];
                            this.outputChar = jamo;
                            break;
                        }
                        break;
                    }
                    else {
                        // With no initial or no medial, the shown vowel is committed as leadChar
                        // and the consonant starts a new syllable in state 0.
                        this.state = 0;
                        leadChar = this.jamoBuffer[1];
                        this.jamoBuffer[0] = this.jamoBuffer[2];
                        this.jamoBuffer[1] = -1;
                        this.jamoBuffer[2] = -1;
                        this.jamoBuffer[3] = -1;
                        this.outputChar = this.jamoBuffer[0];
                        break;
                    }
                }
                else {
                    // Slot 2 holds a key whose final index is -1, so composeSyllable adds -1 + 1 =
                    // 0 and shows the syllable without a final. The key follows as trailingChar,
                    // and state 4 lets a toggle or a vowel claim it.
                    this.state = 4;
                    this.jamoBuffer[3] = jamo;
                    this.outputChar = this.composeSyllable(this.jamoBuffer);
                    this.trailingChar = this.jamoBuffer[3];
                    break;
                }
            }
            case 3: {
                // When the final is already compound, only its first part may join the new key. If
                // that fails, the first part stays as the final and the key waits in slot 3 under
                // state 5.
                if (isSplittable(this.jamoBuffer[2])) {
                    final int[] splitFincal = splitFinal(this.jamoBuffer[2]);
                    final int combineJamoPair = combineJamoPair(splitFincal[0], jamo);
                    if (combineJamoPair >= 0) {
                        this.jamoBuffer[2] = combineJamoPair;
                        if (-1 != this.jamoBuffer[0] && -1 != this.jamoBuffer[1]) {
                            this.outputChar = this.composeSyllable(this.jamoBuffer);
                            break;
                        }
                        break;
                    }
                    else {
                        this.jamoBuffer[2] = splitFincal[0];
                        if (-1 != this.jamoBuffer[0] && -1 != this.jamoBuffer[1]) {
                            this.outputChar = this.composeSyllable(this.jamoBuffer);
                            this.jamoBuffer[3] = jamo;
                            this.trailingChar = this.jamoBuffer[3];
                            this.state = 5;
                            break;
                        }
                        break;
                    }
                }
                else {
                    // Whichever state this comes from, appendChar chose step 3 only after
                    // combineJamoPair found a result for this final and key.
                    this.jamoBuffer[2] = combineJamoPair(this.jamoBuffer[2], jamo);
                    if (-1 != this.jamoBuffer[0] && -1 != this.jamoBuffer[1]) {
                        // Coming from state 5, the text ends with the syllable and then the
                        // waiting consonant. The opening removal took the consonant, and -2 takes
                        // the syllable so the combined form replaces both.
                        if (this.jamoBuffer[3] != -1) {
                            leadChar = -2;
                        }
                        this.outputChar = this.composeSyllable(this.jamoBuffer);
                        this.jamoBuffer[3] = -1;
                        break;
                    }
                    leadChar = this.jamoBuffer[1];
                    this.jamoBuffer[0] = this.jamoBuffer[2];
                    this.jamoBuffer[1] = -1;
                    this.jamoBuffer[2] = -1;
                    this.outputChar = this.jamoBuffer[0];
                    break;
                }
            }
            case 4: {
                // This is a toggle of the waiting key: its pair partner becomes the final. The
                // text held the syllable and the waiting key, so the opening removal and -2 clear
                // both before the new syllable is appended.
                this.jamoBuffer[2] = nextPairMember(this.jamoBuffer[3]);
                this.jamoBuffer[3] = -1;
                this.outputChar = this.composeSyllable(this.jamoBuffer);
                leadChar = -2;
                this.state = 2;
                break;
            }
            case 5: {
                // If slot 3 is empty, the syllable was the character removed at the top, so it is
                // put back as leadChar. Otherwise the removed character was the earlier waiting
                // consonant, which this key replaces.
                if (this.jamoBuffer[3] == -1) {
                    leadChar = this.composeSyllable(this.jamoBuffer);
                }
                this.jamoBuffer[3] = jamo;
                this.outputChar = this.jamoBuffer[3];
                break;
            }
            case 6: {
                // The consonant neither toggled nor joined. The old initial is committed and the
                // key starts a new syllable.
                if (vowelOrConsonant == 0) {
                    leadChar = this.jamoBuffer[0];
                    this.jamoBuffer[0] = jamo;
                    this.outputChar = this.jamoBuffer[0];
                    this.state = 0;
                    break;
                }
                break;
            }
            case 7: {
                // A vowel that cannot follow the medial closes the syllable. The composed syllable
                // is committed, or the lone vowel when there is no initial.
                if (vowelOrConsonant != 0) {
                    if (this.jamoBuffer[0] != -1) {
                        leadChar = this.composeSyllable(this.jamoBuffer);
                    }
                    else {
                        leadChar = this.jamoBuffer[1];
                    }
                    this.jamoBuffer[0] = -1;
                    this.jamoBuffer[1] = jamo;
                    this.jamoBuffer[2] = -1;
                    this.jamoBuffer[3] = -1;
                    this.outputChar = this.jamoBuffer[1];
                    this.state = 1;
                    break;
                }
                break;
            }
            case 8: {
                // A consonant commits the syllable and starts a new one.
                if (vowelOrConsonant == 0) {
                    this.state = 0;
                    if (this.jamoBuffer[0] != -1 && this.jamoBuffer[1] != -1) {
                        leadChar = this.composeSyllable(this.jamoBuffer);
                    }
                    this.jamoBuffer[0] = jamo;
                    this.jamoBuffer[1] = -1;
                    this.jamoBuffer[2] = -1;
                    this.jamoBuffer[3] = -1;
                    this.outputChar = this.jamoBuffer[0];
                    break;
                }
                // The final moves over to begin the next syllable. With initial index 2, medial
                // index 3 and final index 0, the shown 45293 is committed as 45292, and slot 0
                // then takes the final jamo.
                this.state = 1;
                final int n = this.jamoBuffer[2];
                this.jamoBuffer[2] = -1;
                if (this.jamoBuffer[0] != -1 && this.jamoBuffer[1] != -1) {
                    leadChar = this.composeSyllable(this.jamoBuffer);
                }
                this.jamoBuffer[0] = n;
                this.jamoBuffer[1] = jamo;
                this.jamoBuffer[2] = -1;
                this.jamoBuffer[3] = -1;
                this.outputChar = this.composeSyllable(this.jamoBuffer);
                break;
            }
            case 9: {
                // A consonant after a compound final commits the full syllable and starts a new
                // one.
                if (vowelOrConsonant == 0) {
                    leadChar = this.composeSyllable(this.jamoBuffer);
                    this.jamoBuffer[0] = jamo;
                    this.jamoBuffer[1] = -1;
                    this.jamoBuffer[2] = -1;
                    this.jamoBuffer[3] = -1;
                    this.outputChar = this.jamoBuffer[0];
                    this.state = 0;
                    break;
                }
                // A vowel splits the compound final. The first part stays with the committed
                // syllable and the second part opens the next one.
                final int[] splitFinal = splitFinal(this.jamoBuffer[2]);
                this.jamoBuffer[2] = splitFinal[0];
                leadChar = this.composeSyllable(this.jamoBuffer);
                this.jamoBuffer[0] = splitFinal[1];
                this.jamoBuffer[1] = jamo;
                this.jamoBuffer[2] = -1;
                this.jamoBuffer[3] = -1;
                this.outputChar = this.composeSyllable(this.jamoBuffer);
                this.state = 1;
                break;
            }
            case 10: {
                // The waiting consonant opens a new syllable with this vowel. The syllable before
                // it stays in the text, since only the trailing key was removed at the top.
                this.state = 1;
                this.jamoBuffer[0] = this.jamoBuffer[3];
                this.jamoBuffer[1] = jamo;
                this.jamoBuffer[2] = -1;
                this.jamoBuffer[3] = -1;
                this.outputChar = this.composeSyllable(this.jamoBuffer);
                // If the vowel cannot form a syllable, the consonant and vowel are shown as two
                // separate characters.
                if (this.outputChar == -1) {
                    this.outputChar = this.jamoBuffer[0];
                    this.trailingChar = this.jamoBuffer[1];
                    this.jamoBuffer[2] = -1;
                    this.jamoBuffer[3] = -1;
                    break;
                }
                break;
            }
            case 11: {
                // The waiting jamo is committed and the consonant begins a new syllable.
                if (vowelOrConsonant == 0) {
                    leadChar = this.jamoBuffer[3];
                    this.state = 0;
                    this.jamoBuffer[0] = jamo;
                    this.jamoBuffer[1] = -1;
                    this.jamoBuffer[2] = -1;
                    this.jamoBuffer[3] = -1;
                    this.outputChar = this.jamoBuffer[0];
                    break;
                }
                // A vowel is handled as in step 10: the waiting consonant becomes the initial of a
                // new syllable.
                this.state = 1;
                this.jamoBuffer[0] = this.jamoBuffer[3];
                this.jamoBuffer[1] = jamo;
                this.jamoBuffer[2] = -1;
                this.jamoBuffer[3] = -1;
                this.outputChar = this.composeSyllable(this.jamoBuffer);
                if (this.outputChar == -1) {
                    this.outputChar = this.jamoBuffer[0];
                    this.trailingChar = jamo;
                    break;
                }
                break;
            }
            case 12: {
                // Step 12 handles vowel marks that combine over further keystrokes. With a final
                // present, a mark key rides in slot 3 after the syllable. Without a final, it
                // becomes the medial and is shown alone, since composeSyllable rejects a mark
                // medial.
                if (isVowelMark(jamo)) {
                    if (this.jamoBuffer[2] != -1) {
                        // For repeated marks, the mark shown last was the character removed at the
                        // top, so only the new mark is shown.
                        if (isVowelMark(this.jamoBuffer[3])) {
                            this.jamoBuffer[3] = jamo;
                            this.outputChar = this.jamoBuffer[3];
                            break;
                        }
                        this.jamoBuffer[3] = jamo;
                        this.outputChar = this.composeSyllable(this.jamoBuffer);
                        this.trailingChar = this.jamoBuffer[3];
                        break;
                    }
                    else {
                        this.jamoBuffer[1] = jamo;
                        if (-1 != this.jamoBuffer[0]) {
                            this.outputChar = this.composeSyllable(this.jamoBuffer);
                            if (this.outputChar == -1) {
                                this.outputChar = this.jamoBuffer[1];
                            }
                            else {
                                // Success means the mark merged into a full vowel. The text held
                                // the initial and then the mark; the top removed the mark and -2
                                // removes the initial, so the syllable replaces both.
                                leadChar = -2;
                            }
                        }
                        else {
                            this.outputChar = this.jamoBuffer[1];
                        }
                        this.state = 1;
                        break;
                    }
                }
                else {
                    // A full vowel after a final pulls the final, or its second part when
                    // compound, into a new syllable appended as trailingChar. -2 clears the old
                    // syllable left before the removed mark, which is then re-shown without that
                    // final.
                    if (this.jamoBuffer[2] != -1) {
                        if (isSplittable(this.jamoBuffer[2])) {
                            final int[] splitFinal2 = splitFinal(this.jamoBuffer[2]);
                            this.jamoBuffer[2] = splitFinal2[0];
                            leadChar = -2;
                            this.outputChar = this.composeSyllable(this.jamoBuffer);
                            this.jamoBuffer[0] = splitFinal2[1];
                            this.jamoBuffer[1] = jamo;
                            this.jamoBuffer[2] = -1;
                            this.jamoBuffer[3] = -1;
                            this.trailingChar = this.composeSyllable(this.jamoBuffer);
                            this.state = 1;
                            break;
                        }
                        final int n2 = this.jamoBuffer[2];
                        this.jamoBuffer[2] = -1;
                        leadChar = -2;
                        this.outputChar = this.composeSyllable(this.jamoBuffer);
                        this.jamoBuffer[0] = n2;
                        this.jamoBuffer[1] = jamo;
                        this.jamoBuffer[2] = -1;
                        this.jamoBuffer[3] = -1;
                        this.trailingChar = this.composeSyllable(this.jamoBuffer);
                        this.state = 1;
                        break;
                    }
                    else {
                        this.jamoBuffer[1] = jamo;
                        if (-1 != this.jamoBuffer[0]) {
                            this.outputChar = this.composeSyllable(this.jamoBuffer);
                            if (this.outputChar == -1) {
                                this.outputChar = this.jamoBuffer[1];
                            }
                            else {
                                leadChar = -2;
                            }
                        }
                        else {
                            this.outputChar = this.jamoBuffer[1];
                        }
                        this.state = 1;
                        break;
                    }
                }
            }
        }
        // -2 removes one more character than the opening removal did. It is for cases where the
        // composition spanned two characters.
        if (leadChar != -1) {
            if (leadChar == -2) {
                if (editable.length() > 0) {
                    editable.deleteAt(editable.length() - 1);
                    history.backspace();
                }
            }
            else {
                editable.append((char)leadChar);
                history.append((char)leadChar);
            }
        }
        if (this.outputChar != -1) {
            editable.append((char)this.outputChar);
            history.append((char)this.outputChar);
        }
        if (this.trailingChar != -1) {
            editable.append((char)this.trailingChar);
            history.append((char)this.trailingChar);
        }
        // When auto-completion is on, the whole text goes in as query slot 0, and the worker is
        // posted only if a Work instance exists.
        if (Op.opAutoCompletion) {
            worker.setSingleQuery(0, editable.string());
            IWorker instance;
            if ((instance = Work.getInstance()) != null) {
                instance.post(worker);
            }
        }
        return 1;
    }

    /**
     * The result is 44032 + initial index × 588 + medial index × 28, plus final index + 1 when
     * slot 2 is set. Initial 2, medial 3 and no final give 44032 + 1176 + 84 = 45292. A vowel mark
     * in slot 1 gives -1, which callers take as no syllable and then show the jamo separately.
     */
    private int composeSyllable(final int[] array) {
        int n = -1;
        if (array[1] == 12685 || array[1] == 8229) {
            return -1;
        }
        n = -1;
        if (array.length == 4) {
            n = 44032;
            n = n + this.indexOfInitial(array[0]) * 588 + this.indexOfMedial(array[1]) * 28;
            if (-1 != array[2]) {
                n += this.indexOfFinal(array[2]) + 1;
            }
        }
        return n;
    }

    /**
     * Writes out a key that is neither consonant nor vowel and ends the composition. outputChar
     * keeps the key after reset so that delete sees it as the last composing character.
     */
    private void commitChar(final int state, final int n, final IComposer editable)
    {
        editable.append((char)n);
        history.append((char)n);
        this.reset();
        this.outputChar = n;
    }

    /**
     * True when vowel n, held in slot 1 or 3, can merge with vowel key n2. Only the three vowel
     * keys are allowed as n2; any other value gives false. appendChar then passes the same pair to
     * combineJamo.
     */
    public static boolean canFollow(final int n, final int n2) {
        switch (n2) {
            case 12641: {
                return n == 12685 || n == 8229;
            }
            case 12643: {
                return n == 12623 || n == 12625 || n == 12627 || n == 12629 || n == 12631 || n == 12632 || n == 12636 || n == 12637 || n == 12640 || n == 12641 || n == 12685 || n == 8229;
            }
            case 12685: {
                return n == 12623 || n == 12625 || n == 12634 || n == 12636 || n == 12640 || n == 12641 || n == 12643 || n == 12685 || n == 8229;
            }
            default: {
                return false;
            }
        }
    }

    /**
     * Returns the row of n in PAIR_GROUPS, or -1 when n is in no row. findPairGroup computes the
     * same.
     */
    public static int getPairGroup(final int n) {
        for (int i = 0; i < KoreanComposer2.PAIR_GROUPS.length; ++i) {
            for (int j = 0; j < KoreanComposer2.PAIR_GROUPS[i].length; ++j) {
                if (n == KoreanComposer2.PAIR_GROUPS[i][j]) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Maps a held vowel n and a vowel key n2 to their merged vowel. A pair with no case returns n2
     * unchanged. Some cases step by an offset: n = 12629 with key 12643 gives 12629 + 1 = 12630.
     */
    public static int combineJamo(final int n, int n2) {
        switch (n2) {
            case 12641: {
                switch (n) {
                    case 12685: {
                        n2 = 12631;
                        break;
                    }
                    case 12387: {
                        n2 = 12642;
                        break;
                    }
                    case 8229: {
                        n2 = 12635;
                        break;
                    }
                }
                break;
            }
            case 12643: {
                switch (n) {
                    case 12685: {
                        n2 = 12627;
                        break;
                    }
                    case 12629:
                    case 12637:
                    case 12623:
                    case 12625:
                    case 12627: {
                        n2 = n + 1;
                        break;
                    }
                    case 12631:
                    case 12636: {
                        n2 = n + 3;
                        break;
                    }
                    case 12632: {
                        n2 = 12633;
                        break;
                    }
                    case 12640: {
                        n2 = 12637;
                        break;
                    }
                    case 12641: {
                        n2 = 12642;
                        break;
                    }
                    case 8229: {
                        n2 = 12629;
                        break;
                    }
                }
                break;
            }
            case 12685: {
                switch (n) {
                    case 12640: {
                        n2 = 12636;
                        break;
                    }
                    case 12634: {
                        n2 = 12632;
                        break;
                    }
                    case 12625: {
                        n2 = 12623;
                        break;
                    }
                    case 12636: {
                        n2 = 12640;
                        break;
                    }
                    case 12623: {
                        n2 = 12625;
                        break;
                    }
                    case 12643: {
                        n2 = 12623;
                        break;
                    }
                    case 12685: {
                        n2 = 8229;
                        break;
                    }
                    case 8229: {
                        n2 = 12685;
                        break;
                    }
                    case 12641: {
                        n2 = 12636;
                        break;
                    }
                }
                break;
            }
        }
        return n2;
    }

    /**
     * Each row has two entries, so (j + 1) % 2 toggles: entry 0 gives entry 1 and entry 1 gives
     * entry 0. A value outside every row comes back unchanged.
     */
    public static int nextPairMember(final int n) {
        for (int i = 0; i < KoreanComposer2.PAIR_GROUPS.length; ++i) {
            for (int j = 0; j < KoreanComposer2.PAIR_GROUPS[i].length; ++j) {
                if (n == KoreanComposer2.PAIR_GROUPS[i][j]) {
                    return KoreanComposer2.PAIR_GROUPS[i][(j + 1) % KoreanComposer2.PAIR_GROUPS[i].length];
                }
            }
        }
        return n;
    }

    /**
     * Returns 1 when final n combines with any member of n2's pair group, and -1 otherwise.
     * appendChar uses it to hold a consonant in state 5 when a toggle of that consonant could join
     * the final.
     */
    public static int isPairWith(int n, final int n2) {
        final int pairGroup;
        int n3 = -1;
        if ((pairGroup = findPairGroup(n2)) == -1) {
            n3 = -1;
        }
        else {
            int i = 0;
            while (i < KoreanComposer2.PAIR_GROUPS[pairGroup].length) {
                final int combineJamoPair;
                if ((combineJamoPair = combineJamoPair(n, KoreanComposer2.PAIR_GROUPS[pairGroup][i])) >= 0) {
                    return n3 = 1;
                }
                ++i;
                n3 = -1;
            }
        }
        return n3;
    }

    /**
     * Joins a final n and a consonant n2 into a compound final, or returns -1. splitFinal reverses
     * each of the eleven pairs listed here.
     */
    private static int combineJamoPair(final int n, final int n2) {
        switch (n) {
            case 12593: {
                switch (n2) {
                    case 12613: {
                        return 12595;
                    }
                    default: {
                        break;
                    }
                }
                break;
            }
            case 12596: {
                switch (n2) {
                    case 12616: {
                        return 12597;
                    }
                    case 12622: {
                        return 12598;
                    }
                    default: {
                        break;
                    }
                }
                break;
            }
            case 12601: {
                switch (n2) {
                    case 12593: {
                        return 12602;
                    }
                    case 12609: {
                        return 12603;
                    }
                    case 12610: {
                        return 12604;
                    }
                    case 12613: {
                        return 12605;
                    }
                    case 12620: {
                        return 12606;
                    }
                    case 12621: {
                        return 12607;
                    }
                    case 12622: {
                        return 12608;
                    }
                    default: {
                        break;
                    }
                }
                break;
            }
            case 12610: {
                switch (n2) {
                    case 12613: {
                        return 12612;
                    }
                    default: {
                        break;
                    }
                }
                break;
            }
        }
        return -1;
    }

    /**
     * These are the two values composeSyllable refuses as a medial.
     */
    public static boolean isVowelMark(final int n) {
        return n == 12685 || n == 8229;
    }

    public static int findPairGroup(final int n) {
        for (int i = 0; i < KoreanComposer2.PAIR_GROUPS.length; ++i) {
            for (int j = 0; j < KoreanComposer2.PAIR_GROUPS[i].length; ++j) {
                if (n == KoreanComposer2.PAIR_GROUPS[i][j]) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Each of the three index lookups is a linear search that returns -1 when n is not in its
     * table.
     */
    private int indexOfInitial(final int n) {
        int length = -1;
        for (int i = 0; i < KoreanComposer2.INITIAL_JAMO.length; ++i) {
            if (n == KoreanComposer2.INITIAL_JAMO[i]) {
                length = i;
                break;
            }
        }
        return length;
    }

    private int indexOfMedial(final int n) {
        int length = -1;
        for (int i = 0; i < KoreanComposer2.MEDIAL_JAMO.length; ++i) {
            if (n == KoreanComposer2.MEDIAL_JAMO[i]) {
                length = i;
                break;
            }
        }
        return length;
    }

    private int indexOfFinal(final int n) {
        int length = -1;
        for (int i = 0; i < KoreanComposer2.FINAL_JAMO.length; ++i) {
            if (n == KoreanComposer2.FINAL_JAMO[i]) {
                length = i;
                break;
            }
        }
        return length;
    }

    /**
     * Lists the eleven compound finals, exactly the values splitFinal breaks apart.
     */
    private static boolean isSplittable(final int n) {
        switch (n) {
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
            case 12612: {
                return true;
            }
            default: {
                return false;
            }
        }
    }

    /**
     * Returns the first and second parts of a compound final. Any other value gives -1 for both.
     */
    private static int[] splitFinal(final int n) {
        final int[] array = new int[2];
        switch (n) {
            default: {
                array[0] = -1;
                array[1] = -1;
                return array;
            }
            case 12595: {
                array[0] = 12593;
                array[1] = 12613;
                return array;
            }
            case 12597: {
                array[0] = 12596;
                array[1] = 12616;
                return array;
            }
            case 12598: {
                array[0] = 12596;
                array[1] = 12622;
                return array;
            }
            case 12602: {
                array[0] = 12601;
                array[1] = 12593;
                return array;
            }
            case 12603: {
                array[0] = 12601;
                array[1] = 12609;
                return array;
            }
            case 12604: {
                array[0] = 12601;
                array[1] = 12610;
                return array;
            }
            case 12605: {
                array[0] = 12601;
                array[1] = 12613;
                return array;
            }
            case 12606: {
                array[0] = 12601;
                array[1] = 12620;
                return array;
            }
            case 12607: {
                array[0] = 12601;
                array[1] = 12621;
                return array;
            }
            case 12608: {
                array[0] = 12601;
                array[1] = 12622;
                return array;
            }
            case 12612: {
                array[0] = 12610;
                array[1] = 12613;
                return array;
            }
        }
    }
    
    /**
     * Sorts the key, picks the next state from the current state and the key, and may swap the key
     * for its toggled partner or a merged vowel before processKey applies it. States 6 to 11 have
     * no case here, so such a state passes through unchanged.
     */
    @Override
    public int appendChar(char c, final IComposer composer)
    {
    	final boolean secondTogglePressed = this.isSecondTogglePressed();
    	final boolean consonant = this.CONSONANT_SET.contains(new String(new int[] {c}, 0, 1));
        final boolean vowel = this.VOWEL_SET.contains(new String(new int[] {c}, 0, 1));
        // Any other key is written out as it is and the composition restarts.
        if (!consonant && !vowel) {
            commitChar(this.state, c, composer);
            return 1;
        }
        switch (this.state) {
            case -1: {
                if (consonant) {
                    this.state = 0;
                    break;
                }
                this.state = 1;
                break;
            }
            case 0: {
                if (consonant) {
                    // With the second toggle held, a consonant in the initial's pair group swaps
                    // the initial for its partner. State stays 0, so step 0 overwrites slot 0.
                    if (isCombinable(this.jamoBuffer[0], c) > 0 && secondTogglePressed) {
                        c = (char)nextPairMember(this.jamoBuffer[0]);
                        break;
                    }
                    this.state = 6;
                    break;
                }
                else {
                    this.state = 1;
                    break;
                }
            }
            case 1: {
                if (consonant) {
                    this.state = 2;
                    break;
                }
                // A mergeable vowel replaces the medial. If the medial was a mark, the merge goes
                // to step 12, which handles text that shows the initial and the mark apart.
                if (canFollow(this.jamoBuffer[1], c)) {
                    if (isVowelMark(this.jamoBuffer[1])) {
                        this.state = 12;
                    }
                    c = (char)combineJamo(this.jamoBuffer[1], c);
                    break;
                }
                this.state = 7;
                break;
            }
            case 2: {
                if (consonant) {
                    // The toggle replaces the final with its partner while state stays 2.
                    if (isCombinable(this.jamoBuffer[2], c) > 0 && secondTogglePressed) {
                        c = (char)nextPairMember(this.jamoBuffer[2]);
                        break;
                    }
                    if (combineJamoPair(this.jamoBuffer[2], c) >= 0) {
                        this.state = 3;
                        break;
                    }
                    // The key cannot join the final, but a member of its pair group can, so it
                    // waits in slot 3 for a toggle.
                    if (isPairWith(this.jamoBuffer[2], c) >= 0) {
                        this.state = 5;
                        break;
                    }
                    this.state = 8;
                    break;
                }
                else {
                    if (isVowelMark(c)) {
                        this.state = 12;
                        break;
                    }
                    this.state = 8;
                    break;
                }
            }
            case 3: {
                if (consonant) {
                    // In state 3 the toggle applies to the second part of the compound final.
                    final int[] splitFincal = splitFinal(this.jamoBuffer[2]);
                    if (isCombinable(splitFincal[1], c) > 0 && secondTogglePressed) {
                        c = (char)nextPairMember(splitFincal[1]);
                        break;
                    }
                    this.state = 9;
                    break;
                }
                else {
                    if (isVowelMark(c)) {
                        this.state = 12;
                        break;
                    }
                    this.state = 9;
                    break;
                }
            }
            case 4: {
                if (consonant) {
                    // The toggle keeps state 4, and step 4 swaps the waiting key in slot 3 for its
                    // partner.
                    if (isCombinable(this.jamoBuffer[3], c) > 0 && secondTogglePressed) {
                        this.state = 4;
                        break;
                    }
                    this.state = 11;
                    break;
                }
                else {
                    this.state = 10;
                    break;
                }
            }
            case 5: {
                if (consonant) {
                    // The key is swapped for its partner whenever it shares a group with the
                    // waiting consonant. Only with the second toggle held can the result join the
                    // final (3) or wait again (5); otherwise step 11 takes it.
                    if (isCombinable(this.jamoBuffer[3], c) > 0) {
                        c = (char)nextPairMember(this.jamoBuffer[3]);
                        if (combineJamoPair(this.jamoBuffer[2], c) >= 0 && secondTogglePressed) {
                            this.state = 3;
                            break;
                        }
                        if (isPairWith(this.jamoBuffer[2], c) >= 0 && secondTogglePressed) {
                            this.state = 5;
                            break;
                        }
                        this.state = 11;
                        break;
                    }
                    else {
                        this.state = 11;
                        break;
                    }
                }
                else {
                    this.state = 11;
                    break;
                }
            }
            case 12: {
                // A consonant after a final ends the mark sequence through step 11.
                if (consonant && this.jamoBuffer[2] != -1) {
                    this.state = 11;
                    break;
                }
                if (!consonant && canFollow(this.jamoBuffer[3], c)) {
                    if (isVowelMark(this.jamoBuffer[3])) {
                        this.state = 12;
                    }
                    c = (char)combineJamo(this.jamoBuffer[3], c);
                    break;
                }
                // Otherwise state 12 stays and step 12 places the key as it is.
                break;
            }
        }

        // The state just chosen becomes the step. 0 marks a consonant and 1 a vowel.
        return this.processKey(this.state, c, consonant ? 0 : 1, composer);
    }

    @Override
    public int appendSeparator(final char c, final IComposer editable) {
        if (editable != null && editable.length() > 0) {
            this.reset();
            // With non-empty text, a space returns 2 without calling the base class unless
            // Op.opKoSpaceByOne is set. With empty text the base class always decides.
            if (c == ' ' && !Op.opKoSpaceByOne) {
                return 2;
            }
        }
        return super.appendSeparator(c, editable);
    }

    /**
     * Rebuilds the buffer from one character already in the text, so delete can go on editing a
     * committed syllable.
     */
    public void loadChar(final int n) {
        this.reset();
        if (!this.isHangul(n)) {
            this.outputChar = n;
            return;
        }
        // For a single jamo, an initial loads state 0, and a medial or 12685 loads state 1. Any
        // other jamo in the range goes to slot 2 with state left at -1.
        if ((n >= 12593 && n <= 12643) || n == 12685) {
            if (this.INITIAL_SET.contains(new String(new int[] { n }, 0, 1))) {
                this.state = 0;
                this.jamoBuffer[0] = n;
            }
            else if (this.MEDIAL_SET.contains(new String(new int[] { n }, 0, 1)) || n == 12685) {
                this.state = 1;
                this.jamoBuffer[1] = n;
            }
            else {
                this.jamoBuffer[2] = n;
            }
        }
        else if (n >= 44032 && n <= 55203) {
            // This reverses composeSyllable. 45292 gives an offset of 1260; 1260 / 28 = 45 with 0
            // for the final, medial 45 % 21 = 3, and initial 45 / 21 = 2. The top bound 55203 is
            // 44032 + 19 × 588 - 1.
            final int n2 = n - 44032;
            final int n3 = n2 / 28;
            final int n4 = n2 % 28;
            if (n4 > 0) {
                this.jamoBuffer[2] = KoreanComposer2.FINAL_JAMO[n4 - 1];
            }
            else {
                this.jamoBuffer[2] = -1;
            }
            this.jamoBuffer[1] = KoreanComposer2.MEDIAL_JAMO[n3 % 21];
            this.jamoBuffer[0] = KoreanComposer2.INITIAL_JAMO[n3 / 21 % 19];
            // Slot 1 is always filled by the table lookup, so a syllable with no final loads state
            // 1.
            if (-1 != this.jamoBuffer[2]) {
                this.state = 2;
            }
            else if (-1 != this.jamoBuffer[1]) {
                this.state = 1;
            }
        }
        // outputChar is set to the loaded character so the next key removes it before showing the
        // new form.
        this.outputChar = n;
    }

    public int getState() {
        return this.state;
    }

    /**
     * Backspace steps the composition back one jamo rather than removing a whole syllable.
     * history drops its last entry first to stay in step with the text.
     */
    @Override
    public int delete(final IComposer composer) {
        history.backspace();
        if (this.outputChar != -1) {
            if (composer.length() > 0) {
                composer.deleteAt(composer.length() - 1);
            }
            // A non-composing character is simply removed, so outputChar is cleared and the buffer
            // is later reloaded from whatever now ends the text.
            if (!this.isHangul(this.outputChar)) {
                this.outputChar = -1;
            }
        }
        else if (composer.length() > 0) {
            composer.deleteAt(composer.length() - 1);
        }
        switch (this.state) {
            case 1: {
                final int n = this.jamoBuffer[1];
                this.jamoBuffer[1] = -1;
                if (-1 != this.jamoBuffer[0]) {
                    this.state = 0;
                    // The initial was written as its own character before the mark, so it is still
                    // in the text and nothing needs to be re-shown.
                    if (isVowelMark(n)) {
                        this.outputChar = -1;
                        break;
                    }
                    this.outputChar = this.jamoBuffer[0];
                    break;
                }
                else {
                    this.state = -1;
                    this.jamoBuffer[0] = -1;
                    this.outputChar = -1;
                    break;
                }
            }
            case 5: {
                // The waiting consonant was the removed character. With outputChar at -1, the
                // syllable before it is reloaded below.
                this.jamoBuffer[3] = -1;
                this.outputChar = -1;
                break;
            }
            case 12: {
                // Drops the mark in slot 3 and goes back to state 2 when a final exists. The
                // previous character is then reloaded below.
                this.state = -1;
                this.jamoBuffer[3] = -1;
                if (this.jamoBuffer[2] != -1) {
                    this.state = 2;
                }
                this.outputChar = -1;
                break;
            }
            case 4: {
                this.jamoBuffer[3] = -1;
                this.outputChar = -1;
                break;
            }
            case 0: {
                this.state = -1;
                this.jamoBuffer[0] = -1;
                this.outputChar = -1;
                break;
            }
            case 2:
            case 3: {
                // Removes the whole final, compound or not, and shows the syllable with only its
                // initial and medial.
                this.state = 1;
                this.jamoBuffer[2] = -1;
                this.outputChar = this.composeSyllable(this.jamoBuffer);
                break;
            }
        }
        if (this.outputChar != -1) {
            composer.append((char)this.outputChar);
            history.append((char)this.outputChar);
            worker.setSingleQuery(0, composer.string());
            IWorker instance;
            if ((instance = Work.getInstance()) != null) {
                instance.post(worker);
            }
        }
        else {
            // With the text now empty, the query is still posted and 0 is returned.
            if (composer.length() <= 0) {
                worker.setSingleQuery(0, composer.string());
                IWorker instance2;
                if ((instance2 = Work.getInstance()) != null) {
                    instance2.post(worker);
                }
                return 0;
            }
            // Nothing composed is left, so the last character is loaded back into the buffer and
            // later keys edit it.
            final char lastChar = composer.charAt(composer.length() - 1);
            this.reset();
            this.loadChar(lastChar);
            worker.setSingleQuery(0, composer.string());
            IWorker instance3;
            if ((instance3 = Work.getInstance()) != null) {
                instance3.post(worker);
            }
        }
        return 1;
    }

    @Override
    public int getBarType() {
        return (Conf.orientIdx() == 3) ? 6 : 7;
    }

    @Override
    public void reset()
    {
        // trailingChar is not cleared here, because processKey resets it on every call.
        this.state = -1;
        Arrays.fill(this.jamoBuffer, -1);
        this.outputChar = -1;
    }
}
