/*
 * Shows the ventilation profile choice for one zone: a row of profile types, the chosen profile's
 * description and two graphs. The three arguments seed the pollution level, the profile type and
 * the zone. onViewCreated builds the list and asks the presenter for the level, the list and the
 * selected type, and the presenter answers through the show methods. Tapping an item only changes
 * the selection on screen; the confirm button sends the adapter's current selection to the
 * presenter. The host must implement ProfileViewListener to be told when to close or that the zone
 * was updated.
 */
package com.rensalio.obdenor.feature.home.profile;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hannesdorfmann.fragmentargs.annotation.Arg;
import com.rensalio.mvp.navigation.FragmentTransactionStarter;
import com.rensalio.obdenor.ConsumerApplication;
import com.rensalio.obdenor.R;
import com.rensalio.obdenor.feature.base.apierror.ApiErrorMvpFragment;
import com.rensalio.obdenor.feature.home.FlowGraphConverter;
import com.rensalio.obdenor.feature.home.profile.graph.PollutionGraphView;
import com.rensalio.obdenor.feature.home.profile.graph.VentilationGraphView;
import com.rensalio.obdenor.util.DataMappingUtils;
import com.rensalio.obdenor.widget.HorizontalAxisView;
import com.rensalio.rensonshared.dialog.LoadingDialogFragment;
import com.obdenor.rensonlib.Dashboard;
import com.obdenor.rensonlib.HistoryTimeSpan;
import com.obdenor.rensonlib.PollutionLevel;
import com.obdenor.rensonlib.ProfileType;
import com.obdenor.rensonlib.Zone;

import java.util.Collection;

import javax.inject.Inject;

public class VentilationProfileFragment extends ApiErrorMvpFragment<VentilationProfileView, VentilationProfilePresenter>
        implements VentilationProfileView {

    /**
     * A shared no-op listener is used before attach and after detach, so callbacks outside that
     * window do nothing instead of reaching a detached host.
     */
    private static ProfileViewListener dummyActivityListener = new ProfileViewListener() {

        @Override
        public void closeProfile() {

        }

        @Override
        public void profileTypeUpdated(Zone zone) {

        }
    };

    @BindView(R.id.root_view)
    View rootView;
    @BindView(R.id.text_profile_description)
    TextView profileDescriptionText;
    @BindView(R.id.recycler_profiles)
    RecyclerView profilesRecycler;
    @BindView(R.id.horizontal_axis)
    HorizontalAxisView horizontalAxisView;
    @BindView(R.id.view_graph_ventilation)
    VentilationGraphView ventilationGraphView;
    @BindView(R.id.view_graph_pollution)
    PollutionGraphView pollutionGraphView;

    /**
     * The enum names arrive as strings and are turned back into constants with valueOf, which
     * throws IllegalArgumentException for a name that is not a constant.
     */
    @Arg
    String profileTypeEnumName;
    @Arg
    String zoneId;
    @Arg
    String pollutionLevelEnumName;

    @Inject
    FragmentTransactionStarter fragmentTransactionStarter;

    private FlowGraphConverter flowGraphConverter = new FlowGraphConverter();
    private VentilationProfileComponent ventilationProfileComponent;
    private ProfilesAdapter profilesAdapter;
    private ProfileViewListener profileViewListener = dummyActivityListener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast fails with ClassCastException if the host context does not implement
        // ProfileViewListener.
        profileViewListener = (ProfileViewListener) context;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The graphs need the horizontal axis width, which is known only after layout, so their
        // setup waits for the first global layout.
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutListener());
        setupProfilesRecycler();
        // These requests are made before the graphs have a converter; setupGraphViews loads the
        // profile type again after layout so the graphs show it too.
        presenter.loadPollutionLevel(PollutionLevel.valueOf(pollutionLevelEnumName));
        presenter.loadProfileTypes();
        presenter.loadProfileType(ProfileType.valueOf(profileTypeEnumName));
    }

    @Override
    public void onDetach() {
        super.onDetach();
        profileViewListener = dummyActivityListener;
    }

    @Override
    public VentilationProfilePresenter createPresenter() {
        return ventilationProfileComponent.presenter();
    }

    @Override
    public void injectDependencies() {
        // No NavigationModule is passed, so the component builds a default one.
        ventilationProfileComponent = DaggerVentilationProfileComponent.builder()
                .obdenorConsumerLibComponent(ConsumerApplication.getObdenorConsumerLibComponent(getContext()))
                .build();
        ventilationProfileComponent.inject(this);
    }

    @Override
    public void showLoadingApiData(boolean loading) {
        if (loading) {
            LoadingDialogFragment.show(this, fragmentTransactionStarter);
        } else {
            LoadingDialogFragment.hide(this);
        }
    }

    @Override
    public void showPollutionLevel(PollutionLevel pollutionLevel) {
        int tintColor = DataMappingUtils.getColorForPollutionLevel(getContext(), pollutionLevel);
        profileDescriptionText.setTextColor(tintColor);
        profilesAdapter.setTintColor(tintColor);
    }

    @Override
    public void showProfileType(ProfileType profileType) {
        // The adapter holds the selection that onConfirmClick later sends, so the list, the
        // description and both graphs all follow this one value.
        profilesAdapter.setSelectedProfile(profileType);
        profileDescriptionText.setText(DataMappingUtils.getDescriptionForProfileType(getContext(), profileType));
        ventilationGraphView.selectProfile(profileType);
        pollutionGraphView.selectProfile(profileType);
    }

    @Override
    public void showProfileTypes(Collection<ProfileType> profileTypes) {
        profilesAdapter.setProfiles(profileTypes);
    }

    @Override
    public void showProfileTypeUpdated(Zone zone) {
        profileViewListener.profileTypeUpdated(zone);
    }

    @OnClick(R.id.button_close)
    void onCloseClick() {
        profileViewListener.closeProfile();
    }

    @OnClick(R.id.button_confirm)
    void onConfirmClick() {
        // Sends the profile last tapped or loaded, which is null if no profile has been shown yet.
        presenter.confirmProfile(getContext(), zoneId, profilesAdapter.getSelectedProfile());
    }

    public void refreshZone(Dashboard dashboard) {
        // Only the zone whose id matches zoneId is used. Its levels are written back into the
        // argument fields, so a later setupGraphViews reloads the current profile rather than the
        // initial one.
        for (Zone zone : dashboard.getZones()) {
            if (zone.getZone().equals(zoneId)) {
                pollutionLevelEnumName = zone.getPollutionLevel().name();
                presenter.loadPollutionLevel(zone.getPollutionLevel());
                profileTypeEnumName = zone.getVentilationLevel().name();
                presenter.loadProfileType(zone.getVentilationLevel());
                return;
            }
        }
        // No zone matched zoneId, so the screen asks the host to close.
        profileViewListener.closeProfile();
    }

    private void setupFlowGraphConverter() {
        // The width is taken from the axis view, so the graphs and the axis share one horizontal
        // scale over a one-day span.
        flowGraphConverter.setChartSize(horizontalAxisView.getAxisWidth(), 0);
        flowGraphConverter.setHistoryTimeSpan(HistoryTimeSpan.DAY);
    }

    private void setupGraphViews() {
        ventilationGraphView.setFlowGraphConverter(flowGraphConverter);
        pollutionGraphView.setFlowGraphConverter(flowGraphConverter);
        presenter.loadProfileType(ProfileType.valueOf(profileTypeEnumName));
    }

    private void setupHorizontalAxisView() {
        horizontalAxisView.setFlowGraphConverter(flowGraphConverter);
    }

    private void setupProfilesRecycler() {
        profilesRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        profilesAdapter = new ProfilesAdapter(getContext());
        profilesAdapter.setProfileItemViewListener(new ProfileItemListener());
        profilesRecycler.setAdapter(profilesAdapter);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_ventilation_profile;
    }

    private class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

        @Override
        public void onGlobalLayout() {
            // Removing the listener first makes this run only once, although global layout fires
            // again on every later layout pass.
            rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

            // The converter must be sized before the graph views and the axis receive it.
            setupFlowGraphConverter();
            setupGraphViews();
            setupHorizontalAxisView();
        }
    }

    private class ProfileItemListener implements ProfilesAdapter.ProfileItemViewListener {

        @Override
        public void onProfileClick(ProfileItemView itemView, ProfileType profile) {
            // A tap updates only the display and the adapter's selection; nothing is sent to the
            // presenter until confirm.
            showProfileType(profile);
        }
    }

    public interface ProfileViewListener {

        void closeProfile();

        void profileTypeUpdated(Zone zone);
    }
}
