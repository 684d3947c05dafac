/*
 * Keeps one shared SoundPool with three typing sounds, plus the system Vibrator, in static fields
 * and plays them as the Op flags say. loadSounds fills the pool once, guarded by loaded, and
 * releaseSounds clears it. playSound and playSoundAtVolume load on demand. playKeySound and
 * vibrate rely on an earlier load.
 */
package rcs.akbd.imservice.feedback;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Vibrator;

import com.rcs.velrorex.R;

import rcs.akbd.util.Op;

/**
 * Provides easy playing of keyboard sound and vibration.
 */
public final class Feedback {
	
	private static SoundPool soundPool;
	private static int[] soundIds;
	private static Vibrator vibrator;
	private static boolean loaded = false;

	/**
	 * Plays the sound selected by Op.opSoundIndex at Op.opSoundVolume, but only when sound is
	 * enabled and the ringer is in normal mode.
	 */
	public static void playKeySound() {
		if (Op.opSound && Op.opRingerMode == AudioManager.RINGER_MODE_NORMAL) {
			soundPool.play(soundIds[Op.opSoundIndex], Op.opSoundVolume, Op.opSoundVolume, 1, 0, 1.0f);
		}
	}

    public static void playSound(int id, Context context) {
	if (context == null || id < 0)
	    return;
	if (!loaded)
	    loadSounds(context);
	// The check runs after loading so that soundIds exists; for example, id 3 returns quietly
	// because only indices 0 to 2 are filled.
	if (id >= soundIds.length)
	    return;
	soundPool.play(soundIds[id], 1.0f, 1.0f, 1, 0, 1.0f);
    }
	
	public static void loadSounds(Context context) {
		if (!loaded) {
			if (soundPool != null) {
				soundPool.release();
				soundPool = null;
			}
			vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
			// With a limit of one stream, starting a new sound stops the one still playing.
			soundPool = new SoundPool(1, AudioManager.STREAM_SYSTEM, 0);
			soundIds = new int[3];
			soundIds[0] = soundPool.load(context, R.raw.typing_standard2, 1);
			soundIds[1] = soundPool.load(context, R.raw.typing_bbokbbok, 1);
			soundIds[2] = soundPool.load(context, R.raw.typing_typewriter, 1);
			
			loaded = true;
		}
		
	}
	
	public static void playSoundAtVolume(Context context, int volume) {
		if (context == null || volume < 0) {
			return;
		}
		
		if(!loaded) {
			loadSounds(context);
		}
		
		// Scales a whole-number step to a gain, so 5 becomes 0.5f on both channels.
		float volumeLevel = volume * 0.1f;
		soundPool.play(soundIds[Op.opSoundIndex], volumeLevel, volumeLevel, 1, 0, 1.0f);
	}
	
	public static void vibrate() {
		if (Op.opVibration) {
			vibrator.vibrate(Op.opVibrationTime);
		}
	}
	
	public static void releaseSounds() {
		loaded = false;
		if (soundPool != null) {
			soundPool.release();
			soundPool = null;
		}
		
		soundIds = null;
		vibrator = null;
	}

}
