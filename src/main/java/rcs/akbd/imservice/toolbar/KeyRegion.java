package rcs.akbd.imservice.toolbar;

import rcs.akbd.imservice.keyboard.KeyColors;
import rcs.akbd.util.Unit;

/**
 * A key rectangle with an inner inset rectangle and cached centers. Moves shift all related
 * coordinates together so they stay consistent; width and height are unchanged by a move.
 */
public final class KeyRegion 
{
	public int left;
	public int top;
	public int right;
	public int bottom;
	public int innerLeft;
	public int innerTop;
	public int innerRight;
	public int innerBottom;
	public int width;
	public int height;
	public int innerWidth;
	public int innerHeight;
	public int centerX;
	public int centerY;
	public int innerCenterX;
	public int innerCenterY;
	public int strokeWidth;
	public String label;
	public int state = 0;
	public boolean pressed;
	public int dividerHeight;

	/**
	 * Moves the region without resizing it. Edges 1, 4 and 16 align left, right and center
	 * horizontally; 2, 8 and 32 do the same vertically; other values do nothing. For 16 and 32,
	 * position is twice the target center: 200 puts centerX at 100.
	 */
	void dragEdge(int edge, int position)
	{
		// horizontal
		if ((edge == 1) || (edge == 4) || (edge == 16)) {
			int i;
			if (edge == 1)
				i = position - this.left;
			else if (edge == 4)
				i = position - this.right;
			else
				i = position / 2 - this.centerX;
			this.left = (i + this.left);
			this.right = (i + this.right);
			this.centerX = (i + this.centerX);
			this.innerLeft = (i + this.innerLeft);
			this.innerRight = (i + this.innerRight);
			this.innerCenterX = (i + this.innerCenterX);
		}
		// vertical
		else if ((edge == 2) || (edge == 8) || (edge == 32)) {
			int j;
			if (edge == 2)
				j = position - this.top;
			else if (edge == 8)
				j = position - this.bottom;
			else
				j = position / 2 - this.centerY;
			this.top = (j + this.top);
			this.bottom = (j + this.bottom);
			this.centerY = (j + this.centerY);
			this.innerTop = (j + this.innerTop);
			this.innerBottom = (j + this.innerBottom);
			this.innerCenterY = (j + this.innerCenterY);
		}
	}

	/**
	 * Places the region at the origin with size right by bottom. The inner rectangle is inset by
	 * dpToPx(1.5f) at the sides and dpToPx(2) at top and bottom. The third argument is stored as
	 * dividerHeight.
	 */
	void layout(int right, int bottom, int index)
	{
		this.left = 0;
		this.top = 0;
		this.right = right;
		this.bottom = bottom;
		this.width = (this.right - this.left);//logical width
		this.height = (this.bottom - this.top);//logical height
		this.centerX = (this.left + this.width / 2);//the center x coordinate
		this.centerY = (this.top + this.height / 2);//the center y coordinate
		this.innerLeft = (this.left + (int)Unit.dpToPx(1.5f));//the inner left coordinate
		this.innerTop = (this.top + Unit.dpToPx(2));//the inner top coordinate
		this.innerRight = (this.right - (int)Unit.dpToPx(1.5f));//the inner right coordinate
		this.innerBottom = (this.bottom - Unit.dpToPx(2));//the inner bottom coordinate
		this.innerWidth = (this.innerRight - this.innerLeft);//inner width
		this.innerHeight = (this.innerBottom - this.innerTop);//inner height
		this.innerCenterX = (this.innerLeft + this.innerWidth / 2);//inner x
		this.innerCenterY = (this.innerTop + this.innerHeight / 2);//inner y
		this.strokeWidth = (int)Unit.dpToPx(0.5f);
		this.dividerHeight = index;
	}

	void setLabel(String label)
	{
		this.label = label;
	}

	/**
	 * Inclusive at both ends, so a border shared by neighbours matches whichever region is tested
	 * first.
	 */
	boolean containsX(int x)
	{
		return (this.left <= x) && (x <= this.right);
	}

	int[] getColors()
	{
		return this.pressed ? KeyColors.pressedColors : KeyColors.normalColors;
	}

	/**
	 * axis 1 shifts horizontally and 2 vertically; any other value is ignored.
	 */
	void shiftBy(int axis, int value)
	{
		if (axis == 1) {
			this.left += value;
			this.right += value;
			this.centerX += value;
			this.innerLeft += value;
			this.innerRight += value;
			this.innerCenterX += value;
		} else if (axis == 2) {
			this.top += value;
			this.bottom += value;
			this.centerY += value;
			this.innerTop += value;
			this.innerBottom += value;
			this.innerCenterY += value;
		}
	}
}
