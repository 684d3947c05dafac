package rcs.akbd.imservice.keyboard;

/**
 * Drawable state sets for keys and toolbar regions, passed to Drawable.setState. The key
 * background selectors show pressed, checked (active, e.g. shift on) and selected (locked, e.g.
 * caps lock) apart.
 */
public final class KeyColors {
    public static int[] normalColors = new int[0];
    public static int[] pressedColors = {android.R.attr.state_pressed};
    public static int[] activeColors = {android.R.attr.state_checked};
    public static int[] lockedColors = {android.R.attr.state_selected};
    public static int[] normalState = new int[0];
    public static int[] pressedState = {android.R.attr.state_pressed};
}
