/*
 * Each constant carries its lowercase logged string in value.
 */
package tracking

/**
 * Where the user came from when a screen is opened, as the value logged with it.
 */
enum class EntrySource(val value: String) {
    DeepLink("deeplink"),
}
