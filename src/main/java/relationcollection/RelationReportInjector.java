/*
 * A Dagger member-injection entry point that fills RelationReportFragment's injected fields when
 * the component calls inject.
 */
package relationcollection;

import com.evnetra.hellobot.relation_reports.RelationReportFragment;

/**
 * Injection entry point for RelationReportFragment.
 */
public interface RelationReportInjector {
    void inject(RelationReportFragment relationReportFragment);
}
