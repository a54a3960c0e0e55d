/*
 * Fills an AutoCompleteCityMvpView from its presenter's data: city suggestions only for Belgium,
 * and the full country list sorted by display name.
 */
package com.rensalio.rensonshared.feature.cities_autocomplete;

import com.rensalio.rensonshared.model.account.City;
import com.obdenor.rensonlib.ServerApiCountry;

import java.util.Collections;
import java.util.Comparator;
import java.util.Locale;
import java.util.Set;
import java.util.TreeSet;

@SuppressWarnings("WeakerAccess")
public class AutoCompleteCityMvpPresenterUtils {

    private static final String COUNTRY_CODE_BELGIUM = "BE";

    public static <V extends AutoCompleteCityMvpView, P extends AutoCompleteCityMvpPresenter<V>> void loadCities(Locale country, P presenter) {
        // A null locale or any country other than BE, compared case-insensitively, yields an empty
        // set with enable and clearCurrent both false.
        if (country == null || !country.getCountry().equalsIgnoreCase(COUNTRY_CODE_BELGIUM)) {
            presenter.getView().showCities(Collections.emptySet(), false, false);
            return;
        }
        // The TreeSet orders the wrapped cities by City's natural ordering and keeps one of any
        // that compare equal.
        Set<City> cities = new TreeSet<>();
        for (com.obdenor.rensonlib.City rawCity : presenter.getBelgianCities()) {
            cities.add(new City(rawCity));
        }
        presenter.getView().showCities(cities, true, true);
    }

    public static <V extends AutoCompleteCityMvpView, P extends AutoCompleteCityMvpPresenter<V>> void loadCountries(P presenter) {
        // Sorting by display name also dedupes: Locale uppercases the country code, so raw codes
        // "be" and "BE" both become the same locale and appear once.
        Set<Locale> countries = new TreeSet<>(new Comparator<Locale>() {
            @Override
            public int compare(Locale locale, Locale locale2) {
                return locale.getDisplayCountry().compareTo(locale2.getDisplayCountry());
            }
        });
        for (ServerApiCountry rawCountry : presenter.getCountries()) {
            countries.add(new Locale("", rawCountry.getCode()));
        }
        presenter.getView().showCountries(countries);
    }
}
