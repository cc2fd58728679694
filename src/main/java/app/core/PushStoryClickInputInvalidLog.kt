/*
 * Passed as Function0 so the text is built only if something invokes it.
 */
package app.core

/**
 * Log message written when a push story click has no valid campaign or page id.
 */
class PushStoryClickInputInvalidLog : Function0<String> {
    override fun invoke(): String = "Push story page click input was invalid. Not logging the page click."
}
