/*
 * Menu drawer fragment that builds its own Dagger component to obtain a presenter, shows the
 * device errors and linked-device events that presenter reports, and relays them to the hosting
 * activity. The host is reached through MenuViewListener while the fragment is attached. Before
 * attach and after detach a do-nothing listener takes its place, so late callbacks are dropped
 * rather than failing. The Support option's indicator shows the current error count.
 */
package com.rensalio.obdenor.menu;

import android.content.Context;

import com.rensalio.commons.util.CollectionUtils;
import com.rensalio.obdenor.ConsumerApplication;
import com.rensalio.obdenor.util.DemoUtils;
import com.rensalio.rensonshared.menu.BaseMenuFragment;
import com.rensalio.rensonshared.model.MenuOption;
import com.rensalio.rensonshared.model.account.Account;
import com.obdenor.rensonlib.CloudDevice;
import com.obdenor.rensonlib.DeviceGenericError;

import java.util.Collection;

public class MenuFragment extends BaseMenuFragment<MenuView, MenuPresenter, MenuViewState> implements MenuView {

    /**
     * Shared no-op listener, so menuViewListener is never null, whether before attach or after
     * detach.
     */
    private static MenuViewListener dummyViewListener = new MenuViewListener() {
        @Override
        public void linkedDevicesEmpty() {
        }

        @Override
        public void linkedDevicesUpdated() {
        }

        @Override
        public void showAccountSettings(Account account) {
        }

        @Override
        public void deviceErrorsChanged(Collection<DeviceGenericError> errors) {
        }

        @Override
        public void selectMenuOption(MenuOption menuOption) {
        }

        @Override
        public void showLogin() {
        }

        @Override
        public void onViewStateCreated(BaseMenuFragment fragment) {
        }
    };

    private MenuComponent menuComponent;
    private MenuViewListener menuViewListener = dummyViewListener;

    public MenuFragment() {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The hosting context must implement MenuViewListener, otherwise this cast throws
        // ClassCastException.
        menuViewListener = (MenuViewListener) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        menuViewListener = dummyViewListener;
    }

    @Override
    public MenuPresenter createPresenter() {
        // menuComponent is set in injectDependencies, which must run before this or the call fails
        // on null.
        return menuComponent.presenter();
    }

    @Override
    public MenuViewState createViewState() {
        return new MenuViewState();
    }

    @Override
    public void injectDependencies() {
        menuComponent = DaggerMenuComponent.builder()
                .obdenorConsumerLibComponent(ConsumerApplication.getObdenorConsumerLibComponent(getContext()))
                .build();
        menuComponent.inject(this);
    }

    @Override
    protected void onUserProfile() {
        // In demo mode the profile entry ends the demo instead of opening the profile.
        if (DemoUtils.isDemoModeActive(getContext())) {
            presenter.endDemoMode(getContext());
        } else {
            super.onUserProfile();
        }
    }

    @Override
    public void demoModeEnded() {
        menuViewListener.showLogin();
    }

    @Override
    public void linkedDevicesEmpty() {
        menuViewListener.linkedDevicesEmpty();
    }

    @Override
    public void linkedDevicesUpdated() {
        menuViewListener.linkedDevicesUpdated();
    }

    @Override
    public void showDeviceErrors(Collection<DeviceGenericError> errors) {
        // The errors go to the view state, then to the presenter, the Support badge and the host,
        // which keeps the count for the next screen.
        viewState.setDeviceErrors(errors);
        presenter.filterDeviceErrors(errors);

        Menu.SUPPORT.setIndicatorValue(CollectionUtils.getSize(errors));
        menuOptionsAdapter.notifyMenuOptionChanged(Menu.SUPPORT);

        menuViewListener.deviceErrorsChanged(errors);
    }

    @Override
    public void showDeviceErrorsFailed(String message) {
        // we don't have to handle this event
    }

    void monitorDeviceErrors(int numberOfErrors) {
        // Seeds the badge with the count carried over from the previous screen, so it shows before
        // the presenter reports fresh errors.
        Menu.SUPPORT.setIndicatorValue(numberOfErrors);
        menuOptionsAdapter.notifyMenuOptionChanged(Menu.SUPPORT);

        presenter.monitorDeviceErrors();
    }

    void monitorLinkedDevices() {
        presenter.monitorLinkedDevices();
    }

    // we don't have to handle these events
    @Override
    public void showDeviceSelected(CloudDevice device) {}
    @Override
    public void showDeviceSelectionFailed() {}

    /**
     * Adds the device events MenuActivity handles to the base listener's menu and account
     * callbacks.
     */
    interface MenuViewListener extends BaseMenuFragment.MenuViewListener {
        void linkedDevicesEmpty();
        void linkedDevicesUpdated();
        void deviceErrorsChanged(Collection<DeviceGenericError> errors);
    }
}
