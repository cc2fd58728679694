/*
 * Stand-in for Firebase Cloud Messaging's service base (firebase-messaging, not served here): the
 * app's push service extends it. An intent with the action com.google.firebase.MESSAGING_EVENT
 * whose extras are the push's data is handed to onMessageReceived; no push arrives from outside.
 */
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class FirebaseMessagingService extends Service {
    public static final String ACTION_MESSAGING_EVENT = "com.google.firebase.MESSAGING_EVENT";

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Every such intent goes to onMessageReceived, whereas Firebase also routes
        // deleted-message and new-token events to their own callbacks.
        if (intent != null && ACTION_MESSAGING_EVENT.equals(intent.getAction()) && intent.getExtras() != null) {
            onMessageReceived(new RemoteMessage(intent.getExtras()));
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    public void onMessageReceived(RemoteMessage message) {}

    public void onDeletedMessages() {}

    public void onNewToken(String token) {}
}
