/*
 * While the owner's hint bubble reports state 1–4, this runnable sends one left, up, right or down
 * D-pad key event through the service and reposts itself on the owner view every 200 ms. Any other
 * state ends the chain. PreviewView starts it from moveHint and stops it with removeCallbacks.
 */
package rcs.akbd.imservice.candidate;

import android.view.KeyEvent;

import rcs.akbd.imservice.AService;

class KeyRepeater implements Runnable
{
	final int repeatDelay;
	final PreviewView owner;

	KeyRepeater(PreviewView owner) {
		repeatDelay = 200;
		this.owner = owner;
	}

    @Override
    public void run() {
    	int action = owner.hintPopup.getState();

    	if (action == 1) {
    		AService.getService().sendDownUpKeyEvents(KeyEvent.KEYCODE_DPAD_LEFT);
    		owner.postDelayed(this, repeatDelay);
    	}
    	else if (action == 2) {
			AService.getService().sendDownUpKeyEvents(KeyEvent.KEYCODE_DPAD_UP);
			owner.postDelayed(this, repeatDelay);
		}
		else if (action == 3) {
			AService.getService().sendDownUpKeyEvents(KeyEvent.KEYCODE_DPAD_RIGHT);
			owner.postDelayed(this, repeatDelay);
		}
		else if (action == 4) {
			AService.getService().sendDownUpKeyEvents(KeyEvent.KEYCODE_DPAD_DOWN);
			owner.postDelayed(this, repeatDelay);
		}
    }
}
