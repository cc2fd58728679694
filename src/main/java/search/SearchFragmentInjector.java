/*
 * A single inject call hands the fragment to the component so that its fields are filled.
 */
package search;

import com.evnetra.hellobot.search.SearchResultFragment;

/**
 * Implemented by the generated component, which injects the SearchResultFragment.
 */
public interface SearchFragmentInjector {
    void inject(SearchResultFragment searchResultFragment);
}
