/*
 * Pages through zone fragments in a loop, wrapping any adapter it is given in
 * InfinitePagerAdapter. Touch paging is ignored until setPagingEnabled(true).
 * setZoneFragmentsAdapter must be called before refreshZone, refreshZones, setDeviceAvailability
 * or setSelectingProfile, since each reads that field. When a page is selected, the fragments
 * within the offscreen limit on both sides are refreshed and the listener is told the zone index,
 * which is the page position modulo the zone count.
 */
package com.rensalio.obdenor.feature.home.zones;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.antonyt.infiniteviewpager.InfinitePagerAdapter;
import com.antonyt.infiniteviewpager.InfiniteViewPager;
import com.rensalio.obdenor.feature.home.zone.ZoneFragment;
import com.rensalio.obdenor.util.ZoneCollectionUtils;
import com.obdenor.rensonlib.DeviceAvailability;
import com.obdenor.rensonlib.Zone;

import java.util.Collection;

public class ZonesViewPager extends InfiniteViewPager {

    /**
     * False by default, so swipes do nothing until enabled; setCurrentItem calls still move the
     * pager.
     */
    private boolean pagingEnabled;

    private ZoneFragmentsAdapter zoneFragmentsAdapter;

    private ZonesViewPagerListener zonesViewPagerListener;

    public ZonesViewPager(Context context) {
        super(context);
        init();
    }

    public ZonesViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // With paging off the parent is never asked, so the pager neither intercepts nor handles
        // drags.
        return pagingEnabled && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return pagingEnabled && super.onTouchEvent(ev);
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        // An adapter that is already an InfinitePagerAdapter is used as is, so it is not wrapped
        // twice.
        super.setAdapter(adapter instanceof InfinitePagerAdapter ? adapter : new InfinitePagerAdapter(adapter));
    }

    void setPagingEnabled(boolean pagingEnabled) {
        this.pagingEnabled = pagingEnabled;
    }

    void setZoneFragmentsAdapter(ZoneFragmentsAdapter zoneFragmentsAdapter) {
        this.zoneFragmentsAdapter = zoneFragmentsAdapter;
        setAdapter(zoneFragmentsAdapter);
    }

    void setZonesViewPagerListener(ZonesViewPagerListener zonesViewPagerListener) {
        this.zonesViewPagerListener = zonesViewPagerListener;
    }

    void refreshZone(Zone zone, int zoneIndex) {
        zoneFragmentsAdapter.refreshZone(zone);
        // Updates both the adapter's copy of the zone and the fragment already at zoneIndex.
        getZoneFragment(zoneIndex).refreshZone(zone);
    }

    void refreshZones(Collection<Zone> zones) {
        // The current zone is read before the list changes so it can be followed to its new
        // position.
        int oldCurrentIndex = getCurrentItem();
        Zone oldCurrentZone = zoneFragmentsAdapter.getZone(oldCurrentIndex);
        zoneFragmentsAdapter.refreshZones(zones);
        if (oldCurrentZone != null) {
            int oldCurrentZoneNewIndex = ZoneCollectionUtils.getPositionOfZoneWithId(zones, oldCurrentZone.getZone());
            // Selecting the same item again would not raise a selection event, so the refresh is
            // run directly; a different index goes through setCurrentItem and the page change
            // listener.
            if (oldCurrentZoneNewIndex == oldCurrentIndex) {
                onPageSelected(oldCurrentIndex);
            } else {
                setCurrentItem(oldCurrentZoneNewIndex);
            }
        }
    }

    void setCurrentZoneIndex(int zoneIndex) {
        // false turns off the scroll animation.
        setCurrentItem(zoneIndex, false);
    }

    void setDeviceAvailability(DeviceAvailability deviceAvailability) {
        getZoneFragment(getCurrentItem()).showDeviceAvailability(deviceAvailability);
    }

    void setSelectingProfile(boolean selectingProfile) {
        getZoneFragment(getCurrentItem()).showSelectingProfile(selectingProfile);
    }

    interface ZonesViewPagerListener {

        void onCurrentZoneIndexChanged(ZonesViewPager zonesViewPager, int zoneIndex);

    }

    private ZoneFragment getZoneFragment(int index) {
        return zoneFragmentsAdapter.getItem(index);
    }

    private void init() {
        addOnPageChangeListener(new ZonePageChangeListener());

    }

    private void onPageSelected(int position) {
        // Example: with 3 zones, position 7 maps to zone 1. A zone count of zero makes this modulo
        // throw ArithmeticException.
        final int zoneIndex = position % zoneFragmentsAdapter.getZoneCount();
        final int zoneCount = zoneFragmentsAdapter.getZoneCount();
        for (int i = -getOffscreenPageLimit(); i <= getOffscreenPageLimit(); i++) {
            // The double modulo keeps negative offsets in range: zoneIndex 0, offset -1 and 3
            // zones give (-1 % 3 + 3) % 3 = 2, the last zone. With fewer zones than the window
            // covers, a zone is refreshed more than once.
            final int index = ((zoneIndex + i) % zoneCount + zoneCount) % zoneCount;
            getZoneFragment(index).refreshZone(zoneFragmentsAdapter.getZone(index));
            getZoneFragment(index).refreshDeviceAvailability();
        }
        // The listener is optional; fragments are refreshed even when none is set.
        if (zonesViewPagerListener != null) {
            zonesViewPagerListener.onCurrentZoneIndexChanged(this, zoneIndex);
        }
    }

    /**
     * Only selection is handled; the scroll callbacks are deliberately empty.
     */
    private class ZonePageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            ZonesViewPager.this.onPageSelected(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }

}
