package rcs.akbd.animation;

import android.content.Context;

/**
 * <p>
 * The entity class for storing animation settings
 * </p> 
 * 
 */
public final class AnimationSettings {	

	/**
	 * Reads false unless assigned, the Java default for boolean.
	 */
	private boolean enabled;


	public AnimationSettings(Context context) {
	}


}
