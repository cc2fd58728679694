/*
 * One injection method, and ShopCallback extends this interface, so whatever implements
 * ShopCallback must supply it too.
 */
package injectors;

import com.evnetra.hellobot.aiprofile.AiProfileImageActivity;

/**
 * Implemented by the generated component, which injects the AiProfileImageActivity.
 */
public interface AiProfileImageActivityInjector {
    void injectAiProfileImageActivity(AiProfileImageActivity aiProfileImageActivity);
}
