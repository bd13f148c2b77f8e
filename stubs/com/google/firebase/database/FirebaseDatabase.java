// Stand-in for Firebase Realtime Database (not served here): an in-memory JSON tree (nested
// LinkedHashMaps; arrays are kept as maps with keys "0".."n-1", as Firebase stores them) shared by
// all references of the singleton. Its initial content is read from the JSON file named by the
// system property "firebase.database.json" (unset: empty tree). Listener callbacks are posted to
// the Android main thread, as the real client does.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONObject;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Keeps the whole database in this process and never reaches a server, unlike the real client, so
 * written data lasts only while the process runs and no other device or client ever sees it.
 */
public class FirebaseDatabase {
    private static FirebaseDatabase instance;

    // The tree's root; every access synchronizes on it.
    private final Map<String, Object> root = new LinkedHashMap<>();
    private final List<Registration> registrations = new ArrayList<>();

    private static final class Registration {
        final List<String> path;
        final ValueEventListener listener;
        Object last;
        boolean active = true;

        Registration(List<String> path, ValueEventListener listener) {
            this.path = path;
            this.listener = listener;
        }
    }

    private FirebaseDatabase() {
        String file = System.getProperty("firebase.database.json");
        if (file != null && !file.isEmpty()) {
            try {
                String text = new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8);
                Object tree = fromJson(new JSONObject(text));
                if (tree instanceof Map) {
                    copyInto(root, (Map<?, ?>) tree);
                }
            } catch (Exception e) {
                throw new DatabaseException("Cannot load firebase.database.json from " + file, e);
            }
        }
    }

    /**
     * The real getInstance throws when no default FirebaseApp has been initialized; this one needs
     * none. A file that cannot be read or parsed makes the first call throw a DatabaseException,
     * and since instance stays null, the next call tries the file again.
     */
    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, new ArrayList<>());
    }

    public DatabaseReference getReference(String path) {
        return getReference().child(path);
    }

    // ---- tree access, used by DatabaseReference ----

    /** A deep copy of the node at path, or null when there is none. */
    Object read(List<String> path) {
        synchronized (root) {
            return deepCopy(nodeAt(path));
        }
    }

    /** Replaces the node at path by value (already normalized; null removes it), then notifies. */
    void write(List<String> path, Object value) {
        synchronized (root) {
            if (path.isEmpty()) {
                root.clear();
                if (value instanceof Map) {
                    copyInto(root, (Map<?, ?>) value);
                }
            } else {
                Map<String, Object> parent = root;
                List<Map<String, Object>> parents = new ArrayList<>();
                for (int i = 0; i < path.size() - 1; i++) {
                    parents.add(parent);
                    Object next = parent.get(path.get(i));
                    if (!(next instanceof Map)) {
                        if (value == null) {
                            parents = null;
                            break;
                        }
                        next = new LinkedHashMap<String, Object>();
                        parent.put(path.get(i), next);
                    }
                    @SuppressWarnings("unchecked")
                    Map<String, Object> m = (Map<String, Object>) next;
                    parent = m;
                }
                if (parents != null) {
                    String key = path.get(path.size() - 1);
                    if (value == null) {
                        parent.remove(key);
                        // Firebase keeps no empty nodes: drop parents left empty.
                        for (int i = parents.size() - 1; i >= 0 && parent.isEmpty(); i--) {
                            parents.get(i).remove(path.get(i));
                            parent = parents.get(i);
                        }
                    } else {
                        parent.put(key, value);
                    }
                }
            }
            for (Registration r : registrations) {
                if (isPrefix(r.path, path) || isPrefix(path, r.path)) {
                    Object now = deepCopy(nodeAt(r.path));
                    if (!Objects.equals(now, r.last)) {
                        r.last = now;
                        deliver(r.path, r, r.listener, now);
                    }
                }
            }
        }
    }

    void addValueListener(List<String> path, ValueEventListener listener) {
        synchronized (root) {
            Registration r = new Registration(path, listener);
            r.last = deepCopy(nodeAt(path));
            registrations.add(r);
            deliver(path, r, listener, r.last);
        }
    }

    void addSingleListener(List<String> path, ValueEventListener listener) {
        synchronized (root) {
            deliver(path, null, listener, deepCopy(nodeAt(path)));
        }
    }

    void removeListener(List<String> path, ValueEventListener listener) {
        synchronized (root) {
            for (Iterator<Registration> it = registrations.iterator(); it.hasNext(); ) {
                Registration r = it.next();
                if (r.listener == listener && r.path.equals(path)) {
                    r.active = false;
                    it.remove();
                }
            }
        }
    }

    /** Posts onDataChange to the main thread; a removed value listener is not called. */
    private void deliver(List<String> path, Registration r, ValueEventListener listener, Object value) {
        String key = path.isEmpty() ? null : path.get(path.size() - 1);
        DataSnapshot snapshot = new DataSnapshot(key, value);
        // Only onDataChange is ever posted. The real client calls onCancelled when the server
        // refuses a read, for example by its security rules, and that never happens here.
        new Handler(Looper.getMainLooper()).post(() -> {
            boolean active;
            synchronized (root) {
                active = r == null || r.active;
            }
            if (active) {
                listener.onDataChange(snapshot);
            }
        });
    }

    private Object nodeAt(List<String> path) {
        Object node = root;
        for (String key : path) {
            if (!(node instanceof Map)) {
                return null;
            }
            node = ((Map<?, ?>) node).get(key);
        }
        if (node instanceof Map && ((Map<?, ?>) node).isEmpty()) {
            return null;
        }
        return node;
    }

    private static boolean isPrefix(List<String> prefix, List<String> path) {
        return prefix.size() <= path.size() && path.subList(0, prefix.size()).equals(prefix);
    }

    private static void copyInto(Map<String, Object> target, Map<?, ?> source) {
        for (Map.Entry<?, ?> e : source.entrySet()) {
            target.put(String.valueOf(e.getKey()), deepCopy(e.getValue()));
        }
    }

    static Object deepCopy(Object node) {
        if (node instanceof Map) {
            Map<String, Object> copy = new LinkedHashMap<>();
            copyInto(copy, (Map<?, ?>) node);
            return copy;
        }
        return node;
    }

    // ---- values ----

    /**
     * Turns a written value into tree form: String, Long, Double, Boolean or a map (lists become
     * maps keyed "0".."n-1"; a plain object becomes a map of its fields by name). Null and empty
     * containers give null, which means "no node".
     */
    static Object normalize(Object value) {
        if (value == null || value instanceof String || value instanceof Boolean) {
            return value;
        }
        if (value instanceof Character || value instanceof Enum) {
            return value.toString();
        }
        if (value instanceof Integer || value instanceof Long || value instanceof Short
                || value instanceof Byte) {
            return ((Number) value).longValue();
        }
        if (value instanceof Number) {
            double d = ((Number) value).doubleValue();
            if (d == Math.rint(d) && Math.abs(d) < 9.0e15) {
                return (long) d;
            }
            return d;
        }
        Map<String, Object> map = new LinkedHashMap<>();
        if (value instanceof Map) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                putIfPresent(map, String.valueOf(e.getKey()), e.getValue());
            }
        } else if (value instanceof Collection || value instanceof Object[]) {
            Collection<?> items = value instanceof Collection
                    ? (Collection<?>) value : java.util.Arrays.asList((Object[]) value);
            int i = 0;
            for (Object item : items) {
                putIfPresent(map, String.valueOf(i++), item);
            }
        } else {
            // The real client writes a plain object through its public getters and public fields
            // and honours annotations such as Exclude and PropertyName. This one reads every
            // non-static, non-transient declared field, private ones included, up the superclass
            // chain, keyed by the field's own name. A subclass field hides a superclass field of
            // the same name.
            for (Class<?> c = value.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
                for (Field f : c.getDeclaredFields()) {
                    int mod = f.getModifiers();
                    if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || f.isSynthetic()
                            || map.containsKey(f.getName())) {
                        continue;
                    }
                    try {
                        f.setAccessible(true);
                        putIfPresent(map, f.getName(), f.get(value));
                    } catch (ReflectiveOperationException | RuntimeException e) {
                        throw new DatabaseException("Cannot read field " + f.getName() + " of "
                                + value.getClass().getName(), e);
                    }
                }
            }
        }
        return map.isEmpty() ? null : map;
    }

    private static void putIfPresent(Map<String, Object> map, String key, Object value) {
        Object v = normalize(value);
        if (v != null) {
            map.put(key, v);
        }
    }

    private static Object fromJson(Object json) throws Exception {
        if (json instanceof JSONObject) {
            JSONObject o = (JSONObject) json;
            Map<String, Object> map = new LinkedHashMap<>();
            for (Iterator<String> it = o.keys(); it.hasNext(); ) {
                String key = it.next();
                Object v = fromJson(o.get(key));
                if (v != null) {
                    map.put(key, v);
                }
            }
            return map.isEmpty() ? null : map;
        }
        if (json instanceof JSONArray) {
            JSONArray a = (JSONArray) json;
            Map<String, Object> map = new LinkedHashMap<>();
            for (int i = 0; i < a.length(); i++) {
                Object v = fromJson(a.get(i));
                if (v != null) {
                    map.put(String.valueOf(i), v);
                }
            }
            return map.isEmpty() ? null : map;
        }
        if (json == JSONObject.NULL) {
            return null;
        }
        return normalize(json);
    }
}
