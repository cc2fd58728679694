/*
 * Wraps a TokenValue whose text decides equality, hash and string form; the string constructor
 * parses through the default TokenFormatter.
 */
package app.token

class Token(val value: TokenValue) {
    val text: String
        get() = value.text()

    override fun equals(other: Any?): Boolean {
        if (other == null) return false
        if (other !is Token) return false
        if (this === other) return true
        // Tokens with different values but the same text are equal.
        return text == other.text
    }

    override fun hashCode(): Int {
        return text.hashCode()
    }

    override fun toString(): String {
        return text
    }

    constructor(buffer: String) : this(TokenFormatter.getDefault().parse(buffer))

    companion object
}
