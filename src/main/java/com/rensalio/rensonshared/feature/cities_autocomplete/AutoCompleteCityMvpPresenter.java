/*
 * Presenter contract supplying the raw Belgian cities and server countries from which
 * AutoCompleteCityMvpPresenterUtils builds its view's lists.
 */
package com.rensalio.rensonshared.feature.cities_autocomplete;

import com.rensalio.mvp.presenter.MvpPresenter;
import com.obdenor.rensonlib.City;
import com.obdenor.rensonlib.ServerApiCountry;

import java.util.Collection;

public interface AutoCompleteCityMvpPresenter<V extends AutoCompleteCityMvpView> extends MvpPresenter<V> {

    Collection<City> getBelgianCities();

    Collection<ServerApiCountry> getCountries();
}
