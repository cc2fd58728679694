/*
 * Declares the injection entry point for a MoreActivity given by its caller.
 */
package profile2;

import com.evnetra.hellobot.profile.MoreActivity;

public interface MoreActivityInjector {
    void injectMoreActivity(MoreActivity activity);
}
