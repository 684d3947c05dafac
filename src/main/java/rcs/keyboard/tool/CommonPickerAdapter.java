/*
 * A list adapter over Op.opCommons that shows each string in a recycled or freshly inflated row.
 * getItem returns null and getItemId returns 0, so rows are read through their views.
 */
package rcs.keyboard.tool;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import rcs.akbd.util.Op;

final class CommonPickerAdapter extends BaseAdapter {
	
	final CommonPickerView picker;
	
	CommonPickerAdapter(CommonPickerView onlyCommonView) {
		picker = onlyCommonView;
	}

	public int getCount() {
		return Op.opCommons.size();
	}

	public Object getItem(int position) {
		return null;
	}

	public long getItemId(int position) {
		return 0;
	}

	public View getView(int pos, View converted, ViewGroup parent) {
		// The converted row is reused when one is given. Each list element must be a CharSequence,
		// or the cast throws.
		ViewGroup root = (ViewGroup) (converted == null ? View.inflate(picker.getContext(),
				LayoutResIds.ak_commonpicker_item, null)
				: converted);
		((TextView) root.findViewById(ResourceIds.ak_commonpicker_txt_common)).setText((CharSequence) Op.opCommons
				.get(pos));
		return root;
	}

}
