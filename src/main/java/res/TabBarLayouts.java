/*
 * Holds the default tab view's layout id from R; the class has no instances.
 */
package res;

import com.evnetra.hellobot.R;

/** Layout ids of the tab bar, as the app's R gives them. */
public final class TabBarLayouts {
    public static final int defaultTabView = R.layout.default_tab_view;

    private TabBarLayouts() {
    }
}
