/*
 * When the first source box becomes checked, this unchecks the other two and broadcasts
 * "opSoundSourcePlaying" with source 0. When the first box is unchecked and no box is left
 * checked, it checks the box again.
 */
package rcs.akbd.set.dialog;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.CompoundButton;

class SoundSourceFirstListener implements CompoundButton.OnCheckedChangeListener
{

	final SoundSourceDialog	dialog;

	SoundSourceFirstListener(SoundSourceDialog dialog)
	{
		this.dialog = dialog;
	}

	public void onCheckedChanged(CompoundButton compoundbutton, boolean flag)
	{

		if (compoundbutton.isChecked())
		{
			dialog.firstSourceCheck.setChecked(true);
			dialog.secondSourceCheck.setChecked(false);
			dialog.thirdSourceCheck.setChecked(false);
			Intent intent = new Intent("com.velrorex.intent.action.optionChanged");
			intent.putExtra("key", "opSoundSourcePlaying");
			intent.putExtra("source", 0);
			dialog.activity.sendBroadcast(intent);
		}

		// Example: tapping the already checked first box unchecks it, and the count finds 0 boxes.
		// setChecked(true) then re-checks it, which runs this method again and repeats the source
		// 0 broadcast.
		if (!flag)
		{
			int i = 0;
			int checkedCount = 0;

			// Counts checked boxes until the list index runs out; keeps one box checked
			try
			{

				CheckBox checkbox;
				for (int j = 0;;)
				{
					checkbox = (CheckBox) dialog.sourceChecks.get(i);
					if (checkbox.isChecked())
						j++;
					// Copied out on each pass because j is local to the loop and cannot be read in
					// the catch, where the loop ends once get(i) throws.
					checkedCount = j;
					i++;
				}
			}
			catch (Exception exception)
			{
				// When the second box takes over, it is already checked by the time this box is
				// unchecked, so the count is 1 and nothing is undone.
				if (checkedCount == 0)
					compoundbutton.setChecked(true);
			}
		}
	}
}
