/*
 * Reads the RelationReportBridgesViewModel class name from RelationReportBridgesViewModelName and
 * returns it unchanged once checkNotNull has passed.
 */
package homesection;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public abstract class RelationReportBridgesViewModelClass implements Factory {
    /**
     * Passes the name through checkNotNull so a null name fails here instead of later.
     */
    public static String resolveClassName() {
        return Preconditions.checkNotNull(RelationReportBridgesViewModelName.getClassName());
    }
}
