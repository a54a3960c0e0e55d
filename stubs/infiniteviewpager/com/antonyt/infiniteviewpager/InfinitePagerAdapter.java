/*
 * Stand-in for the unserved InfiniteViewPager library: shows a wrapped adapter's pages over and
 * over, as a long run of virtual positions each mapped to the wrapped adapter's position modulo
 * its count, so the pager can be swiped endlessly both ways from the middle.
 */
package com.antonyt.infiniteviewpager;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

public class InfinitePagerAdapter extends PagerAdapter {

    /** How many times the wrapped pages are repeated. */
    private static final int ROUNDS = 1000;

    private final PagerAdapter adapter;

    public InfinitePagerAdapter(PagerAdapter adapter) {
        this.adapter = adapter;
    }

    /** The number of distinct pages (for a MinFragmentPagerAdapter, before it repeats them). */
    public int getRealCount() {
        return adapter instanceof MinFragmentPagerAdapter
                ? ((MinFragmentPagerAdapter) adapter).getRealCount()
                : adapter.getCount();
    }

    /** The number of the wrapped adapter's positions, after which the virtual positions repeat. */
    int getCycleLength() {
        return adapter.getCount();
    }

    /** A virtual position in the middle that shows the wrapped adapter's first page. */
    int getMiddlePosition() {
        return getCycleLength() * (ROUNDS / 2);
    }

    @Override
    public int getCount() {
        return getCycleLength() * ROUNDS;
    }

    @Override
    public void startUpdate(ViewGroup container) {
        adapter.startUpdate(container);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return adapter.instantiateItem(container, position % getCycleLength());
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        adapter.destroyItem(container, position % getCycleLength(), object);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        adapter.setPrimaryItem(container, position % getCycleLength(), object);
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        adapter.finishUpdate(container);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return adapter.isViewFromObject(view, object);
    }

    @Override
    public Parcelable saveState() {
        return adapter.saveState();
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
        adapter.restoreState(state, loader);
    }
}
