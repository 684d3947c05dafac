/*
 * Turns a stream of Hangul jamo keystrokes, plus two cycling marks (ARAE_A and ARAE_EO), into
 * composed syllables that are written into an IComposer buffer and mirrored into history.
 * appendChar classifies each input and picks a target state from the current one. It then hands
 * off to applyTransition, which removes the character still under composition, edits the
 * four-entry slots array, and appends any finished character, the new in-progress character and an
 * optional trailing jamo. delete steps back one jamo using the same slots, and loadJamo rebuilds
 * state, slots and currentChar from an existing character so composing can resume on committed
 * text. The fields state, slots, currentChar, trailingChar and pendingAraeA are shared by all
 * these paths and must agree with the last characters in the composer.
 */
package rcs.akbd.lang.ko_kr;

import java.util.Arrays;

import rcs.akbd.inf.IComposer;
import rcs.akbd.inf.IWorker;
import rcs.akbd.util.Conf;
import rcs.akbd.util.Op;
import rcs.akbd.util.Work;

/**
 * Korean Hangul composer that builds syllables from lead, vowel and tail slots.
 */
public class KoreanComposer3 extends KoreanAutomata {
    /**
     * STATE_LEAD and STATE_VOWEL share their values with STATE_START and STATE_ONE, so
     * applyTransition's STATE_START and STATE_VOWEL cases serve both names; 0 also equals
     * SLOT_LEAD and CATEGORY_CONSONANT.
     */
    public static final int STATE_LEAD = 0;
    public static final int STATE_VOWEL = 1;
    /** Arae-a */
    public static final int ARAE_A = 0x318D;
    /** Araeae */
    public static final int ARAE_EO = 0x318E;
    /** lead */
    public static final int SLOT_LEAD = 0;
    /** medial */
    public static final int SLOT_VOWEL = 1;
    /**
     * Index 3 of slots has no constant: it holds a consonant typed after the tail that may still
     * merge into it, and it is read in STATE_FIVE and STATE_TEN.
     */
    public static final int SLOT_TAIL = 2;
    /** undefined */
    public static final int NONE = -1;
    /**
     * States used by appendChar and applyTransition; 0 and 1 double as STATE_LEAD and STATE_VOWEL,
     * and no state has the value 4.
     */
    public static final int STATE_START = 0;
    public static final int STATE_ONE = 1;
    public static final int STATE_TWO = 2;
    public static final int STATE_THREE = 3;
    public static final int STATE_FIVE = 5;
    public static final int STATE_SIX = 6;
    public static final int STATE_SEVEN = 7;
    public static final int STATE_EIGHT = 8;
    public static final int STATE_NINE = 9;
    /**
     * Same value as STATE_NINE, so either name selects the STATE_NINE case of a switch.
     */
    public static final int STATE_NINE_ALT = 9;
    public static final int STATE_TEN = 10;
    public static final int STATE_ELEVEN = 11;

    /** Input categories; the category values double as slot indices. */
    private static final int CATEGORY_CONSONANT = 0;
    /**
     * CATEGORY_VOWEL equals SLOT_VOWEL and STATE_VOWEL, which lets appendChar assign the state to
     * category after converting a mark in STATE_LEAD or STATE_VOWEL.
     */
    private static final int CATEGORY_VOWEL = 1;
    private static final int CATEGORY_ARAE = 2;

    /** Standalone vowel jamos */
    private static final int[] VOWEL_JAMO = {0x314F, 0x3157, 0x3163, 0x3161};
    /** Standalone consonant jamos */
    private static final int[] CONSONANT_JAMO = {0x3131, 0x3134, 0x3139, 0x3141, 0x3145, 0x3147};

    /**
     * Jamo sets are kept as strings so appendChar can test membership with contains on a
     * one-character string; each code point here fits in a single char.
     */
    private static final String VOWEL_JAMO_STRING = new String(VOWEL_JAMO, 0, VOWEL_JAMO.length);
    private static final String CONSONANT_JAMO_STRING = new String(CONSONANT_JAMO, 0, CONSONANT_JAMO.length);

    /** Jamo groups cycled through by the stroke key. */
    private static final int[][] VOWEL_COMBINATIONS = {{0x3131, 0x314B}, {0x3134, 0x3137, 0x314C}, {0x3141, 0x3142, 0x314D},
            {0x3145, 0x3148, 0x314A}, {0x3147, 0x314E}, {0x314F, 0x3151}, {0x3153, 0x3155}, {0x3157, 0x315B},
            {0x315C, 0x3160}};
    /** Plain and double consonants cycled through by the doubling key. */
    private static final int[][] CONSONANT_COMBINATIONS = {{0x3131, 0x3132}, {0x3137, 0x3138}, {0x3142, 0x3143}, {0x3145, 0x3146}, {0x3148, 0x3149}};

    /** Initial-capable consonants -lead position */
    private static final int[] INITIAL_CONSONANTS = {0x3131, 0x3132, 0x3134, 0x3137, 0x3138, 0x3139, 0x3141, 0x3142, 0x3143,
            0x3145, 0x3146, 0x3147, 0x3148, 0x3149, 0x314A, 0x314B, 0x314C, 0x314D, 0x314E};
    /** vowel positions */
    private static final int[] MEDIAL_VOWELS = {0x314F, 0x3150, 0x3151, 0x3152, 0x3153, 0x3154, 0x3155, 0x3156, 0x3157, 0x3158,
            0x3159, 0x315A, 0x315B, 0x315C, 0x315D, 0x315E, 0x315F, 0x3160, 0x3161, 0x3162, 0x3163};
    /** final /tail positions */
    private static final int[] FINAL_CONSONANTS = {0x3131, 0x3132, 0x3133, 0x3134, 0x3135, 0x3136, 0x3137, 0x3139, 0x313A, 0x313B,
            0x313C, 0x313D, 0x313E, 0x313F, 0x3140, 0x3141, 0x3142, 0x3144, 0x3145, 0x3146, 0x3147, 0x3148, 0x314A, 0x314B,
            0x314C, 0x314D, 0x314E};

    /**
     * Lookup strings for loadJamo; a standalone jamo found in neither string is stored only as a
     * tail.
     */
    private static final String INITIAL_JAMO_STRING = new String(INITIAL_CONSONANTS, 0, INITIAL_CONSONANTS.length);
    private static final String MEDIAL_JAMO_STRING = new String(MEDIAL_VOWELS, 0, MEDIAL_VOWELS.length);

    /**
     * Current composition state, NONE when nothing is being composed; several applyTransition
     * cases overwrite the value appendChar chose.
     */
    private int state;
    /**
     * Four entries: lead, vowel, tail and, at index 3, a consonant waiting after the tail; NONE
     * marks an empty entry.
     */
    private int[] slots;
    /** whether an Arae-a was converted and pending shift */
    private boolean pendingAraeA;
    /** 현재 조합 중인 글자 */
    private int currentChar;
    /** 조합 중인 글자 뒤에 즉시 커밋되어야 하는 글자 */
    private int trailingChar;

    /**
     * slots must be allocated before reset, which fills every entry with NONE; composeSyllable
     * returns NONE unless the array has exactly four entries.
     */
    public KoreanComposer3() {
        state = NONE;
        slots = new int[4];
        pendingAraeA = false;
        reset();
    }

    /**
     * Static stroke table that maps an input to a new value for a given state and returns the
     * state unchanged when no case matches. From STATE_START the inputs 0 and 1 swap with each
     * other and the listed vowels swap with their partners; from eu or i, the inputs 0 and 1 pick
     * a fixed vowel and the other listed vowels add a stroke.
     */
    public static int nextVowelStep(int vowel, int state) {
        int newState = state;
        switch (state) {
            case STATE_START:
                switch (vowel) {
                    case 0:
                        newState = 1;
                        break;
                    case 1:
                        newState = 0;
                        break;
                    case 0x314F: // a -> ya
                        newState = 0x3151;
                        break;
                    case 0x3151: // ya -> a
                        newState = 0x314F;
                        break;
                    case 0x315A: // oe -> wa
                        newState = 0x3158;
                        break;
                    case 0x315C: // u -> yu
                        newState = 0x3160;
                        break;
                    case 0x3160: // yu -> u
                        newState = 0x315C;
                        break;
                    case 0x3161: // eu -> u
                        newState = 0x315C;
                        break;
                    case 0x3163: // i -> a
                        newState = 0x314F;
                        break;
                    default:
                        break;
                }
                break;
            case 0x3161: // eu
                switch (vowel) {
                    case 0:
                        newState = 0x3157;
                        break;
                    case 1:
                        newState = 0x315B;
                        break;
                    case 0x3163:
                        newState = 0x3162;
                        break;
                    default:
                        break;
                }
                break;
            case 0x3163: // i
                switch (vowel) {
                    case 0:
                        newState = 0x3153;
                        break;
                    case 1:
                        newState = 0x3155;
                        break;
                    case 0x314F: // + a -> ae
                    case 0x3151: // + ya -> yae
                    case 0x3153: // + eo -> e
                    case 0x3155: // + yeo -> ye
                    case 0x315D: // + wo -> we
                        // Each result here is the code point just after the input, as the case
                        // comments pair them, e.g. 0x314F + 1 = 0x3150.
                        newState = vowel + 1;
                        break;
                    case 0x3157: // + o -> oe
                    case 0x315C: // + u -> wi
                        // These two inputs sit three code points below their combined forms, e.g.
                        // 0x3157 + 3 = 0x315A.
                        newState = vowel + 3;
                        break;
                    case 0x3158: // + wa -> wae
                        newState = 0x3159;
                        break;
                    case 0x3160: // + yu -> wo
                        newState = 0x315D;
                        break;
                    case 0x3161: // + eu -> ui
                        newState = 0x3162;
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
        return newState;
    }

    /**
     * Entry point for one typed character. Characters that are neither marks nor in the two jamo
     * sets are committed as typed. Otherwise the current state and the input category choose the
     * next state, and a mark is first replaced by a real jamo obtained by cycling the jamo under
     * composition. Returns 2 for a mark with nothing composed, and 1 in most other cases,
     * including a vowel that cannot join and is dropped.
     */
    @Override
    public int appendChar(char c, IComposer composer) {
        int result = 1;
        int category;
        if (isAraeMark(c)) {
            category = CATEGORY_ARAE;
        } else if (CONSONANT_JAMO_STRING.contains(Character.toString(c))) {
            category = CATEGORY_CONSONANT;
        } else if (VOWEL_JAMO_STRING.contains(Character.toString(c))) {
            category = CATEGORY_VOWEL;
        } else {
            // commitJamo resets the composition, so a character such as a digit ends the current
            // syllable and stays in the text as typed.
            commitJamo(state, c, composer);
            return result;
        }
        switch (state) {
            case NONE:
                if (category == CATEGORY_ARAE) {
                    // A mark needs an existing jamo to cycle, so it is rejected here without
                    // touching the composer.
                    return 2;
                } else if (category == CATEGORY_CONSONANT) {
                    state = STATE_LEAD;
                } else {
                    state = STATE_VOWEL;
                }
                // Nothing was being composed, so the last character in the text is kept.
                currentChar = NONE;
                break;
            // Only a lead consonant is pending.
            case STATE_LEAD:
                if (category == CATEGORY_ARAE) {
                    // The lead slot is what gets cycled here, so the result is never NONE; the
                    // STATE_START case of applyTransition then replaces the lead in place.
                    c = (char) convertAraeMark(c);
                    // the converted jamo is handled as the current slot's category
                    category = state;
                } else if (category == CATEGORY_CONSONANT) {
                    // Two consonants cannot share a lead, so STATE_SIX commits the old lead and
                    // starts a new one.
                    state = STATE_SIX;
                    pendingAraeA = false;
                } else {
                    // applyTransition joins the lead and this vowel into a syllable without a
                    // tail.
                    state = STATE_VOWEL;
                    pendingAraeA = false;
                }
                break;
            case STATE_VOWEL:
                // Only ARAE_A cycles a vowel; ARAE_EO falls through, fails both the parity test
                // and canShiftVowel below, and is dropped.
                if (category == CATEGORY_ARAE && c == ARAE_A) {
                    pendingAraeA = true;
                    c = (char) convertAraeMark(c);
                    if (c == NONE) {
                        return 0;
                    }
                    // The cycled jamo replaces the vowel in place through the STATE_VOWEL case of
                    // applyTransition.
                    category = state;
                    break;
                }
                // A consonant after a vowel becomes a tail candidate in STATE_TWO.
                if (category == CATEGORY_CONSONANT) {
                    state = STATE_TWO;
                    pendingAraeA = false;
                    break;
                }
                // Both vowels belong to the same stroke group (a, ya, eo, yeo or o, yo, u, yu). A
                // repeated stroke flips the slot vowel, e.g. a then a gives eo. If an ARAE_A cycle
                // was just used, STATE_SEVEN instead starts a new syllable with the typed vowel.
                if (vowelParity(c) == vowelParity(slots[SLOT_VOWEL]) && vowelParity(c) != NONE) {
                    if (!pendingAraeA) {
                        c = (char) shiftVowelSlot();
                    } else {
                        state = STATE_SEVEN;
                    }
                } else if (canShiftVowel(c)) {
                    // Joins i or a onto the slot vowel, e.g. slot 0x3157 and input a give 0x3158
                    // (wa).
                    c = (char) shiftVowelCode(c);
                } else {
                    // No rule joins this vowel, so the keystroke is discarded and nothing in the
                    // composer changes.
                    pendingAraeA = false;
                    return result;
                }
                pendingAraeA = false;
                break;
            // A single tail is pending.
            case STATE_TWO:
                if (category == CATEGORY_ARAE) {
                    c = (char) convertAraeMark(c);
                    // The cycled jamo stays a tail only if it is in FINAL_CONSONANTS; otherwise
                    // STATE_EIGHT makes it the lead of a new syllable.
                    if (findFinalIndex(c) >= 0) {
                        state = STATE_TWO;
                    } else {
                        state = STATE_EIGHT;
                    }
                } else if (category == CATEGORY_CONSONANT) {
                    // If tail and consonant form a compound final, the state is STATE_THREE.
                    // Failing that, STATE_FIVE keeps the consonant waiting when a member of its
                    // cycling group could form one, e.g. tail 0x3134 with 0x3145, because 0x3145
                    // cycles to 0x3148, which joins 0x3134.
                    if (combineJamo(slots[SLOT_TAIL], c) >= 0) {
                        state = STATE_THREE;
                    } else if (canCombineJamo(slots[SLOT_TAIL], c) >= 0) {
                        state = STATE_FIVE;
                    } else {
                        // Any other consonant, and any vowel, ends the syllable through
                        // STATE_EIGHT.
                        state = STATE_EIGHT;
                    }
                } else {
                    state = STATE_EIGHT;
                }
                pendingAraeA = false;
                break;
            // A compound tail is pending.
            case STATE_THREE:
                if (category == CATEGORY_ARAE) {
                    c = (char) convertAraeMark(c);
                    // The mark cycles the second half of the compound. If the first half joins the
                    // cycled jamo, the tail is rebuilt; otherwise STATE_NINE splits it. Example:
                    // tail 0x3135 splits into 0x3134 and 0x3148, 0x3148 cycles to 0x314A, and
                    // 0x3134 has no pairing with 0x314A, so the state becomes STATE_NINE.
                    if (combineJamo(splitFinal(slots[SLOT_TAIL])[0], c) >= 0) {
                        state = STATE_THREE;
                    } else {
                        state = STATE_NINE;
                    }
                } else {
                    // Any consonant or vowel after a compound tail goes to STATE_NINE, which uses
                    // the category to decide whether to split it.
                    state = STATE_NINE;
                }
                pendingAraeA = false;
                break;
            // A tail plus a waiting consonant in slots[3] is pending.
            case STATE_FIVE:
                if (category == CATEGORY_ARAE) {
                    c = (char) convertAraeMark(c);
                    // Cycling the waiting consonant can complete a compound: 0x3145 cycles to
                    // 0x3148, which joins tail 0x3134 into 0x3135, so the state moves to
                    // STATE_THREE.
                    if (combineJamo(slots[SLOT_TAIL], c) >= 0) {
                        state = STATE_THREE;
                    } else if (canCombineJamo(slots[SLOT_TAIL], c) >= 0) {
                        state = STATE_FIVE;
                    } else {
                        state = STATE_TEN;
                    }
                } else if (category == CATEGORY_CONSONANT) {
                    // A consonant or a vowel ends any chance of merging; STATE_TEN resolves the
                    // waiting consonant.
                    state = STATE_TEN;
                } else {
                    state = STATE_TEN;
                }
                pendingAraeA = false;
                break;
            default:
                break;
        }
        // By now c may have been replaced by a converted, shifted or flipped jamo, and category
        // may have been overwritten.
        result = applyTransition(state, c, category, composer);
        return result;
    }

    /**
     * The separator is handled by the parent, and the reset that follows makes the next jamo start
     * a new syllable instead of merging across the separator.
     */
    @Override
    public int appendSeparator(char c, IComposer composer) {
        int superResult = super.appendSeparator(c, composer);
        reset();
        return superResult;
    }

    /**
     * Rebuilds the composition from one existing character, as delete does with the composer's new
     * last character. A character not accepted by isHangul only sets currentChar and leaves state
     * NONE.
     */
    public void loadJamo(int unicode) {
        reset();
        if (!isHangul(unicode)) {
            currentChar = unicode;
        } else {
            // A standalone compatibility jamo, or ARAE_A, fills a single slot; a final-only
            // consonant sets the tail but leaves state NONE.
            if (unicode >= 0x3131 && unicode <= 0x3163 || unicode == 0x318D) {
                // Standalone Jamo
                if (INITIAL_JAMO_STRING.contains(Character.toString((char) unicode))) {
                    // Initial consonant
                    state = STATE_LEAD;
                    slots[SLOT_LEAD] = unicode;
                } else if (MEDIAL_JAMO_STRING.contains(Character.toString((char) unicode)) || unicode == ARAE_A) {
                    // Medial vowel
                    state = STATE_VOWEL;
                    slots[SLOT_VOWEL] = unicode;
                } else {
                    // Final-only consonant
                    slots[SLOT_TAIL] = unicode;
                }
            } else if (unicode >= 0xAC00 && unicode <= 0xD7A3) {
                // 한글 완성형 코드는 가나다 순으로 연속됨
                // 현재 조합 코드로부터 초성, 중성, 종성을 구해야 함
                int jamo = unicode - 0xAC00;
                // Precomposed syllables follow the Unicode layout 0xAC00 + (lead*21 + vowel)*28 +
                // tail. For 0xAC01: jamo 1, initialAndMedial 0, tail 1, so the tail is
                // FINAL_CONSONANTS[0] and the lead and vowel both take index 0.
                int initialAndMedial = jamo / 28;
                int tail = jamo % 28;
                if (tail > 0) {
                    // There's a tail
                    slots[SLOT_TAIL] = FINAL_CONSONANTS[tail - 1];
                } else {
                    slots[SLOT_TAIL] = NONE;
                }
                int initial = initialAndMedial / 21;
                int medial = initialAndMedial % 21;
                slots[SLOT_VOWEL] = MEDIAL_VOWELS[medial];
                state = STATE_VOWEL;
                // The last syllable, 0xD7A3, gives initial 18, so this modulo leaves every valid
                // index unchanged.
                initial = initial % 19;
                slots[SLOT_LEAD] = INITIAL_CONSONANTS[initial];
                // The state follows the deepest filled slot. A compound tail resumes in
                // STATE_THREE so it can still split, and a simple tail resumes in STATE_TWO; for
                // 0xAC01 the tail 0x3131 is not splittable, which gives STATE_TWO.
                if (NONE != slots[SLOT_TAIL]) {
                    state = isSplittableFinal(slots[SLOT_TAIL]) ? STATE_THREE : STATE_TWO;
                } else if (NONE != slots[SLOT_VOWEL]) {
                    state = STATE_VOWEL;
                }
            }
            // Recording the character lets applyTransition delete it from the composer before
            // appending the updated syllable.
            currentChar = unicode;
        }
    }

    /** @return the state */
    public int getState() {
        return state;
    }

    /**
     * Removes the last character from history and composer, then drops the most recent jamo from
     * the slots and appends what remains. If nothing remains composed, it reloads from the
     * composer's new last character, so backspacing into committed text resumes composing it.
     * Returns 0 only when the composer is left empty, otherwise 1.
     */
    @Override
    public int delete(IComposer composer) {
        // Delete char from history
        history.backspace();
        // Delete from composer
        if (composer.length() > 0) {
            composer.deleteAt(composer.length() - 1);
        }
        // A non-Hangul character, or one typed outside a composition, was removed whole, so
        // nothing is restored for it.
        if (currentChar != NONE) {
            // A non-Hangul currentChar, or one not being composed, was a whole character and went
            // with the deletion.
            if (!isHangul(currentChar) || state == NONE) {
                currentChar = NONE;
            }
        }
        // Each case drops the newest jamo from the slots and sets currentChar to what should
        // reappear in the composer.
        switch (state) {
            case STATE_LEAD:
                state = NONE;
                slots[SLOT_LEAD] = NONE;
                currentChar = NONE;
                break;
            // A compound tail is removed whole, not one half at a time, and the syllable is
            // rebuilt without a tail.
            case STATE_TWO:
            case STATE_THREE:
                state = STATE_VOWEL;
                slots[SLOT_TAIL] = NONE;
                currentChar = composeSyllable(slots);
                break;
            // Removing the vowel leaves the lead alone. composeSyllable also rejects the vowel
            // values 0 and 1, and when the removed vowel was 0 nothing is restored.
            case STATE_VOWEL: {
                int medial = slots[SLOT_VOWEL];
                slots[SLOT_VOWEL] = NONE;
                if (NONE != slots[SLOT_LEAD]) {
                    state = STATE_LEAD;
                    if (medial == 0) {
                        currentChar = NONE;
                    } else {
                        currentChar = slots[SLOT_LEAD];
                    }
                } else {
                    // Jamo deleted
                    state = NONE;
                    slots[SLOT_LEAD] = NONE;
                    currentChar = NONE;
                }
            }
                break;
            // With a consonant waiting in slots[3], only that consonant is dropped; state stays
            // STATE_FIVE in both branches.
            case STATE_FIVE:
                if (slots[3] != NONE) {
                    // drop the jamo typed after the tail
                    slots[3] = NONE;
                    currentChar = NONE;
                } else {
                    slots[SLOT_VOWEL] = NONE;
                    currentChar = composeSyllable(slots);
                }
                break;
            default:
                break;
        }
        // Cleared so that a later vowel is not handled as following an ARAE_A cycle.
        pendingAraeA = false;
        // Appends the shortened composition again and refreshes the query from the new text.
        if (currentChar != NONE) {
            composer.append((char) currentChar);
            history.append((char) currentChar);
            worker.setSingleQuery(0, composer.string());
            IWorker work = Work.getInstance();
            if (null != work) {
                work.post(worker);
            }
        } else {
            // Nothing is composed any more, so the preceding character is loaded and the next
            // keystroke can extend it.
            if (composer.length() > 0) {
                char composed = composer.charAt(composer.length() - 1);
                reset();
                // loadJamo resets as well. The character stays in the composer and is not appended
                // again, because applyTransition removes it only when it is replaced.
                this.loadJamo(composed);
                worker.setSingleQuery(0, composer.string());
                IWorker work = Work.getInstance();
                if (null != work) {
                    work.post(worker);
                }
            } else {
                // Nothing to delete.
                worker.setSingleQuery(0, composer.string());
                IWorker work = Work.getInstance();
                if (null != work) {
                    work.post(worker);
                }
                return 0;
            }
        }
        return 1;
    }

    @Override
    public int getBarType() {
        if (Conf.orientIdx() == 3) {
            return 6;
        } else {
            return 7;
        }
    }

    /**
     * Converts an Arae mark to a Jamo.
     * 
     * @param arae
     *            The Arae mark.
     * @return The Jamo.
     */
    private int convertAraeMark(int arae) {
        // ARAE_A cycles through VOWEL_COMBINATIONS and ARAE_EO through CONSONANT_COMBINATIONS; any
        // other input returns NONE. Both read the field state, so appendChar must call this before
        // it changes state.
        int result = NONE;
        switch (arae) {
            case ARAE_A:
                result = peekNextVowel();
                break;
            case ARAE_EO:
                result = peekNextConsonant();
                break;
            default:
                break;
        }
        return result;
    }

    /**
     * Carries out the target state chosen by appendChar. It removes the in-progress character from
     * composer and history, rewrites the slots, then appends up to three characters in a fixed
     * order: a committed one, the new in-progress one and a trailing jamo. The parameter hides the
     * field, so cases that change the stored state write this.state. Always returns 1.
     */
    private int applyTransition(int state, int value, int category, IComposer composer) {
        // Only a Hangul currentChar counts as still under composition; a NONE or non-Hangul one is
        // left in the text.
        if (currentChar != NONE && isHangul(currentChar) && composer.length() > 0) {
            // remove from the composer
            composer.deleteAt(composer.length() - 1);
            history.backspace();
        }
        // trailingChar lasts for one call, and only STATE_FIVE sets it.
        trailingChar = NONE;
        int committedChar = NONE;
        switch (state) {
            // Also reached as STATE_LEAD: the lead is set or replaced and shown on its own.
            case STATE_START:
                slots[SLOT_LEAD] = value;
                currentChar = slots[SLOT_LEAD];
                break;
            case STATE_VOWEL:
                slots[SLOT_VOWEL] = value;
                if (slots[SLOT_LEAD] != NONE) {
                    currentChar = composeSyllable(slots);
                } else {
                    currentChar = slots[SLOT_VOWEL];
                }
                break;
            // The consonant is tried as a tail. If the lead or the vowel is missing, there is no
            // syllable to attach it to, so the lone vowel is committed and the consonant becomes a
            // new lead.
            case STATE_TWO:
                slots[SLOT_TAIL] = value;
                if (NONE != slots[SLOT_LEAD] && NONE != slots[SLOT_VOWEL]) {
                    currentChar = composeSyllable(slots);
                    // composeSyllable yields NONE when the vowel slot holds 0 or 1; the vowel is
                    // then committed on its own and the consonant is shown separately.
                    if (currentChar == NONE) {
                        slots[SLOT_LEAD] = NONE;
                        committedChar = slots[SLOT_VOWEL];
                        currentChar = value;
                    }
                } else {
                    this.state = STATE_LEAD;
                    committedChar = slots[1];
                    slots[0] = slots[2];
                    slots[1] = NONE;
                    slots[2] = NONE;
                    currentChar = slots[0];
                }
                break;
            // Reached from STATE_TWO with a consonant, or from STATE_THREE or STATE_FIVE after a
            // mark; in each case appendChar has already checked that combineJamo succeeds for the
            // pair.
            case STATE_THREE: // compound tail allowed
                if (category == CATEGORY_ARAE) {
                    if (isSplittableFinal(slots[2])) {
                        int[] decomposed = splitFinal(slots[2]);
                        // A compound tail keeps its first half and takes the cycled jamo as its
                        // new second half.
                        slots[2] = combineJamo(decomposed[0], value);
                        currentChar = composeSyllable(slots);
                    } else {
                        // From STATE_FIVE the tail is still simple and the waiting consonant was
                        // shown after the syllable. For tail 0x3134 with 0x3145 waiting, ARAE_A
                        // gives 0x3148 and the tail becomes 0x3135. -2 deletes one more character,
                        // so the rebuilt syllable replaces both the old syllable and the waiting
                        // consonant.
                        slots[SLOT_TAIL] = combineJamo(slots[2], value);
                        // -2 removes the previously committed character
                        committedChar = -2;
                        currentChar = composeSyllable(slots);
                    }
                } else if (category == CATEGORY_CONSONANT) {
                    slots[2] = combineJamo(slots[2], value);
                    currentChar = composeSyllable(slots);
                }
                break;
            // On a mark the cycled jamo replaces slots[3] and becomes currentChar. On a consonant
            // the syllable stays the in-progress character and the consonant is shown after it as
            // trailingChar.
            case STATE_FIVE:
                if (category == CATEGORY_ARAE) {
                    slots[3] = value;
                    currentChar = slots[3];
                } else if (category == CATEGORY_CONSONANT) {
                    currentChar = composeSyllable(slots);
                    slots[3] = value;
                    trailingChar = slots[3];
                }
                break;
            // The old lead is committed as a lone consonant and the new one takes its place.
            case STATE_SIX:
                committedChar = slots[SLOT_LEAD];
                slots[SLOT_LEAD] = value;
                currentChar = slots[SLOT_LEAD];
                this.state = STATE_LEAD;
                break;
            // Commits what was composed (a syllable, or a lone vowel when there is no lead) and
            // starts again with the typed vowel alone.
            case STATE_SEVEN:
                if (slots[SLOT_LEAD] != NONE)
                    committedChar = composeSyllable(slots);
                else if (slots[SLOT_VOWEL] != NONE)
                    committedChar = slots[SLOT_VOWEL];
                else
                    committedChar = NONE;
                slots[SLOT_LEAD] = NONE;
                slots[SLOT_VOWEL] = value;
                currentChar = value;
                this.state = STATE_VOWEL;
                break;
            // There are three ways to end a syllable with a simple tail. A cycled jamo that cannot
            // be a tail drops the tail and becomes the new lead. A consonant commits the full
            // syllable and starts a new lead. A vowel moves the tail onto the next syllable as its
            // lead.
            case STATE_EIGHT:
                if (category == CATEGORY_ARAE) {
                    // commit to the composer
                    slots[SLOT_TAIL] = NONE;
                    committedChar = composeSyllable(slots);
                    slots[SLOT_LEAD] = value;
                    slots[SLOT_VOWEL] = NONE;
                    slots[SLOT_TAIL] = NONE;
                    slots[3] = NONE;
                    currentChar = slots[SLOT_LEAD];
                    this.state = STATE_LEAD;
                } else if (category == CATEGORY_CONSONANT) {
                    committedChar = composeSyllable(slots);
                    slots[SLOT_LEAD] = value;
                    slots[SLOT_VOWEL] = NONE;
                    slots[SLOT_TAIL] = NONE;
                    slots[3] = NONE;
                    currentChar = slots[SLOT_LEAD];
                    this.state = STATE_LEAD;
                } else {
                    // move previous tail to lead
                    int tail = slots[2];
                    slots[2] = NONE;
                    committedChar = composeSyllable(slots);
                    slots[SLOT_LEAD] = tail;
                    slots[SLOT_VOWEL] = value;
                    currentChar = composeSyllable(slots);
                    this.state = STATE_VOWEL;
                }
                break;
            // There are three ways to end a syllable with a compound tail. A mark keeps the first
            // half and leads with the cycled jamo. A consonant commits the whole compound. A vowel
            // splits it, e.g. tail 0x313A commits with 0x3139 while 0x3131 leads the new syllable
            // with the vowel.
            case STATE_NINE:
                if (category == CATEGORY_ARAE) {
                    this.state = STATE_LEAD;
                    int[] decomposed = splitFinal(slots[SLOT_TAIL]);
                    slots[SLOT_TAIL] = decomposed[0];
                    committedChar = composeSyllable(slots);
                    slots[SLOT_LEAD] = value;
                    slots[SLOT_VOWEL] = NONE;
                    slots[SLOT_TAIL] = NONE;
                    slots[3] = NONE;
                    currentChar = slots[SLOT_LEAD];
                } else if (category == CATEGORY_CONSONANT) {
                    this.state = STATE_LEAD;
                    committedChar = composeSyllable(slots);
                    slots[SLOT_LEAD] = value;
                    slots[SLOT_VOWEL] = NONE;
                    slots[SLOT_TAIL] = NONE;
                    slots[3] = NONE;
                    currentChar = slots[SLOT_LEAD];
                } else {
                    this.state = STATE_VOWEL;
                    int[] decomposed = splitFinal(slots[SLOT_TAIL]);
                    slots[SLOT_TAIL] = decomposed[0];
                    committedChar = composeSyllable(slots);
                    slots[SLOT_LEAD] = decomposed[1];
                    slots[SLOT_VOWEL] = value;
                    slots[SLOT_TAIL] = NONE;
                    slots[3] = NONE;
                    currentChar = composeSyllable(slots);
                }
                break;
            // Resolves the waiting consonant. A mark makes the cycled jamo a lead without
            // committing anything. A consonant commits the waiting consonant and starts a new
            // lead. A vowel makes the waiting consonant the lead of a new syllable. No case here
            // commits a syllable.
            case STATE_TEN:
                if (category == CATEGORY_ARAE) {
                    this.state = STATE_LEAD;
                    slots[SLOT_LEAD] = value;
                    slots[SLOT_VOWEL] = NONE;
                    slots[SLOT_TAIL] = NONE;
                    slots[3] = NONE;
                    currentChar = slots[SLOT_LEAD];
                } else if (category == CATEGORY_CONSONANT) {
                    this.state = STATE_LEAD;
                    committedChar = slots[3];
                    slots[SLOT_LEAD] = value;
                    slots[SLOT_VOWEL] = NONE;
                    slots[SLOT_TAIL] = NONE;
                    slots[3] = NONE;
                    currentChar = slots[SLOT_LEAD];
                } else {
                    this.state = STATE_VOWEL;
                    slots[SLOT_LEAD] = slots[3];
                    slots[SLOT_VOWEL] = value;
                    slots[SLOT_TAIL] = NONE;
                    slots[3] = NONE;
                    currentChar = composeSyllable(slots);
                    committedChar = NONE;
                }
                break;
            default:
                break;
        }
        // -2 is a signal, not a character: it deletes the last composer character and leaves
        // history untouched.
        if (committedChar != NONE) {
            if (committedChar == -2) {
                if (composer.length() > 0) {
                    composer.deleteAt(composer.length() - 1);
                }
            } else {
                composer.append((char) committedChar);
                history.append((char) committedChar);
            }
        }
        if (currentChar != NONE) {
            composer.append((char) currentChar);
            history.append((char) currentChar);
        }
        if (trailingChar != NONE) {
            composer.append((char) trailingChar);
            history.append((char) trailingChar);
        }
        if (Op.opKoJaumCrashing) {
            normalizeJamo(composer, slots);
        }
        // The completion query is refreshed only when Op.opAutoCompletion is set, and it is posted
        // only if a Work instance exists.
        if (Op.opAutoCompletion) {
            worker.setSingleQuery(0, composer.string());
            IWorker work = Work.getInstance();
            if (null != work) {
                work.post(worker);
            }
        }
        return 1;
    }

    /**
     * Composes Lead, Medial, and Tail slots into a single Hangul code. the
     * tail is optional
     * 
     * The c array: c[SLOT_LEAD] = lead jamo, c[SLOT_VOWEL] = vowel jamo,
     * c[SLOT_TAIL] = tail jamo (optional)
     * 
     * @param c
     *            The slots.
     * @return The composed Hangul code.
     */
    private int composeSyllable(int[] c) {
        // Returns NONE when the vowel slot holds 0 or 1 or the array does not have four entries.
        // Otherwise it uses 0xAC00 + (lead*21 + vowel)*28 + tail, with the tail index shifted by
        // one because 0 means no tail: lead index 0, vowel index 0 and tail 0x3131 (FINAL index 0)
        // give 0xAC01.
        int result;
        if (c[SLOT_VOWEL] == 0 || c[SLOT_VOWEL] == 1) {
            result = NONE;
        } else if (c.length != 4) {
            result = NONE;
        } else {
            int index[] = new int[3];

            index[0] = findInitialIndex(c[SLOT_LEAD]);
            result = 0xAC00 + index[0] * 21 * 28;

            index[1] = findMedialIndex(c[SLOT_VOWEL]);
            result += index[1] * 28;

            index[2] = 0;
            if (NONE != c[SLOT_TAIL]) {
                index[2] = findFinalIndex(c[SLOT_TAIL]);
                result += (index[2] + 1);
            }
        }
        return result;
    }

    /**
     * Commits a single Jamo as a fallback.
     */
    private void commitJamo(int state, int unicode, IComposer composer) {
        // Appends the character unchanged, ends any composition and records the character, so
        // delete treats it as a whole character and the next jamo starts fresh.
        composer.append((char) unicode);
        history.append((char) unicode);
        reset();
        currentChar = unicode;
    }

    /**
     * Checks whether the previous tail combines with any jamo in the groups
     * that contain the next code.
     *
     * @param prev
     *            previous code.
     * @param next
     *            next code.
     * @return 1 if a combination exists, NONE else.
     */
    public static int canCombineJamo(int prev, int next) {
        // Returns 1 when prev joins, through combineJamo, with any member of the
        // VOWEL_COMBINATIONS or CONSONANT_COMBINATIONS group holding next, which means a later
        // mark could still form a compound. For prev 0x3134 and next 0x3145, the group {0x3145,
        // 0x3148, 0x314A} contains 0x3148, which joins 0x3134, so the result is 1.
        int result = NONE;
        boolean combinableVowel = false;
        boolean combinableConsonant = false;

        int index = findVowelGroupIndex(next);
        if (index != NONE) {
            for (int combine = 0; combine < VOWEL_COMBINATIONS[index].length; combine++) {
                if (combineJamo(prev, VOWEL_COMBINATIONS[index][combine]) >= 0) {
                    combinableVowel = true;
                }
            }
        }
        index = findConsonantGroup(next);
        if (index != NONE) {
            for (int combine = 0; combine < CONSONANT_COMBINATIONS[index].length; combine++) {
                if (combineJamo(prev, CONSONANT_COMBINATIONS[index][combine]) >= 0) {
                    combinableConsonant = true;
                }
            }
        }
        if (combinableVowel == true || combinableConsonant == true) {
            result = 1;
        }
        return result;
    }

    /**
     * Finds the vowel group index that contains the given code.
     * 
     * @param code
     *            The jamo code.
     * @return The group index, or -1 if not found.
     */
    public static int findVowelGroup(int code) {
        // Linear scan that returns the first group in table order; a code found in no group gives
        // -1.
        for (int i = 0; i < VOWEL_COMBINATIONS.length; i++) {
            for (int j = 0; j < VOWEL_COMBINATIONS[i].length; j++) {
                if (code == VOWEL_COMBINATIONS[i][j]) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Combines two consonants into a compound final.
     * 
     * @param c1
     *            The first jamo code.
     * @param c2
     *            The second jamo code.
     * @return The combined jamo code, or -1 if not found.
     */
    private static int combineJamo(int c1, int c2) {
        // Only the listed pairs form compounds, and order matters: 0x3131 then 0x3145 combine, but
        // the reverse order does not. Any other first code, NONE included, returns -1.
        int result = -1;
        switch (c1) {
            case 0x3131: // 기역
                switch (c2) {
                    case 0x3145: // + ㅅ
                        result = 0x3133; // ㄳ
                        break;
                    default:
                        break;
                }
                break;
            case 0x3134: // 니은
                switch (c2) {
                    case 0x3148: // + ㅈ
                        result = 0x3135; // ㄵ
                        break;
                    case 0x314E: // + ㅎ
                        result = 0x3136; // ㄶ
                        break;
                    default:
                        break;
                }
                break;
            case 0x3139: // 리을
                switch (c2) {
                    case 0x3131: // + ㄱ
                        result = 0x313A; // ㄺ
                        break;
                    case 0x3141: // + ㅁ
                        result = 0x313B; // ㄻ
                        break;
                    case 0x3142: // + ㅂ
                        result = 0x313C; // ㄼ
                        break;
                    case 0x3145: // + ㅅ
                        result = 0x313D; // ㄽ
                        break;
                    case 0x314C: // + ㅌ
                        result = 0x313E; // ㄾ
                        break;
                    case 0x314D: // + ㅍ
                        result = 0x313F; // ㄿ
                        break;
                    case 0x314E: // + ㅎ
                        result = 0x3140; // ㅀ
                        break;
                    default:
                        break;
                }
                break;
            case 0x3142: // 비읍
                switch (c2) {
                    case 0x3145: // + ㅅ
                        result = 0x3144; // ㅄ
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
        return result;
    }

    /**
     * Finds the vowel group index that contains the given code.
     * 
     * @param code
     *            The jamo code.
     * @return The group index, or -1 if not found.
     */
    public static int findVowelGroupIndex(int code) {
        // Same scan as findVowelGroup; this is the one canCombineJamo calls.
        for (int i = 0; i < VOWEL_COMBINATIONS.length; i++) {
            for (int j = 0; j < VOWEL_COMBINATIONS[i].length; j++) {
                if (code == VOWEL_COMBINATIONS[i][j]) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Peeks the next candidate Jamo for an Arae-a conversion.
     *
     * @return The next jamo code, or -1 if none.
     */
    private int peekNextVowel() {
        // Picks the jamo to cycle from the state: the vowel, the lead, the tail, the second half
        // of a compound tail, or the waiting consonant in slots[3]. Returns NONE when the state is
        // none of these or the chosen entry is empty; a jamo in no group comes back unchanged.
        int result = NONE;
        int currentVowel = NONE;
        switch (state) {
            case STATE_VOWEL:
                currentVowel = slots[SLOT_VOWEL];
                break;
            case STATE_LEAD:
                currentVowel = slots[SLOT_LEAD];
                break;
            case STATE_TWO:
                currentVowel = slots[SLOT_TAIL];
                break;
            case STATE_THREE: // second part of the compound tail
                currentVowel = splitFinal(slots[SLOT_TAIL])[1];
                break;
            case STATE_FIVE:
                currentVowel = slots[3];
                break;
            default:
                break;
        }
        if (currentVowel != NONE) {
            result = nextInVowelGroup(currentVowel);
        }
        return result;
    }

    /**
     * Finds the group index that contains the given consonant code.
     * 
     * @param c
     *            The consonant code.
     * @return The group index, or -1 if not found.
     */
    public static int findConsonantGroup(int c) {
        for (int i = 0; i < CONSONANT_COMBINATIONS.length; i++) {
            for (int j = 0; j < CONSONANT_COMBINATIONS[i].length; j++) {
                if (c == CONSONANT_COMBINATIONS[i][j]) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Peeks the next candidate Jamo for an Araeae conversion.
     *
     * @return The next consonant code, or -1 if none.
     */
    private int peekNextConsonant() {
        // Works like peekNextVowel but over CONSONANT_COMBINATIONS and without a vowel case, so in
        // STATE_VOWEL or NONE it returns NONE. For example 0x3131 cycles to 0x3132 and back.
        int result = NONE;
        int currentConsonant = NONE;
        switch (state) {
            case STATE_LEAD:
                currentConsonant = slots[SLOT_LEAD];
                break;
            case STATE_TWO:
                currentConsonant = slots[SLOT_TAIL];
                break;
            case STATE_THREE: // second part of the compound tail
                currentConsonant = splitFinal(slots[SLOT_TAIL])[1];
                break;
            case STATE_FIVE:
                currentConsonant = slots[3];
                break;
            default:
                break;
        }
        if (currentConsonant != NONE) {
            result = nextInConsonantGroup(currentConsonant);
        }
        return result;
    }

    /**
     * Determines if the given character is an Arae mark.
     * 
     * @param c
     *            The character to check.
     * @return true if it's an Arae mark, false otherwise.
     */
    public static boolean isAraeMark(int c) {
        // Only the codes of ARAE_A and ARAE_EO count as marks.
        return c == 0x318D || c == 0x318E;
    }

    /**
     * Shifts the vowel slot to a new vowel code.
     * 
     * @return The new vowel code.
     */
    private int shiftVowelSlot() {
        // Flips between the vowel pairs noted below by a fixed distance, e.g. 0x314F + 4 = 0x3153;
        // any other vowel is returned unchanged.
        int result = slots[SLOT_VOWEL];
        switch (slots[SLOT_VOWEL]) {
            case 0x314F: // a -> eo
            case 0x3151: // ya -> yeo
                result = slots[SLOT_VOWEL] + 4;
                break;
            case 0x3153: // eo -> a
            case 0x3155: // yeo -> ya
                result = slots[SLOT_VOWEL] - 4;
                break;
            case 0x3157: // o -> u
            case 0x315B: // yo -> yu
                result = slots[SLOT_VOWEL] + 5;
                break;
            case 0x315C: // u -> o
            case 0x3160: // yu -> yo
                result = slots[SLOT_VOWEL] - 5;
                break;
            default:
                break;
        }
        return result;
    }

    /**
     * Finds the index of a Jamo in INITIAL.
     *
     * @param initial
     *            The Jamo code.
     * @return The index, or -1 if not found.
     */
    private int findInitialIndex(int initial) {
        // The position in INITIAL_CONSONANTS is the lead index of the Unicode syllable formula, so
        // the table order must not change; the same holds for the medial and final tables.
        for (int i = 0; i < INITIAL_CONSONANTS.length; i++) {
            if (initial == INITIAL_CONSONANTS[i]) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Finds the index of a Jamo in MEDIAL_VOWELS.
     *
     * @param medial
     *            The Jamo code.
     * @return The index, or -1 if not found.
     */
    private int findMedialIndex(int medial) {
        for (int i = 0; i < MEDIAL_VOWELS.length; i++) {
            if (medial == MEDIAL_VOWELS[i]) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Finds the index of a Jamo in FINAL.
     *
     * @param fl
     *            The Jamo code.
     * @return The index, or -1 if not found.
     */
    private int findFinalIndex(int fl) {
        for (int i = 0; i < FINAL_CONSONANTS.length; i++) {
            if (fl == FINAL_CONSONANTS[i]) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Checks if a final can be split into two jamo.
     *
     * @param fl
     *            The final jamo code.
     * @return true if splittable, false otherwise.
     */
    private static boolean isSplittableFinal(int fl) {
        // True for exactly the eleven compound finals that splitFinal decomposes.
        boolean result = false;
        switch (fl) {
            case 0x3133: // ㄳ
            case 0x3135: // ㄵ
            case 0x3136: // ㄶ
            case 0x313A: // ㄺ
            case 0x313B: // ㄻ
            case 0x313C: // ㄼ
            case 0x313D: // ㄽ
            case 0x313E: // ㄾ
            case 0x313F: // ㄿ
            case 0x3140: // ㅀ
            case 0x3144: // ㅄ
                result = true;
                break;
            default:
                break;
        }
        return result;
    }

    /**
     * Splits a final into two jamo codes.
     *
     * @param fl
     *            The final jamo code.
     * @return An array of two jamo codes [first, second].
     */
    private static int[] splitFinal(int fl) {
        // Returns both halves of a compound final in typing order; any other input yields NONE in
        // both entries.
        int[] result = new int[2];
        switch (fl) {
            case 0x3133: // ㄳ=ㄱ+ㅅ
                result[0] = 0x3131; // ㄱ
                result[1] = 0x3145; // ㅅ
                break;
            case 0x3135: // ㄵ=ㄴ+ㅈ
                result[0] = 0x3134; // ㄴ
                result[1] = 0x3148; // ㅈ
                break;
            case 0x3136: // ㄶ=ㄴ+ㅎ
                result[0] = 0x3134; // ㄴ
                result[1] = 0x314E; // ㅎ
                break;
            case 0x313A: // ㄺ=ㄹ+ㄱ
                result[0] = 0x3139; // ㄹ
                result[1] = 0x3131; // ㄱ
                break;
            case 0x313B: // ㄻ=ㄹ+ㅁ
                result[0] = 0x3139; // ㄹ
                result[1] = 0x3141; // ㅁ
                break;
            case 0x313C: // ㄼ=ㄹ+ㅂ
                result[0] = 0x3139; // ㄹ
                result[1] = 0x3142; // ㅂ
                break;
            case 0x313D: // ㄽ=ㄹ+ㅅ
                result[0] = 0x3139; // ㄹ
                result[1] = 0x3145; // ㅅ
                break;
            case 0x313E: // ㄾ=ㄹ+ㅌ
                result[0] = 0x3139; // ㄹ
                result[1] = 0x314C; // ㅌ
                break;
            case 0x313F: // ㄿ=ㄹ+ㅍ
                result[0] = 0x3139; // ㄹ
                result[1] = 0x314D; // ㅍ
                break;
            case 0x3140: // ㅀ=ㄹ+ㅎ
                result[0] = 0x3139; // ㄹ
                result[1] = 0x314E; // ㅎ
                break;
            case 0x3144: // ㅄ=ㅂ+ㅅ
                result[0] = 0x3142; // ㅂ
                result[1] = 0x3145; // ㅅ
                break;
            default:
                result[0] = NONE;
                result[1] = NONE;
                break;
        }
        return result;
    }

    /** Gets the next jamo in the vowel chain. */
    private int nextInVowelGroup(int code) {
        // Returns the member after code in its VOWEL_COMBINATIONS group, wrapping to the first
        // one. For example 0x314C is last in {0x3134, 0x3137, 0x314C}, so (2 + 1) % 3 = 0 gives
        // 0x3134. A code in no group is returned unchanged.
        int result = code;
        for (int i = 0; i < VOWEL_COMBINATIONS.length; i++) {
            for (int j = 0; j < VOWEL_COMBINATIONS[i].length; j++) {
                if (code == VOWEL_COMBINATIONS[i][j]) {
                    result = VOWEL_COMBINATIONS[i][(j + 1) % VOWEL_COMBINATIONS[i].length];
                    return result;
                }
            }
        }
        return result;
    }

    /**
     * Same wrap-around cycle over CONSONANT_COMBINATIONS, so each two-member group toggles, e.g.
     * 0x3137 and 0x3138.
     */
    private int nextInConsonantGroup(int code) {
        int result = code;
        for (int i = 0; i < CONSONANT_COMBINATIONS.length; i++) {
            for (int j = 0; j < CONSONANT_COMBINATIONS[i].length; j++) {
                if (code == CONSONANT_COMBINATIONS[i][j]) {
                    result = CONSONANT_COMBINATIONS[i][(j + 1) % CONSONANT_COMBINATIONS[i].length];
                    return result;
                }
            }
        }
        return result;
    }

    /**
     * Joins a second vowel onto the vowel slot. i after the listed vowels gives the code one or
     * three higher, and a after o or u gives one higher, e.g. 0x3157 + 1 = 0x3158 (wa). Any other
     * combination returns the input unchanged; canShiftVowel accepts exactly the pairs handled
     * here.
     */
    private int shiftVowelCode(int unicode) {
        int result = unicode;
        if (unicode == 0x3163 /* i */) {
            switch (slots[SLOT_VOWEL]) {
                case 0x314F: // a + i
                case 0x3151: // ya + i
                case 0x3153: // eo + i
                case 0x3155: // yeo + i
                case 0x3158: // wa + i
                case 0x315D: // wo + i
                case 0x3161: // eu + i
                    result = slots[SLOT_VOWEL] + 1;
                    break;
                case 0x3157: // o + i
                case 0x315C: // u + i
                    result = slots[SLOT_VOWEL] + 3;
                    break;
                default:
                    break;
            }
        } else if (unicode == 0x314F /* a */) {
            switch (slots[SLOT_VOWEL]) {
                case 0x3157: // o + a
                case 0x315C: // u + a
                    result = slots[SLOT_VOWEL] + 1;
                    break;
                default:
                    break;
            }
        }
        return result;
    }

    /**
     * Groups the vowels that a repeated stroke flips: 0 for a, eo, ya, yeo; 1 for o, yo, u, yu;
     * NONE for all others. That is why appendChar's equality test also requires a value other than
     * NONE.
     */
    private int vowelParity(int unicode) {
        int result = NONE;
        switch (unicode) {
            case 0x314F:
            case 0x3153:
            case 0x3151:
            case 0x3155:
                result = 0;
                break;
            case 0x3157:
            case 0x315B:
            case 0x315C:
            case 0x3160:
                result = 1;
                break;
            default:
                break;
        }
        return result;
    }

    /**
     * Guard with the same cases as shiftVowelCode, so appendChar can drop a vowel that has no join
     * instead of putting it into the slot.
     */
    private boolean canShiftVowel(int unicode) {
        boolean result = false;
        if (unicode == 0x3163 /* i */) {
            switch (slots[SLOT_VOWEL]) {
                case 0x314F:
                case 0x3151:
                case 0x3153:
                case 0x3155:
                case 0x3157:
                case 0x3158:
                case 0x315C:
                case 0x315D:
                case 0x3161:
                    result = true;
                    break;
                default:
                    break;
            }
        } else if (unicode == 0x314F /* a */) {
            switch (slots[SLOT_VOWEL]) {
                case 0x3157:
                case 0x315C:
                    result = true;
                    break;
                default:
                    break;
            }
        }
        return result;
    }

    @Override
    public void reset() {
        // pendingAraeA is left as it is; only the constructor, appendChar and delete clear it.
        state = NONE;
        Arrays.fill(slots, NONE);
        currentChar = NONE;
        trailingChar = NONE;
    }
}
