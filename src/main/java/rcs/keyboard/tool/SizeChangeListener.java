/*
 * Single-method callback interface handing two int values to its implementer.
 */
package rcs.keyboard.tool;

public interface SizeChangeListener {
    void onSizeChanged(int i, int j);
}
