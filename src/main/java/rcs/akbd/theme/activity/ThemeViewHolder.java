/*
 * Looks up the grid, download control and title views of ThemeActivity2 once and installs the
 * grid's selector drawable.
 */
package rcs.akbd.theme.activity;

import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import rcs.akbd.res.DrawableResources;
import rcs.akbd.res.ResIds;

class ThemeViewHolder{
	final ThemeActivity2 activity;
	GridView gridView;
	ImageView downloadButton;
	TextView titleView;
	
	/**
	 * Has to be constructed after the activity calls setContentView; before that, findViewById
	 * returns null and setSelector would throw.
	 */
	public ThemeViewHolder(ThemeActivity2 activity){
		this.activity = activity;
		gridView = (GridView)activity.findViewById(ResIds.grd_theme);
		gridView.setSelector(DrawableResources.k_sel_list_selector);
		downloadButton = (ImageView)activity.findViewById(ResIds.itemDownload2);
		titleView = (TextView)activity.findViewById(ResIds.themelist_Title);
	}

}
