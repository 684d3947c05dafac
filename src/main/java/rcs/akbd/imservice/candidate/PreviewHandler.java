/*
 * Treats every dispatched message as a request to hide the popup at index msg.what on
 * PreviewView.instance.
 */
package rcs.akbd.imservice.candidate;

import android.os.Handler;
import android.os.Message;

final class PreviewHandler extends Handler
{
	@Override
	public void dispatchMessage(Message msg) {
		PreviewView.hidePopupOf(PreviewView.instance, msg.what);
	}
}
