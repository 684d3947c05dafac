/*
 * When run, clears service.holdTouch; getType reports 500, and no payload is read.
 */
package rcs.akbd.imservice;

final class FlagResetTask extends BaseRunnable {

    private static final int HIDE_DELAY = 500;

    final AService service;

    FlagResetTask(AService service) {
        super();
        this.service = service;
    }

    @Override
    int getType() {
        return HIDE_DELAY;
    }

    @Override
    public void run() {
        service.holdTouch = false;
    }
}
