/*
 * Posted after a save click; when run, it hides the reorder overlay through the listener's view.
 */
package rcs.akbd.imservice.toolbar;

class HideToolRunnable implements Runnable {

	final SaveOrderClickListener clickListener;

	HideToolRunnable(SaveOrderClickListener clickListener) {
		this.clickListener = clickListener;
	}

	@Override
	public void run() {
		this.clickListener.toolView.hide();
	}

}
