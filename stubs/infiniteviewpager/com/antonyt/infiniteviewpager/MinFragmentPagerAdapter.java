/*
 * Stand-in for the unserved InfiniteViewPager library: a fragment pager adapter over another one
 * that, when that one has only a few pages, repeats them up to a minimum count, so the pages next
 * to the current one in an endless pager are distinct positions, each with its own fragment.
 */
package com.antonyt.infiniteviewpager;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

public class MinFragmentPagerAdapter extends FragmentPagerAdapter {

    /** The current page, one on each side, and the one swiped to next. */
    private static final int MIN_COUNT = 4;

    private FragmentPagerAdapter adapter;

    public MinFragmentPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    public void setAdapter(FragmentPagerAdapter adapter) {
        this.adapter = adapter;
    }

    /** The wrapped adapter's count. */
    public int getRealCount() {
        return adapter.getCount();
    }

    /** The real count, repeated as often as it takes to reach MIN_COUNT. */
    @Override
    public int getCount() {
        final int realCount = getRealCount();
        if (realCount == 0) {
            return 0;
        }
        return realCount * ((MIN_COUNT + realCount - 1) / realCount);
    }

    /** A new fragment for the wrapped adapter's page at position modulo the real count. */
    @Override
    public Fragment getItem(int position) {
        return adapter.getItem(position % getRealCount());
    }
}
