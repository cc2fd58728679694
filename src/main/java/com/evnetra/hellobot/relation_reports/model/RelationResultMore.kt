/*
 * A list item for both reports and collections that carries only a next-query string.
 */
package com.evnetra.hellobot.relation_reports.model

data class RelationResultMore(val nextQuery: String) : RelationReportItem, RelationCollectionItem
