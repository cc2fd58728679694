package app.chatinput

/**
 * Maps every item to view type 0, the only registered type.
 */
object ZeroCountSelector : (Unit) -> Int {
    override fun invoke(item: Unit): Int {
        return 0
    }
}
