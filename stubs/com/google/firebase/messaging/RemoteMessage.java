// Stand-in for Firebase Cloud Messaging (not configured here): a received message built from its
// Bundle, as the real one is. Data = the String entries that are not "google."/"gcm." keys or
// "from"/"message_type"/"collapse_key"; the notification part is read from "gcm.n.title" and
// "gcm.n.body".
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class RemoteMessage {
    private final Bundle bundle;

    public RemoteMessage(Bundle bundle) {
        this.bundle = bundle;
    }

    @SuppressWarnings("deprecation") // Bundle.get: the value's type is not known in advance
    public Map<String, String> getData() {
        Map<String, String> data = new LinkedHashMap<>();
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            if (value instanceof String && !key.startsWith("google.") && !key.startsWith("gcm.")
                    && !key.equals("from") && !key.equals("message_type") && !key.equals("collapse_key")) {
                data.put(key, (String) value);
            }
        }
        return Collections.unmodifiableMap(data);
    }

    /** The notification part, or null when the message has none. */
    public Notification getNotification() {
        String title = bundle.getString("gcm.n.title");
        String body = bundle.getString("gcm.n.body");
        if (title == null && body == null) {
            return null;
        }
        return new Notification(title, body);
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
