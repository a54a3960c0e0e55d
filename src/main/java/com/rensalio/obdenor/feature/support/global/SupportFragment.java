/*
 * Shows the support screen and forwards its actions to the hosting activity, which must implement
 * SupportViewListener. injectDependencies builds the component, which supplies the presenter and
 * the transaction starter. The presenter's device-availability monitoring follows resume, pause
 * and hide/show. Device errors arrive through refreshDeviceErrors and are kept for state saving;
 * the presenter turns them into a count on the error row, and tapping that row hands the stored
 * errors back to the host.
 */
package com.rensalio.obdenor.feature.support.global;

import android.content.Context;

import com.rensalio.mvp.navigation.FragmentTransactionStarter;
import com.rensalio.obdenor.ConsumerApplication;
import com.rensalio.obdenor.R;
import com.rensalio.rensonshared.dialog.ObdenorDialogFragment;
import com.rensalio.rensonshared.feature.support.global.BaseSupportFragment;
import com.obdenor.rensonlib.DeviceAvailability;
import com.obdenor.rensonlib.DeviceGenericError;

import java.util.Collection;

import javax.inject.Inject;

public class SupportFragment
        extends BaseSupportFragment<SupportView, SupportPresenter>
        implements SupportView {

    private static final float ALPHA_DEVICE_UNAVAILABLE = 0.3f;

    /**
     * Shared no-op listener, used before attach and after detach, so callbacks fired without a
     * host do nothing instead of reaching a stale activity.
     */
    private static SupportViewListener dummyViewListener = new SupportViewListener() {
        @Override
        public void showDebugAccessible(boolean accessible) {

        }

        @Override
        public void visitMyLioPortal() {

        }

        @Override
        public void contactObdenor() {

        }

        @Override
        public void showFrequentlyAskedQuestion() {

        }

        @Override
        public void showIntroAgain() {

        }

        @Override
        public void showDeviceErrors(Collection<DeviceGenericError> deviceErrors) {

        }

        @Override
        public void showDebugLogs(Collection<String> logFilenames) {

        }
    };

    /**
     * Package-private so the state saver in this package can read and write it. It holds the last
     * collection given to refreshDeviceErrors, or null if none was given.
     */
    Collection<DeviceGenericError> deviceErrors;

    /**
     * Set by the view binding when the layout is inflated, and cleared again on unbind.
     */
    SupportItemErrorsView deviceFailureView;

    @Inject
    FragmentTransactionStarter fragmentTransactionStarter;

    private SupportComponent supportComponent;
    private SupportViewListener supportViewListener = dummyViewListener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host context does not implement SupportViewListener.
        supportViewListener = (SupportViewListener) context;
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.startMonitoringDeviceAvailability();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding or showing a fragment does not pause or resume it, so monitoring is also toggled
        // here. Otherwise a hidden screen would keep monitoring until the next pause.
        if (hidden) {
            presenter.stopMonitoringDeviceAvailability();
        } else {
            presenter.startMonitoringDeviceAvailability();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.stopMonitoringDeviceAvailability();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        supportViewListener = dummyViewListener;
    }

    @Override
    public SupportPresenter createPresenter() {
        return supportComponent.presenter();
    }

    @Override
    public void injectDependencies() {
        // createPresenter reads supportComponent, so this must run before it. This call also
        // injects fragmentTransactionStarter, which onLioPortal needs.
        supportComponent = DaggerSupportComponent.builder()
                .obdenorConsumerLibComponent(ConsumerApplication.getObdenorConsumerLibComponent(getContext()))
                .build();
        supportComponent.inject(this);
    }

    @Override
    public void showDebugAccessible(boolean accessible) {
        super.showDebugAccessible(accessible);
        supportViewListener.showDebugAccessible(accessible);
    }

    @Override
    public void showDeviceAvailability(DeviceAvailability deviceAvailability) {
        deviceFailureView.setEnabled(deviceAvailability == DeviceAvailability.AVAILABLE);
        // Example: AVAILABLE gives an enabled row at full opacity. Any other value, null included,
        // disables the row and dims it to 0.3.
        deviceFailureView.setAlpha(deviceAvailability == DeviceAvailability.AVAILABLE ? 1.0f : ALPHA_DEVICE_UNAVAILABLE);
    }

    @Override
    public void showNumberOfDeviceErrors(int numberOfErrors) {
        deviceFailureView.setNumberOfErrors(numberOfErrors);
    }

    void onDeviceFailure() {
        // Passes the stored collection as it is, which is null if refreshDeviceErrors was never
        // called.
        supportViewListener.showDeviceErrors(deviceErrors);
    }

    void onLioPortal() {
        // Only the positive button reaches the host, through MyLioPortalDialogListener; cancel
        // just closes the dialog.
        ObdenorDialogFragment fragment = ObdenorDialogFragment.newInstance(R.string.support_lio_portal_title,
                getString(R.string.support_lio_portal_message), R.string.cancel, R.string._continue);
        fragment.setObdenorDialogViewListener(new MyLioPortalDialogListener());
        fragmentTransactionStarter.showDialogFragment(this, fragment);
    }

    void onSeeIntro() {
        supportViewListener.showIntroAgain();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_support;
    }

    public void countClickForDebug() {
        presenter.countClickForDebug();
    }

    public void refreshDeviceErrors(Collection<DeviceGenericError> deviceErrors) {
        this.deviceErrors = deviceErrors;
        // Before the presenter exists, the errors are only stored. Once it exists, the presenter
        // shows their count on the error row.
        if (presenter != null) {
            presenter.loadDeviceErrors(this.deviceErrors);
        }
    }

    private class MyLioPortalDialogListener implements ObdenorDialogFragment.ObdenorDialogViewListener {

        @Override
        public void onPositiveButtonClicked() {
            supportViewListener.visitMyLioPortal();
        }

        @Override
        public void onNegativeButtonClicked() {

        }
    }

    /**
     * Interface for all callbacks this fragment initiates.
     */
    public interface SupportViewListener extends BaseSupportFragment.BaseSupportViewListener {

        void showDebugAccessible(boolean debugAccessible);

        void visitMyLioPortal();

        void showIntroAgain();

        void showDeviceErrors(Collection<DeviceGenericError> deviceErrors);

    }

}
