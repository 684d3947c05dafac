/*
 * Opens a VibrationTimeDialog for the owning EffectActivity when the clicked view is
 * effect_jindonsound_button; clicks from other views do nothing.
 */
package rcs.akbd.set.activity;

import android.view.View;

import rcs.akbd.res.ResIds;
import rcs.akbd.set.dialog.VibrationTimeDialog;

class JindonSoundClickListener implements View.OnClickListener {
	final EffectActivity activity;

	JindonSoundClickListener(EffectActivity a) {
		super();
		activity = a;
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == ResIds.effect_jindonsound_button) {
			new VibrationTimeDialog(activity).show();
		}

	}

}
