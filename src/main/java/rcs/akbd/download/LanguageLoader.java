package rcs.akbd.download;

import android.content.Context;

/**
 * Loads the language pack list for LanguageActivity.
 */
public class LanguageLoader extends ContentLoader {
	public LanguageLoader(String url, Context context) {
		super(url, context);
	}
}
