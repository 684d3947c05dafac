package rcs.akbd.imguide;

import android.support.v4.app.Fragment;
import android.support.v4.app.m;
import android.support.v4.app.y;

/**
 * Pager adapter over a fixed fragment array. A null array reports zero pages.
 */
final class GuidePagerAdapter extends y {

    Fragment[] pages;

    GuidePagerAdapter(m fm) {
        super(fm);
    }

    @Override
    public Fragment a(int pos) {
        return pages[pos];
    }

    @Override
    public int b() {
        return pages == null ? 0 : pages.length;
    }
}
