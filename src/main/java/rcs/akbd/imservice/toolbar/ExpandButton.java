/*
 * Bounds and visibility set by CandidateBar, plus a pressed flag that drawableState maps to a
 * pressed or empty state array.
 */
package rcs.akbd.imservice.toolbar;

/**
 * 候选框扩展键。详见：{@link rcs.akbd.imservice.toolbar.CandidateBar}。
 */
public class ExpandButton {
    
    //绘制区域，由CandidateBar设定.
	int left;
    int top;
    int right;
    int bottom;
    int width;
    int height;
    boolean visible;
    
    public boolean pressed;

    int[] drawableState() {
        return pressed ?
                new int[]{android.R.attr.state_pressed}: new int[0];
    }

}
