/*
 * Each logging method has an empty body, so calls to d, e and i do nothing.
 */
package rcs.akbd.util;

public final class MethodCallLogger
{
	public static final boolean DEBUG = false;
	public static final String TAG = "RCS";


	public static void d()
	{
	}


	public static void e()
	{
	}


	public static void i()
	{
	}
}
