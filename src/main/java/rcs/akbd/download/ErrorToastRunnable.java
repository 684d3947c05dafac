/*
 * Runs on the UI thread after a failed install: shows a short download-error toast, then refreshes
 * the language list.
 */
package rcs.akbd.download;

class ErrorToastRunnable implements Runnable {
	final LanguageInstaller installer;

	ErrorToastRunnable(LanguageInstaller installer)
	{
		this.installer = installer;
	}
	
	public void run()
	{
		android.widget.Toast.makeText(this.installer.activity, rcs.akbd.res.StringIds.downloaderror, 0).show();
		this.installer.adapter.notifyDataSetChanged();
	}
}
