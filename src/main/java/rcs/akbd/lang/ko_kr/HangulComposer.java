/*
 * Builds Korean Hangul syllables from keys typed one at a time, and keeps the end of an IComposer
 * text buffer and the history object in step. appendChar sorts each key into a consonant, one of
 * three vowel keys, or anything else, which is committed unchanged. It then picks a next state
 * from the current one, possibly swapping the key for a doubled consonant or a combined vowel, and
 * hands both to processKey, which rewrites the four jamo slots and replaces the shown characters.
 * The slots, state, outChar and extraChar persist between calls, so keys must arrive in typing
 * order. delete undoes one step, and loadChar rebuilds the slots from a character already in the
 * composer.
 */
package rcs.akbd.lang.ko_kr;

import java.util.Arrays;

import rcs.akbd.inf.IComposer;
import rcs.akbd.inf.IWorker;
import rcs.akbd.util.Conf;
import rcs.akbd.util.Op;
import rcs.akbd.util.Work;

public class HangulComposer extends KoreanAutomata {
    /**
     * The two dot codes stand in for a vowel that is still being built; composeSyllable refuses to
     * form a syllable while either one sits in the medial slot.
     */
    public static final int SHIFT_CODE = 0x318d;
    public static final int DOUBLE_DOT_CODE = 0x2025;
    /**
     * Marks an empty slot or a missing result, and also serves as the idle state, meaning no
     * composition is in progress.
     */
    public static final int NO_CHAR = -1;
    /**
     * Slot indices into the jamo buffer; appendChar and processKey also use them as the key type,
     * consonant or vowel, and splitCompound uses them as first and second part.
     */
    public static final int CODE_INITIAL = 0;
    public static final int CODE_MEDIAL = 1;
    /**
     * appendChar chooses one of these values, and processKey's switch carries it out. By the code,
     * STATE_EMPTY holds only an initial, STATE_LEAD holds initial and medial, and STATE_VOWEL
     * holds a final as well. The higher values are transitions that processKey usually replaces
     * with one of those.
     */
    public static final int STATE_EMPTY = 0;
    public static final int STATE_LEAD = 1;
    public static final int STATE_VOWEL = 2;
    public static final int STATE_TAIL = 3;
    public static final int STATE_TAIL_DOUBLE = 4;
    public static final int STATE_SPLIT = 5;
    public static final int STATE_INITIAL_ONLY = 6;
    public static final int STATE_VOWEL_ONLY = 7;
    public static final int STATE_FINAL_ONLY = 8;
    public static final int STATE_COMPOUND = 9;
    public static final int STATE_REPLACE = 10;
    public static final int STATE_COMMIT = 11;
    public static final int STATE_RESET = 12;
    /**
     * The only keys treated as vowels: three base codes, one of them SHIFT_CODE. Every other vowel
     * is reached by combining these through canCombine and nextVariant.
     */
    private static final int[] VOWEL_SET = { 0x3163, 0x318d, 0x3161 };
    private static final int[] CONSONANT_SET = { 0x3131, 0x3134, 0x3137, 0x3139, 0x3141, 0x3142, 0x3145, 0x3147,
            0x3148,
            0x314a, 0x314b, 0x314c, 0x314d, 0x314e };
    /**
     * Keys in one row cycle through that row when typed again with the second toggle; nextInGroup
     * moves to the next entry and wraps to the first.
     */
    private static final int[][] JAMO_GROUPS = {
            { 0x3131, 0x314b, 0x3132 },
            { 0x3134, 0x3139 },
            { 0x3137, 0x314c, 0x3138 },
            { 0x3142, 0x314d, 0x3143 },
            { 0x3145, 0x314e, 0x3146 },
            { 0x3148, 0x314a, 0x3149 },
            { 0x3147, 0x3141 }
    };
    /**
     * Strings built from code points so that appendChar can test membership with contains.
     */
    private static final String VOWEL_STRING = new String(VOWEL_SET, 0, VOWEL_SET.length);
    private static final String CONSONANT_STRING = new String(CONSONANT_SET, 0, CONSONANT_SET.length);
    /**
     * The position of each code is the initial index used in the 0xAC00 formula; there are 19
     * entries.
     */
    private static final int[] INITIAL_CODES = new int[]{
            0x3131, 0x3132, 0x3134, 0x3137, 0x3138, 0x3139,
            0x3141, 0x3142, 0x3143, 0x3145, 0x3146, 0x3147,
            0x3148, 0x3149, 0x314a, 0x314b, 0x314c, 0x314d,
            0x314e};
    /**
     * The position of each code is the medial index; there are 21 entries, which is why 588 equals
     * 21 times 28.
     */
    private static final int[] MEDIAL_CODES = new int[]{
            0x314f, 0x3150, 0x3151, 0x3152, 0x3153, 0x3154,
            0x3155, 0x3156, 0x3157, 0x3158, 0x3159, 0x315a,
            0x315b, 0x315c, 0x315d, 0x315e, 0x315f, 0x3160,
            0x3161, 0x3162, 0x3163};
    /**
     * 27 final codes; index 0 here is written as 1 in the syllable, because 0 means no final. The
     * total of 28 per medial matches the divisor used in loadChar.
     */
    private static final int[] FINAL_CODES = new int[]{
            0x3131, 0x3132, 0x3133, 0x3134, 0x3135, 0x3136,
            0x3137, 0x3139, 0x313a, 0x313b, 0x313c, 0x313d,
            0x313e, 0x313f, 0x3140, 0x3141, 0x3142, 0x3144,
            0x3145, 0x3146, 0x3147, 0x3148, 0x314a, 0x314b,
            0x314c, 0x314d, 0x314e};
    /**
     * loadChar uses these to decide whether a bare jamo goes into the initial slot or the medial
     * slot.
     */
    private static final String INITIAL_STRING = new String(INITIAL_CODES, 0, INITIAL_CODES.length);
    private static final String MEDIAL_STRING = new String(MEDIAL_CODES, 0, MEDIAL_CODES.length);
    /**
     * The character last appended for the current composition; processKey deletes the last
     * composer character before writing a new form whenever this is Hangul or a dot.
     */
    private int outChar;
    /**
     * A second character appended after outChar, such as a pending consonant or dot shown beside a
     * syllable; processKey clears it on every call.
     */
    private int extraChar;
    /**
     * Current composition state, NO_CHAR when idle.
     */
    private int state = NO_CHAR;
    /**
     * Slots are initial, medial, final, and a pending code at index 3 that is shown after the
     * syllable, such as a doubled consonant or a dot. NO_CHAR marks an empty slot.
     */
    private int[] buffer = new int[4];

    public HangulComposer() {
        reset();
    }

    /**
     * Applies one key in three phases: remove the last shown character, update the slots for
     * nextState while setting delCode, outChar and extraChar, then write delCode, outChar and
     * extraChar to the composer and history in that order. A delCode other than the two sentinels
     * is a finished character that is re-appended ahead of the new output. Always returns 1.
     */
    private int processKey(int nextState, char tapCode, int codeType, IComposer buffer) {
        // The previous shown form of this composition is replaced rather than added to, so it is
        // dropped first. Cases below that need to drop a second character use delCode NO_CHAR - 1.
        if (outChar != NO_CHAR && (isHangul(outChar) || isDoubleDot(outChar))) {
            if (buffer.length() > 0) {
                buffer.deleteAt(buffer.length() - 1);
                history.backspace();
            }
        }
        // extraChar must not carry over from the previous key, or it would be appended a second
        // time.
        extraChar = NO_CHAR;
        // NO_CHAR - 1 asks for the last character of the composer to be removed
        int delCode = NO_CHAR;
        switch (nextState) {
            // Starts a syllable holding only the tapped consonant.
            case STATE_EMPTY:
                this.buffer[CODE_INITIAL] = tapCode;

                outChar = this.buffer[CODE_INITIAL];
                break;
            // Puts a vowel into the medial slot. If composeSyllable fails because the vowel is a
            // dot, the initial is re-appended as its own character and the dot is shown after it,
            // so the display becomes two characters.
            case STATE_LEAD:
                this.buffer[CODE_MEDIAL] = tapCode;

                if (NO_CHAR != this.buffer[CODE_INITIAL]) {
                    outChar = composeSyllable(this.buffer);

                    if (outChar == NO_CHAR) {
                        delCode = this.buffer[CODE_INITIAL];
                        outChar = this.buffer[CODE_MEDIAL];
                    }
                } else {
                    outChar = this.buffer[CODE_MEDIAL];
                }

                break;
            // A consonant after initial plus medial is tried as a final; finalIndex tells whether
            // the code may be a final at all.
            case STATE_VOWEL:
                this.buffer[2] = tapCode;

                if (finalIndex(tapCode) >= 0) {
                    if ((NO_CHAR != this.buffer[CODE_INITIAL]) && (NO_CHAR != this.buffer[CODE_MEDIAL])) {
                        outChar = composeSyllable(this.buffer);

                        // The medial is a dot, so no syllable exists. The dot is committed, and
                        // the consonant starts a new syllable as its initial.
                        if (outChar == NO_CHAR) {
                            state = STATE_EMPTY;

                            delCode = this.buffer[CODE_MEDIAL];
                            this.buffer[CODE_INITIAL] = tapCode;
                            this.buffer[CODE_MEDIAL] = NO_CHAR;
                            this.buffer[2] = NO_CHAR;
                            outChar = tapCode;
                        }
                    } else {
                        state = STATE_EMPTY;

                        delCode = this.buffer[CODE_MEDIAL];
                        this.buffer[CODE_INITIAL] = this.buffer[2];
                        this.buffer[CODE_MEDIAL] = NO_CHAR;
                        this.buffer[2] = NO_CHAR;
                        this.buffer[3] = NO_CHAR;

                        outChar = this.buffer[CODE_INITIAL];
                    }
                } else {
                    // Codes missing from FINAL_CODES, such as some doubled consonants from
                    // nextInGroup, are kept in the pending slot instead. The final slot still
                    // holds tapCode, but finalIndex returns -1, so the +1 makes the final term 0
                    // and the syllable is composed with no final, with the consonant shown after
                    // it.
                    state = STATE_TAIL_DOUBLE;
                    this.buffer[3] = tapCode;

                    outChar = composeSyllable(this.buffer);
                    extraChar = this.buffer[3];
                }

                break;
            // appendChar comes here when the tap can join the final, either directly or after
            // cycling the second half of a compound.
            case STATE_TAIL:
                // The second half of a compound final was cycled. The first half is rejoined with
                // the new code; if they cannot combine, the first half stays as the final and the
                // new code is shown after the syllable, pending.
                if (isCompoundFinal(this.buffer[2])) {
                    int tmp[] = splitCompound(this.buffer[2]);
                    int combined = combineJamo(tmp[0], tapCode);

                    if (combined >= 0) {
                        this.buffer[2] = combined;

                        if ((NO_CHAR != this.buffer[CODE_INITIAL]) && (NO_CHAR != this.buffer[CODE_MEDIAL])) {
                            outChar = composeSyllable(this.buffer);
                        }
                    } else {
                        this.buffer[2] = tmp[0];

                        if ((NO_CHAR != this.buffer[CODE_INITIAL]) && (NO_CHAR != this.buffer[CODE_MEDIAL])) {
                            outChar = composeSyllable(this.buffer);
                            this.buffer[3] = tapCode;
                            extraChar = this.buffer[3];
                            state = STATE_SPLIT;
                        }
                    }
                } else {
                    // A simple final becomes a compound. If a pending character was shown, NO_CHAR
                    // - 1 removes it as well, since it is now part of the syllable.
                    this.buffer[2] = combineJamo(this.buffer[2], tapCode);

                    if ((NO_CHAR != this.buffer[CODE_INITIAL]) && (NO_CHAR != this.buffer[CODE_MEDIAL])) {
                        if (this.buffer[3] != NO_CHAR) {
                            delCode = NO_CHAR - 1;
                        }

                        outChar = composeSyllable(this.buffer);
                        this.buffer[3] = NO_CHAR;
                    } else {
                        // Without a full initial and medial, the combined final cannot attach. The
                        // medial is committed, and the combined code becomes a new initial.
                        delCode = this.buffer[CODE_MEDIAL];
                        this.buffer[CODE_INITIAL] = this.buffer[2];
                        this.buffer[CODE_MEDIAL] = NO_CHAR;
                        this.buffer[2] = NO_CHAR;

                        outChar = this.buffer[CODE_INITIAL];
                    }
                }

                break;
            // The pending doubled consonant was tapped again with the toggle. It moves to the next
            // group member, which goes into the final slot; NO_CHAR - 1 removes the syllable that
            // was still shown, and the recomposed one replaces it.
            case STATE_TAIL_DOUBLE:
                this.buffer[2] = nextInGroup(this.buffer[3]);

                this.buffer[3] = NO_CHAR;

                outChar = composeSyllable(this.buffer);
                delCode = NO_CHAR - 1;

                state = STATE_VOWEL;

                break;
            // The tap cannot join the final yet, but another member of its group could. It is held
            // in the pending slot so that further toggled taps can cycle it.
            case STATE_SPLIT:
                // On first entry, the syllable that the opening step just deleted is re-appended
                // as finished text ahead of the pending consonant.
                if (this.buffer[3] == NO_CHAR) {
                    delCode = composeSyllable(this.buffer);
                }

                this.buffer[3] = tapCode;
                outChar = this.buffer[3];
                break;
            // A consonant after a lone initial that does not cycle: the old initial is committed,
            // and the new one starts a syllable.
            case STATE_INITIAL_ONLY:
                if (codeType == CODE_INITIAL) {
                    delCode = this.buffer[CODE_INITIAL];
                    this.buffer[CODE_INITIAL] = tapCode;
                    outChar = this.buffer[CODE_INITIAL];
                    state = STATE_EMPTY;
                }

                break;
            // The vowel cannot combine with the current medial, so the current syllable, or the
            // bare medial when there is no initial, is committed and the vowel starts a new one.
            case STATE_VOWEL_ONLY:
                if (codeType != CODE_INITIAL) {
                    if (this.buffer[CODE_INITIAL] != NO_CHAR) {
                        delCode = composeSyllable(this.buffer);
                    } else {
                        delCode = this.buffer[CODE_MEDIAL];
                    }

                    this.buffer[CODE_INITIAL] = NO_CHAR;
                    this.buffer[CODE_MEDIAL] = tapCode;
                    this.buffer[2] = NO_CHAR;
                    this.buffer[3] = NO_CHAR;
                    outChar = this.buffer[CODE_MEDIAL];
                    state = STATE_LEAD;
                }

                break;
            // Reached from a syllable with a simple final. A consonant commits the syllable, final
            // included, and starts a new initial.
            case STATE_FINAL_ONLY:
                if (codeType == CODE_INITIAL) {
                    state = STATE_EMPTY;

                    if ((NO_CHAR != this.buffer[CODE_INITIAL]) && (NO_CHAR != this.buffer[CODE_MEDIAL]))
                        delCode = composeSyllable(this.buffer);

                    this.buffer[CODE_INITIAL] = tapCode;
                    this.buffer[CODE_MEDIAL] = NO_CHAR;
                    this.buffer[2] = NO_CHAR;
                    this.buffer[3] = NO_CHAR;
                    outChar = this.buffer[CODE_INITIAL];
                } else {
                    // A vowel takes the final away: the syllable is committed without its final,
                    // and the final becomes the initial of a new syllable with the vowel.
                    state = STATE_LEAD;
                    int tmp = this.buffer[2];
                    this.buffer[2] = NO_CHAR;

                    if ((NO_CHAR != this.buffer[CODE_INITIAL]) && (NO_CHAR != this.buffer[CODE_MEDIAL]))
                        delCode = composeSyllable(this.buffer);

                    this.buffer[CODE_INITIAL] = tmp;
                    this.buffer[CODE_MEDIAL] = tapCode;
                    this.buffer[2] = NO_CHAR;
                    this.buffer[3] = NO_CHAR;
                    outChar = composeSyllable(this.buffer);
                }

                break;
            // Same as the final-only step, but for a compound final. A vowel splits the compound,
            // keeping the first half on the committed syllable and moving the second half to the
            // new one.
            case STATE_COMPOUND:

                if (codeType == CODE_INITIAL) {
                    delCode = composeSyllable(this.buffer);
                    this.buffer[CODE_INITIAL] = tapCode;
                    this.buffer[CODE_MEDIAL] = NO_CHAR;
                    this.buffer[2] = NO_CHAR;
                    this.buffer[3] = NO_CHAR;
                    outChar = this.buffer[CODE_INITIAL];
                    state = STATE_EMPTY;
                } else {
                    int tmp[] = splitCompound(this.buffer[2]);

                    this.buffer[2] = tmp[0];
                    delCode = composeSyllable(this.buffer);
                    this.buffer[CODE_INITIAL] = tmp[1];
                    this.buffer[CODE_MEDIAL] = tapCode;
                    this.buffer[2] = NO_CHAR;
                    this.buffer[3] = NO_CHAR;
                    outChar = composeSyllable(this.buffer);
                    state = STATE_LEAD;
                }

                break;
            // A vowel after a pending doubled consonant: that consonant becomes the initial of the
            // new syllable. If the vowel is a dot, no syllable forms, and the consonant and the
            // dot are shown separately.
            case STATE_REPLACE:
                state = STATE_LEAD;
                this.buffer[CODE_INITIAL] = this.buffer[3];
                this.buffer[CODE_MEDIAL] = tapCode;
                this.buffer[2] = NO_CHAR;
                this.buffer[3] = NO_CHAR;

                outChar = composeSyllable(this.buffer);

                if (outChar == NO_CHAR) {
                    outChar = this.buffer[CODE_INITIAL];
                    extraChar = this.buffer[CODE_MEDIAL];
                    this.buffer[2] = NO_CHAR;
                    this.buffer[3] = NO_CHAR;
                }

                break;
            // Ends a pending consonant. A consonant commits it and starts a new initial; a vowel
            // makes it the initial of a new syllable.
            case STATE_COMMIT:
                if (codeType == CODE_INITIAL) {
                    delCode = this.buffer[3];
                    state = STATE_EMPTY;
                    this.buffer[CODE_INITIAL] = tapCode;
                    this.buffer[CODE_MEDIAL] = NO_CHAR;
                    this.buffer[2] = NO_CHAR;
                    this.buffer[3] = NO_CHAR;

                    outChar = this.buffer[CODE_INITIAL];
                } else {
                    state = STATE_LEAD;
                    this.buffer[CODE_INITIAL] = this.buffer[3];
                    this.buffer[CODE_MEDIAL] = tapCode;
                    this.buffer[2] = NO_CHAR;
                    this.buffer[3] = NO_CHAR;

                    outChar = composeSyllable(this.buffer);

                    if (outChar == NO_CHAR) {
                        outChar = this.buffer[CODE_INITIAL];
                        extraChar = tapCode;
                    }
                }

                break;
            // Handles dot keys and what follows them. buffer[3] holds a dot shown after a syllable
            // that has a final, while buffer[1] holds a dot when there is no final.
            case STATE_RESET:
                if (isDoubleDot(tapCode)) {
                    // With a final present, a dot never attaches to the syllable; it sits in the
                    // pending slot, and a later dot replaces the earlier one in place.
                    if (this.buffer[2] != NO_CHAR) {
                        if (isDoubleDot(this.buffer[3])) {
                            this.buffer[3] = tapCode;

                            outChar = this.buffer[3];
                        } else {
                            this.buffer[3] = tapCode;
                            outChar = composeSyllable(this.buffer);
                            extraChar = this.buffer[3];
                        }
                    } else {
                        // With no final, the dot or resolved vowel goes into the medial slot. When
                        // a syllable forms, NO_CHAR - 1 also removes the bare initial shown before
                        // the dot, so the initial, dot pair collapses into a single syllable.
                        this.buffer[CODE_MEDIAL] = tapCode;

                        if (NO_CHAR != this.buffer[CODE_INITIAL]) {
                            outChar = composeSyllable(this.buffer);

                            if (outChar == NO_CHAR) {
                                outChar = this.buffer[CODE_MEDIAL];
                            } else
                                delCode = NO_CHAR - 1;
                        } else {
                            outChar = this.buffer[CODE_MEDIAL];
                        }

                        state = STATE_LEAD;
                    }
                } else {
                    // The dots resolved into a real vowel after a syllable with a final. The
                    // final, or the second half of a compound, moves to a new syllable with that
                    // vowel. NO_CHAR - 1 removes the old syllable, which is re-appended without
                    // that part, and the pending dot is dropped.
                    if (this.buffer[2] != NO_CHAR) {
                        if (isCompoundFinal(this.buffer[2])) {
                            int tmp[] = splitCompound(this.buffer[2]);

                            this.buffer[2] = tmp[0];
                            delCode = NO_CHAR - 1;
                            outChar = composeSyllable(this.buffer);
                            this.buffer[CODE_INITIAL] = tmp[1];
                            this.buffer[CODE_MEDIAL] = tapCode;
                            this.buffer[2] = NO_CHAR;
                            this.buffer[3] = NO_CHAR;
                            extraChar = composeSyllable(this.buffer);
                            state = STATE_LEAD;
                        } else {
                            int tmp = this.buffer[2];
                            this.buffer[2] = NO_CHAR;
                            delCode = NO_CHAR - 1;
                            outChar = composeSyllable(this.buffer);
                            this.buffer[CODE_INITIAL] = tmp;
                            this.buffer[CODE_MEDIAL] = tapCode;
                            this.buffer[2] = NO_CHAR;
                            this.buffer[3] = NO_CHAR;
                            extraChar = composeSyllable(this.buffer);
                            state = STATE_LEAD;
                        }
                    } else {
                        this.buffer[CODE_MEDIAL] = tapCode;

                        if (NO_CHAR != this.buffer[CODE_INITIAL]) {
                            outChar = composeSyllable(this.buffer);

                            if (outChar == NO_CHAR) {
                                outChar = this.buffer[CODE_MEDIAL];
                            } else
                                delCode = NO_CHAR - 1;
                        } else {
                            outChar = this.buffer[CODE_MEDIAL];
                        }

                        state = STATE_LEAD;
                    }
                }

                break;
            default:
                break;
        }

        // The order matters: a deletion or commit first, then outChar, then extraChar, so that
        // committed text stays ahead of the syllable being edited.
        if (delCode != NO_CHAR) {
            if (delCode == (NO_CHAR - 1)) {
                if (buffer.length() > 0) {
                    buffer.deleteAt(buffer.length() - 1);
                    history.backspace();
                }
            } else {
                buffer.append((char) delCode);
                history.append((char) delCode);
            }
        }

        if (outChar != NO_CHAR) {
            buffer.append((char) outChar);
            history.append((char) outChar);
        }

        if (extraChar != NO_CHAR) {
            buffer.append((char) extraChar);
            history.append((char) extraChar);
        }
        // Extra jamo normalisation runs only when this option is set, after all the characters are
        // written.
        if (Op.opKoJaumCrashing) {
            normalizeJamo(buffer, this.buffer);
        }

        // With auto-completion on, the whole composer text is sent as a query to the shared
        // worker; this is skipped if no IWorker instance exists.
        if (Op.opAutoCompletion) {
            worker.setSingleQuery(0, buffer.string());

            IWorker w = Work.getInstance();

            if (w != null) {
                w.post(worker);
            }
        }
        return 1;
    }

    /**
     * Returns 1 when both codes fall in the same row of JAMO_GROUPS. Two codes that appear in no
     * row also give 1, since both look up to -1.
     */
    public static int sameGroup(int code, int direction) {
        return groupOf(code) == groupOf(direction) ? 1 : 0;
    }

    // syllable = 0xAC00 + initial * 588 + medial * 28 + (final index + 1, or 0 without final)
    private int composeSyllable(int[] buffer) {
        int buf = NO_CHAR;
        // A dot in the medial slot means the vowel is unfinished, so NO_CHAR is returned. Example:
        // initial index 1, medial index 2, final index 3 gives 0xAC00 + 588 + 56 + 4 = 0xAE88.
        if (buffer[1] != SHIFT_CODE && buffer[1] != DOUBLE_DOT_CODE) {
            if (buffer.length == 4) {
                buf = 0xac00 + initialIndex(buffer[CODE_INITIAL]) * 588 + medialIndex(buffer[CODE_MEDIAL]) * 28 + (buffer[2] != NO_CHAR ? finalIndex(buffer[2]) + 1 : 0);
            }
        }
        return buf;
    }

    /**
     * Handles a key that is neither consonant nor vowel. It is appended as-is, the composition is
     * cleared, and outChar records it so that processKey's opening check sees it as the last
     * output.
     */
    private void commitChar(int remCode, int insCode, IComposer buffer) {
        buffer.append((char) insCode);
        history.append((char) insCode);
        reset();

        outChar = insCode;
    }

    /**
     * Tells whether the tapped base vowel key, direction, can extend the current medial, code. For
     * each key it lists the medials that nextVariant knows how to advance; any other pair is
     * false.
     */
    public static boolean canCombine(int code, int direction) {
        boolean buf = false;
        switch (direction) {
            case 0x3161:
                switch (code) {
                    case 0x2025:
                    case 0x318d:
                        buf = true;
                        break;
                }

                break;
            case 0x3163:
                switch (code) {
                    case 0x2025:
                    case 0x314f:
                    case 0x3151:
                    case 0x3153:
                    case 0x3155:
                    case 0x3157:
                    case 0x3158:
                    case 0x315c:
                    case 0x315d:
                    case 0x3160:
                    case 0x3161:
                    case 0x318d:
                        buf = true;
                        break;
                }

                break;
            case 0x318d:
                switch (code) {
                    case 0x2025:
                    case 0x314f:
                    case 0x3151:
                    case 0x315a:
                    case 0x315c:
                    case 0x3160:
                    case 0x3161:
                    case 0x3163:
                    case 0x318d:
                        buf = true;
                        break;
                }

                break;
        }
        return buf;
    }

    /**
     * Linear search of JAMO_GROUPS; returns the row index, or -1 when the code appears in no row.
     */
    public static int groupOf(int code) {
        int buf = -1;

        for (int g = 0; g < JAMO_GROUPS.length; g++) {
            for (int i = 0; i < JAMO_GROUPS[g].length; i++) {
                if (code == JAMO_GROUPS[g][i]) {
                    buf = g;

                    break;
                }
            }
        }
        return buf;
    }

    /**
     * Maps the current medial and a tapped base key to the combined vowel. Example: SHIFT_CODE
     * followed by SHIFT_CODE gives DOUBLE_DOT_CODE, and DOUBLE_DOT_CODE followed by 0x3163 gives
     * 0x3155. Pairs that are not listed return the tapped key itself.
     */
    public static int nextVariant(int code, int direction) {
        int buf = direction;
        switch (direction) {
            case 0x3161:
                switch (code) {
                    case 0x2025:
                        buf = 0x315b;
                        break;
                    case 0x3063:
                        buf = 0x3162;
                        break;
                    case 0x318d:
                        buf = 0x3157;
                        break;
                }

                break;
            case 0x3163:
                switch (code) {
                    case 0x2025:
                        buf = 0x3155;
                        break;
                    case 0x314f:
                    case 0x3151:
                    case 0x3153:
                    case 0x3155:
                    case 0x315d:
                        buf = code + 1;
                        break;
                    case 0x3157:
                    case 0x315c:
                        buf = code + 3;
                        break;
                    case 0x3158:
                        buf = 0x3159;
                        break;
                    case 0x3160:
                        buf = 0x315d;
                        break;
                    case 0x3161:
                        buf = 0x3162;
                        break;
                    case 0x318d:
                        buf = 0x3153;
                        break;
                }

                break;
            case 0x318d:
                switch (code) {
                    case 0x2025:
                        buf = 0x318d;
                        break;
                    case 0x314f:
                        buf = 0x3151;
                        break;
                    case 0x3151:
                        buf = 0x314f;
                        break;
                    case 0x315a:
                        buf = 0x3158;
                        break;
                    case 0x315c:
                        buf = 0x3160;
                        break;
                    case 0x3160:
                        buf = 0x315c;
                        break;
                    case 0x3161:
                        buf = 0x315c;
                        break;
                    case 0x3163:
                        buf = 0x314f;
                        break;
                    case 0x318d:
                        buf = 0x2025;
                        break;
                }
                break;
        }
        return buf;
    }

    /**
     * Returns the next code in the same row, wrapping around: in a three-entry row the last entry
     * maps back to the first, and two-entry rows swap. A code in no row comes back unchanged.
     */
    public static int nextInGroup(int code) {
        int buf = code;

        for (int g = 0; g < JAMO_GROUPS.length; g++) {
            for (int i = 0; i < JAMO_GROUPS[g].length; i++) {
                if (code == JAMO_GROUPS[g][i]) {
                    int ni = (i + 1) % JAMO_GROUPS[g].length;
                    buf = JAMO_GROUPS[g][ni];

                    break;
                }
            }
        }
        return buf;
    }

    /**
     * Returns 1 if code combines through combineJamo with any member of direction's row, and -1
     * otherwise. appendChar uses this to decide whether to hold a consonant pending, so that
     * cycling can reach a combining member.
     */
    public static int matchesGroup(int code, int direction) {
        int buf = -1;
        int group = findGroup(direction);

        if (group != -1) {
            for (int i = 0; i < JAMO_GROUPS[group].length; i++) {
                if (combineJamo(code, JAMO_GROUPS[group][i]) >= 0) {
                    buf = 1;

                    break;
                }
            }
        }
        return buf;
    }

    /**
     * Joins a final with a following consonant into a compound final, or returns -1. Its 11
     * results are exactly the codes that isCompoundFinal accepts and splitCompound takes apart.
     */
    private static int combineJamo(int code, int direction) {
        int buf = -1;
        switch (code) {
            case 0x3131:
                switch (direction) {
                    case 0x3145:
                        buf = 0x3133;
                        break;
                }

                break;
            case 0x3134:
                switch (direction) {
                    case 0x3148:
                        buf = 0x3135;
                        break;
                    case 0x314e:
                        buf = 0x3136;
                        break;
                }

                break;
            case 0x3139:
                switch (direction) {
                    case 0x3131:
                        buf = 0x313a;
                        break;
                    case 0x3141:
                        buf = 0x313b;
                        break;
                    case 0x3142:
                        buf = 0x313c;
                        break;
                    case 0x3145:
                        buf = 0x313d;
                        break;
                    case 0x314c:
                        buf = 0x313e;
                        break;
                    case 0x314d:
                        buf = 0x313f;
                        break;
                    case 0x314e:
                        buf = 0x3140;
                        break;
                }
                break;
            case 0x3142:
                switch (direction) {
                    case 0x3145:
                        buf = 0x3144;
                        break;
                }

                break;
        }
        return buf;
    }

    /**
     * True for either dot code.
     */
    public static boolean isDoubleDot(int c) {
        return c == SHIFT_CODE || c == DOUBLE_DOT_CODE;
    }

    /**
     * Same lookup as groupOf: the row index, or -1.
     */
    public static int findGroup(int code) {
        int buf = -1;

        for (int g = 0; g < JAMO_GROUPS.length; g++) {
            for (int i = 0; i < JAMO_GROUPS[g].length; i++) {
                if (code == JAMO_GROUPS[g][i]) {
                    buf = g;

                    break;
                }
            }
        }
        return buf;
    }

    /**
     * Position in INITIAL_CODES, or NO_CHAR; the three index helpers feed composeSyllable.
     */
    private int initialIndex(int code) {
        int idx = NO_CHAR;
        for (int i = 0; i < INITIAL_CODES.length; i++) {
            if (code == INITIAL_CODES[i]) {
                idx = i;
                break;
            }
        }
        return idx;
    }

    private int medialIndex(int code) {
        int idx = NO_CHAR;
        for (int i = 0; i < MEDIAL_CODES.length; i++) {
            if (code == MEDIAL_CODES[i]) {
                idx = i;
                break;
            }
        }
        return idx;
    }

    private int finalIndex(int code) {
        int idx = NO_CHAR;
        for (int i = 0; i < FINAL_CODES.length; i++) {
            if (code == FINAL_CODES[i]) {
                idx = i;
                break;
            }
        }
        return idx;
    }

    /**
     * Matches the 11 codes that combineJamo can produce.
     */
    private static boolean isCompoundFinal(int code) {
        boolean buf = false;
        switch (code) {
            case 0x3133:
            case 0x3135:
            case 0x3136:
            case 0x313a:
            case 0x313b:
            case 0x313c:
            case 0x313d:
            case 0x313e:
            case 0x313f:
            case 0x3140:
            case 0x3144:
                buf = true;
                break;
        }

        return buf;
    }

    /**
     * Inverse of combineJamo: index 0 holds the first part and index 1 the second. Any code that
     * is not a compound yields NO_CHAR in both.
     */
    private static int[] splitCompound(int code) {
        int[] buf = new int[2];
        switch (code) {
            case 0x3133:
                buf[CODE_INITIAL] = 0x3131;
                buf[CODE_MEDIAL] = 0x3145;
                break;
            case 0x3135:
                buf[CODE_INITIAL] = 0x3134;
                buf[CODE_MEDIAL] = 0x3148;
                break;
            case 0x3136:
                buf[CODE_INITIAL] = 0x3134;
                buf[CODE_MEDIAL] = 0x314e;
                break;
            case 0x313a:
                buf[CODE_INITIAL] = 0x3139;
                buf[CODE_MEDIAL] = 0x3131;
                break;
            case 0x313b:
                buf[CODE_INITIAL] = 0x3139;
                buf[CODE_MEDIAL] = 0x3141;
                break;
            case 0x313c:
                buf[CODE_INITIAL] = 0x3139;
                buf[CODE_MEDIAL] = 0x3142;
                break;
            case 0x313d:
                buf[CODE_INITIAL] = 0x3139;
                buf[CODE_MEDIAL] = 0x3145;
                break;
            case 0x313e:
                buf[CODE_INITIAL] = 0x3139;
                buf[CODE_MEDIAL] = 0x314c;
                break;
            case 0x313f:
                buf[CODE_INITIAL] = 0x3139;
                buf[CODE_MEDIAL] = 0x314d;
                break;
            case 0x3140:
                buf[CODE_INITIAL] = 0x3139;
                buf[CODE_MEDIAL] = 0x314e;
                break;
            case 0x3144:
                buf[CODE_INITIAL] = 0x3142;
                buf[CODE_MEDIAL] = 0x3145;
                break;
            default:
                buf[CODE_INITIAL] = NO_CHAR;
                buf[CODE_MEDIAL] = NO_CHAR;
                break;
        }
        return buf;
    }

    /**
     * Entry point for one typed key; it only picks the next state and the effective code, and
     * processKey performs the edit. Returns 1.
     */
    @Override
    public int appendChar(char c, IComposer buffer) {
        int buf = 1;
        boolean shifted = isSecondTogglePressed();
        int[] codes = new int[]{c};
        String charStr = new String(codes, 0, 1);
        CharSequence csq = charStr.subSequence(0, charStr.length());
        int inChar;

        // CONSONANT_STRING holds only plain consonants; doubled ones come only from nextInGroup.
        if (CONSONANT_STRING.contains(csq)) {
            inChar = CODE_INITIAL;
        } else if (VOWEL_STRING.contains(csq)) {
            inChar = CODE_MEDIAL;
        } else {
            // Other characters end the composition and are written unchanged, without going
            // through processKey.
            commitChar(state, c, buffer);
            return buf;
        }

        switch (state) {
            case NO_CHAR:
                if (inChar == CODE_INITIAL) {
                    state = STATE_EMPTY;
                } else {
                    state = STATE_LEAD;
                }

                break;

            case STATE_EMPTY:
                if (inChar == CODE_INITIAL) {
                    // Pressing a consonant from the same row with the toggle cycles the initial in
                    // place, and the state stays STATE_EMPTY, so processKey overwrites it.
                    // Otherwise the new consonant starts its own syllable.
                    if ((sameGroup(this.buffer[CODE_INITIAL], c) > 0) && shifted) {
                        c = (char) nextInGroup(this.buffer[CODE_INITIAL]);
                    } else {
                        state = STATE_INITIAL_ONLY;
                    }
                } else {
                    state = STATE_LEAD;
                }

                break;

            case STATE_LEAD:
                if (inChar == CODE_INITIAL) {
                    state = STATE_VOWEL;
                } else {
                    // A base key that extends the medial is replaced by the combined vowel. While
                    // the medial is still a dot, the state becomes STATE_RESET so that the dot
                    // path in processKey handles it.
                    if (canCombine(this.buffer[CODE_MEDIAL], c)) {
                        if (isDoubleDot(this.buffer[CODE_MEDIAL])) {
                            state = STATE_RESET;
                        }

                        c = (char) nextVariant(this.buffer[CODE_MEDIAL], c);
                    } else {
                        state = STATE_VOWEL_ONLY;
                    }
                }

                break;

            case STATE_VOWEL:
                if (inChar == CODE_INITIAL) {
                    // The order of tests: cycle the final when toggled within its row, else form a
                    // compound, else hold the key pending when some member of its row could
                    // combine, else commit.
                    if ((sameGroup(this.buffer[2], c) > 0) && shifted) {
                        c = (char) nextInGroup(this.buffer[2]);
                    } else {
                        if (combineJamo(this.buffer[2], c) >= 0) {
                            state = STATE_TAIL;
                        } else {
                            if (matchesGroup(this.buffer[2], c) >= 0) {
                                state = STATE_SPLIT;
                            } else {
                                state = STATE_FINAL_ONLY;
                            }
                        }
                    }
                } else {
                    // A dot after a syllable with a final starts the dot sequence; any other vowel
                    // takes the final away through STATE_FINAL_ONLY.
                    if (isDoubleDot(c)) {
                        state = STATE_RESET;
                    } else {
                        state = STATE_FINAL_ONLY;
                    }
                }

                break;

            // A toggled consonant in the same row as the compound's second half cycles that half;
            // anything else, apart from a dot, commits through STATE_COMPOUND.
            case STATE_TAIL:
                if (inChar == CODE_INITIAL) {
                    int tmp[] = splitCompound(this.buffer[2]);

                    if ((sameGroup(tmp[1], c) > 0) && shifted) {
                        c = (char) nextInGroup(tmp[1]);
                    } else {
                        state = STATE_COMPOUND;
                    }
                } else {
                    if (isDoubleDot(c)) {
                        state = STATE_RESET;
                    } else {
                        state = STATE_COMPOUND;
                    }
                }

                break;

            // Cycling a pending doubled consonant keeps STATE_TAIL_DOUBLE; processKey then moves
            // it to the final slot.
            case STATE_TAIL_DOUBLE:
                if (inChar == CODE_INITIAL) {
                    if ((sameGroup(this.buffer[3], c) > 0) && shifted) {
                        state = STATE_TAIL_DOUBLE;
                    } else {
                        state = STATE_COMMIT;
                    }
                } else {
                    state = STATE_REPLACE;
                }

                break;

            // A toggled tap within the row cycles the pending consonant, then checks again whether
            // it now joins the final (STATE_TAIL) or still only could (STATE_SPLIT); otherwise the
            // pending consonant is committed.
            case STATE_SPLIT:
                if (inChar == CODE_INITIAL) {
                    if ((sameGroup(this.buffer[3], c) > 0) && shifted) {
                        c = (char) nextInGroup(this.buffer[3]);

                        if ((combineJamo(this.buffer[2], c) >= 0) && shifted) {
                            state = STATE_TAIL;
                        } else {
                            if ((matchesGroup(this.buffer[2], c) >= 0) && shifted) {
                                state = STATE_SPLIT;
                            } else {
                                state = STATE_COMMIT;
                            }
                        }
                    } else {
                        state = STATE_COMMIT;
                    }
                } else {
                    state = STATE_COMMIT;
                }

                break;

            // A base key that combines with the pending dot is resolved through nextVariant while
            // staying in STATE_RESET; a consonant commits. A vowel that does not combine keeps the
            // state and goes to processKey unchanged.
            case STATE_RESET:
                if ((inChar != CODE_INITIAL) && canCombine(this.buffer[3], c)) {
                    if (isDoubleDot(this.buffer[3])) {
                        state = STATE_RESET;
                    }

                    c = (char) nextVariant(this.buffer[3], c);
                } else if (inChar == CODE_INITIAL) {
                    state = STATE_COMMIT;
                }

                break;

            default:
                break;
        }

        // state already holds the chosen next step; processKey may replace it with the settled
        // state.
        buf = processKey(state, c, inChar, buffer);
        return buf;
    }

    /**
     * When composition text exists, the composition is cleared before the separator. Unless
     * Op.opKoSpaceByOne is set, a space returns 2 without reaching the parent; otherwise the
     * parent handles the separator.
     */
    @Override
    public int appendSeparator(char c, IComposer buffer) {
        if (buffer != null && buffer.length() > 0) {
            reset();

            if ((c == ' ') && !Op.opKoSpaceByOne) {
                return 2;
            }
        }
        return super.appendSeparator(c, buffer);
    }

    /**
     * Rebuilds the slots and state from one character already in the composer so that editing can
     * continue on it; delete uses it after removing the active composition.
     */
    public void loadChar(int loadChar) {
        reset();
        // Characters that isHangul rejects are only recorded as outChar, and state stays NO_CHAR.
        if (!isHangul(loadChar)) {
            outChar = loadChar;

            return;
        }

        // A bare jamo goes into the initial slot when it can be an initial, or into the medial
        // slot when it is a vowel or SHIFT_CODE. Otherwise it can only be a final, so it goes into
        // slot 2 and state stays NO_CHAR.
        if (loadChar >= 0x3131 && loadChar <= 0x3163 || loadChar == SHIFT_CODE) {
            int[] codes = new int[]{loadChar};
            String charStr = new String(codes, 0, 1);
            CharSequence csq = charStr.subSequence(0, charStr.length());
            if (INITIAL_STRING.contains(csq)) {
                state = STATE_EMPTY;
                buffer[CODE_INITIAL] = loadChar;
            } else if (MEDIAL_STRING.contains(csq) || loadChar == SHIFT_CODE) {
                state = STATE_LEAD;
                buffer[CODE_MEDIAL] = loadChar;
            } else {
                buffer[2] = loadChar;
            }
        } else if (loadChar >= 0xac00 && loadChar <= 0xd7a3) {
            // Reverses the syllable formula. Example: 0xAE88 gives offset 648, then 648 / 28 = 23
            // with final part 4, so FINAL_CODES[3]. 23 % 21 = 2 is the medial index, and 23 / 21 =
            // 1 is the initial index.
            int offset = loadChar - 0xac00;
            int tmp = offset / 28;
            int fin = offset % 28;

            if (fin > 0) {
                buffer[2] = FINAL_CODES[fin - 1];
            } else {
                buffer[2] = NO_CHAR;
            }

            // The % 19 keeps the initial index inside INITIAL_CODES even at the top of the range.
            int mod = 21;
            int ini2 = tmp / mod;
            int med2 = tmp % mod;
            buffer[CODE_MEDIAL] = MEDIAL_CODES[med2];
            mod = 19;
            ini2 = ini2 % mod;
            buffer[CODE_INITIAL] = INITIAL_CODES[ini2];

            if (NO_CHAR != buffer[2]) {
                state = STATE_VOWEL;
            } else {
                if (NO_CHAR != buffer[CODE_MEDIAL]) {
                    state = STATE_LEAD;
                }
            }
        }

        // outChar is the loaded character, so the next key replaces it instead of appending after
        // it.
        outChar = loadChar;
    }

    public int getState() {
        return state;
    }

    /**
     * Undoes one step: removes the last composer character, steps the slots back, then either
     * appends the reduced form or reloads the preceding character. Returns 0 only when the
     * composer is left empty, and 1 otherwise.
     */
    @Override
    public int delete(IComposer buffer) {
        int buf = 0;
        history.backspace();

        if (outChar != NO_CHAR) {
            if (buffer.length() > 0) {
                buffer.deleteAt(buffer.length() - 1);
            }

            // A non-Hangul last output has nothing to reduce, so it is forgotten.
            if (!isHangul(outChar)) {
                outChar = NO_CHAR;
            }

        } else {
            if (buffer.length() > 0) {
                buffer.deleteAt(buffer.length() - 1);
            }
        }

        switch (state) {
            case STATE_EMPTY:
                state = NO_CHAR;
                this.buffer[CODE_INITIAL] = NO_CHAR;
                outChar = NO_CHAR;
                break;

            case STATE_LEAD:
                int tmp = this.buffer[CODE_MEDIAL];
                this.buffer[CODE_MEDIAL] = NO_CHAR;

                if (NO_CHAR != this.buffer[CODE_INITIAL]) {
                    // Initial plus a single dot was shown as two characters. With the dot gone,
                    // outChar is NO_CHAR, so the remaining initial is reloaded below and the state
                    // falls back to STATE_EMPTY.
                    if (tmp == SHIFT_CODE) {
                        outChar = NO_CHAR;
                        state = STATE_EMPTY;
                    } else if (tmp == DOUBLE_DOT_CODE) {
                        outChar = SHIFT_CODE;
                        this.buffer[CODE_MEDIAL] = SHIFT_CODE;
                    } else {
                        outChar = this.buffer[CODE_INITIAL];
                        state = STATE_EMPTY;
                    }
                } else {
                    state = NO_CHAR;
                    this.buffer[CODE_INITIAL] = NO_CHAR;
                    outChar = NO_CHAR;
                }

                break;
            // Removes the whole final, compound or not, and shows the syllable without it.
            case STATE_VOWEL:
            case STATE_TAIL:
                state = STATE_LEAD;
                this.buffer[2] = NO_CHAR;
                outChar = composeSyllable(this.buffer);
                break;
            // The pending character was its own character and is already deleted; the syllable
            // before it is reloaded below.
            case STATE_TAIL_DOUBLE:
                this.buffer[3] = NO_CHAR;
                outChar = NO_CHAR;
                break;
            case STATE_SPLIT:
                this.buffer[3] = NO_CHAR;
                outChar = NO_CHAR;
                break;
            // Drops the pending dot; a syllable with a final goes back to STATE_VOWEL, and nothing
            // more is appended.
            case STATE_RESET:
                state = NO_CHAR;
                this.buffer[3] = NO_CHAR;

                if (this.buffer[2] != NO_CHAR) {
                    state = STATE_VOWEL;
                }

                outChar = NO_CHAR;
                break;
            default:
                break;
        }

        // Each path refreshes the auto-completion query with the current composer text, but only
        // when a worker instance exists.
        if (outChar != NO_CHAR) {
            buffer.append((char) outChar);
            history.append((char) outChar);
            worker.setSingleQuery(0, buffer.string());

            IWorker w = Work.getInstance();

            if (w != null) {
                w.post(worker);
            }
        } else {
            if (buffer.length() <= 0) {
                worker.setSingleQuery(0, buffer.string());

                IWorker w = Work.getInstance();
                if (w != null) {
                    w.post(worker);
                }

                return buf;
            }

            // Nothing new to show, so composing resumes on the character now at the end of the
            // composer.
            char c = buffer.charAt(buffer.length() - 1);
            reset();
            loadChar(c);

            worker.setSingleQuery(0, buffer.string());
            IWorker w = Work.getInstance();

            if (w != null) {
                w.post(worker);
            }
        }
        return 1;
    }

    /**
     * The chosen value depends only on whether Conf.orientIdx() returns 3.
     */
    @Override
    public int getBarType() {
        return Conf.orientIdx() == 0x3 ? 6 : 7;
    }

    /**
     * Clears the state, all four slots and outChar; extraChar is left alone because processKey
     * resets it on every call.
     */
    @Override
    public void reset() {
        state = NO_CHAR;
        Arrays.fill(buffer, NO_CHAR);
        outChar = NO_CHAR;
    }
}
