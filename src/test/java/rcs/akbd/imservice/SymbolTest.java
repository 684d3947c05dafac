/*
 * Types through the symbol, number, phone and date keypads and checks which keypad is named and
 * what text results. The static option helper is also how the other tests change options. It
 * writes the preference, broadcasts the option-changed intent with the key, and idles so the
 * service has handled the change before the caller goes on.
 */
package rcs.akbd.imservice;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.text.InputType;
import android.view.MotionEvent;
import android.view.inputmethod.EditorInfo;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

@RunWith(RobolectricTestRunner.class)
public class SymbolTest extends KeyboardTest {

    /** Stores an option and broadcasts its change, as the settings screens do. */
    static void option(KeyboardHost host, String key, String value) {
        // commit writes synchronously, so the preference is there when the broadcast is received.
        PreferenceManager.getDefaultSharedPreferences(host.service).edit().putString(key, value).commit();
        host.service.sendBroadcast(new Intent("com.velrorex.intent.action.optionChanged").putExtra("key", key));
        KeyboardHost.idle();
    }

    @Test
    public void symbolAndNumberKeypads() throws Exception {
        host = new KeyboardHost(InputType.TYPE_CLASS_TEXT, EditorInfo.IME_ACTION_NONE);
        int width = host.service.keypadView.getWidth();

        // Symbols page by a drag on the scrolling symbols (opSymbolKeypadScroll is on by default).
        host.tap("symbol");
        assertEquals("opKeyboard.ak.SymbolScrolling", host.keypad().name());
        // This is a point near the top-left of the symbol grid: a twentieth of the width across
        // and a sixth of the way down to the spacebar. The first tap there types 1.
        int x = width / 20, y = host.key("space").getRect().top / 6;
        host.tapAt(x, y);
        host.touch(MotionEvent.ACTION_DOWN, width * 3 / 4, y);
        host.touch(MotionEvent.ACTION_MOVE, width / 2, y);
        host.touch(MotionEvent.ACTION_MOVE, width / 8, y);
        host.touch(MotionEvent.ACTION_UP, width / 8, y);
        // Thirty steps of 20 ms move the clock 600 ms, and computeScroll runs the paging animation
        // to its end. The same point then types the next page's symbol.
        for (int i = 0; i < 30; i++) {
            ShadowSystemClock.advanceBy(Duration.ofMillis(20));
            host.service.keypadView.computeScroll();
        }
        host.tapAt(x, y);
        host.tap("ABC", "a");
        assertEquals("1\u201ca", host.text());

        // Without scrolling the symbol keypad has a page key; with opNumberAndSymbol the symbol key
        // opens the symbol and number keypad, whose ABC key goes back to the letters.
        option(host, "opSymbolKeypadScroll", "false");
        host.tap("symbol", "1", "page", "~");
        assertEquals("opKeyboard.ak.Symbol", host.keypad().name());
        // One page press from the first of four pages shows 2/4.
        assertEquals("2/4", host.key("page").getLabel());
        host.tap("ABC");
        option(host, "opNumberAndSymbol", "1");
        host.tap("symbol", "7");
        assertEquals("opKeyboard.ak.SymbolNumber", host.keypad().name());
        host.tap("ABC");
        assertEquals("opKeyboard.en_us.Qwerty", host.keypad().name());
        // From the symbol and number keypad, #+= opens the plain symbol keypad.
        host.tap("symbol", "#+=");
        assertEquals("opKeyboard.ak.Symbol", host.keypad().name());
        host.tap("ABC");
        assertEquals("opKeyboard.en_us.Qwerty", host.keypad().name());
        assertEquals("1\u201ca1~7", host.text());

        host.field(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED, 0);
        assertEquals("opKeyboard.ak.Number", host.keypad().name());
        host.field(InputType.TYPE_CLASS_PHONE, 0);
        assertEquals("opKeyboard.ak.Phone", host.keypad().name());
        host.tap("page", "(");

        // The date field's "-/" key cycles between the two separators.
        host.field(InputType.TYPE_CLASS_DATETIME | InputType.TYPE_DATETIME_VARIATION_DATE, 0);
        ShadowSystemClock.advanceBy(Duration.ofMillis(60));
        KeyboardHost.idle();
        host.tap("2", "-/");
        // The first -/ tap types a hyphen. Each further tap replaces the last character with the
        // other separator instead of adding one.
        assertEquals("1\u201ca1~7(2-", host.text());
        host.tap("-/");
        assertEquals("1\u201ca1~7(2/", host.text());
        host.tap("-/");
        assertEquals("1\u201ca1~7(2-", host.text());
    }
}
