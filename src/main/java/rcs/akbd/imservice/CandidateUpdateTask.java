/*
 * A scheduled task whose payload is a KeypadLayout. When run, it calls restoreKeys on that keypad,
 * and it does nothing when no payload is set.
 */
package rcs.akbd.imservice;

import rcs.akbd.imservice.keyboard.KeypadLayout;

final class CandidateUpdateTask extends BaseRunnable {

    final AService service;

    CandidateUpdateTask(AService service) {
        super();

        this.service = service;
    }

    @Override
    public void run() {
        if (payload != null) {
            KeypadLayout keypad = (KeypadLayout) payload;
            if (keypad != null) {
                keypad.restoreKeys();
            }
        }
    }
}
