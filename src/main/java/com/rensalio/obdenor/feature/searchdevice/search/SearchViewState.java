/*
 * Binds the shared search view state to SearchView and adds nothing of its own.
 */
package com.rensalio.obdenor.feature.searchdevice.search;

import com.rensalio.rensonshared.feature.search.SearchMvpViewState;

class SearchViewState extends SearchMvpViewState<SearchView> {
}
