/*
 * Callback through which the host learns which solution the user picked from the error-details
 * list.
 */
package com.rensalio.rensonshared.feature.errors.details;

import com.obdenor.rensonlib.ErrorSolution;

public interface SolutionsViewListener {

    void selectSolution(ErrorSolution solution);

}
