/*
 * Binds a list of ThemeItem keyboards to rows that show the item's label and a checkbox that is
 * checked when its description is "1". Each bind gives the checkbox a KeyboardCheckListener for
 * that row's position. The listener reads items and activity from this adapter, changes the
 * description and calls notifyDataSetChanged, which re-runs getView. The context passed in must be
 * a LanguageKeyboardListActivity.
 */
package rcs.akbd.language.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import java.util.ArrayList;

import rcs.akbd.langugage.activity.LanguageKeyboardListActivity;
import rcs.akbd.model.ThemeItem;
import rcs.akbd.res.ResIds;

public class KeyboardListAdapter
extends BaseAdapter
{
	private LayoutInflater inflater;
	private int layoutResId;
	ArrayList items;
	Context context;
	LanguageKeyboardListActivity activity;


	public KeyboardListAdapter(Context context, int layoutResource, ArrayList objects)
	{
		this.context = context;
		this.inflater=((LayoutInflater)context.getSystemService("layout_inflater"));
		this.items=objects;
		this.layoutResId=layoutResource;
		// The cast throws ClassCastException for any other context; the listener needs this
		// activity for preferences and broadcasts.
		activity = ((LanguageKeyboardListActivity)context);
	}
	
	protected void finalize() throws Throwable
	{
		super.finalize();
		try {
			if (inflater != null) inflater = null;
		} catch (Exception e){}
		try {
			if (items != null) items = null;
		} catch (Exception e){}
		try {
			if (activity != null) activity = null;
		} catch (Exception e){}		
		try {
			if (context != null) context = null;
		} catch (Exception e){}
	}

	public int getCount()
	{
		return this.items.size();
	}

	public Object getItem(int position)
	{
		return null;
	}

	public long getItemId(int position)
	{
		return 0L;
	}

	public View getView(int position, View covertView, ViewGroup parent)
	{
		View localView1 = covertView;
		if (localView1 == null)
		{
			// A recycled row is reused as it is; a new one is inflated only when none is given,
			// without attaching it to the parent.
			localView1 = this.inflater.inflate(this.layoutResId, parent, false);
		}
		TextView localTextView = (TextView)localView1.findViewById(ResIds.keyboard_name);
		localTextView.setText(((ThemeItem)this.items.get(position)).getLabel());


		CheckBox localCheckBox = null;
		// A CheckBox stored on the item takes the place of the row's own; only the row's box is
		// made clickable here.
		if (((ThemeItem)this.items.get(position)).getCheckBox() == null)
		{
			localCheckBox = (CheckBox)localView1.findViewById(ResIds.keyboard_checkbox);
			localCheckBox.setClickable(true);
		}
		else
		{
			localCheckBox = ((ThemeItem)this.items.get(position)).getCheckBox();
		}

		if (((ThemeItem)this.items.get(position)).getDescription().equals("1")) {
			localCheckBox.setChecked(true);
		}
		else
		{
			localCheckBox.setChecked(false);
		}

		// A new listener on each bind keeps a recycled row's checkbox tied to its current
		// position.
		localCheckBox.setOnClickListener(new KeyboardCheckListener(this, position));

		return localView1;
	}
}
