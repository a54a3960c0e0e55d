/*
 * Supplies city suggestions to one AutoCompletePreferenceView. Each City is listed as postal code
 * then name, but matched and, once chosen, shown by just one part. The field given at
 * construction, city name or postal code, decides which part getSearchText and
 * getSelectedItemDisplayText use.
 */
package com.rensalio.rensonshared.feature.account.profile;

import com.rensalio.rensonshared.model.account.City;
import com.rensalio.rensonshared.widget.AutoCompletePreferenceView;
import com.rensalio.rensonshared.widget.AutoCompleteTextViewAdapter;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class CitiesAdapter extends AutoCompleteTextViewAdapter<City> {
    /**
     * The CityField annotation lists no values, so any other int can be passed and falls through
     * to the default branches below.
     */
    static final int FIELD_CITY_NAME = 0;
    static final int FIELD_POSTAL_CODE = 1;

    @Retention(RetentionPolicy.SOURCE)
    @interface CityField {
    }

    @CityField
    private final int field;

    CitiesAdapter(AutoCompletePreferenceView autoCompletePreferenceView, @CityField int field) {
        super(autoCompletePreferenceView.getAutoCompleteTextView());
        this.field = field;
    }

    @Override
    protected String getDisplayText(City item) {
        // A city with postal code "1000" and name "Ashford" is listed as "1000 Ashford".
        return String.format("%s %s", item.getPostalCode(), item.getCityName());
    }

    @Override
    protected String getSearchText(City item) {
        String searchText;
        switch (field) {
            case FIELD_CITY_NAME:
                searchText = item.getCityName();
                break;
            case FIELD_POSTAL_CODE:
                searchText = item.getPostalCode();
                break;
            // An unknown field matches against the same combined text that is displayed.
            default:
                searchText = String.format("%s %s", item.getPostalCode(), item.getCityName());
                break;
        }
        return searchText;
    }

    @Override
    protected String getSelectedItemDisplayText() {
        // Returns null when nothing is selected or the field is neither known value.
        City city = getSelection();
        if (city != null) {
            switch (field) {
                case FIELD_CITY_NAME:
                    return city.getCityName();
                case FIELD_POSTAL_CODE:
                    return city.getPostalCode();
            }
        }
        return null;
    }
}
