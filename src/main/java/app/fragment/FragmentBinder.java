/*
 * Stores the given AdLoader directly into the HomeTabFragment's adLoader field.
 */
package app.fragment;

import ads.AdLoader;

public abstract class FragmentBinder {
    public static void assign(HomeTabFragment instance, AdLoader injected) {
        instance.adLoader = injected;
    }
}
