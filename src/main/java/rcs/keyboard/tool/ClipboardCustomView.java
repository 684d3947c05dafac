/*
 * A FrameLayout subclass whose constructors and layout and measure overrides pass straight through
 * to FrameLayout, so it arranges children exactly as a plain FrameLayout does. ClipboardTool
 * creates one at construction and again on each configuration change.
 */
package rcs.keyboard.tool;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ClipboardCustomView extends FrameLayout {

	public ClipboardCustomView(Context context) {
		super(context);
		
	}

	public ClipboardCustomView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ClipboardCustomView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

}
