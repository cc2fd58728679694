/*
 * Single method that the injection component implements to fill a RelationReportBridgesActivity's
 * members.
 */
package subcategory;

import com.evnetra.hellobot.home_section.RelationReportBridgesActivity;

/**
 * Implemented by the generated component, which injects the RelationReportBridgesActivity.
 */
public interface SubcategoryBinder {
    void injectRelationReportBridgesActivity(RelationReportBridgesActivity relationReportBridgesActivity);
}
