/*
 * String checks for e-mail and password input. Each returns false instead of throwing.
 */
package app.common.util

import java.util.regex.Pattern

/**
 * matches() requires the whole string to fit. A domain with no dot after the @ part fails, because
 * the dotted group must appear at least once.
 */
private val EMAIL_PATTERN: Pattern =
    Pattern.compile("[a-zA-Z0-9+._%\\-]{1,256}@[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}(\\.[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25})+")

/** An e-mail address the server accepts for sign-up and sign-in. */
fun String.isValidEmail(): Boolean = EMAIL_PATTERN.matcher(this).matches()

/** An e-mail address as typed: surrounding blanks aside. */
fun String.isValidEmailInput(): Boolean = trim().isValidEmail()

/** A password of 6 to 20 characters without blanks. */
fun String.isValidPassword(): Boolean = length in 6..20 && none { it.isWhitespace() }
