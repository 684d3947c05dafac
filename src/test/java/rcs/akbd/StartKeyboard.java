package rcs.akbd;

import android.text.InputType;
import android.view.inputmethod.EditorInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import rcs.akbd.imservice.KeyboardHost;

/**
 * The keyboard's start under Robolectric (not a test; surefire runs it only when named):
 * mvn -B -q test -Dtest=StartKeyboard -Dkeys=h,e,l,l,o,space,w,o,r,l,d
 * It starts the service on a text field, shows the keyboard, writes a screenshot of it to
 * target/keyboard.png, taps the keys named in -Dkeys (a label or character, or space, shift,
 * backspace, enter, symbol, language, page) and prints what the field holds.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartKeyboard {

    @Test
    public void start() throws Exception {
        KeyboardHost host = new KeyboardHost(InputType.TYPE_CLASS_TEXT, EditorInfo.IME_ACTION_DONE);
        host.screenshot("target/keyboard.png");
        System.out.println("screenshot: target/keyboard.png (keypad " + host.keypad().name() + ")");
        String keys = System.getProperty("keys", "");
        if (!keys.isEmpty()) {
            host.tap(keys.split(","));
        }
        System.out.println("field: " + host.text());
    }
}
