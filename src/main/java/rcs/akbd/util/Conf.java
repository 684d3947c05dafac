/*
 * Caches screen size, touch slop, minimum fling velocity and orientation in static fields read
 * from a Context, so other code can query them without one. init must run first. Until it does,
 * the size is 0 and slop, double slop and fling velocity hold Integer.MAX_VALUE. orientIdx folds
 * the landscape division flag, which Op.loadLandscapeDivisionMode writes, into the orientation
 * index.
 */
package rcs.akbd.util;

import android.content.Context;
import android.content.res.Configuration;
import android.util.DisplayMetrics;
import android.view.ViewConfiguration;

public final class Conf
{
	public static final int NUM_ORIENTS = 2;
	public static final int ORIENT_LAND = 1;
	public static final int ORIENT_PORT = 0;
	
	/**
	 * Integer.MAX_VALUE is the value before init, so any comparison against slop fails until real
	 * values are loaded.
	 */
	private static int slop = Integer.MAX_VALUE;
	private static int doubleSlop = Integer.MAX_VALUE;
	private static int screenWidth;
	private static int screenHeight;
	private static int orientation = ORIENT_PORT;
	private static boolean portrait = true;
	private static int minFlingVelocity = Integer.MAX_VALUE;
	public static boolean opLandscapeDivisionMode;


	private Conf()
	{
	}
	
	
	private static void setSlop(int value)
	{
		slop = value;
		// The doubled slop is computed once here, so doubleSlop() stays in step with slop().
		doubleSlop = slop * 2;
	}


	private static void setScreenSize(int width, int height)
	{
		screenWidth = width;
		screenHeight = height;
	}
	
	
	private static void setOrientation(int orientation)
	{
		// Only the portrait configuration value maps to ORIENT_PORT. Every other value, including
		// undefined, is treated as landscape.
		Conf.orientation =  orientation == Configuration.ORIENTATION_PORTRAIT ? ORIENT_PORT: ORIENT_LAND;
		Conf.portrait = Conf.orientation == ORIENT_PORT;
	}
	
	
	private static void setMinFlingVelocity(int minFlingVelocity)
	{
		Conf.minFlingVelocity = minFlingVelocity;
	}
	
	
	public static int doubleSlop()
	{
		return doubleSlop;
	}
	
	
	public static int height()
	{
		return screenHeight;
	}

	
	public static void init(Context context)
	{
		DisplayMetrics m = context.getResources().getDisplayMetrics();
		setScreenSize(m.widthPixels, m.heightPixels);

		ViewConfiguration conf = ViewConfiguration.get(context);
		setSlop(conf.getScaledTouchSlop());
		
		setOrientation(context.getResources().getConfiguration().orientation);
		setMinFlingVelocity(ViewConfiguration.get(context).getScaledMinimumFlingVelocity());
	}
	
	
	public static boolean isPort()
	{
		return portrait;
	}
	
	
	public static int minimumFlingV()
	{
		return minFlingVelocity;
	}
	
	
	public static int orient()
	{
		return orientation;
	}
	
	
	public static int orientIdx()
	{
		// The result ranges from 0 to 3. Division mode adds NUM_ORIENTS, so portrait gives 2 and
		// landscape gives 1 + 2 = 3. Without division mode the result is the plain 0 or 1.
		return (opLandscapeDivisionMode ?
				orientation + NUM_ORIENTS :
				orientation);
	}
	
	
	public static int slop()
	{
		return slop;
	}
	
	
	public static int width()
	{
		return screenWidth;
	}
}
