/*
 * Fragment base that runs a device search through its presenter and passes several-match and
 * no-match outcomes to the hosting context as a SearchMvpViewListener. A fresh view state starts
 * the search from familyEnumName and warrantyNumber. The searching flag lives in the view state,
 * so restartSearching skips starting a second search while one runs.
 */
package com.rensalio.rensonshared.feature.search;

import android.content.Context;

import com.rensalio.mvp.fragment.BaseMvpViewStateFragment;
import com.rensalio.rensonshared.model.device.ProductFamily;
import com.obdenor.rensonlib.DiscoveredDeviceInfo;

import java.util.Collection;

/**
 * Base implementation for a fragment (with a {@link SearchMvpPresenter} and a {@link SearchMvpView}).
 *
 * @param <V>  the {@link SearchMvpView} a concrete subclass will use
 * @param <VS> the {@link SearchMvpViewState} a concrete subclass will use
 * @param <P>  the {@link BaseSearchPresenter} a concrete subclass will use
 */
public abstract class SearchMvpFragment<V extends BaseSearchView,
        P extends BaseSearchPresenter<V>,
        VS extends SearchMvpViewState<V>>
        extends BaseMvpViewStateFragment<V, P, VS>
        implements BaseSearchView {

    /**
     * No-op listener used before attach and after detach, so outcomes arriving then are dropped
     * instead of reaching a null listener.
     */
    private static SearchMvpViewListener dummyViewListener = new SearchMvpViewListener() {

        @Override
        public void multipleDevicesFound(final Collection<DiscoveredDeviceInfo> devices) {

        }

        @Override
        public void noDevicesFound() {

        }

    };

    private SearchMvpViewListener searchMvpViewListener = dummyViewListener;

    public String familyEnumName;

    public String warrantyNumber;

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        // The host context must implement SearchMvpViewListener; otherwise this cast throws
        // ClassCastException.
        searchMvpViewListener = (SearchMvpViewListener) context;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Marks the presenter's search cancelled and stops discovery, so pending result runnables
        // return early once the view is gone.
        presenter.cancelSearch();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        searchMvpViewListener = dummyViewListener;
    }

    @Override
    public void onNewViewStateInstance() {
        presenter.startSearching(getProductFamily(), warrantyNumber);
    }

    @Override
    public final void showMultipleDevicesFound(final Collection<DiscoveredDeviceInfo> devices) {
        searchMvpViewListener.multipleDevicesFound(devices);
    }

    @Override
    public final void showNoDevicesFound() {
        searchMvpViewListener.noDevicesFound();
    }

    @Override
    public void showSearchingForDevice(final boolean show) {
        viewState.setSearching(show);
    }

    public void restartSearching() {
        if (!viewState.searching) {
            presenter.startSearching(getProductFamily(), warrantyNumber);
        }
    }

    protected final ProductFamily getProductFamily() {
        // familyEnumName must match a ProductFamily constant name exactly; null or an unknown name
        // makes valueOf throw.
        return ProductFamily.valueOf(familyEnumName);
    }

}
