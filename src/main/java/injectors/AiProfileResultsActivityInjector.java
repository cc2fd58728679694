/*
 * One method, taking the results activity instance; the implementing component receives every
 * activity passed to it.
 */
package injectors;

import com.evnetra.hellobot.aiprofile.AiProfileResultsActivity;

/**
 * Implemented by the generated component, which injects the AiProfileResultsActivity.
 */
public interface AiProfileResultsActivityInjector {
    void injectAiProfileResultsActivity(AiProfileResultsActivity aiProfileResultsActivity);
}
