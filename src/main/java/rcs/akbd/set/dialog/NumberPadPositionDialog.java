/*
 * Lets the user choose one of three number-and-symbol settings, stored as "0", "1" or "2" under
 * "opNumberAndSymbol". Three row layouts, handled in onClick, and three check boxes, handled by
 * the NumberPad listener classes, each set selectedValue, check only their own box and call
 * applySelection. applySelection saves the value, updates the activity's sign text, broadcasts an
 * option-changed intent naming the key and dismisses the dialog. The listeners reach this dialog's
 * package-private fields directly.
 */
package rcs.akbd.set.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import rcs.akbd.res.LayoutIds;
import rcs.akbd.res.ResIds;
import rcs.akbd.res.StringIds;
import rcs.akbd.set.activity.NumandSymbol_Activity;

public class NumberPadPositionDialog extends Dialog implements android.view.View.OnClickListener
{
	/**
	 * The cast in the constructor needs a NumandSymbol_Activity context, which supplies the
	 * settings, the editor and the sign text view.
	 */
	private NumandSymbol_Activity activity;
	LinearLayout noneLayout, leftLayout, centerLayout;
	/**
	 * Package-private so the three check box listeners can check, uncheck and lock these boxes.
	 */
	CheckBox noneCheckBox, leftCheckBox, centerCheckBox;
	/**
	 * Holds "0", "1" or "2" and is the only input applySelection reads.
	 */
	String selectedValue = "0";
	private int dialogWidth;

	public NumberPadPositionDialog(Context context, int dialogWidth)
	{
		super(context);
		this.dialogWidth = dialogWidth;
		activity = (NumandSymbol_Activity) context;
	}

	/**
	 * Each branch does the same save, broadcast and dismiss and differs only in the sign text: "0"
	 * gives the qwerty text, "1" the 3x4 left text and "2" the 3x4 center text. Any other value
	 * leaves the preferences and the dialog untouched.
	 */
	final void applySelection()
	{

		if (selectedValue.equals("0"))
		{
			SharedPreferences.Editor editor = activity.getEditor();
			editor.putString("opNumberAndSymbol", selectedValue);
			// commit writes the value before the intent below is sent.
			editor.commit();
			Intent intent = new Intent();
			intent.setAction("com.velrorex.intent.action.optionChanged");
			intent.putExtra("key", "opNumberAndSymbol");
			activity.getSignText().setText(StringIds.setting_sign_qwerty);
			activity.sendBroadcast(intent);
			dismiss();
		}
		else if (selectedValue.equals("1"))
		{
			SharedPreferences.Editor editor = activity.getEditor();
			editor.putString("opNumberAndSymbol", selectedValue);
			editor.commit();
			Intent intent = new Intent();
			intent.setAction("com.velrorex.intent.action.optionChanged");
			intent.putExtra("key", "opNumberAndSymbol");
			activity.getSignText().setText(StringIds.setting_sign_3x4keyboard_left);
			activity.sendBroadcast(intent);
			dismiss();
		}
		else if (selectedValue.equals("2"))
		{
			SharedPreferences.Editor editor = activity.getEditor();
			editor.putString("opNumberAndSymbol", selectedValue);
			editor.commit();
			Intent intent = new Intent();
			intent.setAction("com.velrorex.intent.action.optionChanged");
			intent.putExtra("key", "opNumberAndSymbol");
			activity.getSignText().setText(StringIds.setting_sign_3x4keyboard_center);
			activity.sendBroadcast(intent);
			dismiss();
		}

	}

	@Override
	public void onClick(View v)
	{
		// Cancel only closes the dialog. A value is stored only through applySelection, never on
		// close.
		if (v.getId() == ResIds.popup_numberpad_cancle)
			dismiss();

		else if (v.getId() == ResIds.numkey_none)
		{
			selectedValue = "0";
			noneCheckBox.setChecked(true);
			// The chosen box is made unclickable so tapping it again cannot uncheck the current
			// choice, while the other two stay clickable.
			noneCheckBox.setClickable(false);
			leftCheckBox.setChecked(false);
			leftCheckBox.setClickable(true);
			centerCheckBox.setChecked(false);
			centerCheckBox.setClickable(true);
			applySelection();
		}

		else if (v.getId() == ResIds.numkey_left)
		{
			selectedValue = "1";
			noneCheckBox.setChecked(false);
			noneCheckBox.setClickable(true);
			leftCheckBox.setChecked(true);
			leftCheckBox.setClickable(false);
			centerCheckBox.setChecked(false);
			centerCheckBox.setClickable(true);
			applySelection();
		}

		else if (v.getId() == ResIds.numkey_center)
		{
			selectedValue = "2";
			noneCheckBox.setChecked(false);
			noneCheckBox.setClickable(true);
			leftCheckBox.setChecked(false);
			leftCheckBox.setClickable(true);
			centerCheckBox.setChecked(true);
			centerCheckBox.setClickable(false);
			applySelection();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// requestWindowFeature has to precede setContentView.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setBackgroundDrawable(new ColorDrawable(0x9F000000));
		getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
		this.setContentView(LayoutIds.k_dialog_numberpad_radio);
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		// The width is passed in through the constructor rather than read from the activity.
		lp.width = dialogWidth;
		getWindow().setAttributes(lp);
		// The boxes are taken in the order none, left, center, matching the values "0", "1" and
		// "2".
		noneCheckBox = (CheckBox) this.findViewById(ResIds.select_sound1_chk);
		leftCheckBox = (CheckBox) this.findViewById(ResIds.select_sound2_chk);
		centerCheckBox = (CheckBox) this.findViewById(ResIds.select_sound3_chk);

		noneLayout = (LinearLayout) this.findViewById(ResIds.numkey_none);
		leftLayout = (LinearLayout) this.findViewById(ResIds.numkey_left);
		centerLayout = (LinearLayout) this.findViewById(ResIds.numkey_center);

		noneLayout.setOnClickListener(this);
		leftLayout.setOnClickListener(this);
		centerLayout.setOnClickListener(this);
		((Button) this.findViewById(ResIds.popup_numberpad_cancle)).setOnClickListener(this);

		// The stored value, with a default of "0", is read again for each test. Each matching
		// branch sets up the boxes and ends in applySelection for that value. A value other than
		// "0", "1" or "2" leaves all three boxes unchecked and calls nothing.
		if (activity.getSettings().getString("opNumberAndSymbol", "0").equals("0"))
		{
			selectedValue = "0";
			noneCheckBox.setChecked(true);
			noneCheckBox.setClickable(false);
			leftCheckBox.setChecked(false);
			leftCheckBox.setClickable(true);
			centerCheckBox.setChecked(false);
			centerCheckBox.setClickable(true);
			applySelection();
		}

		else if (activity.getSettings().getString("opNumberAndSymbol", "0").equals("1"))
		{
			selectedValue = "1";
			noneCheckBox.setChecked(false);
			noneCheckBox.setClickable(true);
			leftCheckBox.setChecked(true);
			leftCheckBox.setClickable(false);
			centerCheckBox.setChecked(false);
			centerCheckBox.setClickable(true);
			applySelection();
		}

		else if (activity.getSettings().getString("opNumberAndSymbol", "0").equals("2"))
		{
			selectedValue = "2";
			noneCheckBox.setChecked(false);
			noneCheckBox.setClickable(true);
			leftCheckBox.setChecked(false);
			leftCheckBox.setClickable(true);
			centerCheckBox.setChecked(true);
			centerCheckBox.setClickable(false);
			applySelection();
		}

		// The listeners are attached only after the restore above, so its setChecked calls do not
		// fire them.
		noneCheckBox.setOnCheckedChangeListener(new NumberPadNoneListener(this));
		leftCheckBox.setOnCheckedChangeListener(new NumberPadLeftListener(this));
		centerCheckBox.setOnCheckedChangeListener(new NumberPadCenterListener(this));
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// Back key down dismisses the dialog and is consumed, with nothing saved.
		if (event.getAction() == event.ACTION_DOWN && keyCode == event.KEYCODE_BACK)
		{
			dismiss();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

}
