// Stand-in for Firebase Auth (the sign-in service, not reached here): anonymous sign-in gives a
// user with a random UUID uid, held until signOut. The Task (served play-services-tasks) is
// returned already complete.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public class FirebaseAuth {
    private static FirebaseAuth instance;

    private volatile FirebaseUser currentUser;

    private FirebaseAuth() {
    }

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth();
        }
        return instance;
    }

    /** The signed-in user, or null before sign-in and after signOut. */
    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    /** Signs in a new anonymous user, or answers with the one already signed in. */
    public synchronized Task<AuthResult> signInAnonymously() {
        if (currentUser == null) {
            currentUser = new FirebaseUser(UUID.randomUUID().toString());
        }
        return Tasks.forResult(new AuthResult(currentUser));
    }

    public void signOut() {
        currentUser = null;
    }
}
