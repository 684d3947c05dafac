package rcs.akbd.imservice.feedback;

/**
 * What the preview window draws for the touch in progress: 0 key previews, 1 a spacebar swipe,
 * 3 a scrolling or paging container, 4 the minikey popup, 5 the cursor hint. The keypad sets it
 * when a touch begins on the spacebar or a container, the service when it opens a popup.
 */
public final class DisplayMode {

    private static int mode = 0;

    private DisplayMode() {
    }

    public static void setMode(int value) {
        mode = value;
    }

    public static int current() {
        return mode;
    }
}
