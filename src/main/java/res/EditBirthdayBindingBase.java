/*
 * Copies four R.color ids into constants of a class that can't be instantiated; each constant
 * holds the same int as its R field.
 */
package res;

import com.evnetra.hellobot.R;

/** Colour ids of the tab bar, as the app's R gives them. */
public final class EditBirthdayBindingBase {
    public static final int dividerColor = R.color.tab_bar_divider;
    public static final int selectedTabTextColor = R.color.tab_bar_selected_text;
    public static final int tabBarBackground = R.color.tab_bar_background;
    public static final int unselectedTabTextColor = R.color.tab_bar_unselected_text;

    private EditBirthdayBindingBase() {
    }
}
