package rcs.akbd.imservice;

import java.util.HashMap;

/**
 * Expects a HashMap payload. It sets that map as tool 10 data, then shows tool 10.
 */
final class ToolDataTask extends BaseRunnable {

    final AService service;

    ToolDataTask(AService service) {
        super();

        this.service = service;
    }

    @Override
    public void run() {

        if (payload != null) {
            HashMap data = (HashMap) payload;
            if (data != null) {
                service.toolController.setToolData(10, data);
                service.toolController.switchToTool(10);
            }
        }
    }
}
