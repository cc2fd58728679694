/*
 * Turns raw text into a TokenValue by trimming it, and hands out one shared instance through
 * getDefault.
 */
package app.token

/**
 * Reads a token's value from raw text: the default one takes the text without surrounding
 * whitespace.
 */
class TokenFormatter {

    fun parse(buffer: String): TokenValue {
        val text = buffer.trim()
        return TokenValue { text }
    }

    companion object {
        private val default = TokenFormatter()

        fun getDefault(): TokenFormatter = default
    }
}
