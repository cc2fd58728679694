/*
 * A single member-injection entry point; the component receives the fragment instance to fill.
 */
package chatbot.search.ui;

/**
 * Implemented by the generated component, which injects the SearchResultTabFragment.
 */
public interface SearchViewInjector {
    void injectSearchResultTabFragment(SearchResultTabFragment searchResultTabFragment);
}
