// Stands in for Firebase Cloud Messaging's RemoteMessage (not served): a push read from the extras FCM delivers.
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class RemoteMessage {
    private static final String TITLE = "gcm.notification.title";
    private static final String BODY = "gcm.notification.body";

    private final Notification notification;
    private final Map<String, String> data = new HashMap<>();

    public RemoteMessage(Bundle extras) {
        notification = extras.containsKey(TITLE) || extras.containsKey(BODY)
                ? new Notification(extras.getString(TITLE), extras.getString(BODY)) : null;
        for (String key : extras.keySet()) {
            Object value = extras.get(key);
            // Only the title and body keys are left out here; Firebase also keeps its other
            // reserved gcm. and google. keys out of getData.
            if (value instanceof String && !key.equals(TITLE) && !key.equals(BODY)) {
                data.put(key, (String) value);
            }
        }
    }

    public Notification getNotification() {
        return notification;
    }

    public Map<String, String> getData() {
        return data;
    }

    public static class Notification {
        private final String title;
        private final String body;

        Notification(String title, String body) {
            this.title = title;
            this.body = body;
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }
    }
}
