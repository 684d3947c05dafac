/*
 * Shows a layout with a text field while forcing the soft keyboard to stay visible. Any click
 * routed to onClick dismisses the dialog, and only the close button is routed there.
 */
package rcs.akbd.set.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import rcs.akbd.res.LayoutIds;
import rcs.akbd.res.ResIds;

public class TestInputDialog extends Dialog implements android.view.View.OnClickListener
{

	private Activity activity;

	public TestInputDialog(Context context)
	{
		super(context);
		// The cast throws ClassCastException unless the dialog is created with an Activity as its
		// context.
		activity = (Activity) context;
	}

	private Button closeButton;
	private EditText inputField;
	private InputMethodManager inputMethodManager;

	@Override
	public void onClick(View v)
	{
		dismiss();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// requestWindowFeature must run before setContentView.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setBackgroundDrawable(new ColorDrawable(0x9F000000));
		getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
		this.setContentView(LayoutIds.o_dialog_test);
		closeButton = (Button) this.findViewById(ResIds.close);
		closeButton.setOnClickListener(this);
		inputField = (EditText) this.findViewById(ResIds.input_t);
		// SOFT_INPUT_STATE_ALWAYS_VISIBLE asks Android to show the keyboard whenever the dialog
		// window gets focus.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

	}
}
