package app.chatlog

/**
 * The app's preferences: the settings TokenRepository keeps in one private SharedPreferences file.
 */
typealias AppPreferences = TokenRepository
