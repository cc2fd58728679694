/*
 * Declares one method taking a RelationResultPreview; what it does is left to implementations.
 */
package relationreports;

import com.evnetra.hellobot.relation_reports.model.RelationResultPreview;

/**
 * Injection entry point for RelationResultPreview.
 */
public interface RelationResultPreviewInjector {
    void injectRelationResultPreview(RelationResultPreview relationResultPreview);
}
