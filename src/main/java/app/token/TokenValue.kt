/*
 * A one-method interface, so any string-returning lambda implements it.
 */
package app.token

/**
 * What a Token holds; text() is how it prints (and what two tokens are compared by).
 */
fun interface TokenValue {
    fun text(): String
}
