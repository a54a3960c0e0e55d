/*
 * View contract for error details: a description string and the collection of solutions to list.
 */
package com.rensalio.rensonshared.feature.errors.details;

import com.hannesdorfmann.mosby3.mvp.MvpView;
import com.obdenor.rensonlib.ErrorSolution;

import java.util.Collection;

public interface BaseErrorDetailsView extends MvpView {

    void showDescription(String description);

    void showSolutions(Collection<ErrorSolution> solutions);

}
