/*
 * Holds animation state as static fields shared by every instance: an array of FrameDrawable
 * frames, worker threads with their FrameTask runnables, a current index, and run, pause, loop and
 * finish flags.
 */
package rcs.akbd.animation;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * <p>
 * animated static class
 * </p> 
 * 
 */
public class FrameAnimator {
	static FrameDrawable[] frames;
	int frameWidth, frameHeight;
	public static int currentIndex = 0;
	static Thread[] workers;
	static FrameTask[] tasks;
	private Drawable placeholder;
	
	static boolean running = true;
	static boolean paused = false;
	static boolean looping = false;
	static boolean finished = false;

	public FrameAnimator(Context context) {
	}

}
