/*
 * Per-feature Dagger component that supplies the solution details presenter and can inject the
 * fragment.
 */
package com.rensalio.rensonshared.feature.errors.solution;

import com.rensalio.mvp.PerFeature;

import dagger.Component;

@Component
@PerFeature
interface SolutionDetailsComponent {

	SolutionDetailsPresenter presenter();

	void inject(SolutionDetailsFragment fragment);

}
