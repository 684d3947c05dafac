/*
 * Asks whether the notification option stays on, in a dimmed dialog sized from dimensions the
 * caller gives. The width and height are stored at construction and applied to the window in
 * onCreate. The cancel button stores "false" under the notification option key in the default
 * shared preferences, broadcasts an option-changed intent naming that key so receivers can reread
 * it, and dismisses. The commit button and the back key only dismiss.
 */
package rcs.akbd.theme.dialog;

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
import android.view.WindowManager;
import android.widget.Button;

import rcs.akbd.res.LayoutIds;
import rcs.akbd.res.ResIds;

public class NotificationOptionDialog extends Dialog implements
		android.view.View.OnClickListener {
	private Button cancelButton;
	private Button commitButton;
	private int dialogWidth;
	private int dialogHeight;

	public NotificationOptionDialog(Context context, int width, int height) {
		super(context);
		dialogWidth = width;
		dialogHeight = height;
	}

	@Override
	protected void finalize() throws Throwable {
		super.finalize();
		try {
			if (cancelButton != null)
				cancelButton = null;
		} catch (Exception e) {
		}
		try {
			if (commitButton != null)
				commitButton = null;
		} catch (Exception e) {
		}
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == ResIds.popup_num_cancle) {
			// turn the notification option off and broadcast the change
			SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(getContext()); 
	        SharedPreferences.Editor editor = settings.edit();
	        editor.putString("opNotificationShown", "false");
	        // commit() writes synchronously, so the new value is stored before the broadcast goes
	        // out.
	        editor.commit();	
	        Intent messageIntent = new Intent("com.velrorex.intent.action.optionChanged");
	        messageIntent.putExtra("key", "opNotificationShown");
	        getContext().sendBroadcast(messageIntent);

			dismiss();
		} else if (v.getId() == ResIds.popup_num_commit) {
			dismiss();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // An alpha of 0x9f over black gives a translucent dark backdrop behind the dialog content.
        getWindow().setBackgroundDrawable(new ColorDrawable(0x9f000000));
		setContentView(LayoutIds.k_dialog_updateinfo);

		WindowManager.LayoutParams params = getWindow().getAttributes();
		params.width = dialogWidth;
		// Integer division runs before the multiply, so the height is 80 percent rounded down to a
		// whole tenth: 1005 gives 100 * 8 = 800.
		params.height = (dialogHeight)/10 * 8;
		getWindow().setAttributes(params);

		cancelButton = (Button) findViewById(ResIds.popup_num_cancle);
		cancelButton.setOnClickListener(this);
		commitButton = (Button) findViewById(ResIds.popup_num_commit);
		commitButton.setOnClickListener(this);

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = true;
		// A back press dismisses the dialog and reports the key as handled, and every other key
		// goes to Dialog's default handling.
		if (event.getAction() == KeyEvent.ACTION_DOWN
				&& keyCode == KeyEvent.KEYCODE_BACK) {
			dismiss();
		} else
			result = super.onKeyDown(keyCode, event);
		return result;
	}

}
