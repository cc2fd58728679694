/*
 * Store list item carrying the two policy URLs for the terms section.
 */
package com.evnetra.hellobot.heart_store.model

data class StoreTerms(val specificPolicyUrl: String, val electroPolicyUrl: String) : StoreItem
