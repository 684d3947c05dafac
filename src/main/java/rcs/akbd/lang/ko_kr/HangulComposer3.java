/*
 * Turns a stream of jamo keystrokes into Hangul syllables in an IComposer, keeping the syllable
 * under construction as the composer's last character and redrawing it after each key. appendChar
 * sorts a key into consonant, vowel or other and picks the next state from the current one. It
 * then passes that state to applyKey as a step, which edits the three-slot pending buffer, commits
 * a finished syllable when needed and appends the result to both the composer and the inherited
 * history. delete rolls the pending syllable back by one jamo, and setLastChar rebuilds pending
 * and state from a character already in the text so editing can resume there. state, pending and
 * lastChar are shared by all of these and must change together; reset clears all three.
 */
package rcs.akbd.lang.ko_kr;

import java.util.Arrays;

import rcs.akbd.inf.IComposer;
import rcs.akbd.inf.IWorker;
import rcs.akbd.util.Conf;
import rcs.akbd.util.Op;
import rcs.akbd.util.Work;

/**
 * Composes Korean jamo keystrokes into Hangul syllables.
 */
class HangulComposer3 extends KoreanAutomata {

    // -1 empty, 0 initial only, 1/2 single/compound vowel only,
    // 3/4 initial + single/compound vowel, 5/6 syllable with single/compound final
    protected int state;
    /**
     * Character currently shown as the composer's last character for the syllable in progress, or
     * NO_CHAR; when isHangul accepts it, applyKey and delete remove that character before
     * redrawing, while a non-Hangul value left by setLastChar stays in the text.
     */
    protected int lastChar;
    /**
     * Slots 0, 1 and 2 hold the initial consonant, the vowel and the final consonant of the
     * syllable being built, each NO_CHAR when empty; slot 1 may hold a compound vowel from
     * combineVowel and slot 2 a compound final from combineConsonant.
     */
    protected final int[] pending;
    /**
     * Millisecond timestamp read by isTogglePressed; markTime sets it to now and appendChar zeroes
     * it, so after a character key the next check measures from the epoch rather than from that
     * key.
     */
    private long lastKeyTime = 0;
    /**
     * The 19 initial consonants in the order of the Unicode syllable initial index, so
     * composeSyllable can multiply initialIndex by 588 and decompose and setLastChar can map
     * offset / 588 back to a code.
     */
    protected final int[] initialCodes = {
            0x3131, 0x3132, 0x3134, 0x3137, 0x3138, 0x3139, 0x3141, 0x3142, 0x3143, 0x3145,
            0x3146, 0x3147, 0x3148, 0x3149, 0x314a, 0x314b, 0x314c, 0x314d, 0x314e
    };
    /**
     * Membership string tested with contains by appendChar and setLastChar to decide whether a key
     * is an initial consonant.
     */
    protected final String initialConsonants = new String(initialCodes, 0, initialCodes.length);
    protected final int CONS_G = 0x3131;
    protected final int CONS_GG = 0x3132;
    protected final int CONS_N = 0x3134;
    protected final int CONS_D = 0x3137;
    protected final int CONS_DD = 0x3138;
    protected final int CONS_R = 0x3139;
    protected final int CONS_M = 0x3141;
    protected final int CONS_B = 0x3142;
    protected final int CONS_BB = 0x3143;
    protected final int CONS_S = 0x3145;
    protected final int CONS_SS = 0x3146;
    protected final int CONS_NG = 0x3147;
    protected final int CONS_J = 0x3148;
    protected final int CONS_JJ = 0x3149;
    protected final int CONS_CH = 0x314a;
    protected final int CONS_K = 0x314b;
    protected final int CONS_T = 0x314c;
    protected final int CONS_P = 0x314d;
    protected final int CONS_H = 0x314e;

    /**
     * The 21 vowels in Unicode medial order, including the seven compound vowels; 21 vowels times
     * 28 finals gives the 588 syllables per initial used in every offset calculation.
     */
    protected final int[] vowelCodes = {
            0x314f, 0x3150, 0x3151, 0x3152, 0x3153, 0x3154, 0x3155, 0x3156, 0x3157, 0x3158,
            0x3159, 0x315a, 0x315b, 0x315c, 0x315d, 0x315e, 0x315f, 0x3160, 0x3161, 0x3162,
            0x3163
    };
    protected final String vowelString = new String(vowelCodes, 0, vowelCodes.length);
    protected final int VOWEL_A = 0x314f;
    protected final int VOWEL_AE = 0x3150;
    protected final int VOWEL_YA = 0x3151;
    protected final int VOWEL_YAE = 0x3152;
    protected final int VOWEL_EO = 0x3153;
    protected final int VOWEL_E = 0x3154;
    protected final int VOWEL_YEO = 0x3155;
    protected final int VOWEL_YE = 0x3156;
    protected final int VOWEL_O = 0x3157;
    protected final int VOWEL_WA = 0x3158;
    protected final int VOWEL_WAE = 0x3159;
    protected final int VOWEL_OE = 0x315a;
    protected final int VOWEL_YO = 0x315b;
    protected final int VOWEL_U = 0x315c;
    protected final int VOWEL_WEO = 0x315d;
    protected final int VOWEL_WE = 0x315e;
    protected final int VOWEL_WI = 0x315f;
    protected final int VOWEL_YU = 0x3160;
    protected final int VOWEL_EU = 0x3161;
    protected final int VOWEL_UI = 0x3162;
    protected final int VOWEL_I = 0x3163;

    /**
     * Index 0 is a space so that each real final sits at its Unicode final offset 1 to 27; the
     * list leaves out 0x3138, 0x3143 and 0x3149, so appendChar starts a new syllable with those
     * consonants instead of attaching them as finals.
     */
    protected final int[] finalCodes = {
            0x0020, 0x3131, 0x3132, 0x3133, 0x3134, 0x3135, 0x3136, 0x3137, 0x3139, 0x313a,
            0x313b, 0x313c, 0x313d, 0x313e, 0x313f, 0x3140, 0x3141, 0x3142, 0x3144, 0x3145,
            0x3146, 0x3147, 0x3148, 0x314a, 0x314b, 0x314c, 0x314d, 0x314e
    };
    /**
     * finalString also contains the space, but appendChar consults it only for keys already found
     * in initialConsonants, so a typed space never becomes a final.
     */
    protected final String finalString = new String(finalCodes, 0, finalCodes.length);
    protected final int FINAL_GG = 0x3133;
    protected final int FINAL_GS = 0x3135;
    protected final int FINAL_NJ = 0x3136;
    protected final int FINAL_NH = 0x313a;
    protected final int FINAL_D = 0x313b;
    protected final int FINAL_L = 0x313c;
    protected final int FINAL_LG = 0x313d;
    protected final int FINAL_LM = 0x313e;
    protected final int FINAL_LB = 0x313f;
    protected final int FINAL_LS = 0x3140;
    protected final int FINAL_LH = 0x3144;

    /**
     * Marks an empty pending slot, an absent lastChar or no committed syllable in applyKey;
     * applyKey and delete skip appending when a value equals it.
     */
    protected final int NO_CHAR = -1;

    /**
     * STATE_INITIAL equals STATE_ZERO and STATE_ONE equals STATE_VOWEL; the switches mix these
     * names, so each pair must keep equal values.
     */
    protected final int STATE_INITIAL = 0x0;
    protected final int STATE_ONE = 0x1;
    /**
     * State after reset, meaning nothing is pending.
     */
    protected final int NO_STATE = -1;

    /**
     * Values 7, 8 and 9 name transient steps of applyKey; those cases rewrite state to 0, 1 or 3,
     * so after a jamo key state is one of 0 to 6 as described on the state field.
     */
    protected final int STATE_ZERO = 0x0;
    protected final int STATE_VOWEL = 0x1;
    protected final int STATE_TWO = 0x2;
    protected final int STATE_THREE = 0x3;
    protected final int STATE_FOUR = 0x4;
    protected final int STATE_FIVE = 0x5;
    protected final int STATE_SIX = 0x6;
    protected final int STATE_SEVEN = 0x7;
    protected final int STATE_EIGHT = 0x8;
    protected final int STATE_NINE = 0x9;

    public HangulComposer3() {
        // pending must exist before reset runs, since reset fills it with NO_CHAR.
        pending = new int[3];
        reset();
    }

    /**
     * Carries out one transition: step is the state appendChar just chose; steps 0 to 6 rewrite
     * pending in place and redraw it as lastChar, while steps 7 to 9 first put the current
     * syllable into msg and begin a new one. The committed msg is appended before the new
     * in-progress character so the text stays in typing order. It returns 1 in every case.
     */
    private int applyKey(int step, int c, IComposer composer) {
        int tmp;
        int msg = NO_CHAR;
        // The in-progress syllable is already the composer's last character, so it is removed here
        // and redrawn below; a non-Hangul lastChar from setLastChar is real text and is left
        // alone.
        if (lastChar != NO_CHAR && isHangul(lastChar)) {
            if (composer.length() > 0) {
                composer.deleteAt(composer.length() - 1);
                history.backspace();
            }
        }

        switch (step) {
            case 0:
                pending[0] = c;
                lastChar = pending[0];
                break;
            case 1:
                pending[1] = c;
                lastChar = pending[1];
                break;
            case 2:
                // Reached only from STATE_ONE after canCombineVowel approved the pair, so
                // combineVowel yields a compound vowel rather than NO_CHAR.
                pending[1] = combineVowel(pending[1], c);
                lastChar = pending[1];
                break;
            case 3:
                pending[1] = c;
                // With an initial and a vowel both present, composeSyllable returns the
                // precomposed syllable instead of a lone jamo.
                lastChar = composeSyllable(pending);
                break;
            case 4:
                pending[1] = combineVowel(pending[1], c);
                lastChar = composeSyllable(pending);
                break;
            case 5:
                pending[2] = c;
                lastChar = composeSyllable(pending);
                break;
            case 6:
                // Reached only from STATE_FIVE after canCombineConsonant approved the pair, giving
                // one of the compound finals that isFinalConsonant recognises and splitFinal can
                // undo.
                pending[2] = combineConsonant(pending[2], c);
                lastChar = composeSyllable(pending);
                break;
            case 7: // commit and start a new syllable with a consonant
                // If pending[1] is empty, composeSyllable returns the lone initial, so committing
                // from state 0 emits the bare consonant; otherwise it emits the whole syllable.
                msg = composeSyllable(pending);
                Arrays.fill(pending, NO_CHAR);
                pending[0] = c;
                lastChar = pending[0];
                // The new syllable holds only an initial, so state is forced to 0 and step 7 never
                // remains as the state.
                state = 0;
                break;
            case 8: // commit and start a new syllable with a vowel
                msg = composeSyllable(pending);
                Arrays.fill(pending, NO_CHAR);
                pending[1] = c;
                lastChar = pending[1];
                state = 1;
                break;
            case 9: // the final consonant becomes the initial of the next syllable
                // A vowel after a syllable with a final moves the final onto the new syllable. For
                // compound final 0x313a, splitFinal gives 0x3139 and 0x3131: the first stays as
                // the committed syllable's final and the second becomes the new initial.
                tmp = pending[2];
                if (isFinalConsonant(tmp)) {
                    int[] split = splitFinal(tmp);
                    pending[2] = split[0];
                    msg = composeSyllable(pending);
                    pending[0] = split[1];
                    pending[1] = c;
                    pending[2] = NO_CHAR;
                } else {
                    // A simple final leaves the committed syllable entirely and becomes the new
                    // initial.
                    pending[2] = NO_CHAR;
                    msg = composeSyllable(pending);
                    pending[0] = tmp;
                    pending[1] = c;
                    pending[2] = NO_CHAR;
                }
                lastChar = composeSyllable(pending);
                // The new syllable has an initial and the typed vowel, so state is 3 whatever
                // state led here.
                state = 3;
                break;
            default:
                break;
        }
        if (msg != NO_CHAR) {
            composer.append((char) msg);
            history.append((char) msg);
        }
        if (lastChar != NO_CHAR) {
            composer.append((char) lastChar);
            history.append((char) lastChar);
        }

        // Auto-completion is refreshed from the whole composer text only when Op.opAutoCompletion
        // is set, and nothing is posted if Work.getInstance returns null.
        if (Op.opAutoCompletion) {
            worker.setSingleQuery(0, composer.string());
            IWorker cp = Work.getInstance();
            if (cp != null) cp.post(worker);
        }
        return 1;
    }

    /**
     * Returns a lone vowel or lone initial as the jamo itself, and otherwise applies 0xac00 + 588
     * * initial + 28 * medial + final. For initial index 2, medial index 0 and final index 4 this
     * gives 44032 + 1176 + 0 + 4 = 45212. With both slots 0 and 1 empty it returns slot 1, which
     * is NO_CHAR.
     */
    private int composeSyllable(int[] syllable) {
        int ret = 0;
        if (syllable[0] == NO_CHAR)
            ret = syllable[1];
        else if (syllable[1] == NO_CHAR)
            ret = syllable[0];
        else {
            ret = 0x0000ac00 + 0x0000024c * initialIndex(syllable[0]) + 0x0000001c * medialIndex(
                    syllable[1]);
            if (syllable[2] != NO_CHAR)
                ret += finalIndex(syllable[2]);
        }
        return ret;
    }

    /**
     * setLastChar resets first and then rebuilds the state from mesgChar, so the next applyKey or
     * delete see what was last typed.
     */
    private void commitAndStart(int step, int mesgChar, IComposer composer) {
        // The pending syllable is already displayed as the last composer character, so appending
        // ch after it leaves that syllable in place as committed text.
        composer.append((char) mesgChar);
        history.append((char) mesgChar);
        setLastChar(mesgChar);
    }

    /**
     * Accepts exactly the seven vowel pairs that combineVowel maps to a compound vowel; appendChar
     * checks it before choosing step 2 or 4 so combineVowel never returns NO_CHAR there.
     */
    private boolean canCombineVowel(int first, int second) {
        boolean ret = true;
        switch (first) {
            case VOWEL_O:
                switch (second) {
                    case VOWEL_A:
                    case VOWEL_AE:
                    case VOWEL_I:
                        ret = true;
                        break;
                    default:
                        ret = false;
                        break;
                }
                break;
            case VOWEL_U:
                switch (second) {
                    case VOWEL_EO:
                    case VOWEL_E:
                    case VOWEL_I:
                        ret = true;
                        break;
                    default:
                        ret = false;
                        break;
                }
                break;
            case VOWEL_EU:
                switch (second) {
                    case VOWEL_I:
                        ret = true;
                        break;
                    default:
                        ret = false;
                        break;
                }
                break;
            default:
                ret = false;
                break;
        }
        return ret;
    }

    /**
     * Accepts exactly the eleven pairs that combineConsonant maps to a compound final, with the
     * final already in pending[2] as first; STATE_FIVE uses it to choose between step 6 and
     * committing with step 7.
     */
    private boolean canCombineConsonant(int first, int second) {
        boolean ret = true;
        switch (first) {
            case CONS_G:
                switch (second) {
                    case CONS_S:
                        ret = true;
                        break;
                    default:
                        ret = false;
                        break;
                }
                break;

            case CONS_N:
                switch (second) {
                    case CONS_J:
                    case CONS_H:
                        ret = true;
                        break;
                    default:
                        ret = false;
                        break;
                }
                break;

            case CONS_R:
                switch (second) {
                    case CONS_G:
                    case CONS_M:
                    case CONS_B:
                    case CONS_S:
                    case CONS_T:
                    case CONS_P:
                    case CONS_H:
                        ret = true;
                        break;
                    default:
                        ret = false;
                        break;
                }
                break;

            case CONS_B:
                switch (second) {
                    case CONS_S:
                        ret = true;
                        break;
                    default:
                        ret = false;
                        break;
                }
                break;

            default:
                ret = false;
                break;
        }
        return ret;
    }

    /**
     * Maps a vowel pair to its compound vowel, the reverse of splitCompoundVowel, and returns
     * NO_CHAR for every pair canCombineVowel rejects.
     */
    private int combineVowel(int first, int second) {
        switch (first) {
            case VOWEL_O:
                switch (second) {
                    case VOWEL_A:
                        return VOWEL_WA;
                    case VOWEL_AE:
                        return VOWEL_WAE;
                    case VOWEL_I:
                        return VOWEL_OE;
                    default:
                        return NO_CHAR;
                }
            case VOWEL_U:
                switch (second) {
                    case VOWEL_EO:
                        return VOWEL_WEO;
                    case VOWEL_E:
                        return VOWEL_WE;
                    case VOWEL_I:
                        return VOWEL_WI;
                    default:
                        return NO_CHAR;
                }

            case VOWEL_EU:
                switch (second) {
                    case VOWEL_I:
                        return VOWEL_UI;
                    default:
                        return NO_CHAR;
                }
        }
        return NO_CHAR;
    }

    /**
     * Maps a final and a following consonant to the compound final that splitFinal divides back
     * into the same two consonants, and returns NO_CHAR otherwise.
     */
    private int combineConsonant(int first, int second) {
        switch (first) {
            case CONS_G:
                switch (second) {
                    case CONS_S:
                        return FINAL_GG;
                    default:
                        return NO_CHAR;
                }
            case CONS_N:
                switch (second) {
                    case CONS_J:
                        return FINAL_GS;
                    case CONS_H:
                        return FINAL_NJ;
                    default:
                        return NO_CHAR;
                }
            case CONS_R:
                switch (second) {
                    case CONS_G:
                        return 0x313a;
                    case CONS_M:
                        return FINAL_D;
                    case CONS_B:
                        return FINAL_L;
                    case CONS_S:
                        return FINAL_LG;
                    case CONS_T:
                        return FINAL_LM;
                    case CONS_P:
                        return FINAL_LB;
                    case CONS_H:
                        return FINAL_LS;
                    default:
                        return NO_CHAR;
                }
            case CONS_B:
                switch (second) {
                    case CONS_S:
                        return FINAL_LH;
                    default:
                        return NO_CHAR;
                }
        }
        return NO_CHAR;
    }

    /**
     * Lists exactly the seven compound vowels combineVowel can produce; setLastChar and delete use
     * it to pick STATE_TWO or STATE_FOUR so the vowel can later be split.
     */
    private boolean isDoubleVowel(int v) {
        switch (v) {
            case VOWEL_WA:
            case VOWEL_WAE:
            case VOWEL_OE:
            case VOWEL_WEO:
            case VOWEL_WE:
            case VOWEL_WI:
            case VOWEL_UI:
                return true;
            default:
                return false;
        }
    }

    /**
     * Linear search giving the position in initialCodes; a code not in the table yields 0, the
     * same as the first entry.
     */
    private int initialIndex(int c) {
        for (int i = 0, len = initialCodes.length; i < len; i++) {
            if (c == initialCodes[i])
                return i;
        }
        return 0;
    }

    /**
     * True only when both codes are equal and one of the five doubled consonants; canTakeFinal
     * uses it as a second way an existing final can accept f.
     */
    private boolean isDoubledConsonant(int c, int c1) {
        if (c == c1) {
            switch (c) {
                case CONS_GG:
                case CONS_DD:
                case CONS_BB:
                case CONS_SS:
                case CONS_JJ:
                    return true;
                default:
                    return false;
            }
        }
        return false;
    }

    /**
     * Linear search giving the vowel's medial index; a code not in the table yields 0.
     */
    private int medialIndex(int c) {
        for (int i = 0, len = vowelCodes.length; i < len; i++) {
            if (c == vowelCodes[i])
                return i;
        }
        return 0;
    }

    /**
     * Linear search giving the Unicode final offset; a code not in the table yields 0, the same as
     * no final.
     */
    private int finalIndex(int c) {
        for (int i = 0, len = finalCodes.length; i < len; i++) {
            if (c == finalCodes[i])
                return i;
        }
        return 0;
    }

    /**
     * Splits a syllable in 0xac00 to 0xd7a3 into initial, vowel and final using offset / 588,
     * offset % 588 / 28 and offset % 28, with 0 for no final, and returns null outside that range.
     * For 45212 the offset 1180 gives initial index 2, vowel index 0 and final index 4.
     */
    private char[] decompose(int code) {
        if (code >= 44032 && 55203 >= code) {
            char initial = (char) initialCodes[(code - 44032) / 588];
            char medial = (char) vowelCodes[(code - 44032) % 588 / 28];
            int f = (code - 44032) % 28;
            if (f == 0)
                return new char[]{initial, medial, 0};
            char fin = (char) (f != 0 ? finalCodes[(code - 44032) % 28] : 0);
            return new char[]{initial, medial, fin};
        }
        return null;
    }

    /**
     * Reverse of combineVowel, returning the two component vowels, or two NO_CHAR entries for any
     * other code; delete keeps element 0 and drops the vowel typed last.
     */
    private int[] splitCompoundVowel(int c) {
        int[] ret = new int[2];
        ret[0] = NO_CHAR;
        ret[1] = NO_CHAR;
        switch (c) {
            case VOWEL_WA:
                ret[0] = VOWEL_O;
                ret[1] = VOWEL_A;
                break;
            case VOWEL_WAE:
                ret[0] = VOWEL_O;
                ret[1] = VOWEL_AE;
                break;
            case VOWEL_OE:
                ret[0] = VOWEL_O;
                ret[1] = VOWEL_I;
                break;
            case VOWEL_WEO:
                ret[0] = VOWEL_U;
                ret[1] = VOWEL_EO;
                break;
            case VOWEL_WE:
                ret[0] = VOWEL_U;
                ret[1] = VOWEL_E;
                break;
            case VOWEL_WI:
                ret[0] = VOWEL_U;
                ret[1] = VOWEL_I;
                break;
            case VOWEL_UI:
                ret[0] = VOWEL_EU;
                ret[1] = VOWEL_I;
                break;
            default:
                break;
        }
        return ret;
    }

    @Override
    public int getBarType() {
        return Conf.orientIdx() == 3 ? 6 : 7;
    }

    /**
     * Opens the toggle window that isTogglePressed measures; the return value is 0 on every call.
     */
    @Override
    public long markTime() {
        lastKeyTime = System.currentTimeMillis();
        return 0L;
    }

    /**
     * Tells whether consonant f could attach to syllable v: a syllable without a final accepts any
     * entry of finalCodes, one with a final accepts f only if it combines with or doubles that
     * final, and a non-syllable gives false.
     */
    public final boolean canTakeFinal(int v, int f) {
        boolean res = false;
        char[] decomposed = decompose(v);
        if (decomposed != null) {
            if (decomposed[2] == 0) {
                for (int idx = 0, len = finalCodes.length; idx < len; idx++) {
                    if (finalCodes[idx] == f) {
                        res = true;
                        break;
                    }
                }
            } else res =
                    canCombineConsonant(decomposed[2], f) || isDoubledConsonant(decomposed[2], f);
        }
        return res;
    }

    @Override
    public int appendChar(char ch, IComposer composer) {
        // A character key ends any toggle window opened by markTime.
        lastKeyTime = 0;
        String comb = String.valueOf(ch);
        boolean isCons;
        if (initialConsonants.contains(comb)) isCons = true;
        else if (vowelString.contains(comb)) isCons = false;
        else {
            commitAndStart(this.state, ch, composer);
            return 1;
        }
        // Each case uses only the current state, the key class and whether the new jamo combines;
        // for example state 3 goes to 5 for a consonant in finalString, to 7 for any other
        // consonant, to 4 for a combinable vowel and to 8 for any other vowel.
        switch (this.state) {
            case NO_STATE:
                if (isCons) state = 0;
                else state = 1;
                break;
            case STATE_INITIAL:
                if (isCons) state = 7;
                else state = 3;
                break;
            case STATE_ONE:
                if (isCons) state = 7;
                else if (canCombineVowel(pending[1], ch)) state = 2;
                else state = 8;
                break;
            case STATE_TWO:
                if (isCons) state = 7;
                else state = 8;
                break;
            case STATE_THREE:
                if (isCons) {
                    if (finalString.contains(comb)) state = 5;
                    else state = 7;
                } else if (canCombineVowel(pending[1], ch)) state = 4;
                else state = 8;
                break;
            case STATE_FOUR:
                if (isCons) {
                    if (finalString.contains(comb)) state = 5;
                    else state = 7;
                } else state = 8;
                break;
            // A vowel in state 5 or 6 takes step 9, which moves the final onto the next syllable.
            case STATE_FIVE:
                if (isCons) {
                    if (canCombineConsonant(pending[2], ch)) state = 6;
                    else state = 7;
                } else state = 9;
                break;
            case STATE_SIX:
                if (isCons) state = 7;
                else state = 9;
                break;
        }
        return applyKey(state, ch, composer);
    }

    @Override
    public int appendSeparator(char ch, IComposer composer) {
        // Clearing the state after the superclass handles the separator makes the next jamo start
        // a new syllable, and with lastChar empty applyKey will not delete the separator as if it
        // were a pending syllable.
        final int enter = super.appendSeparator(ch, composer);
        reset();
        return enter;
    }

    /**
     * Rebuilds pending and state from an existing character after reset. Non-Hangul characters
     * only become lastChar, jamo between CONS_G and VOWEL_I fill one slot, and precomposed
     * syllables are split the same way decompose does. For 0xac01 the offset 1 gives initial index
     * 0, vowel index 0 and final offset 1, so pending[2] becomes 0x3131 and state STATE_FIVE.
     */
    public void setLastChar(int ch) {
        reset();
        if (!isHangul(ch)) {
            lastChar = ch;
            return;
        }
        if (CONS_G <= ch && ch <= VOWEL_I) {
            int[] buf = new int[1];
            buf[0] = ch;
            // The code point becomes a one-character string so the membership strings can be
            // searched with contains.
            String messge = new String(buf, 0, 1);
            CharSequence csq = messge.subSequence(0, messge.length());
            // A jamo in neither list, such as 0x3133, returns early and keeps the NO_STATE and
            // NO_CHAR left by reset.
            if (initialConsonants.contains(csq)) {
                pending[0] = ch;
                state = STATE_INITIAL;
            } else if (vowelString.contains(csq)) {
                pending[1] = ch;
                if (isDoubleVowel(ch)) state = STATE_TWO;
                else state = STATE_ONE;
            } else return;
        } else if (0xac00 <= ch && ch <= 0xd7a3) {
            int offset = ch - 0xac00;
            pending[0] = initialCodes[offset / 588];
            pending[1] = vowelCodes[offset % 588 / 28];
            int f = offset % 28;
            // An offset % 28 of 0 means no final; otherwise finalCodes at that offset is the
            // final, because that table is indexed by Unicode final offset.
            pending[2] = (f == 0 ? NO_CHAR : finalCodes[f]);
            // The chosen state matches the one typing the syllable would reach, so delete can
            // later split a compound vowel or final.
            if (pending[2] == NO_CHAR) {
                if (isDoubleVowel(pending[1])) state = STATE_FOUR;
                else state = STATE_THREE;
            } else if (isFinalConsonant(pending[2])) state = STATE_SIX;
            else state = STATE_FIVE;
        }
        lastChar = ch;
    }

    @Override
    public boolean isTogglePressed() {
        long cur = System.currentTimeMillis();
        boolean res = (cur - lastKeyTime) <= Op.opKoTogglableTime;
        lastKeyTime = cur;
        return res;
    }

    /**
     * Recognises exactly the eleven compound finals combineConsonant builds; applyKey and
     * setLastChar use it to tell a compound final, which splitFinal can divide, from a simple one.
     */
    protected final boolean isFinalConsonant(int c) {
        switch (c) {
            case FINAL_GG:
            case FINAL_GS:
            case FINAL_NJ:
            case FINAL_NH:
            case FINAL_D:
            case FINAL_L:
            case FINAL_LG:
            case FINAL_LM:
            case FINAL_LB:
            case FINAL_LS:
            case FINAL_LH:
                return true;
            default:
                return false;
        }
    }

    public int getLastChar() {
        return lastChar;
    }

    /**
     * Reverse of combineConsonant: index 0 is the part that stays as the final and index 1 the
     * consonant typed last; a simple final gives two NO_CHAR entries.
     */
    protected final int[] splitFinal(int mesg) {
        int[] ret = new int[2];
        ret[0] = NO_CHAR;
        ret[1] = NO_CHAR;
        switch (mesg) {
            case FINAL_GG:
                ret[0] = CONS_G;
                ret[1] = CONS_S;
                break;
            case FINAL_GS:
                ret[0] = CONS_N;
                ret[1] = CONS_J;
                break;
            case FINAL_NJ:
                ret[0] = CONS_N;
                ret[1] = CONS_H;
                break;
            case FINAL_NH:
                ret[0] = CONS_R;
                ret[1] = CONS_G;
                break;
            case FINAL_D:
                ret[0] = CONS_R;
                ret[1] = CONS_M;
                break;
            case FINAL_L:
                ret[0] = CONS_R;
                ret[1] = CONS_B;
                break;
            case FINAL_LG:
                ret[0] = CONS_R;
                ret[1] = CONS_S;
                break;
            case FINAL_LM:
                ret[0] = CONS_R;
                ret[1] = CONS_T;
                break;
            case FINAL_LB:
                ret[0] = CONS_R;
                ret[1] = CONS_P;
                break;
            case FINAL_LS:
                ret[0] = CONS_R;
                ret[1] = CONS_H;
                break;
            case FINAL_LH:
                ret[0] = CONS_B;
                ret[1] = CONS_S;
                break;
            default:
                break;
        }
        return ret;
    }

    @Override
    public void reset() {
        // With lastChar back to NO_CHAR, the next applyKey deletes nothing from the composer.
        Arrays.fill(pending, NO_CHAR);
        state = NO_STATE;
        lastChar = NO_CHAR;
    }

    @Override
    public int delete(IComposer composer) {
        int code; // char code for delete position
        // History is backspaced on every call, even when the composer is already empty.
        history.backspace();
        if (lastChar != NO_CHAR) {
            if (composer.length() > 0) composer.deleteAt(composer.length() - 1);
            // A non-Hangul lastChar came from setLastChar and has just been deleted, so it is
            // forgotten.
            if (!isHangul(lastChar)) lastChar = NO_CHAR;
        } else if (composer.length() > 0) composer.deleteAt(composer.length() - 1);
        // Each case undoes the jamo typed last, splitting a compound final or vowel back to its
        // first part or clearing a single jamo; state 6 with final 0x313a keeps 0x3139 and drops
        // to state 5. NO_STATE has no case and leaves pending untouched.
        switch (state) {
            case STATE_ZERO:
                pending[0] = NO_CHAR;
                lastChar = NO_CHAR;
                state = NO_STATE;
                break;
            case STATE_THREE:
                pending[1] = NO_CHAR;
                // Removing the vowel leaves the lone initial, which is redrawn as the jamo itself.
                lastChar = pending[0];
                state = STATE_ZERO;
                break;
            case STATE_ONE:
                pending[1] = NO_CHAR;
                lastChar = NO_CHAR;
                state = NO_STATE;
                break;
            case STATE_FIVE:
                pending[2] = NO_CHAR;
                lastChar = composeSyllable(pending);
                state = isDoubleVowel(pending[1]) ? STATE_FOUR : STATE_THREE;
                break;
            case STATE_SIX:
                code = pending[2];
                pending[2] = splitFinal(code)[0];
                lastChar = composeSyllable(pending);
                state = STATE_FIVE;
                break;
            case STATE_TWO:
                code = pending[1];
                pending[1] = splitCompoundVowel(code)[0];
                lastChar = pending[1];
                state = STATE_ONE;
                break;
            case STATE_FOUR:
                code = pending[1];
                pending[1] = splitCompoundVowel(code)[0];
                lastChar = composeSyllable(pending);
                state = STATE_THREE;
                break;
        }
        // Something is still pending, so it replaces the deleted character, and the query is
        // posted without checking Op.opAutoCompletion, unlike applyKey.
        if (lastChar != NO_CHAR) {
            composer.append((char) lastChar);
            history.append((char) lastChar);
            worker.setSingleQuery(0, composer.string());
            IWorker cp = Work.getInstance();
            if (cp != null) cp.post(worker);
            return 1;
        }
        // The pending syllable is gone, so the preceding character is reloaded and a further
        // delete or jamo key continues from it.
        if (composer.length() > 0) {
            char ch = composer.charAt(composer.length() - 1);
            reset();
            setLastChar(ch);
            worker.setSingleQuery(0, composer.string());
            IWorker cp = Work.getInstance();
            if (cp != null) cp.post(worker);
        } else {
            worker.setSingleQuery(0, composer.string());
            IWorker cp = Work.getInstance();
            if (cp != null) cp.post(worker);
            return 0;
        }
        return 1;
    }
}
