/*
 * When inject is called, the component fills the given SchemeActivity's injected members.
 */
package scheme;

import com.evnetra.hellobot.scheme.SchemeActivity;

/**
 * Implemented by the generated component, which injects the SchemeActivity.
 */
public interface SchemeInjector {
    void inject(SchemeActivity schemeActivity);
}
