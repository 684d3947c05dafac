package rcs.akbd.imservice;

/**
 * When run, it dismisses toolController. It uses no payload.
 */
class ToolResetRunnable implements Runnable {

    final AService service;

    ToolResetRunnable(AService service) {
        super();
        this.service = service;
    }

    @Override
    public void run() {
        service.toolController.hideAllTools();
    }
}
