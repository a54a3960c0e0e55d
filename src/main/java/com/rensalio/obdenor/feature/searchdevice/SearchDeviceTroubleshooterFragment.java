/*
 * Shows a vertical list of troubleshooting cells, one per layout resource in the layoutResources
 * argument, then scrolls so the cell at reasonPosition is at the top. Both argument fields are
 * filled from the fragment's arguments bundle by
 * SearchDeviceTroubleshooterFragmentBuilder.injectArguments. Cell inflation is done by
 * TroubleshooterAdapter.
 */
package com.rensalio.obdenor.feature.searchdevice;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.hannesdorfmann.fragmentargs.annotation.Arg;
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs;
import com.hannesdorfmann.mosby3.mvp.MvpView;
import com.rensalio.mvp.fragment.BaseFragment;
import com.rensalio.obdenor.R;
import com.rensalio.ui.widget.ColorDividerItemDecoration;

@FragmentWithArgs
public class SearchDeviceTroubleshooterFragment extends BaseFragment implements MvpView {
    @BindView(R.id.recycler_troubleshooter)
    RecyclerView troubleshooterRecycler;

    @Arg(key = "layoutResources")
    int[] layoutResources;
    @Arg(key = "reasonPosition")
    int reasonPosition;

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_search_device_troubleshooter;
    }

    //region Fragment Lifecycle
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupTroubleshooterRecycler();
    }
    //endregion

    private void setupTroubleshooterRecycler() {
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        troubleshooterRecycler.setLayoutManager(layoutManager);
        // The set of cells never changes after setup, so the list size can be treated as fixed.
        troubleshooterRecycler.setHasFixedSize(true);
        troubleshooterRecycler.setAdapter(new TroubleshooterAdapter(getContext(), layoutResources));
        ColorDividerItemDecoration dividerItemDecoration = new ColorDividerItemDecoration(ContextCompat.getColor(getContext(), R.color.colorBackgroundDark),
                getResources().getDimensionPixelSize(R.dimen.recycler_divider_height));
        dividerItemDecoration.setDrawExteriorDividers(false);
        troubleshooterRecycler.addItemDecoration(dividerItemDecoration);
        // Posting waits until the list has been laid out before scrolling. Offset 0 puts the
        // target row's top at the list's top; for example, reasonPosition 3 shows the fourth cell
        // first.
        troubleshooterRecycler.post(new Runnable() {
            @Override
            public void run() {
                layoutManager.scrollToPositionWithOffset(reasonPosition, 0);
            }
        });
    }
}
