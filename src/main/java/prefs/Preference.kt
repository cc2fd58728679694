package prefs

import app.chatlog.TokenRepository

/** The app's stored preferences (the refresh token among them). */
typealias Preference = TokenRepository
