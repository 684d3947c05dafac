/*
 * Lets the user pick one of two symbol-keypad scroll modes and saves it as "true" or "false" under
 * "opSymbolKeypadScroll" in the default shared preferences. onCreate tags two radio buttons and
 * two layouts with the value each one stands for and routes all four to onClick. onClick reads the
 * tag, stores the value, broadcasts an option-changed intent naming the key and closes the dialog.
 * The cancel button closes the dialog on touch, through onTouch.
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
import android.widget.LinearLayout;
import android.widget.RadioButton;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import rcs.akbd.res.LayoutIds;
import rcs.akbd.res.ResIds;

public class MoveMethodDialog extends Dialog implements android.view.View.OnClickListener, android.view.View.OnTouchListener
{
	private Button cancelButton;
	private LinearLayout rightLeftLayout, buttonLayout;
	/**
	 * Raw list of the two radio buttons: index 0 carries the "true" tag and index 1 the "false"
	 * tag.
	 */
	List moveMethodRadios = new ArrayList();

	public MoveMethodDialog(Context context)
	{
		super(context);

	}

	@Override
	public void onClick(View v)
	{
		// The tag is all that tells the four clickable views apart, and each view holds "true" or
		// "false".
		String tag = (String) v.getTag();
		SharedPreferences.Editor prefsEditor = PreferenceManager.getDefaultSharedPreferences(getContext()).edit();
		if (tag == "true")
			prefsEditor.putString("opSymbolKeypadScroll", "true");
		else
			prefsEditor.putString("opSymbolKeypadScroll", "false");
		prefsEditor.commit();
		Intent i = new Intent("com.velrorex.intent.action.optionChanged");
		i.putExtra("key", "opSymbolKeypadScroll");
		// The broadcast follows commit, so the value is already stored when the intent is sent.
		getContext().sendBroadcast(i);
		dismiss();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setBackgroundDrawable(new ColorDrawable(0x9F000000));
		// Transparent dialog background
		getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
		this.setContentView(LayoutIds.o_dialog_number_symbol_move_method);

		cancelButton = (Button) findViewById(ResIds.dialog_number_symbol_move_method_cancel);
		// Registered as a touch listener rather than a click listener, so the first touch event on
		// the button already closes the dialog.
		cancelButton.setOnTouchListener(this);

		moveMethodRadios.add((RadioButton) findViewById(ResIds.number_symbol_move_method_radio1));
		moveMethodRadios.add((RadioButton) findViewById(ResIds.number_symbol_move_method_radio2));

		rightLeftLayout = (LinearLayout) findViewById(ResIds.numsym_right_left);
		buttonLayout = (LinearLayout) findViewById(ResIds.numsym_button);

		((RadioButton) moveMethodRadios.get(0)).setTag("true");
		((RadioButton) moveMethodRadios.get(1)).setTag("false");

		for (Iterator iterator = moveMethodRadios.iterator(); iterator.hasNext();)
		{
			RadioButton eachRadio = (RadioButton) iterator.next();
			eachRadio.setOnClickListener(this);
		}

		// The row layouts carry the same tags as the radios, so a tap anywhere on a row picks that
		// mode.
		rightLeftLayout.setTag("true");
		buttonLayout.setTag("false");

		rightLeftLayout.setOnClickListener(this);
		buttonLayout.setOnClickListener(this);

		// A missing preference reads as "true", which leaves the first radio checked.
		String currentValue = String.valueOf(PreferenceManager.getDefaultSharedPreferences(getContext()).getString("opSymbolKeypadScroll", "true"));

		for (Iterator iterator = moveMethodRadios.iterator(); iterator.hasNext();)
		{
			RadioButton eachRadio = (RadioButton) iterator.next();
			// equals compares the text, so only the radio whose tag matches the stored value ends
			// up checked.
			if (currentValue.equals(eachRadio.getTag()))
				eachRadio.setChecked(true);
			else
				eachRadio.setChecked(false);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		if (event.getAction() == event.ACTION_DOWN && keyCode == event.KEYCODE_BACK)
		{
			dismiss();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onTouch(View v, MotionEvent event)
	{

		// Returning true consumes the event, so the button never gets a click from it.
		dismiss();
		return true;
	}

}
