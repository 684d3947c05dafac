/*
 * One tool in the reorder list: its order key, its normal and selected icons, and the position it
 * was loaded at. Swaps in ReorderToolbar move items in the list but never change index.
 */
package rcs.akbd.imservice.toolbar;

import android.graphics.drawable.Drawable;

public class ToolItem
{
	private Drawable selectedIcon;
	private String  key;
	private Drawable icon;
	private int  index;
	
	public  Drawable getSelectedIcon() 
	{
		return selectedIcon;
	}
	public void setIndex(int i)
	{
		index = i;
	}
	public void setSelectedIcon(Drawable selectedIcon)
	{
		this.selectedIcon = selectedIcon;
	}
	public void setKey(String k) {
		this.key = k;
	}
	public String getKey() {
		return key;
	}
	public void setIcon(Drawable d) {
		this.icon = d;
	}
	public int getIndex() {
		return index;
	}
	public Drawable getIcon() {
		return icon;
	}
	
	
}
