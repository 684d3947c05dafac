/*
 * A confirmation dialog for clearing the dictionary. OK closes the dialog and then sends an
 * option-changed broadcast keyed "opDictionaryClearing". Cancel, the back key or a touch outside
 * only close it. onCreate makes this object the click listener for both buttons.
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
import android.widget.Button;

import rcs.akbd.res.LayoutIds;
import rcs.akbd.res.ResIds;

public class DictionaryClearDialog extends Dialog implements View.OnClickListener {

	private Button cancelButton;
	private Button okButton;

	public DictionaryClearDialog(Context context) {
		super(context);
	}

	public void onClick(View v) {
		if (v.getId() == ResIds.dic_cancel) {
			dismiss();
		}

		else if (v.getId() == ResIds.dic_ok) {
			// Here dismissal comes first and the broadcast second; getContext still returns the
			// dialog's context after dismiss.
			dismiss();
			Intent intent = new Intent("com.velrorex.intent.action.optionChanged");
			intent.putExtra("key", "opDictionaryClearing");
			getContext().sendBroadcast(intent);
		}
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setBackgroundDrawable(new ColorDrawable(0x9F000000));
		getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
		setContentView(LayoutIds.o_dial_dic_blank);

		cancelButton = (Button) findViewById(ResIds.dic_cancel);
		okButton = (Button) findViewById(ResIds.dic_ok);

		cancelButton.setOnClickListener(this);
		okButton.setOnClickListener(this);

		this.setCanceledOnTouchOutside(true);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the down event of the back key is consumed and closes the dialog; every other key
		// goes to the default Dialog handling.
		if (event.getAction() == KeyEvent.ACTION_DOWN
				&& keyCode == KeyEvent.KEYCODE_BACK) {
			dismiss();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
