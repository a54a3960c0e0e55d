/*
 * Fragment that shows a linked device's details and lets the user rename it, displaying whatever
 * the presenter pushes through the view interface. injectDependencies builds the component and
 * fills the transaction starter; createPresenter then asks that same component, so injection has
 * to come first. When the view is created, name edits get wired to the presenter and loading
 * starts. The loading dialog and error toasts are the fragment's only feedback for asynchronous
 * results.
 */
package com.rensalio.obdenor.feature.settings.installation;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.rensalio.mvp.navigation.FragmentTransactionStarter;
import com.rensalio.obdenor.ConsumerApplication;
import com.rensalio.obdenor.R;
import com.rensalio.obdenor.feature.base.availability.AvailabilityMvpFragment;
import com.rensalio.rensonshared.dialog.LoadingDialogFragment;
import com.rensalio.rensonshared.model.device.ProductFamily;
import com.rensalio.rensonshared.model.settings.PressureUnit;
import com.rensalio.rensonshared.widget.EditablePreferenceView;
import com.rensalio.rensonshared.widget.PreferenceView;
import com.rensalio.ui.widget.GravityToast;
import com.obdenor.rensonlib.DeviceState;

import javax.inject.Inject;

public class InstallationDetailsFragment
        extends AvailabilityMvpFragment<InstallationDetailsView, InstallationDetailsPresenter>
        implements InstallationDetailsView {

    /**
     * Needed by showLoading to show the loading dialog.
     */
    @Inject
    FragmentTransactionStarter fragmentTransactionStarter;

    // Bound in InstallationDetailsFragment_ViewBinding
    EditablePreferenceView namePreferenceView;
    PreferenceView deviceTypeView;
    PreferenceView serialNumberView;
    PreferenceView statusView;
    PreferenceView firmwareVersionView;
    PreferenceView ipAddressView;
    PreferenceView macAddressView;
    PreferenceView totalPressureView;
    PreferenceView exhaustPressureView;

    /**
     * Set in injectDependencies; createPresenter dereferences it, so it is null and fails if
     * called before injection.
     */
    private InstallationDetailsComponent installationDetailsComponent;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The listener is attached before loading starts, so a rename is forwarded as soon as the
        // view exists.
        setupNamePreferenceView();
        presenter.loadInstallationDetails();
    }

    @Override
    public InstallationDetailsPresenter createPresenter() {
        return installationDetailsComponent.presenter();
    }

    @Override
    public void injectDependencies() {
        // Builds a new component on each call, using the application's shared parent component for
        // this context.
        installationDetailsComponent = DaggerInstallationDetailsComponent.builder()
                .obdenorConsumerLibComponent(ConsumerApplication.getObdenorConsumerLibComponent(getContext())).build();
        installationDetailsComponent.inject(this);
    }

    @Override
    public void showDeviceType(ProductFamily productFamily) {
        deviceTypeView.setValueText(productFamily.getText(getContext()));
    }

    @Override
    public void showExhaustPressure(String exhaustPressure) {
        // Appends the pascal unit text after a space, so "12.3" becomes "12.3 " followed by the
        // unit string.
        exhaustPressureView.setValueText(exhaustPressure + " " + PressureUnit.PASCAL.getUnit(getContext()));
    }

    @Override
    public void showFirmwareVersion(String firmwareVersion) {
        firmwareVersionView.setValueText(firmwareVersion);
    }

    @Override
    public void showIpAddress(String ipAddress) {
        ipAddressView.setValueText(ipAddress);
    }

    @Override
    public void showLoading(boolean show, int textId) {
        // The text resource is only used when showing; hiding ignores textId, which is why the
        // presenter passes 0.
        if (show) {
            LoadingDialogFragment.show(this, fragmentTransactionStarter, textId);
        } else {
            LoadingDialogFragment.hide(this);
        }
    }

    @Override
    public void showLoadingError(String error) {
        GravityToast.makeCenteredText(getContext(), getString(R.string.installation_details_loading_error, error),
                Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showMacAddress(String macAddress) {
        macAddressView.setValueText(macAddress);
    }

    @Override
    public void showName(String name) {
        namePreferenceView.setValueText(name);
    }

    @Override
    public void showSerialNumber(String serialNumber) {
        serialNumberView.setValueText(serialNumber);
    }

    @Override
    public void showStatus(DeviceState status) {
        // Keeps the first character of the enum name and lowercases the rest with the default
        // locale, so a constant named ABC_DEF shows as "Abc_def".
        statusView.setValueText(status.name().substring(0, 1) + status.name().substring(1).toLowerCase());
    }

    @Override
    public void showTotalPressure(String totalPressure) {
        totalPressureView.setValueText(totalPressure + " " + PressureUnit.PASCAL.getUnit(getContext()));
    }

    @Override
    public void showUpdateDeviceNameError(String error) {
        GravityToast.makeCenteredText(getContext(), getString(R.string.installation_details_update_name_error, error),
                Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showUpdatingDeviceName(boolean updating) {
        // Reuses the shared loading dialog with the renaming text.
        showLoading(updating, R.string.installation_details_updating_name);
    }

    /**
     * Returns the name view's own result, letting callers ask it to end an edit in progress.
     */
    public boolean stopEditing() {
        return namePreferenceView.stopEditing();
    }

    private void setupNamePreferenceView() {
        namePreferenceView.setOnValueChangeListener(new NameViewListener());
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_installation_details;
    }

    /**
     * Forwards each committed name to the presenter with this fragment's context, which the
     * presenter needs to show its alert.
     */
    private class NameViewListener implements EditablePreferenceView.OnValueChangeListener {
        @Override
        public void onValueChanged(EditablePreferenceView editablePreferenceView, CharSequence newValue) {
            presenter.updateDeviceName(getContext(), newValue);
        }
    }
}
