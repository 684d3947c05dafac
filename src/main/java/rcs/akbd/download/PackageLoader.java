package rcs.akbd.download;

import android.content.Context;

/**
 * Loads the theme package (category) list for PakageActivity.
 */
public class PackageLoader extends ContentLoader {
	public PackageLoader(String url, Context context) {
		super(url, context);
	}
}
