package rcs.akbd.language.adapter;

import android.view.View;

import rcs.akbd.download.LanguageInstaller;
import rcs.akbd.model.ThemeData;

/**
 * Starts a language download (state 3) or update (state 4) for one row.
 */
class DownloadClickListener implements View.OnClickListener {

	private final int optionIndex;
	private final int position;


	DownloadClickListener(LanguageListAdapter paramLanguageListAdapter, int paramInt1, int paramInt2) {
		this.adapter = paramLanguageListAdapter;
		this.position = paramInt1;
		this.optionIndex = paramInt2;
	}

	public void onClick(View paramView) {
		final   ThemeData item = ((ThemeData) this.adapter.items.get(this.position));
		// the state a failed download goes back to (download or update button)
		int previous = item.getSelectedIndex();
		// Setting the new state and redrawing first turns the button into the animation and makes
		// it non-clickable before the worker starts.
		item.setSelectedIndex(optionIndex);
		this.adapter.notifyDataSetChanged();

		String url = ((ThemeData) this.adapter.items.get(this.position)).getAuthor();
		// The target path is the app's files directory plus the item's name. getAuthor supplies
		// the url.
		String str = this.adapter.context.getFilesDir() + "/" + ((ThemeData) this.adapter.items.get(this.position)).getName();
		LanguageInstaller installer = new LanguageInstaller(url, str, this.position, previous, this.adapter, this.adapter.context);
		// The install runs on its own thread, off the UI thread. It receives the position and
		// state to restore on failure along with the adapter.
		Thread myThread = new Thread(installer);
		myThread.start();
	}

	final LanguageListAdapter adapter;
}
