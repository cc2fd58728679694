/*
 * Four plain constants with no URLs of their own.
 */
package vellezo.core

/** The offerwall server the SDK talks to (Vellezo.setServerMode); the app runs on Production. */
enum class ServerProvider {
    Production,
    Staging,
    Development,
    Test
}
