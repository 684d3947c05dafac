package rcs.akbd.set.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Checkable;

import rcs.akbd.res.ResIds;

class HangleAutoCompletionListener implements View.OnClickListener {
	final HangleActivity activity;

	HangleAutoCompletionListener(HangleActivity a) {
		super();
		activity = a;
	}

	@Override
	public void onClick(View v) {
		// Only the qwerty checkbox sends a broadcast, with action "rcs.com." and
		// opAutoCompletion set to the checked state ("true" or "false"), then returns early.
		if (v.getId() == ResIds.hangle_qwerty_checkbox) {
			Intent intent = new Intent("rcs.com.");
			intent.putExtra("opAutoCompletion", String.valueOf(((Checkable) v).isChecked()));
			activity.sendBroadcast(intent);
			return;
		}

		// The other layout checkboxes trigger no action here.
		if (v.getId() == ResIds.hangle_cheonjiin_checkbox) {
		} else if (v.getId() == ResIds.hangle_cheonjiinplus_checkbox) {
		} else if (v.getId() == ResIds.hangle_cheonjiinplus2_checkbox) {
		} else if (v.getId() == ResIds.hangle_sky_checkbox) {
		} else if (v.getId() == ResIds.hangle_naragul_checkbox) {
		} else {
			if (v.getId() == ResIds.hangle_gbw_checkbox) {
			}
		}
	}

}
