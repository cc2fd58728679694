/*
 * Member-injection hook for a RelationCollectionFragment instance.
 */
package relationcollection;

public interface ReportFragmentInjector {
    void inject(RelationCollectionFragment relationCollectionFragment);
}
