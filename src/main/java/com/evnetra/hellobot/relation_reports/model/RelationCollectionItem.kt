/*
 * Declares an empty interface that gives implementing classes a common type without requiring any
 * members.
 */
package com.evnetra.hellobot.relation_reports.model

interface RelationCollectionItem
