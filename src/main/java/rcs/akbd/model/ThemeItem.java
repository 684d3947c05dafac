/*
 * A plain holder for one theme entry: a thumbnail string, a label, a description and the CheckBox
 * view tied to it. Each is set and read through its own setter and getter, without validation.
 */
package rcs.akbd.model;

import android.widget.CheckBox;

/**
 * Theme data object
 */
public class ThemeItem {

	//Thumbnail image ;
	private String thumbnail;

	private String label;
	private String description;
	private CheckBox checkBox;

	public CheckBox getCheckBox() {
		return checkBox;
	}

	public void setCheckBox(CheckBox checkBox) {
		this.checkBox = checkBox;
	}

	public void setThumbnail(String thumbnail) {
		this.thumbnail = thumbnail;
	}

	public String getThumbnail() {
		return thumbnail;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public String getLabel() {
		return label;
	}	

	public void setDescription(String description) {
		this.description = description;
	}

	public String getDescription() {
		return description;
	}

}
