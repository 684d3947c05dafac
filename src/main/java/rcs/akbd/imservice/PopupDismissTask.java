/*
 * With a KeypadLayout payload, calls the static KeypadLayout.reset and then restores that keypad's
 * keys; without a payload it does nothing.
 */
package rcs.akbd.imservice;

import rcs.akbd.imservice.keyboard.KeypadLayout;

final class PopupDismissTask extends BaseRunnable {

    final AService service;

    PopupDismissTask(AService service) {
        super();

        this.service = service;
    }

    @Override
    public void run() {

        if (payload != null) {
            KeypadLayout keypad = (KeypadLayout) payload;
            if (keypad != null) {
                KeypadLayout.reset();
                keypad.restoreKeys();
            }
        }
    }
}
