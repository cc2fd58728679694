package syravex;

/**
 * Holds only the fully qualified class name string; callers look the class up by this name.
 */
public abstract class RecommendSyraVexInfoViewModelName {
    public static String getClassName() {
        return "com.evnetra.hellobot.syraVex.viewmodel.RecommendSyraVexInfoViewModel";
    }
}
