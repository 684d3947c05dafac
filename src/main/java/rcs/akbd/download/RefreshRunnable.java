/*
 * Posted to the UI thread after a successful install to redraw the language list.
 */
package rcs.akbd.download;

class RefreshRunnable implements Runnable {
	final LanguageInstaller installer;

	RefreshRunnable(LanguageInstaller installer)
	{
		this.installer = installer;
	}
	
	public void run()
	{
		this.installer.adapter.notifyDataSetChanged();
	}
}
