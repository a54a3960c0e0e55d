/*
 * Shows a device's error list and a refresh action, acting as the view for DeviceErrorsPresenter.
 * The error collection arrives through the fragment arguments and is passed to the presenter when
 * there is a new view state. It comes back as wrappers in showErrors, which stores them in the
 * view state and switches between the empty view and the list. Tapping an error is forwarded to
 * the hosting context through ErrorsViewListener, and the refresh button asks the presenter to
 * clear errors and restart the device.
 */
package com.rensalio.obdenor.feature.support.errors;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import com.rensalio.commons.util.CollectionUtils;
import com.rensalio.obdenor.ConsumerApplication;
import com.rensalio.obdenor.R;
import com.rensalio.obdenor.feature.base.availability.AvailabilityMvpViewStateFragment;
import com.rensalio.rensonshared.feature.errors.global.ErrorItemViewListener;
import com.rensalio.rensonshared.model.device.ErrorWrapper;
import com.rensalio.ui.widget.ColorDividerItemDecoration;
import com.rensalio.ui.widget.GravityToast;
import com.obdenor.rensonlib.DeviceGenericError;

import java.util.Collection;

public class DeviceErrorsFragment extends AvailabilityMvpViewStateFragment<DeviceErrorsView, DeviceErrorsPresenter, DeviceErrorsViewState> implements DeviceErrorsView {

    /**
     * No-op listener used while the fragment is detached, so taps never reach a host that is gone.
     */
    private static ErrorsViewListener dummyViewListener = new ErrorsViewListener() {
        @Override
        public void selectError(ErrorWrapper error) {
        }
    };

    private ErrorsViewListener errorsViewListener = dummyViewListener;

    View emptyView;

    View nonEmptyView;

    RecyclerView errorsRecycler;

    private DeviceErrorsComponent deviceErrorsComponent;

    private ErrorsAdapter errorsAdapter;

    /**
     * Filled by DeviceErrorsFragmentBuilder.injectArguments from the fragment arguments.
     */
    Collection<DeviceGenericError> deviceErrors;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The host must implement ErrorsViewListener; any other context makes this cast throw
        // ClassCastException.
        errorsViewListener = (ErrorsViewListener) context;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupErrorsRecycler();
    }

    @Override
    public void onDetach() {
        super.onDetach();

        errorsViewListener = dummyViewListener;
    }

    @Override
    public DeviceErrorsPresenter createPresenter() {
        // Relies on injectDependencies having set deviceErrorsComponent first; otherwise this
        // throws NullPointerException.
        return deviceErrorsComponent.presenter();
    }

    @Override
    public DeviceErrorsViewState createViewState() {
        return new DeviceErrorsViewState();
    }

    @Override
    public void injectDependencies() {
        deviceErrorsComponent = DaggerDeviceErrorsComponent.builder()
                .obdenorConsumerLibComponent(ConsumerApplication.getObdenorConsumerLibComponent(getContext()))
                .build();

        deviceErrorsComponent.inject(this);
    }

    @Override
    public void onNewViewStateInstance() {
        // Builds the list from the raw argument errors; a saved list is replayed instead through
        // DeviceErrorsViewState.apply.
        presenter.loadDeviceErrors(deviceErrors);
    }

    @Override
    public void showErrors(Collection<ErrorWrapper> errors) {
        // Stored first so the list survives state saving. In the empty branch the adapter is not
        // updated and keeps its old rows, hidden behind emptyView.
        viewState.setErrors(errors);

        if (CollectionUtils.isEmpty(errors)) {
            nonEmptyView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
            errorsAdapter.setErrors(errors);
            nonEmptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showRefreshDeviceSuccess() {
    }

    @Override
    public void showRefreshDeviceFailure(String error) {
        GravityToast.makeCenteredText(getContext(), getString(R.string.device_errors_refresh_device_failed, error), Toast.LENGTH_SHORT).show();
    }

    void onRefreshDevice() {
        presenter.refreshDevice();
    }

    private void setupErrorsRecycler() {
        errorsRecycler.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        errorsRecycler.setNestedScrollingEnabled(false);

        errorsAdapter = new ErrorsAdapter(new ErrorItemListener());
        errorsRecycler.setAdapter(errorsAdapter);

        // Each row is separated by a divider in the dark background color, at the configured
        // divider height.
        final int color = ContextCompat.getColor(getContext(), R.color.colorBackgroundDark);
        final int height = getResources().getDimensionPixelSize(R.dimen.recycler_divider_height);
        final ColorDividerItemDecoration itemDecoration = new ColorDividerItemDecoration(color, height);
        errorsRecycler.addItemDecoration(itemDecoration);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_device_errors;
    }

    public interface ErrorsViewListener {
        void selectError(ErrorWrapper error);
    }

    private class ErrorItemListener implements ErrorItemViewListener {
        @Override
        public void onSelectError(ErrorWrapper error) {
            // Errors without possible solutions are ignored, so only errors that have a solution
            // open anything in the host.
            if (error.hasPossibleSolutions()) {
                errorsViewListener.selectError(error);
            }
        }
    }
}
