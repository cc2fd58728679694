package ah;

import com.evnetra.hellobot.user.DormantAccountActivity;

/**
 * Implemented by the generated component, which injects the DormantAccountActivity.
 */
public interface ObservableInjector {
    void injectDormantAccountActivity(DormantAccountActivity dormantAccountActivity);
}
