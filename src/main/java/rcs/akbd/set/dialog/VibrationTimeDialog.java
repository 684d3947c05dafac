/*
 * Lets the user pick a vibration length on a seek bar, reusing the volume dialog's layout, and
 * saves it under opVibrationTime in the EffectActivity's preferences. onCreate sizes the window,
 * gets the Vibrator that VibrationSeekListener uses to play each length, and then calls setupViews
 * to bind views from the layout. Commit stores the bar position and broadcasts the changed key;
 * cancel and Back only close the dialog.
 */
package rcs.akbd.set.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import rcs.akbd.R;
import rcs.akbd.set.activity.EffectActivity;

public class VibrationTimeDialog extends Dialog
    implements android.view.View.OnClickListener
{

    public VibrationTimeDialog(Context context)
    {
        super(context);
        activity = (EffectActivity)context;
    }

    public void setupViews()
    {
        title = (TextView)findViewById(R.id.popup_volume_title);
        cancelButton = (Button)findViewById(R.id.popup_volume_cancle);
        commitButton = (Button)findViewById(R.id.popup_volume_commit);
        seekBar = (SeekBar)findViewById(R.id.popup_seekbar);
        title.setText(R.string.vibration_power);
        // Defaults to 10 when nothing is saved. No maximum is set here, unlike the sound volume
        // dialog.
        seekBar.setProgress(Integer.parseInt(activity.getSettings().getString("opVibrationTime", "10")));
        seekBar.setOnSeekBarChangeListener(new VibrationSeekListener(this));
        cancelButton.setOnClickListener(this);
        commitButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view)
    {
        if(view.getId() == R.id.popup_volume_commit)
        {
            progress = seekBar.getProgress();
            // Stored as a string to match how setupViews parses it; the broadcast names only the
            // key, not the value.
            activity.getEditor().putString("opVibrationTime", Integer.toString(progress));
            activity.getEditor().commit();
            Intent intent = new Intent();
            intent.setAction("com.velrorex.intent.action.optionChanged");
            intent.putExtra("key", "opVibrationTime");
            activity.sendBroadcast(intent);
            dismiss();
        }
        if(view.getId() == R.id.popup_volume_cancle)
            dismiss();
    }

    @Override
    protected void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        // Feature 1 is the no-title feature, and it must be requested before setContentView.
        requestWindowFeature(1);
        getWindow().setBackgroundDrawable(new ColorDrawable(0x9f000000));
        // This replaces the translucent drawable, leaving the background transparent.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        setContentView(R.layout.o_dialog_input_volume);
        WindowManager.LayoutParams layoutparams = getWindow().getAttributes();
        layoutparams.width = activity.getWidthPixels();
        getWindow().setAttributes(layoutparams);
        // Fetched before setupViews attaches the listener that uses it.
        vibrator = (Vibrator)activity.getSystemService("vibrator");
        setupViews();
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

    /**
     * Package-private so VibrationSeekListener can play each length.
     */
    Vibrator vibrator;
    private TextView title;
    private Button cancelButton;
    private Button commitButton;
    private EffectActivity activity;
    private SeekBar seekBar;
    private int progress;
}
