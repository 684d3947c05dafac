package rcs.akbd.imservice;

/**
 * When run, it shows toolController tool 8 in place of the tool shown before. It uses no
 * payload.
 */
final class HideToolTask extends BaseRunnable {

    final AService service;

    HideToolTask(AService service) {
        super();

        this.service = service;
    }

    @Override
    public void run() {
        service.toolController.switchToTool(8);
    }
}
