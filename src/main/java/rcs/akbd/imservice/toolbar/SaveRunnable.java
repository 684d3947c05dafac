/*
 * Hides the toolbar when run; SaveClickListener posts it so the hiding waits until its click
 * handler has returned.
 */
package rcs.akbd.imservice.toolbar;

class SaveRunnable implements Runnable
{

	final SaveClickListener listener;
	
	SaveRunnable(SaveClickListener saveclicklistener)
	{
		super();
		
		listener = saveclicklistener;
		
	}
	
	@Override
	public void run()
	{
		listener.toolbar.hide();
	}
}
