/*
 * Receives the recognizer's reply to the language-details broadcast. It turns the supported
 * language tags into display names and codes, appending them to LanguageTool's lists. It then
 * calls populateLanguages so the array read by the adapter and controller is rebuilt.
 */
package rcs.keyboard.tool;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognizerIntent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

class LanguageDetailsReceiver extends BroadcastReceiver {

	final LanguageTool	owner;

	LanguageDetailsReceiver(LanguageTool tool) {
		super();
		owner = tool;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (getResultCode() != Activity.RESULT_OK) {
			return;
		} else {
			// Keyed by Locale.toString, such as en_US. Each recognizer tag is matched after its
			// hyphens are replaced, so en-US looks up en_US.
			Map localeMap = new HashMap();
			Locale[] _localeList = Locale.getAvailableLocales();
			for (Locale _l : _localeList) {
				localeMap.put(_l.toString(), _l);
			}
			Bundle results = getResultExtras(true);
			ArrayList<CharSequence> csList = results
					.getCharSequenceArrayList(RecognizerIntent.EXTRA_SUPPORTED_LANGUAGES);
			StringBuilder sb = new StringBuilder();
			// With no list in the result, one entry is added: the default locale's language code
			// and the display language of the resources' locale.
			if (csList == null) {
				owner.languageCodes.add(Locale.getDefault().getLanguage());
				owner.languageNames.add(owner.getResources().getConfiguration().locale.getDisplayLanguage());
			} else {
				for (CharSequence cs : csList) {
					// Tags with no matching available locale are skipped. Kept names are shown in
					// their own locale and end with a newline.
					if (localeMap.get(cs.toString().replace("-", "_")) != null) {
						owner.languageCodes.add(cs.toString().replace("-", "_"));
						owner.languageNames.add(((Locale) localeMap.get(cs.toString().replace("-",
								"_"))).getDisplayName(((Locale) localeMap.get(cs.toString().replace(
								"-", "_")))) + "\n");
					}
				}
			}
			owner.populateLanguages();
		}
	}
}
