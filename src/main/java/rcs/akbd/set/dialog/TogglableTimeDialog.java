/*
 * Lets the user type a toggle time and saves it under op.ko.TogglableTime in the
 * HangleGoglbSettingActivity's preferences. Only whole numbers from 1 to 2000 are accepted.
 * onCreate fills the field with the saved value, opens the soft keyboard and wires both buttons to
 * onClick. A valid commit stores the value, broadcasts the changed key and closes the dialog; any
 * other entry keeps the dialog open and shows a warning toast.
 */
package rcs.akbd.set.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import rcs.akbd.R;
import rcs.akbd.set.activity.HangleGoglbSettingActivity;

public class TogglableTimeDialog extends Dialog
    implements android.view.View.OnClickListener
{

    public TogglableTimeDialog(Context context)
    {
        super(context);
        // Creating the dialog from any Context other than a HangleGoglbSettingActivity throws
        // ClassCastException.
        activity = (HangleGoglbSettingActivity)context;
    }

    @Override
    public void onClick(View view)
    {
        if(view.getId() == R.id.popup_num_commit)
            try
            {
                // Prepending the empty string leaves the trimmed text unchanged, so " 1500 "
                // parses to 1500.
                toggleTime = Integer.parseInt((new StringBuilder()).append("").append(numberInput.getText().toString().trim()).toString());
                // Range check: 1500 is saved, while 0, negative numbers or 2500 lead to the
                // warning.
                if(toggleTime > 0 && toggleTime <= 2000) {
                    activity.getEditor().putString("op.ko.TogglableTime", Integer.toString(toggleTime));
                    activity.getEditor().commit();
                    Intent intent = new Intent();
                    intent.setAction("com.velrorex.intent.action.optionChanged");
                    intent.putExtra("key", "op.ko.TogglableTime");
                    activity.sendBroadcast(intent);
                    dismiss();
                } else {
                    // Duration 0 is the short toast length. The dialog stays open so the user can
                    // try again.
                    Toast.makeText(activity, R.string.toggle_time_warning, 0).show();
                }
            }
            catch(Exception exception)
            {
                // Empty or non-numeric text makes parseInt throw, which shows the same warning as
                // an out-of-range number.
                Toast.makeText(activity, R.string.toggle_time_warning, 0).show();
            }
        if(view.getId() == R.id.popup_num_cancle)
        {
            InputMethodManager inputmethodmanager = (InputMethodManager)activity.getSystemService("input_method");
            dismiss();
        }
    }

    @Override
    protected void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        requestWindowFeature(1);
        getWindow().setBackgroundDrawable(new ColorDrawable(0x9f000000));
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        setContentView(R.layout.o_dialog_input_time);
        numberInput = (EditText)findViewById(R.id.popup_number_input);
        // Shows the stored value, or 1000 when nothing is saved yet.
        numberInput.setText(activity.getSettings().getString("op.ko.TogglableTime", "1000"));
        // Mode 5 asks for the soft keyboard to be always visible, so the user can type right away.
        getWindow().setSoftInputMode(5);
        WindowManager.LayoutParams layoutparams = getWindow().getAttributes();
        // Stretches the dialog to the width the activity reports.
        layoutparams.width = activity.getWidthPixels();
        getWindow().setAttributes(layoutparams);
        Button button = (Button)findViewById(R.id.popup_num_cancle);
        button.setClickable(true);
        button.setOnClickListener(this);
        Button button1 = (Button)findViewById(R.id.popup_num_commit);
        button1.setClickable(true);
        button1.setOnClickListener(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyevent)
    {
        boolean flag = false;
        // Action 0 with key code 4 is a Back press, which closes the dialog without saving.
        if(keyevent.getAction()==0 && keyCode==4)
        {
            dismiss();
            flag = true;
        } else
        {
            flag = super.onKeyDown(keyCode, keyevent);
        }
        return flag;
    }

    private HangleGoglbSettingActivity activity;
    private EditText numberInput;
    /**
     * Last parsed entry; it is set even when the entry fails the range check.
     */
    private int toggleTime;
}
