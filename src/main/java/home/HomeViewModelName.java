/*
 * Returns a fixed, fully qualified class name, which HomeViewModelClass reads through its null
 * check.
 */
package home;

/**
 * Holds only the fully qualified class name string; callers look the class up by this name.
 */
public abstract class HomeViewModelName {
    public static String getClassName() {
        return "com.evnetra.hellobot.home.viewmodel.HomeViewModel";
    }
}
