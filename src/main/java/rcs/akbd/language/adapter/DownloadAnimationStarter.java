/*
 * Starts a frame AnimationDrawable when run; LanguageListAdapter posts one to a downloading row's
 * image view, so the start happens from that view's UI-thread queue.
 */
package rcs.akbd.language.adapter;

import android.graphics.drawable.AnimationDrawable;

class DownloadAnimationStarter
implements Runnable
{
	DownloadAnimationStarter(LanguageListAdapter paramLanguageListAdapter, AnimationDrawable paramAnimationDrawable)
	{
		adapter = paramLanguageListAdapter;
		animation = paramAnimationDrawable;
	}

	public void run()
	{
		this.animation.start();
	}

	final LanguageListAdapter adapter;
	private final AnimationDrawable animation;
}
