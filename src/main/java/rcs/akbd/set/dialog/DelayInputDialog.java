/*
 * Shows a dialog where the user types a delay and, when it lies in 1 to 1000, stores it as the
 * "opPreviewHidingDelay" string preference and broadcasts an option-changed intent naming that
 * key. onCreate builds the window and then calls initViews. initViews fills the text field from
 * the stored value, with a default of "500", and hooks both buttons to onClick. The host activity
 * supplies the settings, the editor and the window width.
 */
package rcs.akbd.set.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import rcs.akbd.res.LayoutIds;
import rcs.akbd.res.ResIds;
import rcs.akbd.res.StringIds;
import rcs.akbd.set.activity.EffectActivity;

public class DelayInputDialog extends Dialog implements android.view.View.OnClickListener
{
	private EffectActivity activity;

	public DelayInputDialog(Context context)
	{
		super(context);
		// The cast throws ClassCastException unless the dialog is built with an EffectActivity as
		// its context, because the settings, the editor and the width all come from that activity.
		activity = (EffectActivity) context;

	}

	private TextView titleView;
	private EditText inputField;
	private TextView messageView;
	private Button cancelButton;
	private Button commitButton;
	/**
	 * Holds the last parsed number and is written only by a parse in onClick.
	 */
	private int delay;

	public void initViews()
	{
		titleView = (TextView) this.findViewById(ResIds.popup_title);
		inputField = (EditText) this.findViewById(ResIds.popup_number_input);
		messageView = (TextView) this.findViewById(ResIds.popup_info_message);
		cancelButton = (Button) this.findViewById(ResIds.popup_num_cancle);
		commitButton = (Button) this.findViewById(ResIds.popup_num_commit);

		titleView.setText(StringIds.effect_popup_preview_txt1);
		messageView.setText(StringIds.effect_popup_preview_txt2);
		inputField.setText(activity.getSettings().getString("opPreviewHidingDelay", "500"));
		// Keeps the soft keyboard shown while the dialog has focus, so the number can be typed
		// without first tapping the field.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
		commitButton.setClickable(true);
		commitButton.setOnClickListener(this);
		cancelButton.setClickable(true);
		cancelButton.setOnClickListener(this);

	}

	@Override
	public void onClick(View v)
	{

		if (v.getId() == ResIds.popup_num_commit)
		{
			try
			{

				// Empty or non-numeric text such as "" or "5s" makes parseInt throw
				// NumberFormatException. That lands in the catch below and shows the same warning
				// as an out-of-range number.
				delay = Integer.parseInt(inputField.getText().toString().trim() + "");
				// Both bounds are inclusive: "1000" is stored, while "0", "-5" and "1001" show the
				// warning and leave the dialog open.
				if (delay > 0 && delay <= 1000)
				{

					activity.getEditor().putString("opPreviewHidingDelay", Integer.toString(delay));
					// commit runs before the broadcast, so the new value is already written when
					// the intent goes out.
					activity.getEditor().commit();
					Intent i = new Intent();
					i.setAction("com.velrorex.intent.action.optionChanged");
					i.putExtra("key", "opPreviewHidingDelay");
					activity.sendBroadcast(i);
					dismiss();
				}
				else
				{
					Toast.makeText(activity, StringIds.preview_delay_warning, Toast.LENGTH_SHORT).show();
				}
			}
			catch (Exception e)
			{
				Toast.makeText(activity, StringIds.preview_delay_warning, Toast.LENGTH_SHORT).show();
			}
		}

		if (v.getId() == ResIds.popup_num_cancle)
			dismiss();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// requestWindowFeature has to come before setContentView, or Android throws.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setBackgroundDrawable(new ColorDrawable(0x9F000000));
		getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
		this.setContentView(LayoutIds.o_dialog_input_time);
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		lp.width = activity.getWidthPixels();
		getWindow().setAttributes(lp);
		// initViews runs after setContentView because its findViewById calls need the inflated
		// layout.
		initViews();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// Only the down event of the back key is handled here. Dismissing and returning true keeps
		// the event from reaching the default handler.
		if (event.getAction() == event.ACTION_DOWN && keyCode == event.KEYCODE_BACK)
		{
			dismiss();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

}
