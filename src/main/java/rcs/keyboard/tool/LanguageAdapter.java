/*
 * Feeds the language list view with one row per entry in the name list it shares with
 * LanguageTool. Each row shows a name and is tagged with its index, so the shared touch listener
 * can look up both the name and the code in LanguageTool.languages. The row whose code matches
 * currentLanguageCode is drawn pressed.
 */
package rcs.keyboard.tool;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import com.velrorex.resids.ViewIds;

class LanguageAdapter extends BaseAdapter {

	final LanguageTool		owner;

	private boolean[]			selected;

	private LayoutInflater	inflater	= null;

	/**
	 * Replaced by the constructor with the caller's own list object. Entries that the receiver
	 * appends later therefore show up in getCount without a new adapter.
	 */
	private ArrayList<String>	items		= new ArrayList<String>();

	public LanguageAdapter(LanguageTool tool, Context context, ArrayList<String> list) {
		super();
		owner = tool;
		inflater = LayoutInflater.from(context);
		items = list;
		selected = new boolean[items.size()];
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int arg0) {
		return null;
	}

	@Override
	public long getItemId(int arg0) {
		return 0;
	}

	@Override
	public View getView(int index, View convertView, ViewGroup parent) {
		// Reuses the recycled row when one is given, otherwise inflates the item layout.
		final View abstractView = (convertView != null) ? convertView : View.inflate(
				owner.getContext(), LayoutResIds.j_languag_item, null);
		Button button = (Button) abstractView.findViewById(ViewIds.j_bt_language);
		TextView txt = (TextView) abstractView.findViewById(ViewIds.j_tv_language_select_name);
		LinearLayout layout = (LinearLayout) abstractView.findViewById(ViewIds.j_ll_language_select);
		button.setClickable(true);
		button.setFocusable(false);
		txt.setText(items.get(index));
		// LanguageController.onLanguageTouch unboxes this index tag to pick the name and code from
		// the same column of languages.
		button.setTag(Integer.valueOf(index));
		layout.setTag(Integer.valueOf(index));
		button.setOnTouchListener(owner.itemTouchListener);
		layout.setOnTouchListener(owner.itemTouchListener);
		// Needs populateLanguages to have built at least index+1 columns and setData to have set
		// currentLanguageCode. Trimming both sides means surrounding whitespace does not block a
		// match.
		if (owner.languages[1][index].trim().equals(owner.currentLanguageCode.trim())) {
			button.setPressed(true);
		} else {
			button.setPressed(false);
		}
		return abstractView;
	}
}
