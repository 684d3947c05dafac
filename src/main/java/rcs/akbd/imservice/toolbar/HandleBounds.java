/*
 * Holds the change area's edges and size plus flags; selected chooses the pressed or the normal
 * drawable state.
 */
package rcs.akbd.imservice.toolbar;

import rcs.akbd.imservice.keyboard.KeyColors;

class HandleBounds {
    int left, right;
    int top, bottom;
    int width, height;

    boolean flag;
    boolean active;
    boolean selected;

    int[] getDrawableState() {
        return selected ? KeyColors.pressedState : KeyColors.normalState;
    }
}
