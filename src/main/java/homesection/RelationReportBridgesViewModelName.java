/*
 * Returns a fixed, fully qualified class name, which RelationReportBridgesViewModelClass reads
 * through its null check.
 */
package homesection;

/**
 * Holds only the fully qualified class name string; callers look the class up by this name.
 */
public abstract class RelationReportBridgesViewModelName {
    public static String getClassName() {
        return "com.evnetra.hellobot.home_section.viewmodel.RelationReportBridgesViewModel";
    }
}
