/*
 * Picks the portrait height setting from seven radio buttons, which onCreate tags with the offsets
 * -2 to 4. Clicking one stores its offset as a string under "opPortraitHeight", sends an
 * option-changed broadcast carrying that key and closes the dialog. Opening the dialog checks the
 * button whose tag equals the stored value. The cancel button closes it on any touch without
 * saving.
 */
package rcs.akbd.set.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.RadioButton;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import rcs.akbd.res.LayoutIds;
import rcs.akbd.res.ResIds;

public class PortraitHeightDialog extends Dialog implements
		View.OnClickListener, View.OnTouchListener {

	/**
	 * Buttons in layout order; position i has offset i - 2, so the first is -2 and the seventh is
	 * 4.
	 */
	List radioButtons = new ArrayList();
	private Button cancelButton;

	public PortraitHeightDialog(Context context) {
		super(context);
	}

	public void onClick(View v) {
		// Unboxes the Integer tag; for example the first button saves "-2".
		int value = (Integer) v.getTag();
		SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(
				getContext()).edit();
		editor.putString("opPortraitHeight", String.valueOf(value));
		// commit is synchronous, so the stored value is in place before the broadcast below.
		editor.commit();
		Intent intent = new Intent("com.velrorex.intent.action.optionChanged");
		intent.putExtra("key", "opPortraitHeight");
		getContext().sendBroadcast(intent);
		dismiss();
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setBackgroundDrawable(new ColorDrawable(0x9F000000));
		getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
		setContentView(LayoutIds.o_dialog_height);
		cancelButton = (Button) findViewById(ResIds.height_cancel);
		cancelButton.setOnTouchListener(this);
		radioButtons.add((RadioButton) findViewById(ResIds.radio1));
		radioButtons.add((RadioButton) findViewById(ResIds.radio2));
		radioButtons.add((RadioButton) findViewById(ResIds.radio3));
		radioButtons.add((RadioButton) findViewById(ResIds.radio4));
		radioButtons.add((RadioButton) findViewById(ResIds.radio5));
		radioButtons.add((RadioButton) findViewById(ResIds.radio6));
		radioButtons.add((RadioButton) findViewById(ResIds.radio7));
		// Each button is tagged with its height offset, from -2 upwards
		for (int i = 0; i < radioButtons.size(); i++) {
			((RadioButton) radioButtons.get(i)).setTag(Integer.valueOf(i - 2));
		}
		for (Iterator localIterator = this.radioButtons.iterator(); localIterator
				.hasNext();) {
			RadioButton button = (RadioButton) localIterator.next();
			button.setOnClickListener(this);
		}
		// No stored value gives "0", which checks the third button; a value outside -2 to 4 checks
		// none.
		int value = Integer.valueOf(PreferenceManager.getDefaultSharedPreferences(getContext())
				.getString("opPortraitHeight", "0")).intValue();
		for (Iterator localIter = this.radioButtons.iterator(); localIter
				.hasNext();) {
			RadioButton button = (RadioButton) localIter.next();
			if (value == ((Integer) button.getTag()).intValue()) {
				button.setChecked(true);
			} else {
				button.setChecked(false);
			}
		}

	}

	/**
	 * Consumes every touch on the cancel button and dismisses at once, so no full click is needed.
	 */
	public boolean onTouch(View v, MotionEvent event) {
		dismiss();
		return true;
	}
}
