/*
 * Shows a sound volume picker with a 0–10 seek bar and saves the choice to the EffectActivity's
 * preferences under opSoundVolume. onCreate prepares the window and then calls setupViews.
 * setupViews must run after setContentView because it looks its views up in that layout. While the
 * user drags, VibrationVolumeSeekListener sends preview broadcasts; only the commit button stores
 * the value and announces the change.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import rcs.akbd.R;
import rcs.akbd.set.activity.EffectActivity;

public class SoundVolumeDialog extends Dialog
    implements android.view.View.OnClickListener
{

    public SoundVolumeDialog(Context context)
    {
        super(context);
        // The cast requires the dialog to be created from an EffectActivity; any other Context
        // throws ClassCastException.
        activity = (EffectActivity)context;
    }

    public void setupViews()
    {
        title = (TextView)findViewById(R.id.popup_volume_title);
        cancelButton = (Button)findViewById(R.id.popup_volume_cancle);
        commitButton = (Button)findViewById(R.id.popup_volume_commit);
        seekBar = (SeekBar)findViewById(R.id.popup_seekbar);
        leftImage = (ImageView)findViewById(R.id.dialog_volumeimg_left);
        rightImage = (ImageView)findViewById(R.id.dialog_volumeimg_right);
        title.setText(R.string.sound_power);
        // The value is stored as a string and defaults to 3. Progress is set before the maximum,
        // so a stored 15 is clamped to 10 when setMax runs.
        seekBar.setProgress(Integer.parseInt(activity.getSettings().getString("opSoundVolume", "3")));
        seekBar.setMax(10);
        leftImage.setImageResource(R.drawable.o_ico_sound_none);
        rightImage.setImageResource(R.drawable.o_ico_sound);
        // The listener reads the activity field of this dialog to send its preview broadcasts.
        seekBar.setOnSeekBarChangeListener(new VibrationVolumeSeekListener(this));
        cancelButton.setOnClickListener(this);
        commitButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view)
    {
        if(view.getId() == R.id.popup_volume_commit)
        {
            progress = seekBar.getProgress();
            // Stored as a string to match how setupViews parses it back. The broadcast that
            // follows carries only the key, not the value.
            activity.getEditor().putString("opSoundVolume", Integer.toString(progress));
            activity.getEditor().commit();
            Intent intent = new Intent();
            intent.setAction("com.velrorex.intent.action.optionChanged");
            intent.putExtra("key", "opSoundVolume");
            activity.sendBroadcast(intent);
            dismiss();
        }
        // Cancel closes the dialog without saving, so any preview volume is not stored.
        if(view.getId() == R.id.popup_volume_cancle)
            dismiss();
    }

    @Override
    protected void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        // Feature 1 is the no-title feature, and it has to be requested before setContentView.
        requestWindowFeature(1);
        getWindow().setBackgroundDrawable(new ColorDrawable(0x9f000000));
        // This replaces the translucent drawable set just above, leaving the window background
        // fully transparent.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        setContentView(R.layout.o_dialog_input_volume);
        WindowManager.LayoutParams layoutparams = getWindow().getAttributes();
        // Stretches the dialog to the width in pixels that the activity reports.
        layoutparams.width = activity.getWidthPixels();
        getWindow().setAttributes(layoutparams);
        setupViews();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyevent)
    {
        boolean flag = false;
        // Action 0 is a key press and code 4 is Back, so Back closes the dialog at once; every
        // other key gets the default handling.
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

    private TextView title;
    private Button cancelButton;
    private Button commitButton;
    /**
     * Seek bar position at the last commit.
     */
    private int progress;
    private SeekBar seekBar;
    private ImageView leftImage;
    private ImageView rightImage;
    /**
     * Package-private so VibrationVolumeSeekListener can send broadcasts through the activity.
     */
    EffectActivity activity;
}
