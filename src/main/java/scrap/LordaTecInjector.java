package scrap;

import com.evnetra.hellobot.lordaTec.LordaTecActivity;

/**
 * Implemented by the generated component, which injects the LordaTecActivity.
 */
public interface LordaTecInjector {
    void inject(LordaTecActivity lordaTecActivity);
}
