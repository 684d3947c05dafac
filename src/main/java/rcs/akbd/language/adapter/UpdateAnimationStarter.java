/*
 * Starts the update frame animation when run; LanguageListAdapter posts it to an updating row's
 * image view, so the start happens from that view's UI-thread queue.
 */
package rcs.akbd.language.adapter;

import android.graphics.drawable.AnimationDrawable;

class UpdateAnimationStarter implements Runnable
{
	UpdateAnimationStarter(LanguageListAdapter paramLanguageListAdapter, AnimationDrawable paramAnimationDrawable){
		this.adapter = paramLanguageListAdapter;
		this.animation = paramAnimationDrawable;
	}

	public void run(){
		this.animation.start();
	}

	final LanguageListAdapter adapter;
	private final AnimationDrawable animation;
}
