/*
 * Member-injection hook for a RelationResultsActivity instance.
 */
package relationcollection;

import com.evnetra.hellobot.relation_reports.RelationResultsActivity;

public interface RelationResultsInjector {
    void inject(RelationResultsActivity relationResultsActivity);
}
