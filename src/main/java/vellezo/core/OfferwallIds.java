/*
 * Static view id aliases, several named differently from the app ids they point at; it is never
 * instantiated.
 */
package vellezo.core;

/** The view ids the offerwall's screens look up: the app's, as resource merging makes them. */
public final class OfferwallIds {
    public static final int btn_close = com.evnetra.hellobot.R.id.btn_close;
    public static final int btn_help = com.evnetra.hellobot.R.id.btn_help;
    /** The detail layout (fragment_detail) names its views as the detail fragment reads them. */
    public static final int detail_image = com.evnetra.hellobot.R.id.image_detail;
    /**
     * event_notice reads the app's view_event_image id, and btn_call_to_action reads
     * btnCallToAction.
     */
    public static final int event_notice = com.evnetra.hellobot.R.id.view_event_image;
    public static final int btn_call_to_action = com.evnetra.hellobot.R.id.btnCallToAction;

    private OfferwallIds() {
    }
}
