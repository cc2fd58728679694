/*
 * Maps the offerwall's button text colour names to the app's colour resource ids; the private
 * constructor keeps it from being instantiated.
 */
package vellezo.core;

/** The colours of the offerwall's call-to-action button: the app's, as resource merging makes them. */
public final class OfferwallColors {
    public static final int cta_text_enabled = com.evnetra.hellobot.R.color.btn_enabled_text;
    public static final int cta_text_disabled = com.evnetra.hellobot.R.color.btn_disabled_text;

    private OfferwallColors() {
    }
}
