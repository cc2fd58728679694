/*
 * A Dagger member-injection entry point: the component fills RelationReportWebActivity's injected
 * fields through inject.
 */
package relationcollection;

import com.evnetra.hellobot.relation_reports.RelationReportWebActivity;

/**
 * Injection entry point for RelationReportWebActivity.
 */
public interface RelationReportWebInjector {
    void inject(RelationReportWebActivity relationReportWebActivity);
}
