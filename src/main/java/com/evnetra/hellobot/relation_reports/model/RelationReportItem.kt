/*
 * A sealed marker interface that only types in the same package and module may implement.
 */
package com.evnetra.hellobot.relation_reports.model

sealed interface RelationReportItem
