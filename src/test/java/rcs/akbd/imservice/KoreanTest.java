package rcs.akbd.imservice;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.InputType;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The Korean pack on the running keyboard: each scheme's keys typed as touches, suggestions, options. */
@RunWith(RobolectricTestRunner.class)
public class KoreanTest extends KeyboardTest {

    /** Starts the keyboard with the Korean pack and one of its keyboards on, and shows that keypad. */
    private void korean(String keyboard) throws Exception {
        if (host == null) {
            host = new KeyboardHost(InputType.TYPE_CLASS_TEXT, 0);
            SymbolTest.option(host, "opLanguagePack.ko_kr", "true");
        }
        host.keyboard("opKeyboard.ko_kr." + keyboard);
    }

    /** Taps the keys by label; "~" waits longer than op.ko.TogglableTime, so a repeat does not toggle. */
    private String type(String keys) throws Exception {
        for (String key : keys.split(" ")) {
            if (key.equals("~")) {
                // Both clocks the composers read: the wall clock and the system uptime.
                Thread.sleep(600);
                KeyboardHost.idleFor(600);
            } else {
                host.tap(key);
            }
        }
        return host.text();
    }

    private List<String> suggestions() throws Exception {
        KeyboardHost.settle();
        return host.words();
    }

    @Test
    public void everySchemeComposesTenseConsonantsCompoundsAndMovingFinalsAndBackspacesJamoByJamo() throws Exception {
        // ㄲ, the compound vowel ㅘ, a final ㄷ moving on to 다, the compound final ㄺ splitting
        // before ㅣ; GBW types initials and finals on their own keys, so its ㄺ stays.
        String[][] schemes = {
            {"Qwerty", "shift ㄲ ㅗ ㅏ ㄷ ㅏ ㄹ ㄱ ㅣ", "꽈달ㄱ 꽈달 꽈다 꽈ㄷ 꽈 꼬 ㄲ"},
            {"DanMoUm", "ㄱ ㄱ ㅗ ㅏ ㄷ ㅏ ㄹ ㄱ ㅣ", "꽈달ㄱ 꽈달 꽈다 꽈ㄷ 꽈 꼬 ㄲ"},
            {"CheonJiIn", "ㄱㅋ ㄱㅋ ㄱㅋ ㆍ ㅡ ㅣ ㆍ ㄷㅌ ㅣ ㆍ ㄴㄹ ㄴㄹ ㄱㅋ ㅣ", "꽈달ㄱ 꽈달 꽈다 꽈ㄷ 꽈 ㄲ"},
            {"CheonJiInPlus1", "ㄱ ㄱ ㆍ ㅡ ㅣ ㆍ ㄷ ㅣ ㆍ ㄹ ㄱ ㅣ", "꽈달ㄱ 꽈달 꽈다 꽈ㄷ 꽈 ㄲ"},
            {"CheonJiInPlus2", "ㅋ ㅋ ㆍ ㅡ ㅣ ㆍ ㄷ ㅣ ㆍ ㄹ ㄱ ㅣ", "꽈달ㄱ 꽈달 꽈다 꽈ㄷ 꽈 ㄲ"},
            {"Sky", "ㄱㅋ ㄱㅋ ㄱㅋ ㅗㅛ ㅏㅑ ㄷㅌ ㅏㅑ ㄴㄹ ㄴㄹ ㄱㅋ ㅣㅡ", "꽈달ㄱ 꽈달 꽈다 꽈ㄷ 꽈 ㄲ"},
            {"Naragul", "ㄱ 쌍자음 ㅗㅜ ㅏㅓ ㄴ 획추가 ㅏㅓ ㄹ ㄱ ㅣ", "꽈달ㄱ 꽈달 꽈다 꽈ㄷ 꽈 ㄲ"},
            {"GBW", "ㄱㄹ 획 획 ㅗㅜ ㅏㅓ ㄴㄷ ㄴㄷ ㅏㅓ (ㄹㅁㄷ) (ㄱㅂ) ㄱㄹ ㅣㅡ", "꽈닭ㄱ 꽈닭 꽈다 꽈ㄷ 꽈 ㄲ"},
        };
        for (String[] scheme : schemes) {
            korean(scheme[0]);
            host.field.setText("");
            String word = scheme[0].equals("GBW") ? "꽈닭기" : "꽈달기";
            assertEquals(scheme[0], word, type(scheme[1]));
            for (String left : scheme[2].split(" ")) {
                assertEquals(scheme[0], left, type("backspace"));
            }
            assertEquals(scheme[0], "", type("backspace"));
        }
        // A lone GBW final, typed after a lone vowel, keeps the vowel and goes with a backspace.
        assertEquals("ㅏㄺ", type("ㅏㅓ (ㄹㅁㄷ) (ㄱㅂ)"));
        assertEquals("ㅏ", type("ㅣㅡ backspace backspace"));

        // A repeat cycles only within op.ko.TogglableTime; slower, the key starts a new jamo.
        for (String[] slow : new String[][] {{"Sky", "ㄴㄹ ~ ㄴㄹ ㅏㅑ", "ㄴ나"},
                {"DanMoUm", "ㄱ ~ ㄱ ㅏ", "ㄱ가"}, {"CheonJiIn", "ㄴㄹ ~ ㄴㄹ ㅣ ㆍ", "ㄴ나"}}) {
            korean(slow[0]);
            host.field.setText("");
            assertEquals(slow[0], slow[2], type(slow[1]));
        }
    }

    @Test
    public void aWordOnQwertyDanMoUmAndTheCenterKeypads() throws Exception {
        // Each word takes a branch of its composer that the first test does not: a final that
        // joins no next consonant, doubled jamo on DanMoUm, a tense final, ㅡ then ㆍ, a vowel
        // cycled in place, a stroke added to a lone initial.
        String[][] words = {
            {"Qwerty", "ㅎ ㅐ shift ㅆ ㄷ ㅏ", "했다"},
            {"DanMoUm", "ㅂ ㅂ ㅏ ㄹ ㄹ ㅣ ㅇ ㅓ ㅓ", "빨리여"},
            {"CheonJiInCenter", "ㅅㅎ ㅅㅎ ㅣ ㆍ ㄴㄹ ㄱㅋ ㅡ ㄴㄹ ㄴㄹ", "한글"},
            {"CheonJiInPlus1Center", "ㅇ ㅣ ㅅ ㅅ ㄷ ㅣ ㆍ", "있다"},
            {"CheonJiInPlus2Center", "ㅋ ㅋ ㅡ ㆍ ㅁ", "꿈"},
            {"SkyCenter", "ㄱㅋ ㅣㅡ ㅣㅡ ㄴㄹ ㄴㄹ ㅣㅡ ㅁㅅ", "그림"},
            {"NaragulCenter", "ㄴ 획추가 쌍자음 ㅏㅓ ㄹ ㄱ ㅣ", "딸기"},
            // Jamo that compose nothing stay: a consonant after a lone mark, a vowel after a vowel.
            {"CheonJiIn", "ㄱㅋ ㆍ ㄴㄹ ㅇㅁ", "ㄱㆍㄴㅇ"},
            {"Sky", "ㅏㅑ ㅗㅛ", "ㅏㅗ"},
        };
        for (String[] word : words) {
            korean(word[0]);
            host.field.setText("");
            assertEquals(word[0], word[2], type(word[1]));
        }
    }

    @Test
    public void suggestionsByJamoPrefixPredictionsAndLearning() throws Exception {
        korean("Qwerty");
        SQLiteDatabase db = SQLiteDatabase.openDatabase(host.service.getDatabasePath("ko_kr.db").getPath(), null, 0);
        SymbolTest.option(host, "opWordCollecting", "true");
        SymbolTest.option(host, "op.ko.SpaceByOne", "true");

        // 학 is ㅎㅏㄱ, the start of 학생, 학교 and 하고 alike; a pick commits the word and learns
        // it, and the words that follow it in tb_prd come up next.
        type("ㅎ ㅏ ㄱ");
        assertEquals(List.of("학생", "학교", "하고"), suggestions());
        host.pick("학교");
        assertEquals("학교", host.text());
        assertEquals(List.of("가"), suggestions());
        host.pick("가");
        assertEquals("학교 가", host.text());
        try (Cursor freq = db.rawQuery("select freq from tb_sgt where word = ?", new String[] {"학교"})) {
            freq.moveToFirst();
            assertEquals(24, freq.getInt(0));
        }

        // Words ended by a space are learnt as a pair, which then follows the first word.
        type("space ㄴ ㅐ ㅇ ㅣ ㄹ space ㅎ ㅏ ㄱ ㄱ ㅛ space");
        suggestions();
        type("ㄴ ㅐ ㅇ ㅣ ㄹ space");
        assertEquals("학교", suggestions().get(3));
        db.close();
    }

    @Test
    public void jaumCrashingAndSpaceByOneChangeComposing() throws Exception {
        // A quick ㄱ ㄱ meant as final and initial leaves 추쿠 on CheonJiIn; op.ko.JaumCrashing makes
        // it 축구. Without op.ko.SpaceByOne the first space only ends the word.
        korean("CheonJiIn");
        String chukgu = "ㅈㅊ ㅈㅊ ㅡ ㆍ ㄱㅋ ㄱㅋ ㅡ ㆍ";
        assertEquals("추쿠", type(chukgu + " space"));
        SymbolTest.option(host, "op.ko.JaumCrashing", "true");
        SymbolTest.option(host, "op.ko.SpaceByOne", "true");
        assertEquals("추쿠 축구 ", type("space " + chukgu + " space"));

        // The same on the keyboards whose repeat gives the tense consonant.
        korean("CheonJiInPlus1");
        assertEquals("추쿠 축구 축구 ", type("ㅊ ㅡ ㆍ ㄱ ㄱ ㅡ ㆍ space"));
        korean("DanMoUm");
        assertEquals("추쿠 축구 축구 학교", type("ㅎ ㅏ ㄱ ㄱ shift ㅛ"));
    }
}
