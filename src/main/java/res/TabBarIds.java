/*
 * Mirrors three R.id values that the tab views are looked up by; the private constructor keeps
 * this a constants-only holder.
 */
package res;

import com.evnetra.hellobot.R;

/** View ids of the tab bar's tab views, as the app's R gives them. */
public final class TabBarIds {
    public static final int tabIndicator = R.id.tabIndicator;
    public static final int tabTitle = R.id.tabTitle;
    public static final int tabWrapper = R.id.tabWrapper;

    private TabBarIds() {
    }
}
