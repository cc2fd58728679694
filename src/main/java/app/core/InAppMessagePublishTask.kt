package app.core

/**
 * A triggered in-app message waiting to be published after its action's delay.
 */
class InAppMessagePublishTask(
    val actionConfig: ActionConfig,
)
