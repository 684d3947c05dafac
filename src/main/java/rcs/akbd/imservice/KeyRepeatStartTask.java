/*
 * Starts auto-repeat for a held key. Each run sends the payload key once and schedules task 1 with
 * it after 80 ms. getType reports 200, and with no payload the task does nothing.
 */
package rcs.akbd.imservice;

import rcs.akbd.imservice.keyboard.KeyButton;

final class KeyRepeatStartTask extends BaseRunnable {

    private static final int INITIAL_DELAY = 200;

    private static final int REPEAT_INTERVAL = 80;

    final AService service;

    KeyRepeatStartTask(AService service) {
        super();
        this.service = service;
    }

    @Override
    int getType() {
        return INITIAL_DELAY;
    }

    @Override
    public void run() {
        if (payload != null) {
            KeyButton button = (KeyButton) payload;
            if (button != null) {
                service.repeatKey(button);
                service.eventDispatcher.scheduleTask(1, button, REPEAT_INTERVAL);
            }
        }
    }
}
