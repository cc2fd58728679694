/*
 * Returns a fixed fully qualified name, which is not checked against any loaded class.
 */
package app.relationreports;

/**
 * Holds only the fully qualified class name string; callers look the class up by this name.
 */
public abstract class RelationCollectionViewModelName {
    public static String getClassName() {
        return "com.evnetra.hellobot.relation_reports.viewmodel.RelationCollectionViewModel";
    }
}
