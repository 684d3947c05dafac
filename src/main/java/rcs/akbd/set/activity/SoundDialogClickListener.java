/*
 * Opens a SoundVolumeDialog for the owning EffectActivity when the clicked view is
 * effect_sound_button; other views are ignored.
 */
package rcs.akbd.set.activity;

import android.view.View;

import rcs.akbd.res.ResIds;
import rcs.akbd.set.dialog.SoundVolumeDialog;

class SoundDialogClickListener implements View.OnClickListener {
	final EffectActivity activity;

	SoundDialogClickListener(EffectActivity a) {
		super();
		activity = a;
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == ResIds.effect_sound_button) {
			new SoundVolumeDialog(activity).show();
		}
	}

}
