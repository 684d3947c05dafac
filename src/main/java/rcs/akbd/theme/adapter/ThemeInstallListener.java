/*
 * Opens the path of the theme at the stored position with an ACTION_VIEW intent. If starting it
 * throws, a short toast built from "Google Play" and the install error text is shown instead.
 */
package rcs.akbd.theme.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import rcs.akbd.res.StringIds;
import rcs.akbd.model.ThemeSettings;

class ThemeInstallListener implements View.OnClickListener {
	final ThemeAdapter adapter;
	private final int position;

	ThemeInstallListener(ThemeAdapter a, int p) {
		super();
		adapter = a;
		position = p;
	}

	@Override
	public void onClick(View v) {
		try {

			Intent browserIntent = new Intent("android.intent.action.VIEW");

			String path = ((ThemeSettings) adapter.items.get(position)).getPath();

			browserIntent.setData(Uri.parse(path));
			// The flag lets startActivity work when the adapter's context is not an Activity.
			browserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

			adapter.context.startActivity(browserIntent);
		} catch (Exception e) {
			Toast.makeText(
					adapter.context,
					"Google Play "
							+ adapter.context.getResources().getString(
									StringIds.theme_install_error),
					Toast.LENGTH_SHORT).show();
		}
	}
}
