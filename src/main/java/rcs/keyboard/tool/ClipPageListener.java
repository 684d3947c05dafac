/*
 * Keeps the row of paging dots in step with the clipboard ViewPager.
 */
package rcs.keyboard.tool;

import com.velrorex.resids.DrawableIds;

/**
 * Only onPageSelected reacts; onPageScrollStateChanged and onPageScrolled do nothing.
 */
class ClipPageListener implements android.support.v4.view.ViewPager.OnPageChangeListener {
    final ClipPanel clipPanel;

    ClipPageListener(ClipPanel panel) {
        this.clipPanel = panel;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    // Highlights the paging dot of the given page
    @Override
    public void onPageSelected(int position) {
        // The double division keeps the fraction so a partial last page counts, for example 7
        // pinned items at 3 per page gives ceil(2.33) = 3 dots.
        int pageCount = (int) Math.ceil(
                (double) clipPanel.host.pinnedItems.size()
                        / (double) clipPanel.host.itemsPerPage);
        // Only the first pageCount children of pagingLayout are restyled, so the layout must hold
        // at least that many dots.
        for (int i = 0; i < pageCount; i++) {
            if (i == position) {
                clipPanel.host.pagingLayout.getChildAt(i).setBackgroundResource(DrawableIds.paging_sel);
            } else {
                clipPanel.host.pagingLayout.getChildAt(i).setBackgroundResource(DrawableIds.paging_nor);
            }
        }
    }
}
