package app.core

/**
 * Settings of a triggered action; delaySeconds is how long it waits before it runs.
 */
class ActionConfig(
    val delaySeconds: Int,
)
