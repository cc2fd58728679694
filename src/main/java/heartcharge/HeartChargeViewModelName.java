/*
 * Keeps a single constant class name string for HeartChargeViewModelClass to read.
 */
package heartcharge;

/**
 * Holds only the fully qualified class name string; callers look the class up by this name.
 */
public abstract class HeartChargeViewModelName {
    public static String getClassName() {
        return "com.evnetra.hellobot.heart_charge.viewmodel.HeartChargeViewModel";
    }
}
