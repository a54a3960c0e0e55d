/*
 * Marker annotation with no elements; source retention means compilers discard it after use.
 */
package com.rensalio.ui;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface Visibility {

}
