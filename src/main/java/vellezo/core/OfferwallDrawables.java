/*
 * Maps the offerwall's button background names to the app's drawable ids; the private constructor
 * keeps it from being instantiated.
 */
package vellezo.core;

/** The backgrounds of the offerwall's call-to-action button: the app's, as resource merging makes them. */
public final class OfferwallDrawables {
    public static final int bg_cta_enabled = com.evnetra.hellobot.R.drawable.btn_enabled_background;
    public static final int bg_cta_disabled = com.evnetra.hellobot.R.drawable.btn_disabled_background;

    private OfferwallDrawables() {
    }
}
