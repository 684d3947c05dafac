/*
 * Shows an info dialog with two buttons. The finish button stores "false" under
 * "opNotificationShown" in the default shared preferences, broadcasts an option-changed intent
 * naming that key and closes the dialog. The close button only closes it. The window size comes
 * from static display fields on DevelopmentOfInfor, which must hold the screen size before
 * onCreate runs.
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
import android.widget.Button;

import rcs.akbd.res.LayoutIds;
import rcs.akbd.res.ResIds;
import rcs.akbd.set.activity.DevelopmentOfInfor;

public class DevelopInfoDialog extends Dialog implements android.view.View.OnClickListener
{

	private Button finishButton;
	private Button closeButton;

	public DevelopInfoDialog(Context context)
	{
		super(context);
	}

	@Override
	public void onClick(View v)
	{

		if (v.getId() == ResIds.develop_finish)
		{
			// Reaches the default preferences through getContext(), so this dialog needs no
			// particular activity type as its context.
			SharedPreferences.Editor prefsEditor = PreferenceManager.getDefaultSharedPreferences(getContext()).edit();
			prefsEditor.putString("opNotificationShown", "false");
			prefsEditor.commit();
			Intent i = new Intent("com.velrorex.intent.action.optionChanged");
			i.putExtra("key", "opNotificationShown");
			// The value is committed first, so it is already stored when the intent is sent.
			getContext().sendBroadcast(i);
			dismiss();
		}

		if (v.getId() == ResIds.develop_close)
			dismiss();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setBackgroundDrawable(new ColorDrawable(0x9F000000));

		getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
		this.setContentView(LayoutIds.o_dialog_updateinfo);
		android.view.WindowManager.LayoutParams lp = getWindow().getAttributes();
		lp.width = DevelopmentOfInfor.displayWidth;
		// The division runs first and truncates: a height of 1925 gives 192 * 8 = 1536, about 80
		// percent of the screen.
		lp.height = (DevelopmentOfInfor.displayHeight / 10) * 8;

		getWindow().setAttributes(lp);

		// The buttons are looked up only after setContentView, since findViewById searches the
		// layout that has been set.
		finishButton = (Button) this.findViewById(ResIds.develop_finish);
		finishButton.setOnClickListener(this);
		closeButton = (Button) this.findViewById(ResIds.develop_close);
		closeButton.setOnClickListener(this);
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
