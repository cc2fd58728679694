package cache

/** The session cache as the chatbot repositories name it: the app's cache store (AppSession). */
typealias ChatbotSessionCache = AccountCacheStore
