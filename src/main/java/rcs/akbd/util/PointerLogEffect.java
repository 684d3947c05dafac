/*
 * Records touch points in one list per orientation and draws them as dots while
 * Op.opTouchLogDrawing is on. setOrient picks the list that add and draw use, and lists exist only
 * for the portrait and landscape configuration values. setOrient must therefore run before add or
 * draw while logging is enabled. Each list is trimmed by dropping its oldest point.
 */
package rcs.akbd.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

public final class PointerLogEffect
{
	private static final int MAX_POINTS = 200;

	private int orientation;
	private HashMap logs;
	private Paint paint;

	
	@SuppressLint("UseSparseArrays")
	public PointerLogEffect()
	{
		// keyed by the system orientation values
		logs = new HashMap();
		logs.put(Configuration.ORIENTATION_PORTRAIT, new ArrayList());
		logs.put(Configuration.ORIENTATION_LANDSCAPE, new ArrayList());
		paint = new Paint();
		// The 2 dp stroke width sets the size of each drawn dot.
		paint.setStrokeWidth(Unit.dpToPx(2));
		paint.setColor(0xff0022ff);
	}
	
	
	public void add(int x, int y)
	{
		if (Op.opTouchLogDrawing)
		{
			ArrayList list = (ArrayList)logs.get(orientation);	
			list.add(new Point(x, y));

			// The oldest point is dropped once the size reaches MAX_POINTS, so a list holds at
			// most 199 points after each add.
			if (list.size() >= MAX_POINTS)
			{
				list.remove(0);
			}
		}
	}


	public void clear()
	{
		// Empties the lists for both orientations, not just the current one.
		for (ArrayList list: (Collection<ArrayList>)logs.values())
			list.clear();
	}


	public void draw(Canvas canvas)
	{
		if (Op.opTouchLogDrawing)
		{
			// The paint is copied into a local before the per-point loop.
			Paint paint = this.paint;
			Point pt;
			ArrayList list = (ArrayList)logs.get(orientation);
			int size = list.size();

			for (int i = 0; i < size; ++i)
			{
				pt = (Point)list.get(i);
				canvas.drawPoint(pt.x, pt.y, paint);
			}
		}
	}


	public void setOrient(Context context)
	{
		orientation = context.getResources().getConfiguration().orientation;
	}
}
