/*
 * Opens a SoundSourceDialog for the owning EffectActivity when the clicked view is
 * effect_select_button; clicks on any other view are ignored.
 */
package rcs.akbd.set.activity;

import android.view.View;

import rcs.akbd.res.ResIds;
import rcs.akbd.set.dialog.SoundSourceDialog;

class SelectDialogClickListener implements View.OnClickListener {
	final EffectActivity activity;

	SelectDialogClickListener(EffectActivity a) {
		super();
		activity = a;
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == ResIds.effect_select_button) {
			new SoundSourceDialog(activity).show();
		}

	}

}
