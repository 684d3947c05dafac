package rcs.akbd;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.text.InputType;
import android.view.inputmethod.EditorInfo;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import rcs.akbd.imservice.KeyboardHost;

/**
 * The app's start under Robolectric, its Android host here (not a test; surefire runs it only when
 * named): mvn -B -q test -Dtest=StartApp -Dkeys=h,e,l,l,o,space,w,o,r,l,d
 * It starts the replacement server of stubs/ and points the app at it, installs the stand-in theme
 * pack, launches the launcher activity as Android does and writes a screenshot of its screen to
 * target/guide.png. Then it starts the keyboard service on a text field, shows the keyboard, writes
 * a screenshot of it to target/keyboard.png, taps the keys named in -Dkeys (a label or character,
 * or space, shift, backspace, enter, symbol, language, page) and prints what the field holds.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Rule
    public final StubServerRule stub = new StubServerRule();

    @Test
    public void start() throws Exception {
        StubServerRule.installThemePack();
        Context context = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
        ResolveInfo launcher = context.getPackageManager().queryIntentActivities(main, 0).get(0);
        Class<? extends Activity> activity = Class.forName(launcher.activityInfo.name).asSubclass(Activity.class);
        Activity guide = Robolectric.buildActivity(activity, main).setup().get();
        System.out.println("started " + guide.getClass().getName());
        KeyboardHost.screenshot(guide.getWindow().getDecorView(), "target/guide.png");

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
