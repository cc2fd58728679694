/*
 * A single method that receives the AiProfileImageDetailActivity instance; the implementing
 * component decides what it sets on that activity.
 */
package injectors;

import com.evnetra.hellobot.aiprofile.AiProfileImageDetailActivity;

/**
 * Implemented by the generated component, which injects the AiProfileImageDetailActivity.
 */
public interface AiProfileImageDetailActivityInjector {
    void injectAiProfileImageDetailActivity(AiProfileImageDetailActivity aiProfileImageDetailActivity);
}
