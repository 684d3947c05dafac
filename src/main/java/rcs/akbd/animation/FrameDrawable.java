/*
 * Holds a set of drawable frames together with a frame delay, a bounds rectangle, a hotspot value
 * and an optional overlay, and steps through the frames in a cycle. The constructor stores the
 * given array and Rect by reference, so the position setters change the caller's Rect directly.
 */
package rcs.akbd.animation;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * <p>
 * The entity class for storing the frames and bounds of an animated image
 * </p> 
 * 
 */
public final class FrameDrawable {

    /**
     * These are single-bit values from 1 to 128, one for each bit of a byte, so any of them can be
     * combined with bitwise OR and tested with AND.
     */
    public static final int FLAG_BIT1   = 1;
    public static final int FLAG_BIT2   = 2;
    public static final int FLAG_BIT4   = 4;
    public static final int FLAG_BIT8   = 8;
    public static final int FLAG_BIT16  = 16;
    public static final int FLAG_BIT32  = 32;
    public static final int FLAG_BIT64  = 64;
    public static final int FLAG_BIT128 = 128;

	private Drawable[] frames;
	private int frameIndex;
	private Rect bounds;
	private int frameDelay;

	private Drawable overlay;
	
	private int hotspot;
	
	public FrameDrawable(Drawable[] frames, int frameDelay, Rect bounds, int hotspot) {
		this.frames = frames;
		this.frameDelay = frameDelay;
		this.bounds = bounds;
		this.hotspot = hotspot;
	}

	public Drawable getOverlay() {
		return overlay;
	}
	public final void setFrameIndex(int frameIndex) {
		this.frameIndex = frameIndex;
	}

	public void setOverlay(Drawable overlay) {
		this.overlay = overlay;
	}
	
	/**
	 * This writes into the Rect passed to the constructor, and right stays fixed, so the width
	 * changes too: with left 10 and right 50 the width is 40, and after setLeft(20) getWidth
	 * returns 30.
	 */
	public final void setLeft(int left) {
		bounds.left = left;
	}

	public final Drawable[] getFrames() {
		return frames;
	}

	/**
	 * The index advances before the frame is read, so the first call after construction returns
	 * frames[1], not frames[0]. With 3 frames and index 2, (2 + 1) % 3 gives 0 and the cycle
	 * wraps. An empty array makes the modulo throw ArithmeticException.
	 */
	public final Drawable nextFrame() {
		frameIndex = (frameIndex + 1) % frames.length;
		return this.frames[frameIndex];
	}

	public final void setTop(int top) {
		bounds.top = top;
	}

	public final int getFrameIndex() {
		return this.frameIndex;
	}

	public final int getFrameDelay() {
		return frameDelay;
	}

	public final Rect getBounds() {
		return this.bounds;
	}

	public final int getLeft() {
		return bounds.left;
	}

	public final int getTop() {
		return bounds.top;
	}

	/**
	 * This returns the same field as getFrameDelay, so the two getters can't disagree.
	 */
	public final int getFrameInterval() {
		return this.frameDelay;
	}

	public final int getWidth() {
		return bounds.width();
	}

	public final int getHeight() {
		return this.bounds.height();
	}

	public final int getHotspot() {
		return this.hotspot;
	}

}
