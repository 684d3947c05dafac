package rcs.akbd.imservice;

import java.util.HashMap;

/**
 * Expects a HashMap with String[] values under "sgts" and "alts", and passes both to
 * moreView.update.
 */
final class SuggestionUpdateTask extends BaseRunnable {

    final AService service;

    SuggestionUpdateTask(AService service) {
        super();

        this.service = service;
    }

    @Override
    public void run() {

        if (payload != null) {
            HashMap data = (HashMap) payload;
            if (data != null) {
                service.moreView.setCandidates((String[]) data.get("sgts"),
                        (String[]) data.get("alts"));
            }
        }
    }
}
