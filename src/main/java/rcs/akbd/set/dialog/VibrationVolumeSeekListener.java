/*
 * Sends live sound volume previews for a SoundVolumeDialog. Each time the user releases that
 * dialog's seek bar, an option-changed broadcast goes out with key opSoundVolumeVibration and the
 * bar position in the volume extra. Nothing is saved here; the value is stored only when the
 * dialog's commit button is pressed.
 */
package rcs.akbd.set.dialog;

import android.content.Intent;
import android.widget.SeekBar;

class VibrationVolumeSeekListener implements SeekBar.OnSeekBarChangeListener {
    final SoundVolumeDialog dialog;

    VibrationVolumeSeekListener(SoundVolumeDialog soundvolumedialog)
    {
        dialog = soundvolumedialog;
    }

    @Override
    public void onProgressChanged(SeekBar seekbar, int i, boolean flag) {}


    @Override
    public void onStartTrackingTouch(SeekBar seekbar) {}


    @Override
    public void onStopTrackingTouch(SeekBar seekbar)
    {
        Intent intent = new Intent("com.velrorex.intent.action.optionChanged");
        intent.putExtra("key", "opSoundVolumeVibration");
        // The raw position from 0 to 10, since the dialog sets the bar's maximum to 10.
        intent.putExtra("volume", seekbar.getProgress());
        dialog.activity.sendBroadcast(intent);
    }
}
