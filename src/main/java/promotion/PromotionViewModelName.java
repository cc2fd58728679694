/*
 * Returns the same string literal on every call; PromotionViewModelClass passes it through a null
 * check.
 */
package promotion;

/**
 * Holds only the fully qualified class name string; callers look the class up by this name.
 */
public abstract class PromotionViewModelName {
    public static String getClassName() {
        return "com.evnetra.hellobot.promotion.viewmodel.PromotionViewModel";
    }
}
