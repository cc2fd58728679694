/*
 * One method the component implements, receiving the DormantAccountActivity instance to act on.
 */
package injectors;

import com.evnetra.hellobot.user.DormantAccountActivity;

/**
 * Implemented by the generated component, which injects the DormantAccountActivity.
 */
public interface DormantAccountActivityInjector {
    void injectDormantAccountActivity(DormantAccountActivity dormantAccountActivity);
}
