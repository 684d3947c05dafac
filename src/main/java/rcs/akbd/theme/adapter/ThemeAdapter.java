/*
 * Backs a list of themes held as ThemeSettings objects, inflating layoutRes for each row and
 * filling its image, name, price and download views. Thumbnails load asynchronously through AQuery
 * and arrive in ThemeImageCallback, which calls applyBackground. Taps on a downloadable row's
 * download view go to ThemeInstallListener, which reads the same items list by position.
 */
package rcs.akbd.theme.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.androidquery.AQuery;

import java.util.ArrayList;

import rcs.akbd.res.DrawableResources;
import rcs.akbd.res.ResIds;
import rcs.akbd.res.StringIds;
import rcs.akbd.model.ThemeSettings;

public class ThemeAdapter extends BaseAdapter{
	Context context;
	LayoutInflater inflater;
	/**
	 * Raw list whose elements getView, getItem and ThemeInstallListener all cast to ThemeSettings;
	 * the constructor keeps the caller's list itself, not a copy.
	 */
	ArrayList items;

	int layoutRes;

	AQuery query;

	public ThemeAdapter(Context context, int layoutRes,
			ArrayList items) {
		this.context = context;
		this.inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.items = items;

		this.layoutRes = layoutRes;
		query = new AQuery(context);

	}

	/**
	 * Sets bitmap as the view background, using setBackground from API 16 and the deprecated
	 * setBackgroundDrawable below it; a null bitmap yields an empty BitmapDrawable.
	 */
	@SuppressWarnings("deprecation")
	@SuppressLint("NewApi")
	void applyBackground(View v, Bitmap bitmap) {
		if (Build.VERSION.SDK_INT >= 16) {
			v.setBackground(new BitmapDrawable(context.getResources(), bitmap));
		} else {
			v.setBackgroundDrawable(new BitmapDrawable(context.getResources(),
					bitmap));
		}
	}

	public int getCount() {
		return items.size();
	}

	/**
	 * Returns the theme's name, not the ThemeSettings object.
	 */
	public Object getItem(int pos) {
		return ((ThemeSettings) items.get(pos)).getName();
	}

	public long getItemId(int pos) {
		return pos;
	}

	// Installed rows and downloadable rows change the download view differently, so each kind
	// is only recycled for rows of the same kind.
	@Override
	public int getViewTypeCount() {
		return 2;
	}

	@Override
	public int getItemViewType(int pos) {
		// Returns 1 for installed items and 0 for all others, staying within the two types
		// declared above.
		return ((ThemeSettings) items.get(pos)).getCount() == 1 ? 1 : 0;
	}

	public View getView(int pos, View view, ViewGroup parent) {
		if (view == null) {
			view = inflater.inflate(layoutRes, parent, false);
		}

		ImageView imageView = ((ImageView) view.findViewById(ResIds.itemImage));

		// Blanks any thumbnail left on a recycled row, so the old image does not show while the
		// new one loads.
		applyBackground(imageView, null);

		ThemeImageCallback cb = new ThemeImageCallback(this);
		// AQuery fetches the thumbnail URL with memory and file caching, a target width of 500 and
		// no fallback image (0); the callback applies the bitmap as the background.
		query.id(imageView).image(
				((ThemeSettings) this.items.get(pos)).getThumbnail(), true,
				true, 500, 0, cb);

		((TextView) view.findViewById(ResIds.itemName))
				.setText(((ThemeSettings) this.items.get(pos)).getName());

		// 1: already installed, 0: offered for download
		if (((ThemeSettings) this.items.get(pos)).getCount() == 1) {
			((TextView) view.findViewById(ResIds.itemPrice))
					.setVisibility(View.INVISIBLE);
			
			// Installed row: the download view fills its parent, is right-aligned, ignores clicks
			// and shows the installed text.
			TextView dnView = (TextView) view
					.findViewById(ResIds.itemDownload);
			dnView.setLayoutParams(new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
			dnView.setGravity(Gravity.RIGHT);
			dnView.setClickable(false);
			dnView.setText(context.getResources().getString(
					StringIds.theme_installed));
			
		} else if (((ThemeSettings) this.items.get(pos)).getCount() == 0) {
			((TextView) view.findViewById(ResIds.itemPrice))
					.setText(((ThemeSettings) this.items.get(pos)).getVersion());

			// Downloadable row: the price view shows the version string, and the download view
			// opens the theme through a ThemeInstallListener bound to this position.
			TextView dnView = (TextView) view
					.findViewById(ResIds.itemDownload);
			dnView.setBackgroundResource(DrawableResources.k_sel_download_btn);

			dnView.setClickable(true);
			dnView.setOnClickListener(new ThemeInstallListener(this, pos));

		}

		// Items with any other getCount value get no row-specific changes, so a recycled view
		// keeps what its last use set.
		return view;
	}
}
