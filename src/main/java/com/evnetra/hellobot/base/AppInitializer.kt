/*
 * Runs the app's start-up set-up: the process-wide services once behind a flag, then the offerwall
 * SDK and the notification channels on every call. Order matters inside the guarded block.
 * TokenRepository is set up before ChatRepository, which is handed it, and the matching session is
 * built last over a new Room database.
 */
package com.evnetra.hellobot.base

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import android.provider.Settings
import androidx.room.Room
import app.chat.SessionManager
import app.chatlog.ActionType
import app.push2.MatchingPushHandler
import com.evnetra.hellobot.util.database.HellobotRoomDB
import logging.Logger
import network.TokenRefreshInterceptor
import app.billing2.BillingManager2
import app.chatlog.TokenRepository
import com.evnetra.hellobot.R
import com.evnetra.hellobot.utils.KakaoSDKAdapter
import com.evnetra.hellobot.utils.firebase.RemoteConfigUtil
import com.kakao.auth.KakaoSDK
import com.kakao.sdk.common.KakaoSdk
import network.ChatRepository
import session.AppSession
import vellezo.core.Vellezo

/**
 * What the application sets up once at start, before any screen: the settings store and the
 * session the repositories read, billing, the remote config defaults, the SDKs (stand-ins here)
 * the matching chat session with the Room database, and the notification channels.
 */
object AppInitializer {
    /**
     * Public ids of the two notification channels; from API O on, a notification posted to them
     * needs createNotificationChannels to have run.
     */
    const val CHANNEL_GENERAL = "hellobot.general"
    const val CHANNEL_CHAT = "hellobot.chat.user"
    private const val DATABASE_NAME = "hellobot_room.db"

    /**
     * Set once the process-wide parts have run: a host that creates the application again in the same
     * process (Robolectric does, once a test) runs them once, as Android does.
     */
    private var initialized = false

    @JvmStatic
    fun initialize(application: Application) {
        if (!initialized) {
            // Set before the calls, so a call that re-enters initialize will not repeat them.
            initialized = true
            TokenRepository.init(application)
            ChatRepository.initialize(AppSession, TokenRepository)
            BillingManager2.initialize(application)
            RemoteConfigUtil.initialize()
            // Two distinct SDK classes are initialised here, one of them with the native app key
            // from resources.
            KakaoSdk.init(application, application.getString(R.string.kakao_native_app_key))
            KakaoSDK.init(KakaoSDKAdapter())
            initializeMatching(application)
        }
        // The offerwall SDK holds the application it was set up with: it follows a new one.
        Vellezo.initializeSdk(application, application.getString(R.string.vellezo_app_id))
        // Creating a channel whose id already exists only updates it, so repeating this on every
        // call still leaves one channel per id.
        createNotificationChannels(application)
    }

    /** The matching chat: its session over the app's Room database, and its pushes. */
    private fun initializeMatching(application: Application) {
        // Room opens the file on the first query, so building here does no disk work. ActionType
        // and SessionManager share this one instance.
        val database = Room.databaseBuilder(application, HellobotRoomDB::class.java, DATABASE_NAME).build()
        // ANDROID_ID can come back null, and the session then gets an empty device id.
        val deviceId = Settings.Secure.getString(application.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
        // The backend's own token (v2/matching/token), fetched again on a 401.
        val authorization = TokenRefreshInterceptor()
        ActionType.database = database
        SessionManager.initialize(application, application.getString(R.string.matching_app_id), deviceId, Logger, database, authorization)
        MatchingPushHandler.setMatchingChat(SessionManager)
    }

    private fun createNotificationChannels(context: Context) {
        // Channels exist only from API O on; earlier versions skip this.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        manager.createNotificationChannel(
            NotificationChannel(CHANNEL_GENERAL, context.getString(R.string.notification_channel_general), NotificationManager.IMPORTANCE_DEFAULT)
        )
        manager.createNotificationChannel(
            NotificationChannel(CHANNEL_CHAT, context.getString(R.string.notification_channel_chat), NotificationManager.IMPORTANCE_DEFAULT)
        )
    }
}
