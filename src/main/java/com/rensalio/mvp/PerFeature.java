/*
 * Runtime-retained javax.inject scope annotation, usable to scope injected bindings to one
 * lifetime.
 */
package com.rensalio.mvp;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope @Retention(RetentionPolicy.RUNTIME) public @interface PerFeature {
}
