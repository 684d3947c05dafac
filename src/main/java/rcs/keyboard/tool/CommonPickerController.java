/*
 * Wires up the common-phrase picker's list, buttons and empty placeholder, and turns list touches
 * into a press-and-release selection. A down event bolds the row under the finger and records its
 * y. Moving by at least the system touch slop cancels the press. An up or cancel event over a row,
 * while the press still holds, hides the picker and sends that row's text to the service's
 * handleText. The edit button switches to the editor view, and the hide button closes the picker.
 */
package rcs.keyboard.tool;

import android.graphics.Rect;
import android.graphics.Typeface;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ListView;
import android.widget.TextView;

import rcs.akbd.util.Op;
import rcs.akbd.util.Svc;

final class CommonPickerController {
	final CommonPickerView picker;
	View editButton;
	View hideButton;
	View emptyView;
	ListView listView;
	CommonPickerAdapter adapter;
	/**
	 * The row currently shown in bold; null when no press is in progress.
	 */
	View pressedView;
	/**
	 * The y of the down event, which later moves are measured against.
	 */
	int pressY;

	CommonPickerController(CommonPickerView onlyCommonView) {
		picker = onlyCommonView;
		listView = (ListView) picker.findViewById(ResourceIds.ak_commonpicker_lst_commons);
		adapter = new CommonPickerAdapter(picker);
		listView.setAdapter(adapter);
		listView.setOnTouchListener(new CommonPickerTouchListener(this));

		editButton = picker.findViewById(ResourceIds.ak_commonpicker_btn_edit);
		hideButton = picker.findViewById(ResourceIds.ak_commonpicker_btn_hide);
		emptyView = picker.findViewById(ResourceIds.ak_commonpicker_img_empty);

		editButton.setOnClickListener(new CommonPickerEditListener(this));
		hideButton.setOnClickListener(new CommonPickerHideListener(this));

	}

	/**
	 * Drops the view references for CommonPickerView.free. Every handler dereferences these
	 * fields, so the controller must not be used afterwards.
	 */
	void release() {
		listView = null;
		adapter = null;
		editButton = null;
		hideButton = null;
		emptyView = null;
		pressedView = null;
	}

	void onButtonClick(View view) {
		if (view.getId() == ResourceIds.ak_commonpicker_btn_edit) {
			// switch to CommonEditorView
			picker.hide();
			picker.listTool.show();
		} else if (view.getId() == ResourceIds.ak_commonpicker_btn_hide) {
			picker.hide();
		}
	}

	void onListTouch(View view, MotionEvent event) {
		int action = event.getAction();
		int childCount = listView.getChildCount();
		Rect rect = new Rect();
		int childIndex;
		if (action == MotionEvent.ACTION_DOWN) {
			for (childIndex = 0; childIndex < childCount; childIndex++) {
				View child = listView.getChildAt(childIndex);
				child.getHitRect(rect);
				if (rect.contains((int) event.getX(), (int) event.getY())) {
					TextView text = (TextView) child.findViewById(ResourceIds.ak_commonpicker_txt_common);
					text.setTypeface(Typeface.DEFAULT_BOLD);
					pressedView = child;
					pressY = (int) event.getY();
					break;
				}
			}
		} else if (action == MotionEvent.ACTION_MOVE) {
			// For example, with a slop of 16 px, a press at y 100 is cancelled once the finger
			// reaches y 116 or y 84.
			if (pressedView != null && Math.abs(event.getY() - pressY) >= ViewConfiguration.get(picker.getContext()).getScaledTouchSlop()) {
				TextView textView = ((TextView) pressedView.findViewById(ResourceIds.ak_commonpicker_txt_common));
				textView.setTypeface(Typeface.DEFAULT);
				pressedView = null;
			}
		} else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
			if (pressedView != null) {
				TextView textView = ((TextView) pressedView.findViewById(ResourceIds.ak_commonpicker_txt_common));
				textView.setTypeface(Typeface.DEFAULT);
				pressedView = null;
				for (childIndex = 0; childIndex < childCount; childIndex++) {
					View child = listView.getChildAt(childIndex);
					child.getHitRect(rect);
					// The row is chosen by the release position, which can be a neighbouring row
					// if the finger moved less than the slop.
					if (rect.contains((int) event.getX(), (int) event.getY())) {
						picker.hide();
						// Without a service instance the picker still hides, but no text is sent.
						if (Svc.getInstance() != null) {
							TextView t = (TextView) child.findViewById(ResourceIds.ak_commonpicker_txt_common);
							Svc.getInstance().handleText(t.getText().toString());
						}
						break;
					}
				}
			}
		}
	}

	/**
	 * Runs before each show. It clears any stale press and swaps the list for the empty image when
	 * Op.opCommons is empty; the adapter is refreshed only when there are rows to show.
	 */
	void updateEmptyState() {
		pressedView = null;
		if (Op.opCommons.size() == 0) {
			listView.setVisibility(View.GONE);
			emptyView.setVisibility(View.VISIBLE);
		} else {
			listView.setVisibility(View.VISIBLE);
			adapter.notifyDataSetChanged();
			emptyView.setVisibility(View.GONE);
		}
	}
}
