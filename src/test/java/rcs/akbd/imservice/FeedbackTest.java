/*
 * Checks that key sounds and vibration follow the keyboard's options. The test taps keys through
 * the host, changes options, sends the broadcasts the settings send, and then reads what
 * Robolectric's shadow sound pool recorded and how long the shadow vibrator ran. Sound and
 * vibration run on a worker, so each tap waits for the workers to settle before anything is read.
 * The played helper clears the pool's record after each read, so each assertion sees only the
 * plays since the one before.
 */
package rcs.akbd.imservice;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Vibrator;
import android.text.InputType;

import com.rcs.velrorex.R;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSoundPool;

import rcs.akbd.imservice.feedback.Feedback;

@RunWith(RobolectricTestRunner.class)
public class FeedbackTest extends KeyboardTest {

    /** The volumes each click sound was played at, in order. */
    static List<String> played(int... sounds) throws Exception {
        // Feedback keeps its pool in a static field, which is why the value is read with
        // get(null).
        Field field = Feedback.class.getDeclaredField("soundPool");
        field.setAccessible(true);
        ShadowSoundPool pool = shadowOf((SoundPool) field.get(null));
        List<String> plays = new ArrayList<>();
        for (int sound : sounds) {
            for (ShadowSoundPool.Playback playback : pool.getResourcePlaybacks(sound)) {
                // Entries are grouped in the order the sounds were passed, not the order they
                // played. For example, volume option 8 shows as 0.8.
                plays.add(sound + "@" + playback.leftVolume);
            }
        }
        // Clearing the record keeps plays from an earlier step out of the next assertion.
        pool.clearPlayed();
        return plays;
    }

    /** A tap; its sound and vibration run on a worker 10 ms after the press. */
    static void tap(KeyboardHost host, String key) throws InterruptedException {
        host.tap(key);
        KeyboardHost.settle();
    }

    @Test
    public void keySoundAndVibrationFollowTheirOptions() throws Exception {
        host = new KeyboardHost(InputType.TYPE_CLASS_TEXT, 0);
        int standard = R.raw.typing_standard2, bbok = R.raw.typing_bbokbbok, typewriter = R.raw.typing_typewriter;
        Vibrator vibrator = (Vibrator) host.service.getSystemService(Context.VIBRATOR_SERVICE);

        tap(host, "a");
        // With the installed defaults, a tap plays the typewriter sound at half volume and does
        // not vibrate.
        assertEquals(List.of(typewriter + "@0.5"), played(standard, bbok, typewriter));
        assertEquals(0, shadowOf(vibrator).getMilliseconds());

        SymbolTest.option(host, "opSoundSource", "0");
        SymbolTest.option(host, "opSoundVolume", "8");
        SymbolTest.option(host, "opVibration", "true");
        SymbolTest.option(host, "opVibrationTime", "30");
        tap(host, "b");
        assertEquals(List.of(standard + "@0.8"), played(standard, bbok, typewriter));
        assertEquals(30, shadowOf(vibrator).getMilliseconds());

        SymbolTest.option(host, "opSound", "false");
        tap(host, "c");
        assertEquals(List.of(), played(standard, bbok, typewriter));

        // The sound settings play their choice at once.
        host.service.sendBroadcast(new Intent("com.velrorex.intent.action.optionChanged")
                .putExtra("key", "opSoundSourcePlaying").putExtra("source", 1));
        host.service.sendBroadcast(new Intent("com.velrorex.intent.action.optionChanged")
                .putExtra("key", "opSoundVolumeVibration").putExtra("volume", 3));
        KeyboardHost.idle();
        // Each broadcast plays once: the volume preview uses the chosen source 0 at 0.3, and the
        // source preview plays source 1 at full volume.
        assertEquals(List.of(standard + "@0.3", bbok + "@1.0"), played(standard, bbok, typewriter));

        // No key sound while the phone is silenced.
        SymbolTest.option(host, "opSound", "true");
        ((AudioManager) host.service.getSystemService(Context.AUDIO_SERVICE)).setRingerMode(AudioManager.RINGER_MODE_SILENT);
        // The ringer change is announced by broadcast, and idle runs the receiver before the next
        // tap.
        host.service.sendBroadcast(new Intent(AudioManager.RINGER_MODE_CHANGED_ACTION));
        KeyboardHost.idle();
        tap(host, "d");
        assertEquals(List.of(), played(standard, bbok, typewriter));
        // Silencing affects only feedback, so all four letters still reach the field.
        assertEquals("abcd", host.text());
    }
}
