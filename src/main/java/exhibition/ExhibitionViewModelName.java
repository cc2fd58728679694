/*
 * Supplies one constant class name string, which ExhibitionViewModelClass reads and null-checks.
 */
package exhibition;

/**
 * Holds only the fully qualified class name string; callers look the class up by this name.
 */
public abstract class ExhibitionViewModelName {
    public static String getClassName() {
        return "com.evnetra.hellobot.exhibition.viewmodel.ExhibitionViewModel";
    }
}
