/*
 * Switches the "opOutputAtPressed" preference between "true" and "false". Two radio buttons and
 * two layout rows carry those strings as tags, and all four share onClick. onClick saves the tag,
 * sends an option-changed broadcast keyed by the option and closes the dialog. onCreate checks the
 * radio button whose tag equals the stored value. The cancel button and the back key close the
 * dialog without saving.
 */
package rcs.akbd.set.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import rcs.akbd.res.LayoutIds;
import rcs.akbd.res.ResIds;

public class OutputAtPressedDialog extends Dialog implements
		View.OnClickListener, View.OnTouchListener {

	List radioButtons = new ArrayList();
	private Button cancelButton;
	RelativeLayout point1Layout;
	RelativeLayout point2Layout;

	public OutputAtPressedDialog(Context context) {
		super(context);
	}

	public void onClick(View v) {
		// Every view wired to this listener has a String tag set in onCreate.
		String value = (String) v.getTag();
		SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(
				getContext()).edit();
		// The tags are the string literals set in onCreate, so only the view tagged "true" matches
		// here and any other tag stores "false".
		if (value == "true") {
			editor.putString("opOutputAtPressed", "true");
		} else {
			editor.putString("opOutputAtPressed", "false");
		}
		// commit stores the value synchronously, before the broadcast goes out.
		editor.commit();
		Intent intent = new Intent("com.velrorex.intent.action.optionChanged");
		intent.putExtra("key", "opOutputAtPressed");
		getContext().sendBroadcast(intent);
		dismiss();
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setBackgroundDrawable(new ColorDrawable(0x9F000000));
		getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
		setContentView(LayoutIds.o_dialog_input_point);
		cancelButton = (Button) findViewById(ResIds.input_cancel);
		cancelButton.setOnTouchListener(this);
		radioButtons.add((RadioButton) findViewById(ResIds.input_radio1));
		radioButtons.add((RadioButton) findViewById(ResIds.input_radio2));
		point1Layout = (RelativeLayout)findViewById(ResIds.input_point1);
		point2Layout = (RelativeLayout)findViewById(ResIds.input_point2);
		((RadioButton) radioButtons.get(0)).setTag("false");
		((RadioButton) radioButtons.get(1)).setTag("true");
		for (Iterator localIterator = this.radioButtons.iterator(); localIterator
				.hasNext();) {
			RadioButton button = (RadioButton) localIterator.next();
			button.setOnClickListener(this);
		}
		// Each layout row carries the same tag as its radio button, so tapping the row picks the
		// same value as tapping the button.
		this.point1Layout.setTag("false");
		this.point2Layout.setTag("true");
		this.point1Layout.setOnClickListener(this);
		this.point2Layout.setOnClickListener(this);
		// The default "0" equals neither tag, so with nothing stored both buttons start unchecked.
		String choice = String.valueOf(PreferenceManager.getDefaultSharedPreferences(getContext())
				.getString("opOutputAtPressed", "0"));
		for (Iterator localIter = this.radioButtons.iterator(); localIter
				.hasNext();) {
			RadioButton button = (RadioButton) localIter.next();
			if (choice.equals(button.getTag())) {
				button.setChecked(true);
			} else {
				button.setChecked(false);
			}
		}

	}
	@Override
	public boolean onKeyDown(int paramInt, KeyEvent paramKeyEvent) {
		if ((paramKeyEvent.getAction() == KeyEvent.ACTION_DOWN)
				&& (paramInt == KeyEvent.KEYCODE_BACK)) {
			dismiss();
			return true;
		}
		return super.onKeyDown(paramInt, paramKeyEvent);
	}
	/**
	 * Any touch on the cancel button, including the first press, closes the dialog without saving
	 * and consumes the event.
	 */
	public boolean onTouch(View v, MotionEvent event) {
		dismiss();
		return true;
	}
}
