/*
 * Wires the text-edit panel's layout. It finds the views, attaches one shared click listener and
 * one shared touch listener, and creates the tool's CursorRepeater. It also holds the state those
 * listeners share: the input connection, the shift events for selection mode and the region of the
 * current press. TextEditTool builds a new controller each time it inflates its layout.
 */
package rcs.keyboard.tool;

import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputConnection;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import rcs.akbd.util.Svc;

import com.velrorex.resids.ViewIds;

final class TextEditController {
	final TextEditTool		owner;

	View.OnTouchListener	touchListener;

	View.OnClickListener	clickListener;

	ImageButton				cutButton, copyButton, pasteButton, deleteButton;

	LinearLayout			deleteLayout;

	CheckBox				selectCheckBox;

	View					cursorView;

	/**
	 * Region code returned by TextEditTool.hitTestRegion for the current press on the cursor pad.
	 */
	int						touchRegion;

	/**
	 * Left-shift down and up events with zero times, no repeat and no meta state. pendingKeyEvent
	 * records whichever was sent last.
	 */
	KeyEvent				downKeyEvent, upKeyEvent, pendingKeyEvent;

	/**
	 * Taken at construction and refreshed by each click in TextEditClickListener. clearSelection
	 * sends on whatever was stored last.
	 */
	InputConnection			inputConnection;

	TextEditController(TextEditTool tool) {
		owner = tool;
		clickListener = new TextEditClickListener(this);
		touchListener = new TextEditTouchListener(this);
		initImageButtons();
		deleteLayout = (LinearLayout) owner.findViewById(ViewIds.j_bt_textedit_del);
		selectCheckBox = (CheckBox) owner.findViewById(ViewIds.j_bt_textedit_select);
		cursorView = owner.findViewById(ViewIds.j_vw_textedit_Currsor);
		owner.findViewById(ViewIds.j_bt_textedit_close).setOnClickListener(clickListener);
		owner.findViewById(ViewIds.j_vw_textedit_Currsor).setOnTouchListener(touchListener);
		owner.findViewById(ViewIds.j_bt_textedit_all_select).setOnClickListener(clickListener);
		owner.findViewById(ViewIds.j_bt_textedit_cut).setOnClickListener(clickListener);
		owner.findViewById(ViewIds.j_bt_textedit_paste).setOnClickListener(clickListener);
		owner.findViewById(ViewIds.j_bt_textedit_copy).setOnClickListener(clickListener);
		owner.findViewById(ViewIds.j_bt_textedit_select).setOnClickListener(clickListener);
		// Delete uses a touch listener rather than a click, so the press can start the repeating
		// backspace and the release can stop it.
		owner.findViewById(ViewIds.j_bt_textedit_del).setOnTouchListener(touchListener);

		downKeyEvent = new KeyEvent(0, 0, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_SHIFT_LEFT, 0,
				0);
		upKeyEvent = new KeyEvent(0, 0, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_SHIFT_LEFT, 0, 0);
		inputConnection = Svc.getInstance().getInputConnection();
		// Each new controller gives the tool a fresh CursorRepeater, which the touch listener
		// posts and removes through the tool.
		owner.cursorRepeater = new CursorRepeater(tool);
	}

	void initImageButtons() {
		cutButton = (ImageButton) owner.findViewById(ViewIds.j_image_textedit_cut);
		copyButton = (ImageButton) owner.findViewById(ViewIds.j_image_textedit_copy);
		pasteButton = (ImageButton) owner.findViewById(ViewIds.j_image_textedit_paste);
		deleteButton = (ImageButton) owner.findViewById(ViewIds.j_image_textedit_del);
		// Non-clickable views do not consume touches themselves; the listeners sit on the separate
		// j_bt_textedit views.
		cutButton.setClickable(false);
		copyButton.setClickable(false);
		pasteButton.setClickable(false);
		deleteButton.setClickable(false);
	}

	void handleTouch(View v, MotionEvent m) {

	}

	void handleClick(View v) {

	}

	void prepareShow() {
	}

	void release() {

	}
}
