/*
 * Shows the details card for one device error together with its time, and reports device
 * availability changes to the host activity. The presenter monitors availability only while the
 * fragment is resumed and not hidden. Each change comes back through showDeviceAvailability to the
 * host listener. A no-op listener is used whenever the fragment is not attached.
 */
package com.rensalio.obdenor.feature.support.errordetails;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.rensalio.obdenor.ConsumerApplication;
import com.rensalio.obdenor.R;
import com.rensalio.obdenor.feature.base.availability.AvailabilityMvpView;
import com.rensalio.obdenor.feature.base.availability.AvailabilityViewListener;
import com.rensalio.rensonshared.feature.errors.details.BaseErrorDetailsFragment;
import com.obdenor.rensonlib.DeviceAvailability;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ErrorDetailsFragment extends BaseErrorDetailsFragment<ErrorDetailsView, ErrorDetailsPresenter> implements ErrorDetailsView {

  /**
   * Shows day/month/year with a 24-hour clock, using the default locale read when the class loads.
   */
  private static final DateFormat DATE_FORMAT = new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault());

  private static AvailabilityViewListener dummyViewListener = new AvailabilityViewListener() {
    @Override
    public void deviceAvailabilityChanged(AvailabilityMvpView view, DeviceAvailability deviceAvailability) {
      /* Do nothing */
    }
  };

  TextView dateText;

  /**
   * Epoch milliseconds, set from the "timestamp" argument by
   * ErrorDetailsFragmentBuilder.injectArguments.
   */
  long timestamp;

  private ErrorDetailsComponent errorDetailsComponent;
  private AvailabilityViewListener availabilityViewListener = dummyViewListener;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);

    // The host must implement AvailabilityViewListener; any other context makes this cast throw
    // ClassCastException.
    availabilityViewListener = (AvailabilityViewListener) context;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    dateText.setText(DATE_FORMAT.format(new Date(timestamp)));
  }

  @Override
  public void onResume() {
    super.onResume();

    presenter.startMonitoringDeviceAvailability();
  }

  @Override
  public void onHiddenChanged(boolean hidden) {
    super.onHiddenChanged(hidden);

    // Hiding stops monitoring and showing restarts it, so a hidden card does not react to
    // availability changes.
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

    // Switches back to the no-op listener so callbacks after detach do not reach the old activity.
    availabilityViewListener = dummyViewListener;
  }

  @Override
  public ErrorDetailsPresenter createPresenter() {
    return errorDetailsComponent.presenter();
  }

  @Override
  public void injectDependencies() {
    errorDetailsComponent = DaggerErrorDetailsComponent.builder()
        .obdenorConsumerLibComponent(ConsumerApplication.getObdenorConsumerLibComponent(getContext()))
        .build();
    errorDetailsComponent.inject(this);
  }

  @Override
  public void showDeviceAvailability(DeviceAvailability deviceAvailability) {
    // When the host is SupportActivity, UNAVAILABLE from this fragment shows a toast and clears
    // the back stack.
    availabilityViewListener.deviceAvailabilityChanged(this, deviceAvailability);
  }

  @Override
  public int getCardLayoutRes() {
    return R.layout.card_error_details;
  }
}
