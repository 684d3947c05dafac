/*
 * When the none box becomes checked, by the user or by code, this makes it the only checked
 * choice, sets the value "0" and applies it.
 */
package rcs.akbd.set.dialog;

import android.widget.CompoundButton;

class NumberPadNoneListener implements CompoundButton.OnCheckedChangeListener
{
	final NumberPadPositionDialog	dialog;

	NumberPadNoneListener(NumberPadPositionDialog dialog)
	{
		this.dialog = dialog;
	}

	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
	{
		// Only a change to checked acts. The setChecked(false) calls that the other listeners make
		// on this box fire it with false and are ignored here.
		if (isChecked)
		{
			dialog.selectedValue = "0";
			dialog.noneCheckBox.setChecked(true);
			// Locking the chosen box stops a second tap from unchecking it, so a tap cannot leave
			// no choice checked.
			dialog.noneCheckBox.setClickable(false);
			dialog.leftCheckBox.setChecked(false);
			dialog.leftCheckBox.setClickable(true);
			dialog.centerCheckBox.setChecked(false);
			dialog.centerCheckBox.setClickable(true);
			dialog.applySelection();
		}
	}
}
