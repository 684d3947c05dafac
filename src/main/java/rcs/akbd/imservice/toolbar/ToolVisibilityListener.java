package rcs.akbd.imservice.toolbar;

import android.util.Log;

import rcs.akbd.inf.IService;
import rcs.akbd.inf.ITool;
import rcs.akbd.util.Svc;

/**
 * Keeps the shown flags of the toolbar items in step with tool visibility. Each tool id maps to
 * one activeKey.
 */
class ToolVisibilityListener implements ITool.OnToolShowHideListener {
	final CandidateBarView toolbar;

	ToolVisibilityListener(CandidateBarView toolbar_) {
		this.toolbar = toolbar_;
	}

	@Override
	public void onToolHide(final int id) {
		Log.d("", "hide : " + id);

		// With no items yet, nothing is updated and nothing is redrawn.
		if ( toolbar.lastItems != null ) {

			// when hiding a tool, button NUMBERPAD follows whether tool 2 is still shown
			IService service = Svc.getInstance();

			//map button
			//show hide tool enable/disable button
			if (id == 1) {
				// Hiding a tool clears its own button. NUMBERPAD is then recomputed from whether
				// tool 2 is still shown. Every activeKey must be non-null.
				for (int i = 0; i < toolbar.lastItems.length; i++) {
					if (toolbar.lastItems[i].activeKey.equals("CLIPBOARD")) {
						toolbar.lastItems[i].shown = false;
					}
					if (toolbar.lastItems[i].activeKey.equals("NUMBERPAD")) {
						// Same as setting shown to the result of isToolShown(2).
						if (service.isToolShown(2)) {
							toolbar.lastItems[i].shown = true;
						} else {
							toolbar.lastItems[i].shown = false;
						}
					}
				}
			} else if (id == 0) {
				for (int i = 0; i < toolbar.lastItems.length; i++) {
					if (toolbar.lastItems[i].activeKey.equals("TEXTEDIT")) {
						toolbar.lastItems[i].shown = false;
					}
					if (toolbar.lastItems[i].activeKey.equals("NUMBERPAD")) {
						if (service.isToolShown(2)) {
							toolbar.lastItems[i].shown = true;
						} else {
							toolbar.lastItems[i].shown = false;
						}
					}
				}
			} else if (id == 2) {
				// Tool 2 is the numberpad itself, so only its own button is cleared.
				for (int i = 0; i < toolbar.lastItems.length; i++) {
					if (toolbar.lastItems[i].activeKey.equals("NUMBERPAD")) {
						toolbar.lastItems[i].shown = false;
					}
				}
			} else if (id == 3) {
				for (int i = 0; i < toolbar.lastItems.length; i++) {
					if (toolbar.lastItems[i].activeKey.equals("VOICEINPUT")) {
						toolbar.lastItems[i].shown = false;
					}
					if (toolbar.lastItems[i].activeKey.equals("NUMBERPAD")) {
						if (service.isToolShown(2)) {
							toolbar.lastItems[i].shown = true;
						} else {
							toolbar.lastItems[i].shown = false;
						}
					}
				}
			} else if (id == 5) {
				for (int i = 0; i < toolbar.lastItems.length; i++) {
					if (toolbar.lastItems[i].activeKey.equals("KEYBOARDSELECT")) {
						toolbar.lastItems[i].shown = false;
					}
					if (toolbar.lastItems[i].activeKey.equals("NUMBERPAD")) {
						if (service.isToolShown(2)) {
							toolbar.lastItems[i].shown = true;
						} else {
							toolbar.lastItems[i].shown = false;
						}
					}
				}
			} else if (id == 6) {
				for (int i = 0; i < toolbar.lastItems.length; i++) {
					if (toolbar.lastItems[i].activeKey.equals("THEMESELECT")) {
						toolbar.lastItems[i].shown = false;
					}
					if (toolbar.lastItems[i].activeKey.equals("NUMBERPAD")) {
						if (service.isToolShown(2)) {
							toolbar.lastItems[i].shown = true;
						} else {
							toolbar.lastItems[i].shown = false;
						}
					}
				}
			} else if (id == 1) {
				for (int i = 0; i < toolbar.lastItems.length; i++) {
					if (toolbar.lastItems[i].activeKey.equals("CLIPBOARD")) {
						toolbar.lastItems[i].shown = false;
					}
					if (toolbar.lastItems[i].activeKey.equals("NUMBERPAD")) {
						if (service.isToolShown(2)) {
							toolbar.lastItems[i].shown = true;
						} else {
							toolbar.lastItems[i].shown = false;
						}
					}
				}
			} else if (id == 7) {
				for (int i = 0; i < toolbar.lastItems.length; i++) {
					if (toolbar.lastItems[i].activeKey.equals("RESIZE")) {
						toolbar.lastItems[i].shown = false;
					}
					if (toolbar.lastItems[i].activeKey.equals("NUMBERPAD")) {
						if (service.isToolShown(2)) {
							toolbar.lastItems[i].shown = true;
						} else {
							toolbar.lastItems[i].shown = false;
						}
					}
				}
			} else if (id == 8) {
				for (int i = 0; i < toolbar.lastItems.length; i++) {
					if (toolbar.lastItems[i].activeKey.equals("ENJOYTEXT")) {
						toolbar.lastItems[i].shown = false;
					}
					if (toolbar.lastItems[i].activeKey.equals("NUMBERPAD")) {
						if (service.isToolShown(2)) {
							toolbar.lastItems[i].shown = true;
						} else {
							toolbar.lastItems[i].shown = false;
						}
					}
				}
			} else if (id == 11) {
				for (int i = 0; i < toolbar.lastItems.length; i++) {
					if (toolbar.lastItems[i].activeKey.equals("SYMBOL")) {
						toolbar.lastItems[i].shown = false;
					}
					if (toolbar.lastItems[i].activeKey.equals("NUMBERPAD")) {
						if (service.isToolShown(2)) {
							toolbar.lastItems[i].shown = true;
						} else {
							toolbar.lastItems[i].shown = false;
						}
					}
				}
			} else if (id == 14) {
				for (int i = 0; i < toolbar.lastItems.length; i++) {
					if (toolbar.lastItems[i].activeKey.equals("UPPERBAR")) {
						toolbar.lastItems[i].shown = false;
					}
					if (toolbar.lastItems[i].activeKey.equals("NUMBERPAD")) {
						if (service.isToolShown(2)) {
							toolbar.lastItems[i].shown = true;
						} else {
							toolbar.lastItems[i].shown = false;
						}
					}
				}
			} else if (id == 13) {
				for (int i = 0; i < toolbar.lastItems.length; i++) {
					if (toolbar.lastItems[i].activeKey.equals("EFFECTSETTING")) {
						toolbar.lastItems[i].shown = false;
					}
					if (toolbar.lastItems[i].activeKey.equals("NUMBERPAD")) {
						if (service.isToolShown(2)) {
							toolbar.lastItems[i].shown = true;
						} else {
							toolbar.lastItems[i].shown = false;
						}
					}
				}
			} else if (id == 15) {
				// Hiding tool 15 leaves NUMBERPAD as it is.
				for (int i = 0; i < toolbar.lastItems.length; i++) {
					if (toolbar.lastItems[i].activeKey.equals("FONTSIZE")) {
						toolbar.lastItems[i].shown = false;
					}
				}
			} else if (id == 16) {
				for (int i = 0; i < toolbar.lastItems.length; i++) {
					if (toolbar.lastItems[i].activeKey.equals("SETTING")) {
						toolbar.lastItems[i].shown = false;
					}
					if (toolbar.lastItems[i].activeKey.equals("NUMBERPAD")) {
						if (service.isToolShown(2)) {
							toolbar.lastItems[i].shown = true;
						} else {
							toolbar.lastItems[i].shown = false;
						}
					}
				}
			}
			// Redraws after any hide, including ids that match no branch.
			toolbar.invalidate();

		}
	}

	@Override
	public void onToolShow(final int id) {
		Log.d("", "show : " + id);

		// On show, only tool 2 changes a flag; every other id only redraws. lastItems must already
		// be set here.
		if (id == 2) {
			for (int i = 0; i < toolbar.lastItems.length; i++) {
				if (toolbar.lastItems[i].activeKey.equals("NUMBERPAD")) {
					toolbar.lastItems[i].shown = true;
				}
			}
		}
		toolbar.invalidate();

	}
}
