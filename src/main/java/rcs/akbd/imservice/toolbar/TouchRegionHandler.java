/*
 * Contract for mapping a horizontal touch position onto labeled KeyRegions, returning labels
 * through the first slot of a String array.
 */
package rcs.akbd.imservice.toolbar;

public abstract class TouchRegionHandler 
{
	public static int activeCount;
	public static boolean enabled;
	
	public TouchRegionHandler() {}
	
	public abstract boolean acceptsPoint(int x);
	public abstract boolean selectRegion(String[] strArr, int x);
	public abstract int commitRegion(String[] strArr);
	public abstract KeyRegion[] getRegions();
}
