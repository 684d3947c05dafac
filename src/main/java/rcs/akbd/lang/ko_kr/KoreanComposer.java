package rcs.akbd.lang.ko_kr;

import java.util.Arrays;

import rcs.akbd.inf.IComposer;
import rcs.akbd.inf.IWorker;
import rcs.akbd.util.Conf;
import rcs.akbd.util.Op;
import rcs.akbd.util.Work;

/**
 * CheonJiIn Plus 1: one key for each of the 14 basic consonants and the three vowel strokes
 * ㅣ ㆍ ㅡ, which build every vowel the way they do in HangulComposer and KoreanComposer2. A quick
 * repeat (within Op.opKoTogglableTime) of ㄱ ㄷ ㅂ ㅅ ㅈ gives ㄲ ㄸ ㅃ ㅆ ㅉ and another one goes
 * back. Typed fast, a final followed by the same consonant leaves tense forms such as "추꾸";
 * with Op.opKoJaumCrashing, normalizeJamoAlt turns those back into the word ("축구").
 */
public class KoreanComposer extends KoreanAutomata {
    private static final String CONSONANT_KEYS = "ㄱㄴㄷㄹㅁㅂㅅㅇㅈㅊㅋㅌㅍㅎ";
    private static final String VOWEL_KEYS = "ㅣㆍㅡ";
    /** Each plain consonant followed by the tense one its quick repeat gives. */
    private static final String TENSE_PAIRS = "ㄱㄲㄷㄸㅂㅃㅅㅆㅈㅉ";
    /** Three characters per entry: a final, the consonant after it and the compound final. */
    private static final String COMPOUND_FINALS = "ㄱㅅㄳㄴㅈㄵㄴㅎㄶㄹㄱㄺㄹㅁㄻㄹㅂㄼㄹㅅㄽㄹㅌㄾㄹㅍㄿㄹㅎㅀㅂㅅㅄ";
    /** Syllable order; FINALS index 0 stands for no final. */
    private static final String INITIALS = "ㄱㄲㄴㄷㄸㄹㅁㅂㅃㅅㅆㅇㅈㅉㅊㅋㅌㅍㅎ";
    private static final String FINALS = " ㄱㄲㄳㄴㄵㄶㄷㄹㄺㄻㄼㄽㄾㄿㅀㅁㅂㅄㅅㅆㅇㅈㅊㅋㅌㅍㅎ";
    public static final int NO_CHAR = -1;

    /**
     * Initial, medial (a vowel or the mark ㆍ or ‥ on its way to one), final, and a mark typed
     * after the final, which may still pull the final into a new syllable. NO_CHAR marks an empty
     * slot.
     */
    private int[] slots = new int[4];
    /** How many characters at the end of the composer show the slots. */
    private int shown;

    public KoreanComposer() {
        reset();
    }

    @Override
    public int appendChar(char c, IComposer composer) {
        boolean quick = isTogglePressed();
        // Characters that leave the composition ahead of the new slots.
        String done = "";
        if (CONSONANT_KEYS.indexOf(c) >= 0) {
            // The consonant typed last: a lone initial, or the (second part of the) final.
            int last = slots[3] != NO_CHAR ? NO_CHAR : slots[2] != NO_CHAR ? part(slots[2], 1)
                    : slots[1] == NO_CHAR ? slots[0] : NO_CHAR;
            int pair = TENSE_PAIRS.indexOf(c);
            if (quick && pair >= 0 && last != NO_CHAR
                    && (last == c || last == TENSE_PAIRS.charAt(pair + 1))) {
                int toggled = last == c ? TENSE_PAIRS.charAt(pair + 1) : c;
                if (slots[2] == NO_CHAR) {
                    slots[0] = toggled;
                } else {
                    int first = part(slots[2], 0);
                    int joined = first == NO_CHAR ? (FINALS.indexOf(toggled) > 0 ? toggled : NO_CHAR)
                            : compound(first, toggled);
                    if (joined != NO_CHAR) {
                        slots[2] = joined;
                    } else {
                        // ㄸ ㅃ ㅉ cannot close a syllable, so they start the next one.
                        slots[2] = first;
                        done = render();
                        start(toggled, NO_CHAR);
                    }
                }
            } else if (slots[0] != NO_CHAR && isVowel(slots[1]) && slots[3] == NO_CHAR
                    && (slots[2] == NO_CHAR || compound(slots[2], c) != NO_CHAR)) {
                slots[2] = slots[2] == NO_CHAR ? c : compound(slots[2], c);
            } else {
                done = render();
                start(c, NO_CHAR);
            }
        } else if (VOWEL_KEYS.indexOf(c) >= 0) {
            if (slots[3] != NO_CHAR) {
                if (KoreanComposer2.canFollow(slots[3], c)) {
                    int v = KoreanComposer2.combineJamo(slots[3], c);
                    if (KoreanComposer2.isVowelMark(v)) {
                        slots[3] = v;
                    } else {
                        done = moveFinal(v);
                    }
                } else {
                    done = render();
                    start(NO_CHAR, c);
                }
            } else if (slots[2] != NO_CHAR) {
                if (KoreanComposer2.isVowelMark(c)) {
                    slots[3] = c;
                } else {
                    done = moveFinal(c);
                }
            } else if (slots[1] != NO_CHAR) {
                if (KoreanComposer2.canFollow(slots[1], c)) {
                    slots[1] = KoreanComposer2.combineJamo(slots[1], c);
                } else {
                    done = render();
                    start(NO_CHAR, c);
                }
            } else {
                slots[1] = c;
            }
        } else {
            commitChar(c, composer);
            return 1;
        }
        show(done, composer);
        if (Op.opKoJaumCrashing) {
            normalizeJamoAlt(composer, slots);
        }
        if (Op.opAutoCompletion) {
            query(composer);
        }
        return 1;
    }

    /**
     * A vowel after a final: the final, or the second part of a compound one, leads the next
     * syllable. Returns the syllable left behind.
     */
    private String moveFinal(int vowel) {
        int first = part(slots[2], 0);
        int moved = first == NO_CHAR ? slots[2] : part(slots[2], 1);
        slots[2] = first;
        slots[3] = NO_CHAR;
        String done = render();
        start(moved, vowel);
        return done;
    }

    private void start(int initial, int medial) {
        Arrays.fill(slots, NO_CHAR);
        slots[0] = initial;
        slots[1] = medial;
    }

    /** The text the slots stand for: a syllable, or its jamo one by one while a mark is pending. */
    private String render() {
        StringBuilder sb = new StringBuilder();
        if (slots[0] != NO_CHAR && isVowel(slots[1])) {
            int fin = slots[2] == NO_CHAR ? 0 : FINALS.indexOf(slots[2]);
            sb.append((char) (0xac00 + (INITIALS.indexOf(slots[0]) * 21 + slots[1] - 0x314f) * 28 + fin));
        } else {
            if (slots[0] != NO_CHAR) {
                sb.append((char) slots[0]);
            }
            if (slots[1] != NO_CHAR) {
                sb.append((char) slots[1]);
            }
        }
        if (slots[3] != NO_CHAR) {
            sb.append((char) slots[3]);
        }
        return sb.toString();
    }

    /** Replaces the characters that showed the slots with done and the slots' new form. */
    private void show(String done, IComposer composer) {
        for (; shown > 0 && composer.length() > 0; shown--) {
            composer.deleteAt(composer.length() - 1);
            history.backspace();
        }
        String now = render();
        String text = done + now;
        for (int i = 0; i < text.length(); i++) {
            composer.append(text.charAt(i));
            history.append(text.charAt(i));
        }
        shown = now.length();
    }

    private void query(IComposer composer) {
        worker.setSingleQuery(0, composer.string());
        IWorker w = Work.getInstance();
        if (w != null) {
            w.post(worker);
        }
    }

    private static boolean isVowel(int code) {
        return code >= 0x314f && code <= 0x3163;
    }

    private static int compound(int first, int second) {
        for (int i = 0; i < COMPOUND_FINALS.length(); i += 3) {
            if (COMPOUND_FINALS.charAt(i) == first && COMPOUND_FINALS.charAt(i + 1) == second) {
                return COMPOUND_FINALS.charAt(i + 2);
            }
        }
        return NO_CHAR;
    }

    /** Part 0 or 1 of a compound final, or NO_CHAR for a simple one. */
    private static int part(int fin, int which) {
        for (int i = 0; i < COMPOUND_FINALS.length(); i += 3) {
            if (COMPOUND_FINALS.charAt(i + 2) == fin) {
                return COMPOUND_FINALS.charAt(i + which);
            }
        }
        return which == 1 ? fin : NO_CHAR;
    }

    private void commitChar(char c, IComposer composer) {
        composer.append(c);
        history.append(c);
        reset();
    }

    /** Takes up a character already in the composer, so typing and backspace go on with it. */
    private void loadChar(int c) {
        reset();
        if (c >= 0xac00 && c <= 0xd7a3) {
            int offset = c - 0xac00;
            slots[0] = INITIALS.charAt(offset / 588);
            slots[1] = 0x314f + offset % 588 / 28;
            slots[2] = offset % 28 == 0 ? NO_CHAR : FINALS.charAt(offset % 28);
        } else if (isVowel(c) || KoreanComposer2.isVowelMark(c)) {
            slots[1] = c;
        } else if (INITIALS.indexOf(c) >= 0) {
            slots[0] = c;
        } else {
            return;
        }
        shown = 1;
    }

    /** Backspace takes the last jamo off: the mark, the final's last part, the medial, then the initial. */
    @Override
    public int delete(IComposer composer) {
        if (shown == 0) {
            if (composer.length() > 0) {
                composer.deleteAt(composer.length() - 1);
                history.backspace();
            }
        } else if (slots[3] != NO_CHAR) {
            slots[3] = NO_CHAR;
        } else if (slots[2] != NO_CHAR) {
            slots[2] = part(slots[2], 0);
        } else if (slots[1] != NO_CHAR) {
            slots[1] = NO_CHAR;
        } else {
            slots[0] = NO_CHAR;
        }
        show("", composer);
        int result = 1;
        if (shown == 0) {
            if (composer.length() <= 0) {
                result = 0;
            } else {
                loadChar(composer.charAt(composer.length() - 1));
            }
        }
        query(composer);
        return result;
    }

    @Override
    public int appendSeparator(char c, IComposer composer) {
        if (composer != null && composer.length() > 0) {
            reset();
            // A space ending the composition only ends it, unless opKoSpaceByOne is set.
            if (c == ' ' && !Op.opKoSpaceByOne) {
                return 2;
            }
        }
        return super.appendSeparator(c, composer);
    }

    @Override
    public int getBarType() {
        return Conf.orientIdx() == 3 ? 6 : 7;
    }

    @Override
    public void reset() {
        Arrays.fill(slots, NO_CHAR);
        shown = 0;
    }
}
