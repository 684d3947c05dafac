/*
 * Lets the user pick one of three sound sources and saves the choice as "0", "1" or "2" under
 * "opSoundSource" when the commit button is pressed. onCreate sizes the window, creates
 * sourceChecks and calls initViews. initViews checks the box for the stored value, attaches a
 * listener to each box and fills sourceChecks in box order. The first and second box listeners
 * make their box the only checked one and broadcast a preview of that source, while onClick does
 * the saving.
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
import android.widget.CheckBox;
import android.widget.TextView;

import java.util.ArrayList;

import rcs.akbd.res.LayoutIds;
import rcs.akbd.res.ResIds;
import rcs.akbd.res.StringIds;
import rcs.akbd.set.activity.EffectActivity;

public class SoundSourceDialog extends Dialog implements android.view.View.OnClickListener
{
	/**
	 * Package-private so the box listeners can send their broadcasts through the activity.
	 */
	EffectActivity activity;

	public SoundSourceDialog(Context context)
	{
		super(context);
		activity = (EffectActivity) context;
	}

	private TextView titleView;
	CheckBox firstSourceCheck;
	CheckBox secondSourceCheck;
	CheckBox thirdSourceCheck;
	/**
	 * initViews fills it in the order first, second, third, and the listeners count the checked
	 * boxes by walking it.
	 */
	ArrayList sourceChecks;
	private Button cancelButton;
	private Button commitButton;

	public void initViews()
	{

		titleView = (TextView) this.findViewById(ResIds.popup_title);
		firstSourceCheck = (CheckBox) this.findViewById(ResIds.select_sound1_chk);
		secondSourceCheck = (CheckBox) this.findViewById(ResIds.select_sound2_chk);
		thirdSourceCheck = (CheckBox) this.findViewById(ResIds.select_sound3_chk);

		cancelButton = (Button) this.findViewById(ResIds.popup_radio_cancle);
		commitButton = (Button) this.findViewById(ResIds.popup_radio_commit);

		titleView.setText(StringIds.sound_select_title);

		// A missing key reads as "", which matches no branch and leaves all three boxes unchecked.
		if (activity.getSettings().getString("opSoundSource", "").equals("0"))
			firstSourceCheck.setChecked(true);
		else if (activity.getSettings().getString("opSoundSource", "").equals("1"))
			secondSourceCheck.setChecked(true);
		else if (activity.getSettings().getString("opSoundSource", "").equals("2"))
			thirdSourceCheck.setChecked(true);

		// The listeners are attached after the restore above, so the initial setChecked call does
		// not broadcast a preview.
		firstSourceCheck.setOnCheckedChangeListener(new SoundSourceFirstListener(this));
		secondSourceCheck.setOnCheckedChangeListener(new SoundSourceSecondListener(this));
		thirdSourceCheck.setOnCheckedChangeListener(new SoundSourceCheckListener(this));

		sourceChecks.add(firstSourceCheck);
		sourceChecks.add(secondSourceCheck);
		sourceChecks.add(thirdSourceCheck);

		commitButton.setOnClickListener(this);
		commitButton.setClickable(true);
		cancelButton.setOnClickListener(this);
		cancelButton.setClickable(true);
	}

	@Override
	public void onClick(View v)
	{

		if (v.getId() == ResIds.popup_radio_cancle)
			dismiss();

		// The third box wins over the second, and the second over the first. With no box checked
		// the click does nothing and the dialog stays open.
		if (v.getId() == ResIds.popup_radio_commit)
			if (thirdSourceCheck.isChecked())
			{
				activity.getEditor().putString("opSoundSource", "2");
				// commit runs before the broadcast, so the stored source is already written when
				// the intent is sent.
				activity.getEditor().commit();
				Intent i = new Intent();
				i.setAction("com.velrorex.intent.action.optionChanged");
				i.putExtra("key", "opSoundSource");
				activity.sendBroadcast(i);
				dismiss();
			}
			else if (secondSourceCheck.isChecked())
			{
				activity.getEditor().putString("opSoundSource", "1");
				activity.getEditor().commit();
				Intent i = new Intent();
				i.setAction("com.velrorex.intent.action.optionChanged");
				i.putExtra("key", "opSoundSource");
				activity.sendBroadcast(i);
				dismiss();
			}
			else if (firstSourceCheck.isChecked())
			{
				activity.getEditor().putString("opSoundSource", "0");
				activity.getEditor().commit();
				Intent i = new Intent();
				i.setAction("com.velrorex.intent.action.optionChanged");
				i.putExtra("key", "opSoundSource");
				activity.sendBroadcast(i);
				dismiss();
			}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// requestWindowFeature must run before setContentView.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setBackgroundDrawable(new ColorDrawable(0x9F000000));
		getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
		this.setContentView(LayoutIds.o_dialog_input_radio);
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		lp.width = activity.getWidthPixels();
		getWindow().setAttributes(lp);
		// The list must exist before initViews, which adds the three boxes to it.
		sourceChecks = new ArrayList();
		initViews();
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

}
