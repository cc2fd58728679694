/*
 * One method, given the MainActivity; the component that implements it handles that activity.
 */
package maininjectors;

import com.evnetra.hellobot.main.MainActivity;

/**
 * Implemented by the generated component, which injects the MainActivity.
 */
public interface MainActivityInjector {
    void injectMainActivity(MainActivity mainActivity);
}
