package com.rensalio.rensonshared.feature.search;

import com.rensalio.mvp.presenter.BaseMvpPresenter;
import com.rensalio.rensonshared.model.device.ProductFamily;
import com.rensalio.rensonshared.uihandler.UIHandler;
import com.obdenor.rensonlib.DiscoveredDeviceInfo;

import java.util.Collection;

/**
 * Base implementation for a {@link SearchMvpPresenter}.
 *
 * @param <V> the {@link SearchMvpView} a concrete subclass will use
 * @see BaseMvpPresenter
 */
public abstract class BaseSearchPresenter<V extends BaseSearchView>
        extends BaseMvpPresenter<V>
        implements SearchMvpPresenter<V> {

    /**
     * Set by cancelSearch and checked by the search callback before reporting, so results that
     * arrive after a cancel are dropped.
     */
    private boolean searchCancelled;

    /**
     * Creates an instance.
     *
     * @param viewClass the class of the {@link BaseSearchView} that can be attached to a presenter
     *                  instance of this class
     */
    protected BaseSearchPresenter(final Class<V> viewClass) {
        super(viewClass);
    }

    @Override
    public boolean isSearchCancelled() {
        return searchCancelled;
    }

    @Override
    public final void multipleDevicesFound(final Collection<DiscoveredDeviceInfo> devices) {
        getView().showMultipleDevicesFound(devices);
    }

    @Override
    public final void noDevicesFound() {
        getView().showNoDevicesFound();
    }

    @Override
    public final void targetDeviceNotFound(final String warrantyNumber) {
        getView().showTargetDeviceNotFound(warrantyNumber);
    }

    protected final void searchForDevice(final ProductFamily productFamily, final String warrantyNumber, final UIHandler uiHandler) {
        // Cleared before each search; otherwise a search restarted after a cancel would drop its
        // own results.
        searchCancelled = false;
        SearchMvpPresenterUtils.searchForDevice(productFamily, warrantyNumber, uiHandler, this);
    }

    void cancelSearch() {
        searchCancelled = true;
        // Package-private so that SearchMvpFragment.onDestroyView can end the search when its view
        // goes away.
        stopDeviceDiscovery();
    }

    protected abstract void startSearching(final ProductFamily productFamily, final String warrantyNumber);

}
