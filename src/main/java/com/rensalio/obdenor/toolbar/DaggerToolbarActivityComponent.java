/*
 * Builds the dependency graph for ToolbarActivity. The builder supplies a NavigationModule,
 * initialize wires providers for the two navigation starters and for the presenter, and the
 * finished component hands out presenters and fills an activity's injected fields. The constructor
 * is private, so callers must go through builder() or create(). initialize therefore runs once per
 * component before presenter() or inject() can be called.
 */
package com.rensalio.obdenor.toolbar;

import com.rensalio.mvp.navigation.ActivityIntentStarter;
import com.rensalio.mvp.navigation.FragmentTransactionStarter;
import com.rensalio.mvp.navigation.NavigationModule;
import com.rensalio.mvp.navigation.NavigationModule_ProvidesActivityIntentStarterFactory;
import com.rensalio.mvp.navigation.NavigationModule_ProvidesFragmentTransactionStarterFactory;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerToolbarActivityComponent implements ToolbarActivityComponent {

    private Provider<ActivityIntentStarter> providesActivityIntentStarterProvider;

    private Provider<FragmentTransactionStarter> providesFragmentTransactionStarterProvider;

    private Provider<ToolbarPresenter> toolbarPresenterProvider;

    private MembersInjector<ToolbarActivity> toolbarActivityMembersInjector;

    private DaggerToolbarActivityComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    public static ToolbarActivityComponent create() {
        return builder().build();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {

        // The presenter factory gets a no-op members injector, so each presenter() call builds a
        // new ToolbarPresenter that has nothing set beyond what its constructor does.
        this.toolbarPresenterProvider = ToolbarPresenter_Factory.create(MembersInjectors.<ToolbarPresenter>noOp());

        // Both starter providers draw from the same NavigationModule instance held by the builder.
        this.providesActivityIntentStarterProvider =
                NavigationModule_ProvidesActivityIntentStarterFactory.create(builder.navigationModule);

        this.providesFragmentTransactionStarterProvider =
                NavigationModule_ProvidesFragmentTransactionStarterFactory.create(builder.navigationModule);

        // The activity injector takes the two starter providers, so they must be assigned above
        // this step; moved earlier, it would receive null providers and fail on the first
        // inject().
        this.toolbarActivityMembersInjector =
                ToolbarActivity_MembersInjector.create(
                        providesActivityIntentStarterProvider, providesFragmentTransactionStarterProvider);
    }

    @Override
    public ToolbarPresenter presenter() {
        return toolbarPresenterProvider.get();
    }

    @Override
    public void inject(ToolbarActivity activity) {
        toolbarActivityMembersInjector.injectMembers(activity);
    }

    public static final class Builder {
        private NavigationModule navigationModule;

        private Builder() {
        }

        public ToolbarActivityComponent build() {
            // If no module was supplied, a default one is made, so create() needs no setup; a
            // module passed through navigationModule() is kept as given.
            if (navigationModule == null) {
                this.navigationModule = new NavigationModule();
            }
            return new DaggerToolbarActivityComponent(this);
        }

        public Builder navigationModule(NavigationModule navigationModule) {
            // A null module is rejected here at once instead of being replaced by the default in
            // build().
            this.navigationModule = Preconditions.checkNotNull(navigationModule);
            return this;
        }
    }
}
