/*
 * Holds one process-wide IKeypad reference. getInstance returns null before setInstance is called
 * and after free.
 */
package rcs.akbd.util;

import rcs.akbd.inf.IKeypad;

public final class Kpd
{
	private static IKeypad instance;

	
	public static void free()
	{
		instance = null;
	}
	
	
	public static IKeypad getInstance()
	{
		return instance;
	}


	public static void setInstance(IKeypad kpad)
	{
		instance = kpad;
	}
}
