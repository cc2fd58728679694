/*
 * Lists the layout resources the offerwall's screens inflate, each copied from the layout of the
 * same name in the app's R class. Screens in this package can then name layouts without the app's
 * R.
 */
package offerwall.sdk.core;

/** The layouts of the offerwall SDK's screens: the app's, as resource merging makes them. */
public final class LayoutIds {
    /**
     * Each name must match a layout file in the app's resources. Removing or renaming one breaks
     * compilation here, so the constant has to change with it.
     */
    public static final int activity_placement = com.evnetra.hellobot.R.layout.activity_placement;
    public static final int activity_points_placement = com.evnetra.hellobot.R.layout.activity_points_placement;
    public static final int activity_user_account = com.evnetra.hellobot.R.layout.activity_user_account;
    public static final int custom_tab = com.evnetra.hellobot.R.layout.custom_tab;
    public static final int fragment_points_history_list = com.evnetra.hellobot.R.layout.fragment_points_history_list;
    public static final int fragment_product_list = com.evnetra.hellobot.R.layout.fragment_product_list;
    public static final int point_history_listview_header = com.evnetra.hellobot.R.layout.point_history_listview_header;
    public static final int points_history_list_item = com.evnetra.hellobot.R.layout.points_history_list_item;
    public static final int product_list_item = com.evnetra.hellobot.R.layout.product_list_item;
    public static final int product_listview_header = com.evnetra.hellobot.R.layout.product_listview_header;
    public static final int toolbar_base = com.evnetra.hellobot.R.layout.toolbar_base;
    public static final int vellezo_activity_offerwall_detail = com.evnetra.hellobot.R.layout.vellezo_activity_offerwall_detail;

    /**
     * Constants only; the private constructor stops anyone creating an instance.
     */
    private LayoutIds() {
    }
}
