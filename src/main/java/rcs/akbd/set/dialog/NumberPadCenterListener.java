/*
 * When the center box becomes checked, by the user or by code, this makes it the only checked
 * choice, sets the value "2" and applies it.
 */
package rcs.akbd.set.dialog;

import android.widget.CompoundButton;

class NumberPadCenterListener implements CompoundButton.OnCheckedChangeListener
{
	final NumberPadPositionDialog	dialog;

	NumberPadCenterListener(NumberPadPositionDialog dialog)
	{
		this.dialog = dialog;
	}

	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
	{
		// Only a change to checked acts. The setChecked(false) calls that the other listeners make
		// on this box fire it with false and are ignored here.
		if (isChecked)
		{
			dialog.selectedValue = "2";
			dialog.noneCheckBox.setChecked(false);
			dialog.noneCheckBox.setClickable(true);
			dialog.leftCheckBox.setChecked(false);
			dialog.leftCheckBox.setClickable(true);
			dialog.centerCheckBox.setChecked(true);
			// Locking the chosen box stops a second tap from unchecking it, so a tap cannot leave
			// no choice checked.
			dialog.centerCheckBox.setClickable(false);
			dialog.applySelection();
		}
	}
}
