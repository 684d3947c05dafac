/*
 * Passes list scroll positions to the owning MoreView so it can update its toggles.
 */
package rcs.akbd.imservice.view;

import android.widget.AbsListView;

class ListScrollListener implements AbsListView.OnScrollListener {

    final MoreView owner;

    ListScrollListener(MoreView owner) {
        this.owner = owner;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        
    }

    @Override
    public void onScroll(AbsListView view, int firstVisible, int visibleCount, int totalCount) {
        // Runs on each scroll and passes the first visible index, visible count and total count
        // unchanged.
        owner.updateToggles(firstVisible, visibleCount, totalCount);
    }
}
