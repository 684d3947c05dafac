/*
 * Keeps the pressed flags of the toolbar's lastItems in step with tools being shown or hidden,
 * matching items by exact label string. onToolHide maps each known tool id to one label whose
 * pressed flag is cleared. For most ids it also asks the service whether tool 2 is shown and sets
 * NUMBERPAD from that answer. onToolShow acts only for id 2 and sets NUMBERPAD pressed. Both
 * methods then call invalidate so the bar redraws with the new flags.
 */
package rcs.akbd.imservice.toolbar;

import android.util.Log;

import rcs.akbd.inf.IService;
import rcs.akbd.inf.ITool;
import rcs.akbd.util.Svc;

class ToolVisibilityListener implements ITool.OnToolShowHideListener {
	/**
	 * The bar whose lastItems array this listener changes in place; the items stay owned by the
	 * bar.
	 */
	final CandidateBarView toolbar;

	ToolVisibilityListener(CandidateBarView toolbar_) {
		this.toolbar = toolbar_;
	}

	@Override
	public void onToolHide(final int id) {
		Log.d("", "hide : " + id);

		// With no items yet, nothing is changed and no redraw is requested.
		if ( toolbar.lastItems != null ) {

			// when hiding a tool, button NUMBERPAD follows whether tool 2 is still shown
			IService service = Svc.getInstance();

			//map button
			//show hide tool enable/disable button
			if (id == 1) {
				// Hiding tool 1 clears CLIPBOARD, and NUMBERPAD takes the current value of
				// isToolShown(2): if tool 2 is still up, NUMBERPAD ends pressed even after this
				// hide.
				for (int i = 0; i < toolbar.lastItems.length; i++) {
					if (toolbar.lastItems[i].label.equals("CLIPBOARD")) {
						toolbar.lastItems[i].pressed = false;
					}
					if (toolbar.lastItems[i].label.equals("NUMBERPAD")) {
						if (service.isToolShown(2)) {
							toolbar.lastItems[i].pressed = true;
						} else {
							toolbar.lastItems[i].pressed = false;
						}
					}
				}
			} else if (id == 0) {
				// Same pattern for id 0 with TEXTEDIT; labels are compared with equals, so case
				// and spelling must match exactly.
				for (int i = 0; i < toolbar.lastItems.length; i++) {
					if (toolbar.lastItems[i].label.equals("TEXTEDIT")) {
						toolbar.lastItems[i].pressed = false;
					}
					if (toolbar.lastItems[i].label.equals("NUMBERPAD")) {
						if (service.isToolShown(2)) {
							toolbar.lastItems[i].pressed = true;
						} else {
							toolbar.lastItems[i].pressed = false;
						}
					}
				}
			} else if (id == 2) {
				// For id 2, the tool whose show sets NUMBERPAD, the flag is cleared directly
				// without asking the service.
				for (int i = 0; i < toolbar.lastItems.length; i++) {
					if (toolbar.lastItems[i].label.equals("NUMBERPAD")) {
						toolbar.lastItems[i].pressed = false;
					}
				}
			} else if (id == 3) {
				// Every remaining branch repeats the pattern with its own label: clear that
				// button, then sync NUMBERPAD with whether tool 2 is shown.
				for (int i = 0; i < toolbar.lastItems.length; i++) {
					if (toolbar.lastItems[i].label.equals("VOICEINPUT")) {
						toolbar.lastItems[i].pressed = false;
					}
					if (toolbar.lastItems[i].label.equals("NUMBERPAD")) {
						if (service.isToolShown(2)) {
							toolbar.lastItems[i].pressed = true;
						} else {
							toolbar.lastItems[i].pressed = false;
						}
					}
				}
			} else if (id == 5) {
				for (int i = 0; i < toolbar.lastItems.length; i++) {
					if (toolbar.lastItems[i].label.equals("KEYBOARDSELECT")) {
						toolbar.lastItems[i].pressed = false;
					}
					if (toolbar.lastItems[i].label.equals("NUMBERPAD")) {
						if (service.isToolShown(2)) {
							toolbar.lastItems[i].pressed = true;
						} else {
							toolbar.lastItems[i].pressed = false;
						}
					}
				}
			} else if (id == 6) {
				for (int i = 0; i < toolbar.lastItems.length; i++) {
					if (toolbar.lastItems[i].label.equals("THEMESELECT")) {
						toolbar.lastItems[i].pressed = false;
					}
					if (toolbar.lastItems[i].label.equals("NUMBERPAD")) {
						if (service.isToolShown(2)) {
							toolbar.lastItems[i].pressed = true;
						} else {
							toolbar.lastItems[i].pressed = false;
						}
					}
				}
			} else if (id == 1) {
				for (int i = 0; i < toolbar.lastItems.length; i++) {
					if (toolbar.lastItems[i].label.equals("CLIPBOARD")) {
						toolbar.lastItems[i].pressed = false;
					}
					if (toolbar.lastItems[i].label.equals("NUMBERPAD")) {
						if (service.isToolShown(2)) {
							toolbar.lastItems[i].pressed = true;
						} else {
							toolbar.lastItems[i].pressed = false;
						}
					}
				}
			} else if (id == 7) {
				for (int i = 0; i < toolbar.lastItems.length; i++) {
					if (toolbar.lastItems[i].label.equals("RESIZE")) {
						toolbar.lastItems[i].pressed = false;
					}
					if (toolbar.lastItems[i].label.equals("NUMBERPAD")) {
						if (service.isToolShown(2)) {
							toolbar.lastItems[i].pressed = true;
						} else {
							toolbar.lastItems[i].pressed = false;
						}
					}
				}
			} else if (id == 8) {
				for (int i = 0; i < toolbar.lastItems.length; i++) {
					if (toolbar.lastItems[i].label.equals("ENJOYTEXT")) {
						toolbar.lastItems[i].pressed = false;
					}
					if (toolbar.lastItems[i].label.equals("NUMBERPAD")) {
						if (service.isToolShown(2)) {
							toolbar.lastItems[i].pressed = true;
						} else {
							toolbar.lastItems[i].pressed = false;
						}
					}
				}
			} else if (id == 11) {
				for (int i = 0; i < toolbar.lastItems.length; i++) {
					if (toolbar.lastItems[i].label.equals("SYMBOL")) {
						toolbar.lastItems[i].pressed = false;
					}
					if (toolbar.lastItems[i].label.equals("NUMBERPAD")) {
						if (service.isToolShown(2)) {
							toolbar.lastItems[i].pressed = true;
						} else {
							toolbar.lastItems[i].pressed = false;
						}
					}
				}
			} else if (id == 14) {
				for (int i = 0; i < toolbar.lastItems.length; i++) {
					if (toolbar.lastItems[i].label.equals("UPPERBAR")) {
						toolbar.lastItems[i].pressed = false;
					}
					if (toolbar.lastItems[i].label.equals("NUMBERPAD")) {
						if (service.isToolShown(2)) {
							toolbar.lastItems[i].pressed = true;
						} else {
							toolbar.lastItems[i].pressed = false;
						}
					}
				}
			} else if (id == 13) {
				for (int i = 0; i < toolbar.lastItems.length; i++) {
					if (toolbar.lastItems[i].label.equals("EFFECTSETTING")) {
						toolbar.lastItems[i].pressed = false;
					}
					if (toolbar.lastItems[i].label.equals("NUMBERPAD")) {
						if (service.isToolShown(2)) {
							toolbar.lastItems[i].pressed = true;
						} else {
							toolbar.lastItems[i].pressed = false;
						}
					}
				}
			} else if (id == 15) {
				// Id 15 only clears FONTSIZE and leaves the NUMBERPAD flag as it was.
				for (int i = 0; i < toolbar.lastItems.length; i++) {
					if (toolbar.lastItems[i].label.equals("FONTSIZE")) {
						toolbar.lastItems[i].pressed = false;
					}
				}
			} else if (id == 16) {
				for (int i = 0; i < toolbar.lastItems.length; i++) {
					if (toolbar.lastItems[i].label.equals("SETTING")) {
						toolbar.lastItems[i].pressed = false;
					}
					if (toolbar.lastItems[i].label.equals("NUMBERPAD")) {
						if (service.isToolShown(2)) {
							toolbar.lastItems[i].pressed = true;
						} else {
							toolbar.lastItems[i].pressed = false;
						}
					}
				}
			}
			// The redraw comes after all the flags are set, so the bar is painted once with a
			// consistent state; ids with no branch still redraw.
			toolbar.invalidate();

		}
	}

	@Override
	public void onToolShow(final int id) {
		Log.d("", "show : " + id);

		// A show event changes a flag only for id 2; the buttons of other tools keep their flags
		// when those tools appear.
		if (id == 2) {
			for (int i = 0; i < toolbar.lastItems.length; i++) {
				if (toolbar.lastItems[i].label.equals("NUMBERPAD")) {
					toolbar.lastItems[i].pressed = true;
				}
			}
		}
		// The redraw is requested for every show event, even when no flag changed.
		toolbar.invalidate();

	}
}
