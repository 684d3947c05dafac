/*
 * Keeps the sound source check boxes on a SoundSourceDialog consistent. Checking the box this
 * listener watches turns the third box on and the other two off, then broadcasts source 2.
 * Unchecking a box is undone if no box in the dialog's list is still checked.
 */
package rcs.akbd.set.dialog;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.CompoundButton;

class SoundSourceCheckListener implements CompoundButton.OnCheckedChangeListener {
    final SoundSourceDialog dialog;

    SoundSourceCheckListener(SoundSourceDialog soundsourcedialog)
    {
        dialog = soundsourcedialog;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundbutton, boolean flag)
    {
        // Any box this listener is attached to always selects the third source, and the broadcast
        // carries source 2.
        if(compoundbutton.isChecked())
        {
            dialog.firstSourceCheck.setChecked(false);
            dialog.secondSourceCheck.setChecked(false);
            dialog.thirdSourceCheck.setChecked(true);
            Intent intent = new Intent("com.velrorex.intent.action.optionChanged");
            intent.putExtra("key", "opSoundSourcePlaying");
            intent.putExtra("source", 2);
            dialog.activity.sendBroadcast(intent);
        }
        // flag is the box's new state. Only an uncheck needs the count, so that at least one
        // source stays chosen.
        if(!flag)
        {
            int checkedCount = 0;
            try {
                // runs until the lookup past the last check box throws
                for(int i = 0; ; i++) {
                    if(((CheckBox)dialog.sourceChecks.get(i)).isChecked())
                        checkedCount++;
                }
            }
            catch(Exception exception) {
                // Any exception ends the count, not only an out-of-range index. With 0 checked
                // boxes, for example after unchecking the last one, the box is switched back on.
                if(checkedCount == 0)
                    compoundbutton.setChecked(true);
            }
        }
    }
}
