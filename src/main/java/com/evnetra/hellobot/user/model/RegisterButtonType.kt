/*
 * Two register button choices, each with a lowercase string value.
 */
package com.evnetra.hellobot.user.model

enum class RegisterButtonType(val value: String) {
  Done("done"), Skip("skip"),
}
