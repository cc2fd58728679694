package app.core

/**
 * A templating request waiting to be posted after its action's delay.
 */
class TemplatingRequestTask(
    val actionConfig: ActionConfig,
)
