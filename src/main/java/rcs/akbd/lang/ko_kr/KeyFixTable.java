/*
 * Composes Hangul so that pressing the same jamo key twice within Op.opKoTogglableTime swaps the
 * last jamo for its paired form, while a slower repeat starts a new syllable. appendChar times
 * each key, then toggles, restarts or appends normally, and afterwards rewrites word endings found
 * in jaumReplaceMap when Op.opKoJaumCrashing is set.
 */
package rcs.akbd.lang.ko_kr;

import android.os.SystemClock;

import java.util.HashMap;

import rcs.akbd.inf.IComposer;
import rcs.akbd.util.Op;

/**
 * 같은 키를 빠르게 다시 누르면 쌍자음이나 이중 모음으로 바꾸는 한글 조합 클래스.
 */
public final class KeyFixTable extends HangulComposer3 {
    /**
     * Uptime in milliseconds of the previous key; appendChar overwrites it on every call, so each
     * gap is measured against the key just before.
     */
    private long lastKeyTime;
    private static final HashMap jaumReplaceMap = new HashMap();

    static {
        // A quick repeat meant as two consonants leaves a tense one; these are the words
        // KoreanAutomata.normalizeJamoAlt mends the same way.
        jaumReplaceMap.put("추꾸", "축구");
        jaumReplaceMap.put("하꾜", "학교");
        jaumReplaceMap.put("일끼", "읽기");
        jaumReplaceMap.put("달꼬기", "닭고기");
    }

    /** 토글 대상 자모를 돌려준다. 대상이 없으면 공백을 돌려준다. */
    public char getToggledJamo(char c) {
        // The five consonant pairs map both ways, the six vowels only one way; a space means no
        // toggle, which appendChar checks before deleting.
        int nret;
        switch (c) {
            case '\u3131': nret = 0x3132; break;
            case '\u3132': nret = 0x3131; break;
            case '\u3137': nret = 0x3138; break;
            case '\u3138': nret = 0x3137; break;
            case '\u3142': nret = 0x3143; break;
            case '\u3143': nret = 0x3142; break;
            case '\u3145': nret = 0x3146; break;
            case '\u3146': nret = 0x3145; break;
            case '\u3148': nret = 0x3149; break;
            case '\u3149': nret = 0x3148; break;
            case '\u314F': nret = 0x3151; break;
            case '\u3150': nret = 0x3152; break;
            case '\u3153': nret = 0x3155; break;
            case '\u3154': nret = 0x3156; break;
            case '\u3157': nret = 0x315B; break;
            case '\u315C': nret = 0x3160; break;
            default: nret = 0x20; break;
        }
        return (char) nret;
    }

    @Override
    public int appendChar(char c, IComposer ic) {
        int cp = -1;
        long oldTime = lastKeyTime;
        lastKeyTime = SystemClock.uptimeMillis();
        if (state != -1) {
            // 마지막으로 입력된 자모
            if (pending[2] != -1) {
                // For a compound final consonant, only its second part counts as the last typed
                // jamo.
                if(isFinalConsonant(pending[2])) {
                    cp = splitFinal(pending[2])[1];
                } else {
                    cp = pending[2];
                }
            } else if (pending[1] != -1) {
                cp = pending[1];
            } else if (pending[0] != -1) {
                cp = pending[0];
            }

            // On a slow repeat of the same jamo, reset ends the current syllable so the key begins
            // a new one; then the whole text is checked against the map.
            if (lastKeyTime - oldTime > Op.opKoTogglableTime) {
                if(cp == c) {
                    reset();
                    int s = super.appendChar(c, ic);
                    if (Op.opKoJaumCrashing && jaumReplaceMap.containsKey(ic.toString()))
                        ic.replace((String) jaumReplaceMap.get(ic.toString()));
                    return s;
                }
            } else if(cp == c && getToggledJamo(c) != ' ') {
                delete(ic);
                return super.appendChar(getToggledJamo(c), ic);
            }
        }
        int s = super.appendChar(c, ic);
        if (Op.opKoJaumCrashing) {
            // 끝의 2~6글자가 대치 표에 있으면 바꾼다
            for (int i = 2; i < 7; i++) {
                // The text is reread on each pass because a match replaces the ending: "추꾸" at i=2
                // becomes "축구", then i=3 exceeds its length and the method returns.
                String cs = ic.toString();
                if (cs.length() < i) return s;
                String now = cs.substring(0, cs.length() - i);
                String prev = cs.substring(cs.length() - i, cs.length());
                if (jaumReplaceMap.containsKey(prev)) {
                    String result = ((String)jaumReplaceMap.get(prev));
                    ic.replace(now);
                    ic.append(result);
                    // Keeps the superclass's last-character state in step with the rewritten text.
                    setLastChar(ic.charAt(ic.length() - 1));
                }
            }
        }
        return s;
    }
}
