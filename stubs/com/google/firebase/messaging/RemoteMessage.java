// Stand-in for Firebase Messaging's RemoteMessage: a message's extras, read as sender and data.
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.Map;

import collection.HashArrayMap;

public class RemoteMessage {
    public final Bundle bundle;
    private HashArrayMap<String, String> data;

    public RemoteMessage(Bundle bundle) {
        this.bundle = bundle;
    }

    public String getFrom() {
        return bundle.getString("from");
    }

    /** The data payload: the string extras other than FCM's own keys, as Firebase leaves them out. */
    public Map<String, String> getData() {
        if (data == null) {
            data = new HashArrayMap<>();
            for (String key : bundle.keySet()) {
                Object value = bundle.get(key);
                if (value instanceof String && !key.startsWith("google.") && !key.startsWith("gcm.")
                        && !key.equals("from") && !key.equals("message_type") && !key.equals("collapse_key")) {
                    data.put(key, (String) value);
                }
            }
        }
        return data;
    }
}
