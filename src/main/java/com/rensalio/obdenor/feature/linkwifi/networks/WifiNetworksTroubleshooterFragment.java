/*
 * Shows a vertical, scrolling list of troubleshooting entries in a fragment that has no presenter
 * of its own. The list is set up once the base fragment has created and bound its views. Entries
 * are separated by thin dark dividers that appear only between items.
 */
package com.rensalio.obdenor.feature.linkwifi.networks;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.hannesdorfmann.mosby3.mvp.MvpView;
import com.rensalio.mvp.fragment.BaseFragment;
import com.rensalio.obdenor.R;
import com.rensalio.ui.widget.ColorDividerItemDecoration;

public class WifiNetworksTroubleshooterFragment
        extends BaseFragment
        implements MvpView {

    @BindView(R.id.recycler_troubleshooter)
    RecyclerView troubleshooterRecycler;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This has to run after super.onViewCreated, which is expected to bind
        // troubleshooterRecycler; called earlier, the field would still be null.
        setupTroubleshooterRecycler();
    }

    private void setupTroubleshooterRecycler() {
        troubleshooterRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // Lets the RecyclerView skip re-measuring itself when the adapter's content changes; this
        // holds only if the list's size does not depend on its items.
        troubleshooterRecycler.setHasFixedSize(true);
        troubleshooterRecycler.setAdapter(new TroubleshooterAdapter(getContext()));
        ColorDividerItemDecoration decoration = new ColorDividerItemDecoration(
                ContextCompat.getColor(getContext(), R.color.colorBackgroundDark),
                getResources().getDimensionPixelSize(R.dimen.recycler_divider_height)
        );
        // Turning off exterior dividers leaves lines only between rows, so three rows draw two
        // dividers and none above the first or below the last.
        decoration.setDrawExteriorDividers(false);
        troubleshooterRecycler.addItemDecoration(decoration);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_wifi_networks_troubleshooter;
    }
}
