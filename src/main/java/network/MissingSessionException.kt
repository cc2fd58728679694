package network

/**
 * A call that needs the session's access token (or user key) was made before there was one.
 */
class MissingSessionException : IllegalStateException("No session token")
