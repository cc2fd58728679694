/*
 * A static holder of layout ids the offerwall uses, each pointing at an app layout, plus the page
 * size; it is never instantiated.
 */
package vellezo.core;

/** The offerwall's default layouts (the app's, as resource merging makes them) and list size. */
public final class OfferwallDefaults {
    public static final int custom_nav = com.evnetra.hellobot.R.layout.custom_nav;
    public static final int fragment_detail = com.evnetra.hellobot.R.layout.fragment_detail;
    public static final int default_error_view = com.evnetra.hellobot.R.layout.default_error_view;
    public static final int default_network_error_view = com.evnetra.hellobot.R.layout.default_network_error_view;
    /**
     * The field name differs from the layout it points at, vellezo_prepare_view.
     */
    public static final int default_prepare_view = com.evnetra.hellobot.R.layout.vellezo_prepare_view;

    /** Ads a list page asks for. */
    public static final int listSize = 20;

    private OfferwallDefaults() {
    }
}
