/*
 * When run, plays the key click sound and the vibration; getType reports 10, and the task reads no
 * payload or service state.
 */
package rcs.akbd.imservice;

import rcs.akbd.imservice.feedback.Feedback;

final class ComposeResetTask extends BaseRunnable {

    private static final int DELAY = 10;

    final AService service;

    ComposeResetTask(AService service) {
        super();
        this.service = service;
    }

    @Override
    int getType() {
        return DELAY;
    }

    @Override
    public void run() {
        Feedback.playKeySound();
        Feedback.vibrate();
    }
}
