/*
 * A single injection method the component supplies for the SplashActivity screen.
 */
package maininjectors;

import com.evnetra.hellobot.main.SplashActivity;

/**
 * Implemented by the generated component, which injects the SplashActivity.
 */
public interface SplashActivityInjector {
    void injectSplashActivity(SplashActivity splashActivity);
}
