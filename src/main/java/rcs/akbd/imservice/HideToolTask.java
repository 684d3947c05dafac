package rcs.akbd.imservice;

import rcs.akbd.inf.ITool;

/**
 * When run, it shows the common picker in place of the tool shown before. It uses no payload.
 */
final class HideToolTask extends BaseRunnable {

    final AService service;

    HideToolTask(AService service) {
        super();

        this.service = service;
    }

    @Override
    public void run() {
        service.toolController.switchToTool(ITool.TOOL_COMMON_PICKER);
    }
}
