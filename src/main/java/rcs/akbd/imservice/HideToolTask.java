package rcs.akbd.imservice;

/**
 * When run, it closes fuzzyPinyinConverter tool 8. It uses no payload.
 */
final class HideToolTask extends BaseRunnable {

    final AService service;

    HideToolTask(AService service) {
        super();

        this.service = service;
    }

    @Override
    public void run() {
        service.fuzzyPinyinConverter.close(8);
    }
}
