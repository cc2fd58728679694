package com.evnetra.hellobot.debug.model

/**
 * One A/B test the debug screen lists as enabled: its key, the value this user got and what the
 * test is about.
 */
data class EnabledAbTestItem(
    val key: String?,
    val value: String?,
    val description: String?,
)
