// Stand-in for Firebase Realtime Database (not served here): a path into the in-memory tree of
// FirebaseDatabase. Reads and writes apply at once; their Tasks (served play-services-tasks) are
// returned already complete, and listeners get their callbacks on the main thread.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DatabaseReference {
    private final FirebaseDatabase database;
    private final List<String> path;

    DatabaseReference(FirebaseDatabase database, List<String> path) {
        this.database = database;
        this.path = Collections.unmodifiableList(path);
    }

    /** The reference at a path below this one; the path may contain '/'. */
    public DatabaseReference child(String childPath) {
        List<String> p = new ArrayList<>(path);
        for (String part : childPath.split("/")) {
            if (!part.isEmpty()) {
                p.add(part);
            }
        }
        return new DatabaseReference(database, p);
    }

    public Task<DataSnapshot> get() {
        return Tasks.forResult(new DataSnapshot(path.isEmpty() ? null : path.get(path.size() - 1), database.read(path)));
    }

    public Task<Void> setValue(Object value) {
        try {
            database.write(path, FirebaseDatabase.normalize(value));
        } catch (DatabaseException e) {
            return Tasks.forException(e);
        }
        return Tasks.forResult(null);
    }

    public Task<Void> removeValue() {
        return setValue(null);
    }

    /** Fires with the current value, then again on every change at or below this path. */
    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        database.addValueListener(path, listener);
        return listener;
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        database.addSingleListener(path, listener);
    }

    public void removeEventListener(ValueEventListener listener) {
        database.removeListener(path, listener);
    }

    @Override
    public String toString() {
        return "/" + String.join("/", path);
    }
}
