/*
 * Review connection states, each paired with a lowercase string value.
 */
package com.evnetra.hellobot.util.analytics.model

enum class ConnectReviewStatus(val value: String) {
  Done("done"), Enable("enable"), Disable("disable")
}
