package providers

import app.chatlog.AppPreferences
import network.ServiceRepository
import session.AppSession

/** App-wide binding 1: the main server's API, which every repository is built on. */
object JsonModule {
    @JvmStatic
    fun provide(): ServiceRepository = ServiceRepository(AppSession.instance, AppPreferences.instance)
}
