/*
 * A Runnable bound to one FrameAnimator that starts at a given frame index with its repeat count
 * at zero.
 */
package rcs.akbd.animation;

class FrameTask implements Runnable {
    final FrameAnimator animator;

    private int frameIndex;
    private int repeatCount;


	public FrameTask(FrameAnimator animator, int frameIndex) {
		this.animator = animator;
		this.frameIndex = frameIndex;
		this.repeatCount = 0;
	}

	@Override
	public void run() {

	}

}
