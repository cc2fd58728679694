/*
 * Returns the relation collection view model's class name from RelationCollectionViewModelName,
 * null-checked. The class is abstract and has no other members.
 */
package app.relationreports;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public abstract class RelationCollectionViewModelClass implements Factory {
    /**
     * Passes the name through checkNotNull so a null name fails here instead of later.
     */
    public static String resolveClassName() {
        return Preconditions.checkNotNull(RelationCollectionViewModelName.getClassName());
    }
}
