package lordatec;

/**
 * Holds only the fully qualified class name string; callers look the class up by this name.
 */
public abstract class LordaTecViewModelName {
    public static String getClassName() {
        return "com.evnetra.hellobot.lordaTec.viewModel.LordaTecViewModel";
    }
}
