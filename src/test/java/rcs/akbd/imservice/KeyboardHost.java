package rcs.akbd.imservice;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputBinding;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputMethod;
import android.widget.EditText;

import java.io.FileOutputStream;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import rcs.akbd.imservice.feedback.ResourceInstaller;
import rcs.akbd.imservice.keyboard.KeyButton;
import rcs.akbd.imservice.keyboard.KeypadLayout;
import rcs.akbd.imservice.toolbar.CandidateBarView;
import rcs.akbd.imservice.toolbar.KeyRegion;
import rcs.akbd.util.Op;
import rcs.akbd.util.Worker;

/**
 * Test host: the keyboard service bound to an EditText the way the system binds it (ANDROID.md),
 * its window shown, and touches given to the keypad view as MotionEvents at the keys' places.
 */
public final class KeyboardHost {

    public final EditText field;
    public final AService service;
    private final ServiceController<AService> controller;
    private final InputMethod im;
    private long downTime;

    /** Installs the first-run defaults as the setup guide does, then starts the service. */
    public KeyboardHost(int inputType, int imeOptions) throws Exception {
        ResourceInstaller.initDefaults(RuntimeEnvironment.getApplication());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().windowFocusChanged(true).get();
        field = new EditText(activity);
        field.setInputType(inputType);
        field.setImeOptions(imeOptions);
        activity.setContentView(field);
        field.requestFocus();

        controller = Robolectric.buildService(AService.class).create();
        service = controller.get();
        EditorInfo info = new EditorInfo();
        InputConnection ic = editorSide(field.onCreateInputConnection(info));
        im = (InputMethod) service.onCreateInputMethodInterface();
        im.bindInput(new InputBinding(ic, new Binder(), 0, 0));
        im.startInput(ic, info);
        // The system gives the keyboard window its token before showing it.
        Method setToken = service.getWindow().getClass().getDeclaredMethod("setToken", IBinder.class);
        setToken.setAccessible(true);
        setToken.invoke(service.getWindow(), new Binder());
        service.showWindow(true);
        idle();
    }

    /** The field takes another input type and IME action and starts input again, as on refocus. */
    public void field(int inputType, int imeOptions) {
        field.setInputType(inputType);
        field.setImeOptions(imeOptions);
        EditorInfo info = new EditorInfo();
        InputConnection ic = editorSide(field.onCreateInputConnection(info));
        im.restartInput(ic, info);
        idle();
    }

    /**
     * The system hands the keyboard's calls to the editor on the editor's thread, whatever thread
     * makes them (the pinyin pack shows its composing text from its worker).
     */
    private static InputConnection editorSide(InputConnection ic) {
        Handler main = new Handler(Looper.getMainLooper());
        return new InputConnectionWrapper(ic, false) {
            @Override
            public boolean setComposingText(CharSequence text, int newCursorPosition) {
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    return super.setComposingText(text, newCursorPosition);
                }
                return main.post(() -> super.setComposingText(text, newCursorPosition));
            }
        };
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main thread's tasks due within the given time, moving its clock on. */
    public static void idleFor(int ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * Waits until the keyboard's worker threads (word lookups, key feedback, the touch-area
     * database) have run what they were given, running on the main thread what they post back.
     */
    public static void settle() throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            // A worker just handed a task still reads as waiting until it wakes.
            Thread.sleep(20);
            if (shadowOf(Looper.getMainLooper()).isIdle() && Thread.getAllStackTraces().keySet().stream()
                    .allMatch(t -> !(t instanceof Worker) || t.getState() == Thread.State.WAITING)) {
                return;
            }
            idle();
        }
        throw new AssertionError("the keyboard's workers did not settle");
    }

    public String text() {
        return field.getText().toString();
    }

    public KeypadLayout keypad() {
        return service.keypadManager.getCurrentKeypad();
    }

    /** Turns a keyboard on, as the keyboard list does, and moves to its keypad by the language key. */
    public void keyboard(String name) {
        SymbolTest.option(this, name, "true");
        for (int i = 0; i < 10 && !keypad().name().equals(name); i++) {
            tap("language");
        }
        if (!keypad().name().equals(name)) {
            throw new AssertionError("no keypad " + name);
        }
    }

    /**
     * A key of the current keypad by name: space, shift, backspace, enter, symbol, language or
     * page, else by its label, else by the character it types.
     */
    public KeyButton key(String name) {
        int code = name.equals("space") ? -74 : name.equals("shift") ? -96 : name.equals("backspace") ? -95
                : name.equals("enter") ? -75 : name.equals("symbol") ? -94 : name.equals("language") ? -92
                : name.equals("page") ? -97 : 0;
        for (int pass = 0; pass < 3; pass++) {
            for (KeyButton key : keypad().getCurrentKeys()) {
                if (key != null && (pass == 0 ? code != 0 && key.contentType == 3 && key.functionCode == code
                        : pass == 1 ? name.equals(key.getLabel())
                        : name.length() == 1 && key.contentType == 1 && key.charValue == name.charAt(0))) {
                    return key;
                }
            }
        }
        throw new AssertionError("no key " + name + " on " + keypad().name());
    }

    public void touch(int action, int x, int y) {
        long now = SystemClock.uptimeMillis();
        if (action == MotionEvent.ACTION_DOWN) {
            downTime = now;
        }
        MotionEvent event = MotionEvent.obtain(downTime, now, action, x, y, 0);
        service.keypadView.dispatchTouchEvent(event);
        event.recycle();
        idle();
    }

    /** A touch on a window of the keyboard (the candidate view, a tool) at a point of it. */
    public static void touchAt(View window, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        window.dispatchTouchEvent(event);
        event.recycle();
        idle();
    }

    /** A tap on the candidate view above the keypad. */
    public void tapBar(int x, int y) {
        touchAt(service.candidatesView, MotionEvent.ACTION_DOWN, x, y);
        touchAt(service.candidatesView, MotionEvent.ACTION_UP, x, y);
    }

    /** The words of the candidate bar: in the panel beside the tools, or in the strip alone. */
    private List<KeyRegion> wordRegions() {
        int type = service.candidatesView.getmShowType();
        if (type == CandidateBarView.TYPE_NUMBER_SUGGEST_TOOL || type == CandidateBarView.TYPE_SUGGEST_TOOL) {
            return Arrays.asList(service.toolbarPanel.getRegions()).subList(0, service.toolbarPanel.getItemCount());
        }
        return Arrays.asList(service.candidateBar.getRegions()).subList(0, service.candidateBar.getCount());
    }

    public List<String> words() {
        List<String> words = new ArrayList<>();
        for (KeyRegion region : wordRegions()) {
            words.add(region.label);
        }
        return words;
    }

    /** A tap on a word of the candidate bar. */
    public void pick(String word) {
        for (KeyRegion region : wordRegions()) {
            if (word.equals(region.label)) {
                tapBar(region.centerX, region.centerY);
                return;
            }
        }
        throw new AssertionError("no " + word + " in " + words());
    }

    /** A finger put on the centre of a key (ACTION_DOWN), or lifted from it (ACTION_UP). */
    public void touch(int action, KeyButton key) {
        touch(action, key.getRect().centerX(), key.getRect().centerY());
    }

    public void tapAt(int x, int y) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        touch(MotionEvent.ACTION_UP, x, y);
    }

    public void tap(String... names) {
        for (String name : names) {
            KeyButton key = key(name);
            tapAt(key.getRect().centerX(), key.getRect().centerY());
        }
    }

    /** A key held as long as the long-press delay (opLongTabDelay). */
    public void longPress(KeyButton key) {
        touch(MotionEvent.ACTION_DOWN, key);
        idleFor(Op.opLongTabDelay);
        touch(MotionEvent.ACTION_UP, key);
    }

    /**
     * Hides the keyboard, which saves the trained touch areas on a worker, and later ends the
     * service, as the system does when the keyboard is switched off.
     */
    public void stop() throws InterruptedException {
        service.hideWindow();
        settle();
        controller.destroy();
    }

    public void screenshot(String file) throws Exception {
        screenshot((View) service.keypadView.getParent(), file);
    }

    public static void screenshot(View view, String file) throws Exception {
        try (FileOutputStream out = new FileOutputStream(file)) {
            draw(view).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** The view drawn as on screen, into a bitmap of its size. */
    public static Bitmap draw(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
