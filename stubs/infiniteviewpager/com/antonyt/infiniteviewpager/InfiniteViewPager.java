/*
 * Stand-in for the unserved InfiniteViewPager library: a ViewPager that, given an
 * InfinitePagerAdapter, starts in the middle of its virtual positions and takes and reports the
 * current item as a position of the wrapped adapter (moving to the nearest virtual position
 * showing it).
 */
package com.antonyt.infiniteviewpager;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

public class InfiniteViewPager extends ViewPager {

    public InfiniteViewPager(Context context) {
        super(context);
    }

    public InfiniteViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        super.setAdapter(adapter);
        if (adapter instanceof InfinitePagerAdapter) {
            super.setCurrentItem(((InfinitePagerAdapter) adapter).getMiddlePosition(), false);
        }
    }

    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(toVirtualPosition(item));
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        super.setCurrentItem(toVirtualPosition(item), smoothScroll);
    }

    @Override
    public int getCurrentItem() {
        final int cycleLength = getCycleLength();
        return cycleLength == 0 ? super.getCurrentItem() : super.getCurrentItem() % cycleLength;
    }

    /** The virtual position nearest the current one that shows the wrapped adapter's item. */
    private int toVirtualPosition(int item) {
        final int cycleLength = getCycleLength();
        if (cycleLength == 0) {
            return item;
        }
        final int current = super.getCurrentItem();
        int steps = ((item - current) % cycleLength + cycleLength) % cycleLength;
        if (steps > cycleLength / 2) {
            steps -= cycleLength;
        }
        return current + steps;
    }

    private int getCycleLength() {
        final PagerAdapter adapter = getAdapter();
        return adapter instanceof InfinitePagerAdapter ? ((InfinitePagerAdapter) adapter).getCycleLength() : 0;
    }
}
