/*
 * Lets the user feel a vibration length on the owning VibrationTimeDialog. When the user lets go
 * of the seek bar, the device vibrates for as many milliseconds as the bar's position; for
 * example, 25 gives a 25 ms buzz.
 */
package rcs.akbd.set.dialog;

import android.widget.SeekBar;

class VibrationSeekListener implements SeekBar.OnSeekBarChangeListener {
    final VibrationTimeDialog dialog;

    VibrationSeekListener(VibrationTimeDialog vibrationtimedialog)
    {
        dialog = vibrationtimedialog;
    }

    /**
     * Does nothing while the thumb moves, so only the released position is felt.
     */
    @Override
    public void onProgressChanged(SeekBar seekbar, int i, boolean flag) {}

    @Override
    public void onStartTrackingTouch(SeekBar seekbar) {}

    @Override
    public void onStopTrackingTouch(SeekBar seekbar)
    {
        // Reads the dialog's vibrator, which onCreate sets before this listener is attached.
        dialog.vibrator.vibrate(seekbar.getProgress());
    }
}
