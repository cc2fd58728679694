/*
 * Object that the offerwall screens query for what they need. Most getters read live from Vellezo,
 * OfferwallSdk or OfferwallCore on each call, so they follow the SDK's current settings. Only the
 * points user, back icon, lifecycle listener and refresh flag are held here, in memory, and the
 * screens must set them. get returns null until Vellezo has a context, which tells callers the SDK
 * has not started. Config, Session and LoginHandler are stateless views over the same SDK state,
 * created on demand.
 */
package co.vellezo.offerwall

import android.app.Activity
import android.graphics.drawable.Drawable
import co.vellezo.offerwall.data.source.AdRepository
import co.vellezo.offerwall.integration.points.data.User
import co.vellezo.offerwall.ui.activity.offerwalldetail.OfferwallDetailFragment
import co.vellezo.offerwall.ui.activity.offerwalllist.BaseOfferwallListFragment
import co.vellezo.offerwall.ui.activity.offerwalllist.DefaultOfferwallListFragment
import offerwall.sdk.core.OfferwallCore
import vellezo.core.OfferwallSdk
import vellezo.core.ServerEnvironment
import vellezo.core.Vellezo

/**
 * The offerwall's state as its screens see it: the SDK (null before it starts), the logged-in
 * session and points user, the login the host app provides, and the list screen's settings.
 */
object VellezoInternal {
    private var currentUser: User? = null
    private var backIconDrawable: Drawable? = null
    private var lifecycleListener: LifecycleListener? = null
    /**
     * Starts false and changes only through setNeedsRefresh; nothing in this object resets it.
     */
    private var needsRefresh = false

    /** Settings of the offerwall list screen, read from the SDK's config. */
    class Config {
        /** True when the reward summary is not to be shown over the list (the prepare view is off). */
        fun showsRewardSummary(): Boolean = Vellezo.config.isPrepareViewDisabled

        /** The view the list shows the reward still to earn with (a base.PrepareView). */
        fun summaryViewClass(): Class<*> = Vellezo.config.prepareViewClass

        /**
         * Tabs are always on; unlike the other settings, this one is not read from Vellezo.config.
         */
        fun tabsEnabled(): Boolean = true

        /** Whether the list has a title header above it. */
        fun hasHeader(): Boolean = Vellezo.config.showTitle

        fun title(): String = Vellezo.config.title
    }

    /** Hears when the offerwall's list screen opens and when it is closed for good. */
    interface LifecycleListener {
        fun onCreated()

        fun onDestroyed()
    }

    /** The user's session: its token is the user id the host app set, null when logged out. */
    class Session {
        fun token(): String? = OfferwallSdk.userId
    }

    /** Asks the host app to log the user in (its OfferwallListener.requestLogin). */
    class LoginHandler {
        fun login(activity: Activity) {
            Vellezo.offerwallListener?.requestLogin(activity)
        }
    }

    /**
     * One Config is shared, so config() and offerwallConfig() return the same object.
     */
    private val config = Config()

    val serverInfo: ServerEnvironment.Endpoint
        get() = OfferwallCore.serverInfo

    /** The points user, once loaded. */
    val user: User?
        get() = currentUser

    /** The offerwall, or null before the SDK starts. */
    fun get(): VellezoInternal? = if (Vellezo.hasContext()) this else null

    fun getInstance(): VellezoInternal? = get()

    fun config(): Config = config

    /**
     * A new Session on each call costs nothing, since it holds no state and reads the token live.
     */
    fun session(): Session = Session()

    /**
     * Logged in means exactly that the SDK's userId is non-null.
     */
    fun isLoggedIn(): Boolean = session().token() != null

    /** The login of the host app, or null when it gave none. */
    fun loginHandler(): LoginHandler? = if (Vellezo.offerwallListener != null) LoginHandler() else null

    /** The text under the list. */
    fun descriptionText(): String = Vellezo.config.subtitle

    /**
     * Same value as the user property.
     */
    fun user(): User? = currentUser

    fun setUser(user: User?) {
        currentUser = user
    }

    fun offerwallConfig(): Config = config

    /** The list screen's fragment class. */
    fun listFragmentClass(): Class<out BaseOfferwallListFragment>? = DefaultOfferwallListFragment::class.java

    /** The detail screen's fragment class. */
    fun detailFragmentClass(): Class<out OfferwallDetailFragment>? = OfferwallDetailFragment::class.java

    fun adRepository(): AdRepository = Vellezo.repository

    /** The toolbars' back icon the app set (null keeps the layout's). */
    fun backIcon(): Drawable? = backIconDrawable

    fun setBackIcon(icon: Drawable?) {
        backIconDrawable = icon
    }

    fun lifecycleListener(): LifecycleListener? = lifecycleListener

    fun setLifecycleListener(listener: LifecycleListener?) {
        lifecycleListener = listener
    }

    /**
     * Returns the value last passed to setNeedsRefresh, or false if it was never called.
     */
    fun needsRefresh(): Boolean = needsRefresh

    fun setNeedsRefresh(needsRefresh: Boolean) {
        this.needsRefresh = needsRefresh
    }
}
