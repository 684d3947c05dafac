package rcs.keyboard.tool;

/**
 * Only the one-argument a reacts; b and the three-argument a do nothing.
 */
class ClipPageListener implements android.support.v4.view.bz {
    final ClipPanel clipPanel;

    ClipPageListener(ClipPanel panel) {
        this.clipPanel = panel;
    }

    @Override
    public void b(int state) {
    }

    @Override
    public void a(int position, float positionOffset, int positionOffsetPixels) {
    }

    // Highlights the paging dot of the given page
    @Override
    public void a(int position) {
        // Rounds up so a partial page gets a dot: 13 items at 6 per page give 3. pagingLayout
        // needs at least that many children.
        int pageCount = (int) Math.ceil(
                (double) clipPanel.host.pinnedItems.size()
                        / (double) clipPanel.host.itemsPerPage);
        for (int i = 0; i < pageCount; i++) {
            if (i == position) {
                clipPanel.host.pagingLayout.getChildAt(i).setBackgroundResource(DrawableResIds.paging_sel);
            } else {
                clipPanel.host.pagingLayout.getChildAt(i).setBackgroundResource(DrawableResIds.paging_nor);
            }
        }
    }
}
