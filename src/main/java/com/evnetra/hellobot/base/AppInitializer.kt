package com.evnetra.hellobot.base

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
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
 * and the notification channels.
 */
object AppInitializer {
    const val CHANNEL_GENERAL = "hellobot.general"
    const val CHANNEL_CHAT = "hellobot.chat.user"

    @JvmStatic
    fun initialize(application: Application) {
        TokenRepository.init(application)
        ChatRepository.initialize(AppSession, TokenRepository)
        BillingManager2.initialize(application)
        RemoteConfigUtil.initialize()
        KakaoSdk.init(application, application.getString(R.string.kakao_native_app_key))
        KakaoSDK.init(KakaoSDKAdapter())
        Vellezo.initializeSdk(application, application.getString(R.string.vellezo_app_id))
        createNotificationChannels(application)
    }

    private fun createNotificationChannels(context: Context) {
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
