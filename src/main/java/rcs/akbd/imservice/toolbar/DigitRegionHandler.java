/*
 * Splits a horizontal strip into ten equal key regions labeled 1 through 9 and then 0, and maps a
 * touch x to one of them. updateBounds must run before layoutRegions, which places the regions
 * inside those bounds. After that, selectRegion and commitRegion share the selected region. Each
 * hands back the previously selected label through the first array slot and clears the press.
 */
package rcs.akbd.imservice.toolbar;

import android.content.Context;
import android.graphics.Rect;

import rcs.akbd.util.Conf;
import rcs.akbd.util.Op;

public final class DigitRegionHandler extends TouchRegionHandler {
	private Rect bounds;
	private KeyRegion selectedRegion;
	private KeyRegion[] regions = new KeyRegion[10];

	public DigitRegionHandler(Context context) {
		for (int i = 0; i < regions.length; i++) {
			regions[i] = new KeyRegion();
			// (i + 1) % 10 gives labels "1" to "9" for slots 0 to 8 and "0" for slot 9.
			regions[i].setLabel(String.valueOf((i + 1) % 10));
		}
		bounds = new Rect();
	}
	
	@Override
	public int commitRegion(String[] strArr) {
		if (selectedRegion != null)
			strArr[0] = selectedRegion.label;
		if (selectedRegion != null) {
			selectedRegion.pressed = false;
			selectedRegion = null;
		}
		return 0;
	}
	
	public void layoutRegions(boolean flag) {
		// The new top is the old height and the bottom is twice that, so the result depends only
		// on the height. After updateBounds(200), top 0 and bottom 100 become top 100 and bottom
		// 200, and repeat calls leave them there.
		Rect rect = bounds;
		// move the bounds down by their own height
		rect.bottom = (rect.top = rect.height()) + rect.top;
		int i = rect.height();
		int j = rect.width() / 10;
		// k, 60% of the strip height, is stored by layout as each region's dividerHeight.
		int k = (int) (0.6F * rect.height());
		KeyRegion[] regionArray;
		int m = (regionArray = regions).length;
		for (int n = 0; n < m; n++) {
			KeyRegion region = regionArray[n];
			region.pressed = false;
			region.layout(j, i, k);
			// dragEdge with edge 1 shifts a region so its left equals the given x. For a
			// 1000-pixel span starting at 20, j = 100 and region n spans 20 + 100n to 120 + 100n.
			region.shiftBy(2, rect.top);
			// place each region right after the previous one
			if (n == 0)
				region.dragEdge(1, rect.left);
			else
				region.dragEdge(1, regions[(n - 1)].right);
		}
		selectedRegion = null;
	}
	
	@Override
	public boolean acceptsPoint(int x) {
		return false;
	}

	@Override
	public boolean selectRegion(String[] strArr, int x) {
		boolean flag = false;
		KeyRegion[] allRegions = regions;
		KeyRegion previous = selectedRegion;
		// The label handed back belongs to the region selected before this call, not the one this
		// x hits.
		if (previous != null)
			strArr[0] = previous.label;
		if (selectedRegion != null)
			{
			selectedRegion.pressed = false;
			selectedRegion = null;
			}
		KeyRegion[] regionArray;
		int i = (regionArray = allRegions).length;
		for (int j = 0; j < i; j++) {
			KeyRegion region = regionArray[j];
			// The first match wins and containsX includes both ends, so an x on a shared edge
			// selects the lower-numbered region.
			if (region.containsX(x)) 
			{
				selectedRegion = region;
				selectedRegion.pressed = true;
				flag = true;
				break;
			}
		}
		return flag;
	}
	
	@Override
	public KeyRegion[] getRegions() {
		return regions;
	}

	Rect getBounds() {
		return bounds;
	}
	
	public void updateBounds(int i) {
		// Padding depends on orientation; the strip is half the given height tall, starting at 0.
		bounds.left = (Conf.isPort() ? Op.opPortraitPaddingLeft: Op.opLandscapePaddingLeft);
		bounds.top = 0;
		bounds.right = (Conf.width() - (Conf.isPort() ? Op.opPortraitPaddingRight : Op.opLandscapePaddingRight));
		bounds.bottom = (i / 2);
	}
}
