/*
 * Holds the indicator box's edges and size; while pressed, its drawable state is state_pressed,
 * and otherwise it is an empty state set.
 */
package rcs.akbd.imservice.toolbar;

public class PressIndicator {
    int left, right;
    int top, bottom;
    int width, height;
    boolean extraVisible;
    public boolean pressed;

    int[] getDrawableState() {
        return pressed ?
                new int[] { android.R.attr.state_pressed } :
                    new int[0];
    }
}
