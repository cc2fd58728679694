/*
 * A recursive-descent parser computes the value while it reads, with one method per precedence
 * level. The levels run from || (lowest) through &&, + and -, * and /, and the prefix operators,
 * down to numbers and parentheses. All levels share one Parser and move its pos forward, and
 * evaluate then insists that the whole text was used.
 */
package util

/**
 * Evaluates a numeric expression such as "(1.0 + 0.0) * 1.0" or "1.0 && !0.0": numbers, + - * /,
 * parentheses, and the logical operators && || ! (true is 1.0, false 0.0; any non-zero value is
 * true). Throws IllegalArgumentException on a malformed expression.
 */
object ExpressionEvaluator {

    fun evaluate(expression: String): Double {
        val parser = Parser(expression)
        val value = parser.parseOr()
        parser.skipSpaces()
        // Trailing text is an error, not ignored: in "1.0 2.0" parsing stops after 1.0 and the
        // rest is reported.
        require(parser.atEnd()) { "Unexpected '${expression.substring(parser.pos)}' in $expression" }
        return value
    }

    private class Parser(val text: String) {
        var pos = 0

        fun atEnd() = pos >= text.length

        fun skipSpaces() {
            while (!atEnd() && text[pos].isWhitespace()) pos++
        }

        /**
         * Spaces before a token are skipped here, so every operator may have spaces around it.
         */
        private fun eat(token: String): Boolean {
            skipSpaces()
            if (text.startsWith(token, pos)) {
                pos += token.length
                return true
            }
            return false
        }

        private fun bool(value: Boolean) = if (value) 1.0 else 0.0

        fun parseOr(): Double {
            var value = parseAnd()
            while (eat("||")) {
                val right = parseAnd()
                value = bool(value != 0.0 || right != 0.0)
            }
            return value
        }

        private fun parseAnd(): Double {
            var value = parseSum()
            while (eat("&&")) {
                val right = parseSum()
                // Trace of "1.0 && !0.0": the left side gives 1.0, ! on 0.0 gives 1.0, and both
                // being non-zero gives 1.0.
                value = bool(value != 0.0 && right != 0.0)
            }
            return value
        }

        private fun parseSum(): Double {
            var value = parseProduct()
            while (true) {
                value = when {
                    eat("+") -> value + parseProduct()
                    eat("-") -> value - parseProduct()
                    else -> return value
                }
            }
        }

        private fun parseProduct(): Double {
            var value = parseUnary()
            while (true) {
                value = when {
                    eat("*") -> value * parseUnary()
                    // Division by zero does not throw: Double gives Infinity or NaN.
                    eat("/") -> value / parseUnary()
                    else -> return value
                }
            }
        }

        private fun parseUnary(): Double = when {
            eat("!") -> bool(parseUnary() == 0.0)
            eat("-") -> -parseUnary()
            eat("+") -> parseUnary()
            else -> parsePrimary()
        }

        private fun parsePrimary(): Double {
            if (eat("(")) {
                val value = parseOr()
                require(eat(")")) { "Missing ')' in $text" }
                return value
            }
            skipSpaces()
            val start = pos
            while (!atEnd() && (text[pos].isDigit() || text[pos] == '.')) pos++
            require(pos > start) { "Number expected at $start in $text" }
            return text.substring(start, pos).toDouble()
        }
    }
}
