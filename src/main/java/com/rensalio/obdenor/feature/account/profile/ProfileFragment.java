/*
 * Shows and edits the account profile, adding a residents count and a birth date to the shared
 * profile screen. injectDependencies builds a ProfileComponent and injects the transaction
 * starter, and createPresenter then takes its presenter from that component. Edits from the
 * residents field or the date picker go to the presenter. The presenter calls back showResidents
 * or showYearOfBirth, which store the value in the view state and redraw it, and the matching
 * Updated callback marks the profile as changed. updateProfile copies the stored values into the
 * account only when something changed, then lets the base class finish the update.
 */
package com.rensalio.obdenor.feature.account.profile;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.rensalio.mvp.navigation.FragmentTransactionStarter;
import com.rensalio.obdenor.ConsumerApplication;
import com.rensalio.obdenor.R;
import com.rensalio.rensonshared.dialog.DatePickerFragment;
import com.rensalio.rensonshared.dialog.DatePickerFragmentBuilder;
import com.rensalio.rensonshared.dialog.LoadingDialogFragment;
import com.rensalio.rensonshared.feature.account.profile.BaseProfileFragment;
import com.rensalio.rensonshared.widget.EditablePreferenceView;
import com.rensalio.rensonshared.widget.PreferenceView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import javax.inject.Inject;

public class ProfileFragment
        extends BaseProfileFragment<ProfileView, ProfilePresenter, ProfileViewState>
        implements ProfileView {

    private static final String TAG_DATE_PICKER_DIALOG = "date_picker";
    /**
     * Birth dates are shown as day/month/year, so 5 March 1990 is displayed as 05/03/1990.
     */
    private static final SimpleDateFormat YEAR_OF_BIRTH_DATE_FORMAT =
            new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());

    private EditablePreferenceView residentsView;
    private PreferenceView yearOfBirthView;

    @Inject FragmentTransactionStarter fragmentTransactionStarter;
    private ProfileComponent profileComponent;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The casts fail if the layout uses other widget types for these ids. The listeners are
        // attached only after both views are found.
        residentsView = (EditablePreferenceView) view.findViewById(R.id.view_residents);
        yearOfBirthView = (PreferenceView) view.findViewById(R.id.view_birth_date);

        setupResidentsView();
        setupYearOfBirthView();
    }

    @Override
    public ProfilePresenter createPresenter() {
        // profileComponent is only assigned in injectDependencies, so that method must run first
        // or this call throws a NullPointerException.
        return profileComponent.presenter();
    }

    @Override
    public ProfileViewState createViewState() {
        return new ProfileViewState();
    }

    @Override
    public void injectDependencies() {
        // Only the parent component is set, so the builder supplies its default NavigationModule.
        // A null from ConsumerApplication makes the setter throw a NullPointerException.
        profileComponent =
                DaggerProfileComponent.builder()
                        .obdenorConsumerLibComponent(
                                ConsumerApplication.getObdenorConsumerLibComponent(getContext()))
                        .build();
        profileComponent.inject(this);
    }

    @Override
    protected void showDialogFragment(Fragment targetFragment, DialogFragment dialogFragment, String tag) {
        fragmentTransactionStarter.showDialogFragment(targetFragment, dialogFragment, tag);
    }

    @Override protected void showLoadingDialog(Fragment targetFragment, int... requestCodes) {
        LoadingDialogFragment.show(targetFragment, fragmentTransactionStarter, requestCodes);
    }

    @Override public void updateProfile() {
        residentsView.stopEditing();
        // profileUpdated is set by showResidentsUpdated or showYearOfBirthUpdated. Without it the
        // account keeps its own residents and birth date, and only the base update runs. Editing
        // of the residents field is ended before the values are read.
        if (profileUpdated) {
            account.setResidents(viewState.residents);
            account.setYearOfBirth(viewState.getYearOfBirth());
        }
        super.updateProfile();
    }

    @Override
    public void showResidents(int residents) {
        // Storing the value in the view state first lets it be replayed when the view is
        // recreated. The label shows the plain number, for example 3.
        viewState.setResidents(residents);
        residentsView.setValueText(String.valueOf(residents));
    }

    @Override public void showResidentsUpdated() {
        profileUpdated = true;
    }

    @Override
    public void showYearOfBirth(Date yearOfBirth) {
        viewState.setYearOfBirth(yearOfBirth);
        // A null date shows the profile_choose prompt, and the view state stores it as 0.
        yearOfBirthView.setValueText(
                yearOfBirth == null
                        ? getString(R.string.profile_choose)
                        : YEAR_OF_BIRTH_DATE_FORMAT.format(yearOfBirth));
    }

    @Override public void showYearOfBirthUpdated() {
        profileUpdated = true;
    }

    private void setupResidentsView() {
        residentsView.setOnValueChangeListener(new ResidentsViewListener());
    }

    private void setupYearOfBirthView() {
        yearOfBirthView.setOnClickListener(new YearOfBirthViewListener());
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_profile;
    }

    private class ResidentsViewListener implements EditablePreferenceView.OnValueChangeListener {

        @Override
        public void onValueChanged(EditablePreferenceView preferenceView, CharSequence newValue) {
            // The raw text goes to the presenter, which parses it and calls showResidents back.
            // Text that is not a number is dropped there.
            presenter.updateResidents(newValue);
        }
    }

    private class YearOfBirthViewListener extends DebouncingOnClickListener {

        @Override
        public void doClick(View v) {
            Date yearOfBirth = viewState.getYearOfBirth();

            // The picker opens on the stored birth date, or on the current time when none has been
            // chosen yet.
            DatePickerFragment fragment = new DatePickerFragmentBuilder(
                    yearOfBirth == null ? System.currentTimeMillis() : yearOfBirth.getTime(),
                    R.string.profile_birth_date
            ).build();
            // The chosen date goes back through the presenter, not straight into the view state,
            // so it follows the same path as a date from a loaded profile.
            fragment.setDatePickerViewListener(new DatePickerListener());
            fragmentTransactionStarter.showDialogFragment(ProfileFragment.this, fragment, TAG_DATE_PICKER_DIALOG);
        }
    }

    private class DatePickerListener implements DatePickerFragment.DatePickerViewListener {

        @Override
        public void selectDate(Date selectedDate) {
            presenter.updateYearOfBirth(selectedDate);
        }
    }
}
