/*
 * Asks about clearing the touch record. The touchrecord_ok button sends the option-changed
 * broadcast with key opTouchLogClearing and closes the dialog. The touchrecord_reset button only
 * closes it. It uses getContext() instead of a cast, so any Context can host it, and a tap outside
 * the dialog also cancels it.
 */
package rcs.akbd.set.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import rcs.akbd.R;

public class TouchRecordResetDialog extends Dialog
    implements android.view.View.OnClickListener
{

    public TouchRecordResetDialog(Context context)
    {
        super(context);
    }

    @Override
    public void onClick(View view)
    {
        // The button with the reset id sends nothing; only the ok button triggers clearing.
        if(view.getId() == R.id.touchrecord_reset)
        {
            dismiss();
        } else
        if(view.getId() == R.id.touchrecord_ok)
        {
            android.content.Intent intent = new Intent("com.velrorex.intent.action.optionChanged");
            intent.putExtra("key", "opTouchLogClearing");
            // The intent carries only the key, with no further extras.
            getContext().sendBroadcast(intent);
            dismiss();
        }
    }

    @Override
    protected void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        requestWindowFeature(1);
        getWindow().setBackgroundDrawable(new ColorDrawable(0x9f000000));
        // The second drawable replaces the first, leaving the window background transparent.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        setContentView(R.layout.o_dialog_touchrecord_reset);
        resetButton = (Button)findViewById(R.id.touchrecord_reset);
        okButton = (Button)findViewById(R.id.touchrecord_ok);
        resetButton.setOnClickListener(this);
        okButton.setOnClickListener(this);
        setCanceledOnTouchOutside(true);
    }

    private Button resetButton;
    private Button okButton;
}
