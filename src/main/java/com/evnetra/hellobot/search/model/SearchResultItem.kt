/*
 * Common type for search result entries: a header with a string resource title, a loading entry,
 * and a more button for one SearchTab with a show flag.
 */
package com.evnetra.hellobot.search.model

import androidx.annotation.StringRes
import com.evnetra.hellobot.search.viewmodel.SearchResultViewModel.SearchTab

interface SearchResultItem {
        data class SearchHeader(@StringRes val titleRes: Int) : SearchResultItem

        object Loading : SearchResultItem

        data class SearchMoreButton(
            val searchTab: SearchTab,
            val isShowButton: Boolean,
        ) : SearchResultItem
}
