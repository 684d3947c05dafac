/*
 * Edits the long-tap delay through a number field. onCreate fills the field from "opLongTabDelay",
 * with "100" as the default, and wires the OK and cancel buttons to onClick. On OK the text is
 * parsed; an in-range value is stored, announced with an option-changed broadcast and the dialog
 * closed. Any other value shows a warning toast and keeps the dialog open. Cancel, the back key or
 * a touch outside close it without saving.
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
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import rcs.akbd.res.LayoutIds;
import rcs.akbd.res.ResIds;
import rcs.akbd.res.StringIds;
import rcs.akbd.set.activity.InputActivity;

public class LongTabDelayDialog extends Dialog implements
		View.OnClickListener {

	private Button cancelButton;
	private Button okButton;
	private EditText numberEdit;
	private InputActivity activity;
	private int delayValue = 0;

	public LongTabDelayDialog(Context context) {
		super(context);
		// The context must be an InputActivity, or this cast throws; it is kept to show toasts and
		// to look up system services.
		activity = (InputActivity) context;
	}

	public void onClick(View v) {
		// Clicks on the number field itself are ignored.
		if (v.getId() == ResIds.editnum) {
			return;
		} else if (v.getId() == ResIds.longtab_cancel) {
			InputMethodManager imm = (InputMethodManager) activity
					.getSystemService(Context.INPUT_METHOD_SERVICE);
			dismiss();
			return;
		} else if (v.getId() == ResIds.longtab_ok) {
			try {
				// Surrounding whitespace is trimmed, so " 150 " parses to 150; empty or
				// non-numeric text throws and is caught below.
				delayValue = Integer.parseInt(numberEdit.getText().toString()
						.trim()
						+ "");
				// Accepted delay range is 100 to 2000
				if ((delayValue >= 100) && (delayValue <= 2000)) {
					SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(
							getContext()).edit();
					// Stored as a string, matching the string default read in onCreate.
					editor.putString("opLongTabDelay", Integer.toString(delayValue));
					editor.commit();
					Intent intent = new Intent("com.velrorex.intent.action.optionChanged");
					intent.putExtra("key", "opLongTabDelay");
					getContext().sendBroadcast(intent);
					dismiss();
				} else {
					// For example 50 or 2500 lands here: nothing is saved and the field keeps its
					// text for correction.
					Toast.makeText(activity, StringIds.preview_longtab_warning, 0)
							.show();
					return;
				}
			} catch (Exception e) {
				Toast.makeText(activity, StringIds.preview_longtab_warning, 0).show();
				return;
			}

		}
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setBackgroundDrawable(new ColorDrawable(0x9F000000));
		getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
		setContentView(LayoutIds.o_dialog_input_longtab);
		cancelButton = (Button) findViewById(ResIds.longtab_cancel);
		okButton = (Button) findViewById(ResIds.longtab_ok);
		numberEdit = (EditText) findViewById(ResIds.editnum);
		cancelButton.setOnClickListener(this);
		okButton.setOnClickListener(this);
		SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(getContext());
		numberEdit.setText(sp.getString("opLongTabDelay", "100"));
		okButton.setClickable(true);
		cancelButton.setClickable(true);
		this.setCanceledOnTouchOutside(true);
		getWindow().setSoftInputMode(5);
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (event.getAction() == KeyEvent.ACTION_DOWN
				&& keyCode == KeyEvent.KEYCODE_BACK) {
			dismiss();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

}
