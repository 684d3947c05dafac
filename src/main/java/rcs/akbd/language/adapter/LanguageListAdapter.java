/*
 * Binds ThemeData language items to rows that show the name, the item's keyboard file names joined
 * with commas, a download or update image, an arrow and an enable checkbox. The item's selected
 * index chooses the row's look in bindItemState. The download and update buttons get a
 * DownloadClickListener, which moves the item to state 3 or 4, refreshes the list and starts the
 * install on another thread; rows in states 3 and 4 start a frame animation. Each bind gives the
 * checkbox a LanguageCheckListener, and both listeners read items, context and activity from this
 * adapter and then call notifyDataSetChanged to rebind.
 */
package rcs.akbd.language.adapter;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import rcs.akbd.langugage.activity.LanguageActivity;
import rcs.akbd.model.ThemeData;
import rcs.akbd.res.DrawableResources;
import rcs.akbd.res.ResIds;

/**
 * Each item is a ThemeData whose selected index is a row state: 0 download button, 1 installed, 2
 * update button, 3 downloading, 4 updating. A summary of "true" marks the language as enabled; the
 * version holds its name.
 */
public class LanguageListAdapter
		extends BaseAdapter {
	private LayoutInflater inflater;
	private int layoutResId;
	ArrayList items;
	Context context;
	/**
	 * Same object as context after a cast, so the context must be a LanguageActivity; its flags
	 * list is read by position alongside items.
	 */
	public LanguageActivity activity;

	public LanguageListAdapter(Context context, int layoutId, ArrayList items) {
		this.context = context;
		this.inflater = ((LayoutInflater) context.getSystemService("layout_inflater"));
		this.items = items;
		this.layoutResId = layoutId;
		this.activity = ((LanguageActivity) context);
	}

	/**
	 * state is not read; realstate is the state the item moves to when the button is clicked.
	 */
	private void setDownloadClick(int state, int realstate, int position, ImageView img_download) {
		img_download.setOnClickListener(new DownloadClickListener(this, position, realstate));
	}

	/**
	 * Maps 0 (download) to a click into state 3 and 2 (update) to a click into state 4; states 3
	 * and 4 get no new listener. Callers ignore the result.
	 */
	private boolean bindDownloadState(int state, int position, ImageView img_download) {
		if (state == 0) {
			setDownloadClick(state, 3, position, img_download);
			return true;
		}
		if (state == 2) {
			setDownloadClick(state, 4, position, img_download);
			return true;
		}
		if ((state == 3) || (state == 4)) {
			return true;
		}
		return false;
	}

	/**
	 * Visibility 0 is VISIBLE and 8 is GONE. For any state outside 0 to 4 the method returns false
	 * and leaves the row as it was.
	 */
	private boolean bindItemState(int state, int position, ImageView img_download, ImageView arrow, CheckBox cb) {
		// Not downloaded: only the download button shows; the checkbox and arrow are gone.
		if (state == 0) {
			bindDownloadState(state, position, img_download);

			img_download.setImageDrawable(null);
			img_download.setVisibility(0);
			cb.setVisibility(8);

			img_download.setBackgroundResource(DrawableResources.sel_download_btn);
			img_download.setFocusable(true);
			img_download.setClickable(true);

			cb.setVisibility(8);
			arrow.setVisibility(8);
			arrow.setFocusable(false);
			return true;
		}
		// Installed: no button; the checkbox shows the summary and the arrow is visible.
		if (state == 1) {
			img_download.setImageDrawable(null);
			img_download.setVisibility(8);
			cb.setVisibility(0);
			cb.setBackgroundResource(DrawableResources.o_language_onoff);
			if (((ThemeData) this.items.get(position)).getSummary().equals("true")) {
				cb.setChecked(true);
			} else {
				cb.setChecked(false);
			}
			arrow.setVisibility(0);
			arrow.setFocusable(false);
			return true;
		}
		// Update available: the update button and the checkbox both show.
		if (state == 2) {
			bindDownloadState(state, position, img_download);

			img_download.setImageDrawable(null);
			img_download.setVisibility(0);
			cb.setVisibility(0);

			img_download.setBackgroundResource(DrawableResources.sel_update_btn);
			img_download.setFocusable(false);
			img_download.setClickable(true);

			cb.setBackgroundResource(DrawableResources.o_language_onoff);
			if (((ThemeData) this.items.get(position)).getSummary().equals("true")) {
				cb.setChecked(true);
			} else {
				cb.setChecked(false);
			}
			arrow.setVisibility(0);
			arrow.setFocusable(false);
			return true;
		}
		// Downloading: the image is not clickable and shows the download frame animation.
		if (state == 3) {
			img_download.setVisibility(0);
			cb.setVisibility(8);

			img_download.setBackgroundResource(DrawableResources.setting_theme_btn_download_bg);
			Drawable edge = this.context.getResources().getDrawable(DrawableResources.frame_download);
			img_download.setFocusable(true);
			img_download.setClickable(false);
			img_download.setImageDrawable(edge);

			// getDrawable returns the drawable set just above, so frame_download must be an
			// animation drawable or this cast throws.
			AnimationDrawable frameAnimation_container = (AnimationDrawable) img_download.getDrawable();
			// The start is sent through the view's message queue instead of being called here
			// during binding.
			img_download.post(new DownloadAnimationStarter(this, frameAnimation_container));

			bindDownloadState(state, position, img_download);

			arrow.setVisibility(8);
			arrow.setFocusable(false);
			return true;
		}
		// Updating: the language is still installed, so its checkbox stays visible next to the
		// update animation.
		if (state == 4) {
			img_download.setVisibility(0);
			cb.setVisibility(0);

			img_download.setBackgroundResource(DrawableResources.setting_theme_btn_update_bg);
			img_download.setImageDrawable(this.context.getResources().getDrawable(DrawableResources.frame_update));
			img_download.setClickable(false);
			img_download.setFocusable(false);
			AnimationDrawable frameAnimation_container = (AnimationDrawable) img_download.getDrawable();
			img_download.post(new UpdateAnimationStarter(this, frameAnimation_container));

			cb.setBackgroundResource(DrawableResources.o_language_onoff);
			if (((ThemeData) this.items.get(position)).getSummary().equals("true")) {
				cb.setChecked(true);
			} else {
				cb.setChecked(false);
			}
			bindDownloadState(state, position, img_download);
			arrow.setVisibility(0);
			arrow.setFocusable(false);
			return true;
		}
		return false;
	}

	/**
	 * Returns the adapter's own list, so changes made through it show on the next
	 * notifyDataSetChanged.
	 */
	public ArrayList getItems() {
		return this.items;
	}

	protected void finalize()
			throws Throwable {
		super.finalize();
		try {
			if (this.items != null) {
				this.items = null;
			}
		} catch (Exception localException1) {
		}
		try {
			if (this.inflater != null) {
				this.inflater = null;
			}
		} catch (Exception localException2) {
		}
		try {
			if (this.context != null) {
				this.context = null;
			}
		} catch (Exception localException3) {
		}
		try {
			if (this.activity != null) {
				this.activity = null;
			}
		} catch (Exception localException4) {
		}
	}

	public int getCount() {
		return this.items.size();
	}

	public Object getItem(int position) {
		return null;
	}

	public long getItemId(int position) {
		return 0L;
	}

	public View getView(int position, View covertView, ViewGroup parent) {
		int i = 0;
		View localView1 = covertView;
		if (localView1 == null) {
			localView1 = this.inflater.inflate(this.layoutResId, parent, false);
		}
		TextView localTextView = (TextView) localView1.findViewById(ResIds.language_name);
		localTextView.setText(((ThemeData) this.items.get(position)).getVersion());

		TextView keyboard = (TextView) localView1.findViewById(ResIds.language_keyboard);

		// Files ["Qwerty", "Azerty"] give "Qwerty, Azerty"; an empty list gives "", and a null
		// list throws at the first get, which also leaves "".
		ArrayList language_files = ((ThemeData) this.items.get(position)).getFiles();
		String views = "";
		try {
			// joins the keyboard names until the index runs past the end of the list
			while (true) {
				if (views.equals("")) {
					views = views + (String) language_files.get(i);
				} else {
					views = views + ", " + (String) language_files.get(i);
				}
				i++;
			}
		} catch (Exception localException) {
			// Everything below runs inside this catch, because the join loop only ends by
			// throwing.
			keyboard.setText(views);

			ImageView img_mark = (ImageView) localView1.findViewById(ResIds.download_img);
			ImageView arrow = (ImageView) localView1.findViewById(ResIds.download_arrow);
			CheckBox checkBox = null;
			if (((ThemeData) this.items.get(position)).getCheckBox() == null) {
				checkBox = (CheckBox) localView1.findViewById(ResIds.language_checkbox);
			} else {
				checkBox = ((ThemeData) this.items.get(position)).getCheckBox();
			}

			// bindItemState sets the checkbox from the summary first; the lines below set it again
			// and may replace its background.
			bindItemState(((ThemeData) this.items.get(position)).getSelectedIndex(), position, img_mark, arrow, checkBox);

			int j = 0;
			int count = 0;
			try {
				// counts the enabled languages until the index runs past the end of the list
				while (true) {
					count = (((ThemeData) this.items.get(j)).getSummary().equals("true") ? count + 1 : count);
					j++;
				}
			} catch (Exception localException1) {
				// With summaries "true","false","false" the count is 1, so row 0 gets the dim
				// background; this replaces the background bindItemState set, so the two steps
				// must run in this order.
				if (((ThemeData) this.items.get(position)).getSummary().equals("true")) {
					checkBox.setChecked(true);
					checkBox.setFocusable(false);
					if (count == 1) {
						checkBox.setBackgroundResource(DrawableResources.o_sel_language_onoff_dim);
					}
				} else {
					checkBox.setChecked(false);
					checkBox.setFocusable(true);
				}
				// A new listener on each bind keeps a recycled row's checkbox tied to its current
				// position.
				checkBox.setOnClickListener(new LanguageCheckListener(this, position));
			}
		}
		return localView1;
	}
}
