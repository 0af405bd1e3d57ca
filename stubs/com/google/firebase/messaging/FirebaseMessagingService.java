// Stand-in for Firebase Messaging's service: the host delivers messages and new tokens as intents.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import app.callback.PushMessage;

public class FirebaseMessagingService extends Service {
    /** The action of an intent that carries a new registration token in its "token" extra. */
    public static final String ACTION_NEW_TOKEN = "com.google.firebase.messaging.NEW_TOKEN";

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /** A token intent goes to onNewToken; any other intent's extras are one message. */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            if (ACTION_NEW_TOKEN.equals(intent.getAction())) {
                onNewToken(intent.getStringExtra("token"));
            } else {
                Bundle extras = intent.getExtras();
                onMessageReceived(new PushMessage(extras != null ? extras : new Bundle()));
            }
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    /** Hands the message on under its short name, which the newer service overrides. */
    public void onMessageReceived(RemoteMessage message) {
        c((PushMessage) message);
    }

    public void c(PushMessage message) {
    }

    public void onNewToken(String token) {
        d(token);
    }

    public void d(String token) {
    }
}
