/*
 * Repeats a held key. Each run sends the key once through service.repeatKey and schedules task 2
 * again with the same key, shortening the gap each time. clearPayload resets both the key and the
 * timing, so the next hold starts from scratch.
 */
package rcs.akbd.imservice;

import android.os.SystemClock;
import android.view.inputmethod.InputConnection;

import rcs.akbd.imservice.keyboard.KeyButton;

final class BackspaceRepeatTask extends BaseRunnable {

    private static final int INITIAL_DELAY = 200;

    private static final int REPEAT_DELAY = 80;

    private static final int MIN_REPEAT_DELAY = 20;

    private static final int DELAY_DECREMENT = 4;

    private static final int LONG_PRESS_TIME = 800;

    /**
     * The gap before the next repeat. It is set to 80 ms by clearPayload and drops by 4 after each
     * run, with a floor of 20: 80, 76, 72 and so on, reaching 20 after 15 runs and staying there.
     */
    private long repeatDelay;

    /**
     * Uptime of the first repeat of the current hold; 0 means the hold has not repeated yet. It
     * drives the 800 ms long-hold check.
     */
    private long firstRepeatTime;

    final AService service;

    BackspaceRepeatTask(AService service) {
        super();
        this.service = service;
    }

    @Override
    int getType() {
        return INITIAL_DELAY;
    }

    @Override
    void clearPayload() {
        payload = null;

        repeatDelay = REPEAT_DELAY;
        firstRepeatTime = 0;
    }

    @Override
    public void run() {
        if (payload != null) {
            KeyButton key = (KeyButton) payload;
            if (key != null) {
                if (firstRepeatTime == 0)
                    firstRepeatTime = SystemClock.uptimeMillis();

                // after a long hold of key -95 with nothing composed, also drop ten characters before the cursor
                if ((SystemClock.uptimeMillis() - firstRepeatTime) >= LONG_PRESS_TIME) {
                    if (key.functionCode == -95
                            && service.composing.length() <= 0) {
                        InputConnection connection =
                                service.getCurrentInputConnection();
                        if (connection != null)
                            connection.deleteSurroundingText(10, 0);
                    }
                }

                service.repeatKey(key);

                // The delay used here is the value before this run's decrement, so the first
                // reschedule waits the full 80 ms.
                service.eventDispatcher.scheduleTask(2, key, repeatDelay);

                repeatDelay -= DELAY_DECREMENT;
                if (repeatDelay < MIN_REPEAT_DELAY)
                    repeatDelay = MIN_REPEAT_DELAY;
            }
        }
    }
}
