/*
 * Drives the screen that joins the phone to a device's access point and then links that device to
 * a home Wi-Fi network. Each step is handed to the presenter, which reports back through the
 * LinkDeviceView methods, and each outcome is passed to the hosting context through
 * LinkDeviceViewListener. deviceNetworkName and homeNetwork are read from the arguments by
 * LinkDeviceFragmentBuilder.injectArguments, while targetDevice, linkError and linkingNetwork
 * survive recreation through saved state. linkError records which step failed so that retryLinking
 * can resume from that step. While the location-permission or location-services panel is showing,
 * the loading views are hidden.
 */
package com.rensalio.obdenor.feature.linkwifi.link;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.karumi.dexter.PermissionToken;
import com.rensalio.mvp.fragment.BaseMvpFragment;
import com.rensalio.mvp.navigation.FragmentTransactionStarter;
import com.rensalio.obdenor.ConsumerApplication;
import com.rensalio.obdenor.R;
import com.rensalio.obdenor.feature.linkwifi.LinkError;
import com.rensalio.rensonshared.dialog.ObdenorDialogFragment;
import com.rensalio.rensonshared.model.TextStyle;
import com.rensalio.rensonshared.model.network.HomeNetwork;
import com.rensalio.rensonshared.util.WifiUtils;
import com.rensalio.ui.util.TextUtils;
import com.rensalio.ui.util.ViewUtils;
import com.obdenor.rensonlib.DiscoveredDeviceInfo;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;
import icepick.State;
import uk.co.chrisjenx.calligraphy.TypefaceUtils;

public class LinkDeviceFragment extends BaseMvpFragment<LinkDeviceView, LinkDevicePresenter> implements LinkDeviceView {

    private static final int REQUEST_CODE_APP_SETTINGS = 10;
    private static final int REQUEST_CODE_LOCATION_SERVICES = 11;
    /**
     * Listener whose methods do nothing, used whenever no context is attached, so presenter
     * callbacks that arrive before onAttach or after onDetach are dropped rather than hitting a
     * null listener.
     */
    private static LinkDeviceViewListener dummyViewListener;

    static {
        dummyViewListener = new LinkDeviceViewListener() {

            @Override
            public void connectAccessPointFailed(String deviceNetworkName) {

            }

            @Override
            public void connectNetworkFailed(String networkName) {

            }

            @Override
            public void connectedToNetwork(String networkName) {

            }

            @Override
            public void networkLinkFailed(HomeNetwork network) {

            }

            @Override
            public void networkLinked(HomeNetwork network) {

            }
        };
    }

    @Inject
    FragmentTransactionStarter fragmentTransactionStarter;

    /**
     * SSID of the device's own access point; it is passed to every startLinking and restartLinking
     * call and is not kept in saved state.
     */
    String deviceNetworkName;
    /**
     * Home network the device is linked to; connectNetwork, linkNetwork, monitorNetwork and the
     * linking text all read it, so it must be set before those run.
     */
    HomeNetwork homeNetwork;
    @State
    DiscoveredDeviceInfo targetDevice;
    /**
     * Step that last failed; retryLinking reads it to choose where to resume, and onViewCreated
     * resets it to NONE.
     */
    @State
    LinkError linkError;
    /**
     * True from showLinking until the next failure; startLinkingNetwork uses it to monitor an
     * attempt already under way instead of sending the link request again.
     */
    @State
    boolean linkingNetwork;

    @BindView(R.id.img_spinner)
    ImageView spinnerImage;
    @BindView(R.id.text_loading)
    TextView loadingText;
    /**
     * Empty-state image, spinner and loading text, which setLoadingViewsVisibility shows or hides
     * together.
     */
    @BindViews({
            R.id.img_hb_empty,
            R.id.img_spinner,
            R.id.text_loading
    })
    View[] loadingViews;
    @BindViews({
            R.id.text_location_services,
            R.id.button_location_services
    })
    View[] locationServicesViews;
    @BindViews({
            R.id.text_location_permission,
            R.id.button_location_permission
    })
    View[] locationPermissionViews;

    private LinkDeviceComponent linkDeviceComponent;
    /**
     * Starts as the no-op listener so that callbacks before onAttach do nothing.
     */
    private LinkDeviceViewListener linkDeviceViewListener = dummyViewListener;


    @Override
    public int getLayoutRes() {
        return R.layout.fragment_link_device;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The hosting context must implement LinkDeviceViewListener, otherwise this cast throws
        // ClassCastException on attach.
        linkDeviceViewListener = (LinkDeviceViewListener) context;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Reset on each view creation, so an error restored from saved state is overwritten and
        // linking starts again from the access-point step.
        linkError = LinkError.NONE;
        presenter.startLinking(getActivity(), deviceNetworkName);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the library's Wi-Fi state monitoring together with the view whose loading views it
        // would update.
        presenter.stopMonitoringNetwork();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Swaps back to the no-op listener so the detached context is no longer called.
        linkDeviceViewListener = dummyViewListener;
    }

    @NonNull @Override
    public LinkDevicePresenter createPresenter() {
        // Depends on injectDependencies having run first, because linkDeviceComponent is only
        // assigned there.
        return linkDeviceComponent.presenter();
    }

    @Override
    public void injectDependencies() {
        // Builds the component on top of the application-wide library component, then injects
        // fragmentTransactionStarter into this fragment.
        linkDeviceComponent = DaggerLinkDeviceComponent.builder()
        .obdenorConsumerLibComponent(
                ConsumerApplication.getObdenorConsumerLibComponent(getContext())).build();
        linkDeviceComponent.inject(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Coming back from either settings screen restarts linking from the access-point step
        // whatever the result code, so a permission granted or a location service enabled there is
        // picked up. Other request codes are ignored.
        switch (requestCode) {
            case REQUEST_CODE_APP_SETTINGS:
            case REQUEST_CODE_LOCATION_SERVICES:
                presenter.startLinking(getActivity(), deviceNetworkName);
                break;
        }
    }

    // PUBLICS
    @Override
    public void hideConnectingNetwork() {
        showLoading(false);
    }

    @Override
    public void hideLinking() {
        showLoading(false);
    }

    @Override
    public void showAccessPointDisconnected() {
        // Records the failure so that retryLinking restarts from the access point, and clears the
        // flag so the next attempt sends a new link request.
        linkError = LinkError.CONNECT_AP_FAILED;
        linkingNetwork = false;
        linkDeviceViewListener.connectAccessPointFailed(deviceNetworkName);
    }

    @Override
    public void showConnectingNetwork(String networkName) {
        setConnectingNetworkText(networkName);
        showLoading(true);
    }

    @Override
    public void showLinked(HomeNetwork network) {
        linkDeviceViewListener.networkLinked(network);
    }

    @Override
    public void showLinking() {
        // Set first so that any later startLinkingNetwork call monitors the attempt rather than
        // relinking; setLinkingText then needs a non-null homeNetwork.
        linkingNetwork = true;
        setLinkingText();
        showLoading(true);
    }

    @Override
    public void showLinkingFailed(String error) {
        // The presenter decides what comes next: if the phone is still on the device's access
        // point it reports a permanent failure, otherwise it reconnects to the access point.
        linkingNetwork = false;
        presenter.restartLinking(getActivity(), deviceNetworkName);
    }

    @Override
    public void showLinkingFailedPermanently() {
        linkDeviceViewListener.networkLinkFailed(homeNetwork);
    }

    @Override
    public void showLocationPermissionDenied() {
        // Showing the panel makes setLoadingViewsVisibility hide the loading views.
        ViewUtils.setVisibility(View.VISIBLE, locationPermissionViews);
        setLoadingViewsVisibility();
    }

    @Override
    public void showLocationPermissionGranted() {
        // Once this panel is gone, the loading views come back only if the location-services panel
        // is also hidden.
        ViewUtils.setVisibility(View.GONE, locationPermissionViews);
        setLoadingViewsVisibility();
    }

    @Override
    public void showLocationPermissionRationale(final PermissionToken token) {
        // Shows the denied panel behind the dialog. OK continues the pending permission request
        // and Cancel cancels it, both through the token.
        showLocationPermissionDenied();

        final ObdenorDialogFragment dialogFragment = ObdenorDialogFragment.newInstance(
                R.string.location_permission_required,
                getString(R.string.link_location_permission_required),
                R.string.cancel,
                R.string.ok
        );

        // Not cancelable, so a back press or an outside tap cannot dismiss it without one of the
        // two buttons being chosen.
        dialogFragment.setCancelable(false);
        dialogFragment.setThemeResId(R.style.ThemeOverlay_AppCompat_Dialog);
        dialogFragment.setObdenorDialogViewListener(new PermissionDialogListener(token));
        fragmentTransactionStarter.showDialogFragment(this, dialogFragment);
    }

    @Override
    public void showLocationServicesDisabled() {
        ViewUtils.setVisibility(View.VISIBLE, locationServicesViews);
        setLoadingViewsVisibility();
    }

    @Override
    public void showLocationServicesEnabled() {
        ViewUtils.setVisibility(View.GONE, locationServicesViews);
        setLoadingViewsVisibility();
    }

    @Override
    public void showNetworkConnected(String networkName) {
        linkDeviceViewListener.connectedToNetwork(networkName);
    }

    @Override
    public void showNetworkConnectionFailed(String ssid, WifiUtils.ConnectResult result) {
        // Records this step as failed so that retryLinking reconnects to homeNetwork instead of
        // restarting from the access point; the connect result is not used.
        linkError = LinkError.CONNECT_NETWORK_FAILED;
        linkDeviceViewListener.connectNetworkFailed(ssid);
    }

    @Override
    public void showNetworkConnectionTimeout(String ssid, long timeout) {
        // Handled the same way as a failed connection; the timeout value is not used.
        linkError = LinkError.CONNECT_NETWORK_FAILED;
        linkDeviceViewListener.connectNetworkFailed(ssid);
    }

    @Override
    public void startConnectingNetwork() {
        presenter.connectNetwork(getActivity(), homeNetwork);
    }

    @Override
    public void startLinkingNetwork() {
        // A true flag means a link request is already in progress, for example after the flag was
        // restored from saved state, so only the network state is watched; otherwise the link
        // request is sent.
        if (linkingNetwork) {
            presenter.monitorNetwork(getActivity(), homeNetwork);
        }
        else {
            presenter.linkNetwork(getActivity(), homeNetwork);
        }
    }

    @OnClick(R.id.button_location_permission)
    void onLocationPermission() {
        // Opens this app's details page in system settings; the return arrives in onActivityResult
        // with REQUEST_CODE_APP_SETTINGS.
        final Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse("package:" + getContext().getPackageName()));

        // Starts the screen only if some activity resolves the intent; otherwise the click does
        // nothing.
        if (intent.resolveActivity(getContext().getPackageManager()) != null) {
            startActivityForResult(intent, REQUEST_CODE_APP_SETTINGS);
        }
    }

    @OnClick(R.id.button_location_services)
    void onLocationServices() {
        final Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);

        // Same guard as onLocationPermission; the return arrives with
        // REQUEST_CODE_LOCATION_SERVICES.
        if (intent.resolveActivity(getContext().getPackageManager()) != null) {
            startActivityForResult(intent, REQUEST_CODE_LOCATION_SERVICES);
        }
    }

    public void retryLinking() {
        // Copies the error and then resets it, so a retry begins with no error recorded and any
        // new failure sets it again. For example, after showNetworkConnectionTimeout the value is
        // CONNECT_NETWORK_FAILED, so connectNetwork(homeNetwork) runs and linkError is NONE again.
        final LinkError error = linkError;
        linkError = LinkError.NONE;

        switch (error) {
            case NONE:
            case CONNECT_AP_FAILED:
                presenter.startLinking(getActivity(), deviceNetworkName);
                break;
            case CONNECT_NETWORK_FAILED:
                presenter.connectNetwork(getActivity(), homeNetwork);
                break;
        }
    }

    // PRIVATES
    private CharSequence getSpannableString(String s) {
        // Applies the semi-bold typeface span over the whole string; INCLUSIVE_EXCLUSIVE means
        // text inserted at its start would take the span but text appended at its end would not.
        final SpannableString ssid = new SpannableString(s);
        ssid.setSpan(TypefaceUtils.getSpan(TextStyle.SEMI_BOLD.getTypeface(getContext())), 0,
                ssid.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        return ssid;
    }

    private void setConnectingNetworkText(String ssid) {
        // Puts the semi-bold SSID into the argument of the connecting string resource.
        loadingText.setText(TextUtils.getStringWithSpannableArguments(getContext(),
                R.string.wifi_link_device_connecting,
                getSpannableString(ssid)));
    }

    private void setLinkingText() {
        // Same as setConnectingNetworkText, but for the linking string and the home network's
        // name.
        loadingText.setText(TextUtils.getStringWithSpannableArguments(getContext(),
                R.string.wifi_link_device_linking,
                getSpannableString(homeNetwork.getName())));
    }

    private void setLoadingViewsVisibility() {
        // The loading views are hidden while any view in either location panel is visible. For
        // example, with the permission panel VISIBLE and the services panel GONE, hideLoadingViews
        // is true, so all three loading views become GONE.
        final boolean hideLoadingViews = ViewUtils.containsViewWithVisibility(View.VISIBLE, locationPermissionViews)
                || ViewUtils.containsViewWithVisibility(View.VISIBLE, locationServicesViews);

        if (hideLoadingViews) {
            ViewUtils.setVisibility(View.GONE, loadingViews);
        }
        else {
            ViewUtils.setVisibility(View.VISIBLE, loadingViews);
        }
    }

    /**
     * Toggles only the spinner and the text, leaving the empty-state image unchanged, and starts
     * or stops the spinner's frame animation; the spinner's drawable must be an AnimationDrawable
     * or the cast throws.
     */
    private void showLoading(boolean loading) {
        if (loading) {
            spinnerImage.setVisibility(View.VISIBLE);
            loadingText.setVisibility(View.VISIBLE);
            ((AnimationDrawable) spinnerImage.getDrawable()).start();
        }
        else {
            spinnerImage.setVisibility(View.GONE);
            loadingText.setVisibility(View.GONE);
            ((AnimationDrawable) spinnerImage.getDrawable()).stop();
        }
    }

    /**
     * Callbacks the hosting context receives for each outcome of the flow; the context must
     * implement this interface, as onAttach requires.
     */
    public interface LinkDeviceViewListener {

        void connectAccessPointFailed(String deviceNetworkName);

        void connectNetworkFailed(String networkName);

        void connectedToNetwork(String networkName);

        void networkLinkFailed(HomeNetwork network);

        void networkLinked(HomeNetwork network);
    }

    /**
     * A static nested class holds no reference to the fragment, only the token it forwards the
     * user's choice to.
     */
    private static class PermissionDialogListener implements ObdenorDialogFragment.ObdenorDialogViewListener {

        private final PermissionToken permissionToken;

        private PermissionDialogListener(PermissionToken permissionToken) {
            this.permissionToken = permissionToken;
        }

        @Override
        public void onNegativeButtonClicked() {
            permissionToken.cancelPermissionRequest();
        }

        @Override
        public void onPositiveButtonClicked() {
            permissionToken.continuePermissionRequest();
        }
    }
}
