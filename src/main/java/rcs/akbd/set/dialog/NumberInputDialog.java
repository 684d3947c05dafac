/*
 * Shows a text-entry popup of a width chosen by the caller, reusing a shared popup layout.
 * onCreate hides both info lines and the cancel button, sets the title, switches the field to
 * plain text and turns the commit button into a close button. Clicking that button or pressing
 * back dismisses the dialog.
 */
package rcs.akbd.set.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import rcs.akbd.res.DrawableResources;
import rcs.akbd.res.LayoutIds;
import rcs.akbd.res.ResIds;
import rcs.akbd.res.StringIds;

public class NumberInputDialog extends Dialog implements
		View.OnClickListener {

	private EditText numberInput;
	/**
	 * Assigned to WindowManager.LayoutParams.width, so MATCH_PARENT or WRAP_CONTENT are accepted
	 * as well as a pixel size.
	 */
	private int width;
	private Activity activity;

	public NumberInputDialog(Context context, int width) {
		super(context);
		this.width = width;
		// The context must be an Activity; any other Context makes this cast throw.
		activity = (Activity) context;
	}

	public void onClick(View v) {
		if (v.getId() == ResIds.popup_num_commit) {
			InputMethodManager imm = (InputMethodManager) activity
					.getSystemService(Context.INPUT_METHOD_SERVICE);
			dismiss();
		}
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setBackgroundDrawable(new ColorDrawable(0x9F000000));
		getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
		setContentView(LayoutIds.o_dialog_input_time);

		// The attributes are read, changed and set back, so only the width differs from the
		// window's current settings.
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		lp.width = width;
		getWindow().setAttributes(lp);

		TextView infoMessage = (TextView) findViewById(ResIds.popup_info_message);
		infoMessage.setVisibility(View.GONE);
		TextView infoAbove = (TextView) findViewById(ResIds.popup_info_above);
		infoAbove.setVisibility(View.GONE);
		// The same variable is reused to reach the title view.
		infoAbove = (TextView) findViewById(ResIds.popup_title);
		infoAbove.setText(StringIds.input_text_title);
		numberInput = (EditText) findViewById(ResIds.popup_number_input);
		// Plain text input replaces whatever input type the shared layout declares for this field.
		numberInput.setInputType(InputType.TYPE_CLASS_TEXT);
		getWindow().setSoftInputMode(5);
		// Only the commit button is shown, relabelled as a close button
		Button bt = (Button) findViewById(ResIds.popup_num_cancle);
		bt.setVisibility(View.GONE);
		bt = (Button) findViewById(ResIds.popup_num_commit);
		bt.setText(StringIds.dialog_close);
		bt.setBackgroundResource(DrawableResources.o_sel_popupbtn);
		bt.setClickable(true);
		bt.setOnClickListener(this);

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
