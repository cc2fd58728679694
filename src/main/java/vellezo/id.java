/*
 * Static aliases of app view ids under the names the offerwall's default views use; the private
 * constructor keeps it from being instantiated.
 */
package vellezo;

/** The view ids the offerwall's default views look up: the app's, as resource merging makes them. */
public final class id {
    public static final int retry_button = com.evnetra.hellobot.R.id.retry_button;
    public static final int prepare_text = com.evnetra.hellobot.R.id.prepare_text;
    public static final int reward = com.evnetra.hellobot.R.id.reward;
    public static final int prepare_animation = com.evnetra.hellobot.R.id.prepare_animation;

    private id() {
    }
}
