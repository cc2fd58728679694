/*
 * onFail has a default body that shows the message through showToast.
 */
package loader

import failure.FailHandler

/** A fragment that sends something from the chat input and shows failed sends as a toast. */
interface SendableHost : FailHandler {
    fun showToast(msg: String?)

    override fun onFail(msg: String) = showToast(msg)
}
