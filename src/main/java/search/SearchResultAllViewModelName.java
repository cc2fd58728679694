/*
 * The string is a literal, so it doesn't follow the view model class if that class is renamed.
 */
package search;

/**
 * Holds only the fully qualified class name string; callers look the class up by this name.
 */
public abstract class SearchResultAllViewModelName {
    public static String getClassName() {
        return "com.evnetra.hellobot.search.viewmodel.SearchResultAllViewModel";
    }
}
