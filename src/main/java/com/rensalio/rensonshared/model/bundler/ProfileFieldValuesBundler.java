/*
 * Maps profile fields to values and back, using each field's name as the Bundle key and ignoring
 * the key argument in both directions.
 */
package com.rensalio.rensonshared.model.bundler;

import android.os.Bundle;

import com.rensalio.commons.BaseBundler;
import com.rensalio.rensonshared.model.account.City;
import com.rensalio.rensonshared.model.account.ProfileField;

import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

public class ProfileFieldValuesBundler extends BaseBundler<Map<ProfileField, Object>> {

  @Override protected Map<ProfileField, Object> getFromBundle(Bundle bundle, String key) {
    Map<ProfileField, Object> result = new TreeMap<>();
    // Every key in the bundle is read as a ProfileField name, so the bundle must hold only entries
    // that putInBundle wrote. The TreeMap sorts the result by ProfileField's natural order.
    for (String fieldName : bundle.keySet()) {
      result.put(ProfileField.valueOf(fieldName), bundle.get(fieldName));
    }
    return result;
  }

  @Override protected void putInBundle(Bundle bundle, String key,
                                       Map<ProfileField, Object> value) {
    for (ProfileField field : value.keySet()) {
      Object object = value.get(field);
      // Only String, Locale and City values are stored; a null value or one of any other type is
      // skipped and gets no entry.
      if (object instanceof String) bundle.putString(field.name(), (String) object);
      else if (object instanceof Locale) bundle.putSerializable(field.name(), (Locale) object);
      else if (object instanceof City) bundle.putParcelable(field.name(), (City) object);
    }
  }
}
