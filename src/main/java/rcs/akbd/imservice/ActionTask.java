/*
 * A scheduled task whose payload is a KeypadLayout. When run, it calls persistKeys on that keypad,
 * and it does nothing when no payload is set.
 */
package rcs.akbd.imservice;

import rcs.akbd.imservice.keyboard.KeypadLayout;

final class ActionTask extends BaseRunnable {

    final AService service;

    ActionTask(AService service) {
        super();

        this.service = service;
    }

    @Override
    public void run() {

        if (payload != null) {
            KeypadLayout keypad = (KeypadLayout) payload;
            if (keypad != null) {
                keypad.persistKeys();
            }
        }
    }
}
