/*
 * Opens a DelayInputDialog for the owning EffectActivity when the clicked view is
 * effect_privuDelay_button; other views are ignored.
 */
package rcs.akbd.set.activity;

import android.view.View;

import rcs.akbd.res.ResIds;
import rcs.akbd.set.dialog.DelayInputDialog;

class PrivuDelayClickListener implements View.OnClickListener {
	final EffectActivity activity;

	PrivuDelayClickListener(EffectActivity a) {
		super();
		activity = a;
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == ResIds.effect_privuDelay_button) {
			new DelayInputDialog(activity).show();
		}
	}

}
