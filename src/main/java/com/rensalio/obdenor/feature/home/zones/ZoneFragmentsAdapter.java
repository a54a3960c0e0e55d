/*
 * Feeds zone cards to the zones pager: an inner FragmentPagerAdapter creates one ZoneFragment per
 * position from the zones list, and this outer adapter keeps the fragments currently instantiated
 * in a SparseArray keyed by position. instantiateItem stores each fragment and destroyItem removes
 * it, so getItem returns a live fragment when one exists and otherwise defers to the superclass.
 * The zones list is shared by the count, position lookup and fragment creation, and refreshZone or
 * refreshZones swap its contents.
 */
package com.rensalio.obdenor.feature.home.zones;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.SparseArray;
import android.view.ViewGroup;

import com.antonyt.infiniteviewpager.MinFragmentPagerAdapter;
import com.rensalio.commons.util.CollectionUtils;
import com.rensalio.obdenor.feature.home.zone.ZoneFragment;
import com.rensalio.obdenor.feature.home.zone.ZoneFragmentBuilder;
import com.obdenor.rensonlib.Zone;

import java.util.Collection;
import java.util.List;

class ZoneFragmentsAdapter extends MinFragmentPagerAdapter {
    /**
     * Holds only the fragments between instantiateItem and destroyItem for each position.
     */
    private SparseArray<ZoneFragment> fragments;
    private List<Zone> zones;

    ZoneFragmentsAdapter(FragmentManager fragmentManager, Collection<Zone> zones) {
        super(fragmentManager);
        this.fragments = new SparseArray<>();
        this.zones = CollectionUtils.asList(zones);
        // The inner adapter reads count and zones from this outer instance, so both adapters
        // always see the same list.
        setAdapter(new InnerZoneFragmentsAdapter(fragmentManager));
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
        // Dropping the entry keeps getItem from handing back a fragment that has been destroyed.
        fragments.remove(position);
    }

    @Override
    public ZoneFragment getItem(int position) {
        ZoneFragment fragment = fragments.get(position);
        return fragment == null ? (ZoneFragment) super.getItem(position) : fragment;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Casting here assumes the superclass yields ZoneFragment, which holds because the inner
        // adapter builds only ZoneFragments.
        fragments.put(position, (ZoneFragment) super.instantiateItem(container, position));
        return fragments.get(position);
    }

    Zone getZone(int position) {
        // Wraps the position into range: with 3 zones, position -1 gives (-1+3)%3 = 2 and position
        // 4 gives 7%3 = 1; an empty list returns null.
        return zones.isEmpty() ? null : zones.get((position + zones.size()) % zones.size());
    }

    int getZoneCount() {
        return CollectionUtils.getSize(zones);
    }

    void refreshZone(Zone zone) {
        // Matches by zone id from getZone(), not by object equality, so a freshly loaded Zone
        // replaces its older copy.
        int zoneIndex = -1;

        for (int index = 0; index < zones.size(); index++) {
            if (zones.get(index).getZone().equals(zone.getZone())) {
                zoneIndex = index;
                break;
            }
        }

        // An id not found in the list leaves the list unchanged.
        if (zoneIndex >= 0) {
            zones.set(zoneIndex, zone);
        }
    }

    void refreshZones(Collection<Zone> zones) {
        this.zones = CollectionUtils.asList(zones);
    }

    private class InnerZoneFragmentsAdapter extends FragmentPagerAdapter {
        private InnerZoneFragmentsAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // Reads the outer list on each call, so after refreshZones the count follows the new
            // list.
            return getZoneCount();
        }

        @Override
        public ZoneFragment getItem(int position) {
            ZoneFragmentBuilder builder = new ZoneFragmentBuilder();
            Zone zone = getZone(position);

            // With no zones the fragment is built without a zone argument.
            if (zone != null) {
                builder.zone(zone);
            }

            return builder.build();
        }
    }
}
