/*
 * View contract for city autocompletion: shows city suggestions, with flags to enable input and
 * clear current text, and a list of countries.
 */
package com.rensalio.rensonshared.feature.cities_autocomplete;

import com.hannesdorfmann.mosby3.mvp.MvpView;
import com.rensalio.rensonshared.model.account.City;

import java.util.Collection;
import java.util.Locale;

public interface AutoCompleteCityMvpView extends MvpView {

    void showCities(Collection<City> cities, boolean enable, boolean clearCurrent);

    void showCountries(Collection<Locale> countries);
}
