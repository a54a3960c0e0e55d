/*
 * Callback that receives a broadcast's action together with the data parsed from it.
 */
package com.rensalio.mvp.observer;

public interface DataChangedListener<T> {
    void applyDataChange(final String action, final T data);
}
