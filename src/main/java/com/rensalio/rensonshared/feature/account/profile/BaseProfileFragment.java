/*
 * Base fragment for the profile editing form, wiring its rows (title, name, address, phone) to the
 * presenter. Each row edit goes through a ValueChangeListener to a presenter update method, and
 * the presenter pushes values back through showProfileField, which records them in the view state
 * and fills the rows. Picking a country makes the presenter load that country's cities, which
 * refill the city and postal-code adapters. updateProfile submits the recorded field values only
 * when something changed and the internet is reachable, and reports results to the host activity
 * through ProfileViewListener. While the view exists, the window's soft-input mode is set to
 * adjust-resize and restored afterwards.
 */
package com.rensalio.rensonshared.feature.account.profile;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.StringRes;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AutoCompleteTextView;
import android.widget.Toast;

import com.rensalio.mvp.fragment.dialog.SimpleDialogFragment;
import com.rensalio.rensonshared.R;
import com.rensalio.rensonshared.dialog.LoadingDialogFragment;
import com.rensalio.rensonshared.dialog.ObdenorDialogFragment;
import com.rensalio.rensonshared.feature.reachability.ReachabilityMvpViewStateFragment;
import com.rensalio.rensonshared.model.account.Account;
import com.rensalio.rensonshared.model.account.City;
import com.rensalio.rensonshared.model.account.ProfileField;
import com.rensalio.rensonshared.model.account.UserTitle;
import com.rensalio.rensonshared.widget.AutoCompletePreferenceView;
import com.rensalio.rensonshared.widget.AutoCompleteTextViewAdapter;
import com.rensalio.rensonshared.widget.EditablePreferenceView;
import com.rensalio.rensonshared.widget.PreferenceView;
import com.rensalio.ui.widget.GravityToast;

import java.util.Collection;
import java.util.Locale;

import icepick.State;

public abstract class BaseProfileFragment<V extends BaseProfileView, P extends BaseProfilePresenter<V>, VS extends BaseProfileViewState<V>>
        extends ReachabilityMvpViewStateFragment<V, P, VS> implements BaseProfileView {

    private static final String TAG_SELECT_TITLE_DIALOG = "select_title_dialog";
    private static final String TAG_INTERNET_UNREACHABLE_DIALOG = "internet_unreachable_dialog";

    /**
     * No-op listener used before attach and after detach, so the show methods can call
     * profileViewListener without a null check.
     */
    private static ProfileViewListener dummyViewListener = new ProfileViewListener() {
        @Override
        public void profileRefreshed(Account account) {

        }

        @Override
        public void profileUpdateFinished(Account account) {

        }
    };

    /**
     * Passed to the presenter on a fresh view state and when submitting updates; the fragment
     * never assigns it itself.
     */
    public Account account;

    @State
    boolean internetReachable;

    @State
    protected boolean profileUpdated;

    @State
    int softInputMode;

    PreferenceView nameView;

    PreferenceView surnameView;

    AutoCompletePreferenceView countryView;

    AutoCompletePreferenceView cityView;

    AutoCompletePreferenceView postalCodeView;

    PreferenceView streetView;

    PreferenceView streetNumberView;

    PreferenceView poBoxView;

    PreferenceView phoneView;

    PreferenceView titleView;

    /**
     * Must be assigned before onViewCreated, because setup and stopEditing iterate over it; an
     * empty array is fine.
     */
    EditablePreferenceView[] editablePreferenceViews;

    private CitiesAdapter cityNamesAdapter;

    private CitiesAdapter postalCodesAdapter;

    private CountriesAdapter countriesAdapter;

    private UserTitlesAdapter userTitlesAdapter;

    private ProfileViewListener profileViewListener = dummyViewListener;

    //
    // LifeCycle.
    //

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host context must implement ProfileViewListener, or this cast throws
        // ClassCastException.
        profileViewListener = (ProfileViewListener) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Captured before the override on the next line, so the original value can be restored.
        softInputMode = getActivity().getWindow().getAttributes().softInputMode;
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Adapters are created before the presenter is asked for countries and titles, because
        // showCountries and showUserTitles write into them.
        setupCityViews();
        setupCountryView();
        setupEditablePreferenceViews();
        setupUserTitlesAdapter();

        presenter.loadCountries();
        presenter.loadUserTitles();
    }

    @Override
    public void onDestroyView() {
        // Puts the activity's input mode back before the view goes away.
        getActivity().getWindow().setSoftInputMode(softInputMode);
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        profileViewListener = dummyViewListener;
    }

    @Override
    public final void onNewViewStateInstance() {
        // Called only when no saved view state exists, so the profile is loaded from the account
        // just once per fresh state.
        presenter.loadProfile(account);
    }

    //
    // View.
    //

    @Override
    public final void showInternetReachable(boolean internetReachable) {
        this.internetReachable = internetReachable;
        // Looking the dialog up by tag stops duplicates. It is dismissed when the connection
        // returns and created only if none is already showing.
        final Fragment fragment = getChildFragmentManager().findFragmentByTag(TAG_INTERNET_UNREACHABLE_DIALOG);
        if (internetReachable && fragment instanceof ObdenorDialogFragment) {
            ((ObdenorDialogFragment) fragment).dismiss();
        } else if (!internetReachable && !(fragment instanceof ObdenorDialogFragment)) {
            final ObdenorDialogFragment dialog = ObdenorDialogFragment.newInstance(
                    R.string.error_connection_lost,
                    getString(R.string.error_connection_lost_profile_info),
                    R.string.ok
            );
            // Not cancelable, so the user must acknowledge the lost connection.
            dialog.setCancelable(false);
            showDialogFragment(this, dialog, TAG_INTERNET_UNREACHABLE_DIALOG);
        }
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public final void showCities(Collection<City> cities, boolean numericPostalCodes, boolean forceSelection) {
        // Both adapters get the same City list; their modes differ only in whether they list names
        // or postal codes.
        cityNamesAdapter.setItems(cities);
        postalCodesAdapter.setItems(cities);
        // For example, numeric postal codes give a number keyboard; otherwise text input with
        // capitals forced.
        postalCodeView.setInputType(numericPostalCodes
                ? InputType.TYPE_CLASS_NUMBER
                : InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
        cityView.setForceSelection(forceSelection);
        postalCodeView.setForceSelection(forceSelection);
    }

    @Override
    public final void showCountries(Collection<Locale> countries) {
        countriesAdapter.setItems(countries);
    }

    @Override
    public final void showProfileField(ProfileField field, Object value) {
        // Recorded first, so updateProfile submits it and free-typed city edits read the current
        // city from the view state.
        viewState.setProfileFieldValue(field, value);
        switch (field) {
            case TITLE:
                final String titleText = ((UserTitle) value).getText(getContext());
                // An empty title text shows the choose placeholder instead of a blank value.
                if (TextUtils.isEmpty(titleText)) {
                    titleView.setValueText(R.string.profile_choose);
                } else {
                    titleView.setValueText(titleText);
                }
                break;
            case NAME:
                nameView.setValueText((String) value);
                break;
            case SURNAME:
                surnameView.setValueText((String) value);
                break;
            case COUNTRY:
                final Locale locale = (Locale) value;
                countryView.setValueText(locale.getDisplayCountry());
                countryView.setSelection(locale);
                // Changing the country reloads its cities, which comes back through showCities.
                presenter.loadCities(locale);
                break;
            case CITY:
                final City city = (City) value;
                cityView.setValueText(city.getCityName());
                cityView.setSelection(city);
                // City name and postal code rows are both set from the same City object.
                postalCodeView.setValueText(city.getPostalCode());
                postalCodeView.setSelection(city);
                break;
            case STREET:
                streetView.setValueText((String) value);
                break;
            case STREET_NUMBER:
                streetNumberView.setValueText((String) value);
                break;
            case PO_BOX:
                poBoxView.setValueText((String) value);
                break;
            case PHONE_NUMBER:
                phoneView.setValueText((String) value);
                break;
            default:
                break;
        }
    }

    @Override
    public final void showProfileFieldUpdated(ProfileField field) {
        // Any confirmed update marks the form dirty; which field it was does not matter.
        profileUpdated = true;
    }

    @Override
    public final void showProfileRefreshed(Account account) {
        profileViewListener.profileRefreshed(account);
    }

    @Override
    public final void showProfileUpdated(Account account) {
        profileViewListener.profileUpdateFinished(account);
    }

    @Override
    public final void showRefreshProfileError(String error) {
        // The error text is not shown; only a generic refresh message is, unlike
        // showUpdateProfileError, which formats the error into its message.
        GravityToast.makeCenteredText(getContext(), R.string.profile_refresh_error, Toast.LENGTH_LONG).show();
    }

    @Override
    public final void showUpdateProfileEmpty() {
        GravityToast.makeCenteredText(getContext(), getString(R.string.profile_update_empty), Toast.LENGTH_LONG).show();
    }

    @Override
    public final void showUpdateProfileError(String error) {
        GravityToast.makeCenteredText(getContext(), getString(R.string.profile_update_error, error), Toast.LENGTH_LONG).show();
    }

    @Override
    public final void showUpdatingProfile(boolean updating) {
        if (updating) {
            showLoadingDialog(this, R.string.profile_updating);
        } else {
            LoadingDialogFragment.hide(this);
        }
    }

    @Override
    public final void showUserTitles(Collection<UserTitle> userTitles) {
        userTitlesAdapter.setUserTitles(userTitles);
    }

    //
    // Actions.
    //

    final void onSelectTitle() {
        // The title list dialog is wrapped in a SimpleDialogFragment; tapping an entry goes to
        // SelectTitleListener.
        final Dialog dialog = new AlertDialog.Builder(getContext())
                .setAdapter(userTitlesAdapter, new SelectTitleListener())
                .create();

        // Must be requested before the dialog is shown, which happens inside the fragment.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        showDialogFragment(this, SimpleDialogFragment.newInstance(dialog), TAG_SELECT_TITLE_DIALOG);
    }

    public void updateProfile() {
        // Every row leaves edit mode before the dirty flag is checked.
        stopEditing();
        // Edited and online submits the values; edited but offline shows the connection dialog
        // without submitting; unedited reports the update as finished at once, with the unchanged
        // account.
        if (profileUpdated && internetReachable) {
            presenter.updateProfile(account, viewState.profileFieldValues);
        } else if (profileUpdated) {
            showInternetReachable(false);
        } else {
            profileViewListener.profileUpdateFinished(account);
        }
    }

    private void stopEditing() {
        for (EditablePreferenceView preferenceView : editablePreferenceViews) {
            preferenceView.stopEditing();
        }
        countryView.stopEditing();
        cityView.stopEditing();
        postalCodeView.stopEditing();
    }

    private void setupCityViews() {
        // Mode 0 lists city names, mode 1 lists postal codes.
        cityNamesAdapter = new CitiesAdapter(cityView, 0);
        cityView.setAdapter(cityNamesAdapter);
        cityView.setOnValueChangeListener(new ValueChangeListener());

        postalCodesAdapter = new CitiesAdapter(postalCodeView, 1);
        postalCodeView.setAdapter(postalCodesAdapter);
        postalCodeView.setOnValueChangeListener(new ValueChangeListener());
    }

    private void setupCountryView() {
        countriesAdapter = new CountriesAdapter(countryView.getAutoCompleteTextView());
        countryView.setAdapter(countriesAdapter);
        countryView.setOnValueChangeListener(new ValueChangeListener());
    }

    private void setupEditablePreferenceViews() {
        for (EditablePreferenceView preferenceView : editablePreferenceViews) {
            preferenceView.setOnValueChangeListener(new ValueChangeListener());
        }
    }

    private void setupUserTitlesAdapter() {
        userTitlesAdapter = new UserTitlesAdapter(getContext());
    }

    //
    // Helpers.
    //

    protected abstract void showDialogFragment(Fragment fragment, DialogFragment dialogFragment, String tag);

    protected abstract void showLoadingDialog(Fragment fragment, @StringRes int... info);

    //
    // Helper listeners.
    //

    private class SelectTitleListener implements DialogInterface.OnClickListener {

        @Override
        public void onClick(DialogInterface dialog, int which) {
            // which is the tapped row's position, used as the index into the titles adapter.
            presenter.updateTitle(userTitlesAdapter.getItem(which));
        }
    }

    private class CountriesAdapter extends AutoCompleteTextViewAdapter<Locale> {

        private CountriesAdapter(AutoCompleteTextView autoCompleteTextView) {
            super(autoCompleteTextView);
        }

        @Override
        protected String getDisplayText(Locale item) {
            // Display and search text are both the localized country name, so typing filters by
            // the name the user sees.
            return item.getDisplayCountry();
        }

        @Override
        protected String getSearchText(Locale item) {
            return item.getDisplayCountry();
        }
    }

    private class ValueChangeListener implements AutoCompletePreferenceView.OnValueChangeListener, EditablePreferenceView.OnValueChangeListener {

        @SuppressWarnings("ConstantConditions")
        @Override
        public void onValueChanged(AutoCompletePreferenceView preferenceView, CharSequence newValue) {
            // Free-typed text edits the name or postal code of the city the form shows now rather
            // than picking a list entry.
            if (preferenceView == cityView) {
                // Reads the city last recorded by showProfileField and passes it with the typed
                // text.
                presenter.updateCityName((City) viewState.profileFieldValues.get(ProfileField.CITY), newValue);
            } else if (preferenceView == postalCodeView) {
                presenter.updatePostalCode((City) viewState.profileFieldValues.get(ProfileField.CITY), newValue);
            }
        }

        @Override
        public void onValueChanged(AutoCompletePreferenceView preferenceView, Object newValue) {
            // The instanceof checks make selections of any other type do nothing.
            if (preferenceView == countryView && newValue instanceof Locale) {
                presenter.updateCountry((Locale) newValue);
            } else if ((preferenceView == cityView || preferenceView == postalCodeView) && newValue instanceof City) {
                presenter.updateCity((City) newValue);
            }
        }

        @Override
        public void onValueChanged(EditablePreferenceView preferenceView, CharSequence newValue) {
            // Rows not matched here are ignored.
            if (preferenceView == nameView) {
                presenter.updateName(newValue);
            } else if (preferenceView == surnameView) {
                presenter.updateSurname(newValue);
            } else if (preferenceView == streetView) {
                presenter.updateStreet(newValue);
            } else if (preferenceView == streetNumberView) {
                presenter.updateStreetNumber(newValue);
            } else if (preferenceView == poBoxView) {
                presenter.updatePoBox(newValue);
            } else if (preferenceView == phoneView) {
                presenter.updatePhoneNumber(newValue);
            }
        }
    }

    //
    // Helper classes.
    //

    public interface ProfileViewListener {

        /**
         * profileRefreshed is called on refresh. profileUpdateFinished is called both after a
         * successful update and when there was nothing to submit.
         */
        void profileRefreshed(Account account);

        void profileUpdateFinished(Account account);
    }
}
