/*
 * A floating language-picker window behind the ITool interface. The constructor inflates the base
 * layout and builds the controller, which starts the recognizer query. LanguageDetailsReceiver
 * later fills the name and code lists and calls populateLanguages. show adds the view to the
 * window manager and attaches the adapter, and hide removes it and reports to the show/hide
 * listener. A non-null windowManager field marks the window as shown.
 */
package rcs.keyboard.tool;

import android.content.Context;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.Map;

import rcs.akbd.inf.ITool;
import rcs.akbd.util.Svc;

public class LanguageTool extends FrameLayout implements ITool {

	int						padding			= 12;

	private WindowManager	windowManager;

	ListView				listView;

	LanguageAdapter			adapter;

	ArrayList<String>		languageNames;

	ArrayList<String>		languageCodes;

	ArrayList				localeList;

	/**
	 * Row 0 holds display names and row 1 the matching codes at the same index; both are read by
	 * the adapter and controller.
	 */
	String[][]				languages;

	Map						toolData;

	LanguageController		controller;

	OnTouchListener			itemTouchListener;

	/**
	 * Set by setData and compared by the adapter with row 1 to mark the current language.
	 */
	String					currentLanguageCode;

	private OnToolShowHideListener	showHideListener;

	public LanguageTool() {
		super(Svc.getContext());
		// One listener is shared by every row's button and layout through LanguageAdapter.getView.
		itemTouchListener = new LanguageTouchListener(this);
		this.addView(inflate(this.getContext(), LayoutResIds.j_languag_base, null));
		controller = new LanguageController(this);
	}

	public void populateLanguages() {
		// Sized by the names list. The receiver appends names and codes in pairs, which keeps the
		// two loops in step.
		languages = new String[2][languageNames.size()];
		int i = 0;
		for (String item : languageNames) {
			languages[0][i] = item;
			i++;
		}
		i = 0;
		for (String item : languageCodes) {
			languages[1][i] = item;
			i++;
		}
	}

	@Override
	public void free() {
		// Hides first while the controller still exists. After free the controller is null, so
		// show must not be called again.
		hide();
		if (controller != null) {
			controller.release();
			controller = null;
		}
		this.destroyDrawingCache();

	}

	@Override
	public void hide() {
		if (windowManager != null) {
			// The field is cleared before removal, so a repeated hide finds it null and does
			// nothing.
			WindowManager windowManager = this.windowManager;
			this.windowManager = null;
			windowManager.removeViewImmediate(this);
			// Requires setOnToolShowHideListener to have been called before the tool was shown.
			showHideListener.onToolHide(4);
		}
	}

	@Override
	public void hideIfAble() {}

	@Override
	public void onConfigurationChanged() {

	}

	@Override
	public void setData(Map map) {
		// Only language_code is read; other keys are ignored.
		if (map.containsKey("language_code")) {
			currentLanguageCode = (String) map.get("language_code");
		}

	}

	@Override
	public void setOnToolShowHideListener(OnToolShowHideListener l) {
		showHideListener = l;
	}

	@Override
	public void show() {
		// Adds the window only when it is not already shown, so a second show does nothing.
		if (windowManager == null) {
			controller.prepare();
			WindowManager.LayoutParams params = new WindowManager.LayoutParams();
			params.x = 0;
			params.y = 0;
			params.width = LayoutParams.FILL_PARENT;
			params.height = LayoutParams.FILL_PARENT;
			// Full-screen overlay that never takes focus and lets touches outside it pass on,
			// while still being told about them.
			params.type = WindowManager.LayoutParams.TYPE_PHONE;
			params.flags |= WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR;
			params.flags |= WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
			params.flags |= WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
			params.flags |= WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH;
			params.format = PixelFormat.TRANSLUCENT;
			params.gravity = Gravity.CENTER_HORIZONTAL;
			this.setLayoutParams(params);
			windowManager = (WindowManager) this.getContext().getSystemService(Context.WINDOW_SERVICE);
			this.windowManager.addView(this, params);
			showHideListener.onToolShow(4);
			// Attached after the window is added, so rows are built from whatever languages holds
			// at that moment.
			listView.setAdapter(adapter);
		}
	}
}
