// Stand-in for Firebase Cloud Messaging (the real one needs a FirebaseApp configuration this
// project does not have): topic subscriptions are only remembered in memory. The Tasks (served
// play-services-tasks) are returned already complete.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.LinkedHashSet;
import java.util.Set;

public class FirebaseMessaging {
    private static FirebaseMessaging instance;

    private final Set<String> topics = new LinkedHashSet<>();

    private FirebaseMessaging() {
    }

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }

    public Task<Void> subscribeToTopic(String topic) {
        synchronized (topics) {
            topics.add(topic);
        }
        return Tasks.forResult(null);
    }

    public Task<Void> unsubscribeFromTopic(String topic) {
        synchronized (topics) {
            topics.remove(topic);
        }
        return Tasks.forResult(null);
    }
}
