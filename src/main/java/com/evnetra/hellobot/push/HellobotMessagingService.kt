/*
 * Handles FCM messages. A push the matching handler takes stops there; every other push is posted
 * on the general channel, and tapping it opens the intent built from its data, limited to this
 * app. New tokens are handed to the session.
 */
package com.evnetra.hellobot.push

import android.app.NotificationManager
import android.app.PendingIntent
import androidx.core.app.NotificationCompat
import app.chat.SessionManager
import app.push2.MatchingPushHandler
import com.evnetra.hellobot.R
import com.evnetra.hellobot.base.AppInitializer
import com.evnetra.hellobot.utils.DeepLinkUtils
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

/**
 * The app's push service. Matching pushes go to MatchingPushHandler; any other push becomes a
 * notification that opens the app's deep link its data names (host, chatbot, fixed menu, ...).
 * A new token is registered through the matching session.
 */
class HellobotMessagingService : FirebaseMessagingService() {

    override fun onMessageReceived(message: RemoteMessage) {
        // A true result means the matching handler consumed the push, so no generic notification
        // is shown.
        if (MatchingPushHandler.handleMessage(this, message)) return
        val data = message.data
        val intent = DeepLinkUtils.generateIntent(this, data).setPackage(packageName)
        // The hash of the message id is the notification id and also the PendingIntent request
        // code, so separate pushes don't replace each other. Without an id, the current time in
        // milliseconds, cut to Int, is used.
        val notificationId = message.messageId?.hashCode() ?: System.currentTimeMillis().toInt()
        // FLAG_IMMUTABLE is required on recent Android versions; UPDATE_CURRENT refreshes the
        // extras of a pending intent that has the same request code.
        val contentIntent = PendingIntent.getActivity(
            this, notificationId, intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
        // The title falls back to the app name, and the text falls back to message when body is
        // absent.
        val notification = NotificationCompat.Builder(this, AppInitializer.CHANNEL_GENERAL)
            .setContentTitle(data["title"] ?: getString(R.string.app_name))
            .setContentText(data["body"] ?: data["message"])
            .setSmallIcon(R.drawable.notification)
            .setAutoCancel(true)
            .setContentIntent(contentIntent)
            .build()
        (getSystemService(NOTIFICATION_SERVICE) as NotificationManager).notify(notificationId, notification)
    }

    override fun onNewToken(token: String) {
        // Every new token goes to the session right away.
        SessionManager.setPushToken(token)
    }
}
