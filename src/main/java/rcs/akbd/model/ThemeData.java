/*
 * A Serializable holder for one theme's metadata: name, preview image paths, labels, a file list,
 * description, author, version and summary. It also keeps a list position, a selected index and a
 * CheckBox reference for use by the UI. Every value is written through a setter and read back
 * through a getter, with no checks, so an unset String reads as null and an unset int reads as 0.
 */
package rcs.akbd.model;

import android.widget.CheckBox;

import java.io.Serializable;
import java.util.ArrayList;

public class ThemeData implements Serializable{
	private String name;

	private String[] previewPaths;
	private String[] labels;

	/**
	 * This is a raw ArrayList, so callers must cast each element they read from getFiles to its
	 * actual type.
	 */
	private ArrayList files;

	private String description;
	private String author;
	private String version;

	private String summary;

	/**
	 * position and selectedIndex are stored separately, and nothing here keeps them consistent
	 * with each other.
	 */
	private int position;
	private CheckBox checkBox;
	private int selectedIndex;

	public String getName() {
		return name;
	}

	public void setSelectedIndex(int selectedIndex) {
		this.selectedIndex = selectedIndex;
	}

	public void setCheckBox(CheckBox checkBox) {
		this.checkBox = checkBox;
	}
	
	public void setName(String name) {
		this.name = name;
	}

	public void setFiles(ArrayList files) {
		this.files = files;
	}

	public void setPreviewPaths(String[] previewPaths) {
		this.previewPaths = previewPaths;
	}

	/**
	 * This returns the description field, so the key is whatever setDescription last stored. No
	 * other getter in this class reads description.
	 */
	public String getKey() {
		return description;
	}

	public void setPosition(int position) {
		this.position = position;
	}		

	public void setAuthor(String author) {
		this.author = author;
	}

	public void setLabels(String[] labels) {
		this.labels = labels;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String[] getPreviewPaths() {
		return previewPaths;
	}

	public String getAuthor() {
		return author;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public String getVersion() {
		return version;
	}

	public void setSummary(String summary) {
		this.summary = summary;
	}

	public ArrayList getFiles() {
		return files;
	}

	public int getSelectedIndex() {
		return selectedIndex;
	}

	public int getPosition() {
		return position;
	}

	public String getSummary() {
		return summary;
	}

	public String[] getLabels() {
		return labels;
	}

	public CheckBox getCheckBox() {
		return checkBox;
	}

}
