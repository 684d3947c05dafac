/*
 * Serves the guide pages from the pages array, which the activity fills right after construction;
 * getCount reports 0 until that array is set.
 */
package rcs.akbd.imguide;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

final class GuidePagerAdapter extends FragmentPagerAdapter {

    Fragment[] pages;

    GuidePagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int pos) {
        return pages[pos];
    }

    @Override
    public int getCount() {
        return pages == null ? 0 : pages.length;
    }
}
