// Stand-in for Firebase Auth's FirebaseAuth: q.a holds a sign-in result still pending from an
// earlier flow (a: its task, or null; c: when it started).
package com.google.firebase.auth;

import auth.AuthUser;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public final class FirebaseAuth {
    private static FirebaseAuth instance;

    /** The signed-in user, null until a sign-in. */
    public AuthUser f;

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth();
        }
        return instance;
    }

    /** signInAnonymously: keeps a signed-in anonymous user, else signs a new one in at once (no server here). */
    public synchronized Task<Object> e() {
        if (f == null || !f.isAnonymous()) {
            f = new AuthUser(UUID.randomUUID().toString(), true);
        }
        return Tasks.forResult(f);
    }

    public final Store q = new Store();

    public static final class Store {
        public final PendingResult a = new PendingResult();
    }

    public static final class PendingResult {
        public Task<Object> a;
        public long c;
    }
}
