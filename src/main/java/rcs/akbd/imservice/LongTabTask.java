/*
 * Runs the service's long-press action; getType returns the current Op.opLongTabDelay value rather
 * than a constant.
 */
package rcs.akbd.imservice;

import rcs.akbd.util.Op;

final class LongTabTask extends BaseRunnable {

    final AService service;

    LongTabTask(AService service) {
        super();

        this.service = service;
    }

    @Override
    int getType() {
        return Op.opLongTabDelay;
    }

    @Override
    public void run() {
        service.longTabAction();
    }
}
