/*
 * Shows a troubleshooting screen for a failed device link and watches for the phone to join the
 * named Wi-Fi network. The layout and title depend on whether linkErrorEnumName is
 * CONNECT_AP_FAILED. The presenter polls while the fragment is resumed and visible, and stops when
 * it is paused or hidden. When the polled network matches, the fragment forwards it to the hosting
 * context's listener. The host must implement LinkDeviceTroubleshooterViewListener, and both
 * argument fields must be filled before the layout is chosen.
 */
package com.rensalio.obdenor.feature.linkwifi.link;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.View;
import android.widget.TextView;

import com.rensalio.mvp.fragment.BaseMvpFragment;
import com.rensalio.obdenor.ConsumerApplication;
import com.rensalio.obdenor.R;
import com.rensalio.obdenor.feature.linkwifi.LinkError;
import com.rensalio.obdenor.widget.NumberedSimpleItemView;
import com.rensalio.rensonshared.model.TextStyle;
import com.rensalio.ui.util.TextUtils;

import uk.co.chrisjenx.calligraphy.TypefaceUtils;

public class LinkDeviceTroubleshooterFragment extends BaseMvpFragment<LinkDeviceTroubleshooterView, LinkDeviceTroubleshooterPresenter> implements LinkDeviceTroubleshooterView {

    public interface LinkDeviceTroubleshooterViewListener {
        void networkConnected(String network);
    }

    /**
     * A no-op listener is used whenever no host is attached, so networkConnected calls before
     * onAttach or after onDetach do nothing instead of hitting null.
     */
    private static LinkDeviceTroubleshooterViewListener dummyViewListener = new LinkDeviceTroubleshooterViewListener() {
        @Override
        public void networkConnected(String network) {

        }
    };
    private LinkDeviceTroubleshooterViewListener troubleshooterViewListener = dummyViewListener;

    /**
     * Only the value "CONNECT_AP_FAILED" counts as not linked; any other value, null included,
     * selects the linked layout and title.
     */
    String linkErrorEnumName;
    String network;

    TextView subtitleText;
    NumberedSimpleItemView connectNetworkView;

    private LinkDeviceTroubleshooterComponent linkDeviceTroubleshooterComponent;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The hosting context must implement the listener, otherwise this cast throws
        // ClassCastException when the fragment attaches.
        troubleshooterViewListener = (LinkDeviceTroubleshooterViewListener) context;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Only the not-linked layout gets this formatted subtitle. The whole network name is set
        // semi-bold, for example a span over 0..4 for "Home".
        if (!isDeviceLinked()) {
            SpannableString sb = new SpannableString(network);
            sb.setSpan(TypefaceUtils.getSpan(TextStyle.SEMI_BOLD.getTypeface(getContext())), 0, sb.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            subtitleText.setText(TextUtils.getStringWithSpannableArguments(getContext(), R.string.wifi_link_device_troubleshooter_subtitle_format, sb));
        }
        connectNetworkView.setSubtitle(network);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Polling restarts on every resume; the presenter cancels any earlier check before posting
        // a new one.
        presenter.startMonitoringWifi(network);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // A hidden fragment can stay resumed, so hiding and showing have to stop and restart
        // polling themselves.
        if (hidden) presenter.stopMonitoringWifi();
        else presenter.startMonitoringWifi(network);
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.stopMonitoringWifi();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Going back to the no-op listener means a late match reported after detach does not reach
        // the old host.
        troubleshooterViewListener = dummyViewListener;
    }

    @Override
    public LinkDeviceTroubleshooterPresenter createPresenter() {
        // Relies on injectDependencies having built the component already; otherwise this
        // dereferences null.
        return linkDeviceTroubleshooterComponent.presenter();
    }

    @Override
    public int getLayoutRes() {
        // The layout choice reads linkErrorEnumName, so the arguments must already be copied into
        // the fields when this is asked.
        return isDeviceLinked() ? R.layout.fragment_link_device_troubleshooter_linked : R.layout.fragment_link_device_troubleshooter_not_linked;
    }

    @Override
    public void injectDependencies() {
        linkDeviceTroubleshooterComponent = DaggerLinkDeviceTroubleshooterComponent.builder()
                .obdenorConsumerLibComponent(ConsumerApplication.getObdenorConsumerLibComponent(getContext()))
                .build();
        linkDeviceTroubleshooterComponent.inject(this);
    }

    @Override
    public int getTitleResId() {
        return isDeviceLinked() ? R.string.link_wifi_result_title : R.string.wifi_link_device_troubleshooter_title;
    }

    @Override
    public void showWifiConnected(String network) {
        // Only an exact, case-sensitive match with this screen's network is forwarded; any other
        // SSID is ignored.
        if (network.equals(this.network)) troubleshooterViewListener.networkConnected(this.network);
    }

    void onWifiSettings() {
        Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
        // The resolveActivity check skips the launch when no activity handles the Wi-Fi settings
        // action, so startActivity cannot throw ActivityNotFoundException.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (intent.resolveActivity(getContext().getPackageManager()) != null) {
            startActivity(intent);
        }
    }

    private boolean isDeviceLinked() {
        // "CONNECT_AP_FAILED" gives false; any other name or null gives true.
        return !LinkError.CONNECT_AP_FAILED.name().equals(linkErrorEnumName);
    }
}
