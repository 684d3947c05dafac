/*
 * Builds the language picker. It asks the speech recognizer for its supported languages by ordered
 * broadcast, wires the list, adapter and cancel button, and handles the user's choice. Releasing a
 * touch on a row stores the chosen name and code in the tool data map. Either that or the cancel
 * click passes the map to the service with setToolData and useTool using id 3, then hides the
 * picker.
 */
package rcs.keyboard.tool;

import android.app.Activity;
import android.content.Intent;
import android.speech.RecognizerIntent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.HashMap;

import rcs.akbd.util.Svc;

import com.velrorex.resids.ViewIds;

final class LanguageController {
	final LanguageTool	owner;

	Button				cancelButton;

	LanguageController(LanguageTool tool) {
		owner = tool;
		Intent intent = new Intent(RecognizerIntent.ACTION_GET_LANGUAGE_DETAILS);
		intent.putExtra("android.speech.DETAILS",
				RecognizerIntent.EXTRA_SUPPORTED_LANGUAGES);
		// The reply arrives later in LanguageDetailsReceiver, which appends to the lists created
		// below and then calls populateLanguages.
		tool.getContext().sendOrderedBroadcast(intent, null, new LanguageDetailsReceiver(tool), null, Activity.RESULT_OK, null, null);
		owner.listView = (ListView) owner.findViewById(ViewIds.j_lv_language);
		owner.languageNames = new ArrayList<String>();
		owner.languageCodes = new ArrayList<String>();
		// The adapter keeps this names list object itself, so the receiver's later additions reach
		// it.
		owner.adapter = new LanguageAdapter(owner, owner.getContext(), owner.languageNames);
		// Filled with the keys language and language_code when a row is chosen.
		owner.toolData = new HashMap();
		cancelButton = (Button) owner.findViewById(ViewIds.j_bt_languate_cancle);
		cancelButton.setOnClickListener(new LanguageCancelClickListener(this));

	}

	void prepare() {

	}

	void release() {

	}

	void onLanguageTouch(View v, MotionEvent m) {
		int btnId = v.getId();
		// Acts only on the release. The tag set in LanguageAdapter.getView indexes both rows of
		// languages, so name and code always come from the same entry.
		if (m.getAction() == MotionEvent.ACTION_UP) {

			if (btnId == ViewIds.j_bt_language || btnId == ViewIds.j_ll_language_select) {
				String languageStr = owner.languages[0][(Integer) v.getTag()];
				String languageCodeStr = owner.languages[1][(Integer) v.getTag()];
				owner.toolData.put("language", languageStr);
				owner.toolData.put("language_code", languageCodeStr);
				Svc.getInstance().setToolData(3, owner.toolData);
				Svc.getInstance().useTool(3);
				owner.hide();
			}
		}
	}

	void onCancelClick(View v) {
		if (v.getId() == ViewIds.j_bt_languate_cancle) {
			// Cancel hands over the map as it stands, with the last chosen entry or empty if none
			// was chosen in this controller's life.
			Svc.getInstance().setToolData(3, owner.toolData);
			Svc.getInstance().useTool(3);
			owner.hide();
		}
	}
}
