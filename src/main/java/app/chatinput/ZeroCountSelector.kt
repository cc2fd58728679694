/*
 * A view-type mapper that returns 0 for every item, so all items share one layout.
 */
package app.chatinput

object ZeroCountSelector : (Any?) -> Int {
    override fun invoke(item: Any?): Int {
        return 0
    }
}
