/*
 * A confirmation dialog for restoring the touch area. Cancel only closes it, while OK sends an
 * option-changed broadcast whose "key" extra is "opTouchAreaRestoring" and then closes it.
 * onCreate looks up both buttons and makes this object their click listener, so onClick only runs
 * after onCreate.
 */
package rcs.akbd.set.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import rcs.akbd.res.LayoutIds;
import rcs.akbd.res.ResIds;

public class AreaResetDialog extends Dialog implements View.OnClickListener {

	private Button cancelButton;
	private Button okButton;
	
	public AreaResetDialog(Context context) {
		super(context);
	}

	public void onClick(View v) {
		if (v.getId() == ResIds.area_cancle) {
			dismiss();
		}

		else if (v.getId() == ResIds.area_ok) {
			// Only the broadcast is sent; this dialog stores no preference itself.
			Intent intent = new Intent("com.velrorex.intent.action.optionChanged");
			intent.putExtra("key", "opTouchAreaRestoring");
			getContext().sendBroadcast(intent);
			dismiss();
		}
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setBackgroundDrawable(new ColorDrawable(0x9F000000));
		getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
		setContentView(LayoutIds.o_dialog_area_reset);

		cancelButton = (Button) findViewById(ResIds.area_cancle);
		okButton = (Button) findViewById(ResIds.area_ok);

		cancelButton.setOnClickListener(this);
		okButton.setOnClickListener(this);

		// A touch outside the window cancels the dialog, just as the cancel button does.
		this.setCanceledOnTouchOutside(true);
	}
}
