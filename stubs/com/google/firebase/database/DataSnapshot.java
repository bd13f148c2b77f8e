// Stand-in for Firebase Realtime Database (not served here): an immutable copy of one node of the
// in-memory tree. getValue(Class) converts to String/Long/Integer/Double/Boolean/Map/List, or maps
// a JSON object onto a class by field name (no-argument constructor, declared fields set by
// reflection, unknown keys skipped), as the real client does for Kotlin data classes with defaults.
package com.google.firebase.database;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DataSnapshot {
    private final String key;
    private final Object value; // String, Long, Double, Boolean, Map (lists as "0".."n-1") or null

    DataSnapshot(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    public boolean exists() {
        return value != null;
    }

    public String getKey() {
        return key;
    }

    public DataSnapshot child(String path) {
        Object node = value;
        String last = key;
        for (String part : path.split("/")) {
            if (part.isEmpty()) {
                continue;
            }
            node = node instanceof Map ? ((Map<?, ?>) node).get(part) : null;
            last = part;
        }
        return new DataSnapshot(last, node);
    }

    /** The children in insertion order. */
    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        // Children come in insertion order; the real client orders them by key, with integer-like
        // keys first.
        if (value instanceof Map) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                children.add(new DataSnapshot(String.valueOf(e.getKey()), e.getValue()));
            }
        }
        return children;
    }

    public long getChildrenCount() {
        return value instanceof Map ? ((Map<?, ?>) value).size() : 0;
    }

    /** String, Long, Double, Boolean, Map&lt;String, Object&gt;, List&lt;Object&gt; or null. */
    public Object getValue() {
        return plain(value);
    }

    public <T> T getValue(Class<T> valueType) {
        @SuppressWarnings("unchecked")
        T result = (T) convert(plain(value), valueType, valueType);
        return result;
    }

    @Override
    public String toString() {
        return "DataSnapshot { key = " + key + ", value = " + plain(value) + " }";
    }

    /** Maps whose keys are exactly "0".."n-1" become Lists, as Firebase returns arrays. */
    private static Object plain(Object node) {
        if (!(node instanceof Map)) {
            return node;
        }
        Map<?, ?> map = (Map<?, ?>) node;
        // Only maps keyed exactly "0".."n-1" in insertion order become lists; the real client also
        // turns sparse integer-keyed maps, more than half filled, into lists with null gaps.
        boolean isList = true;
        int i = 0;
        for (Object k : map.keySet()) {
            if (!String.valueOf(i++).equals(k)) {
                isList = false;
                break;
            }
        }
        if (isList) {
            List<Object> list = new ArrayList<>();
            for (Object v : map.values()) {
                list.add(plain(v));
            }
            return list;
        }
        Map<String, Object> copy = new LinkedHashMap<>();
        for (Map.Entry<?, ?> e : map.entrySet()) {
            copy.put(String.valueOf(e.getKey()), plain(e.getValue()));
        }
        return copy;
    }

    private static Object convert(Object v, Class<?> c, Type generic) {
        if (v == null || c == Object.class) {
            return v;
        }
        if (c == String.class) {
            // Numbers and booleans become strings here; the real client throws for anything but a
            // String.
            if (v instanceof String || v instanceof Number || v instanceof Boolean) {
                return String.valueOf(v);
            }
        } else if (c == Boolean.class || c == boolean.class) {
            if (v instanceof Boolean) {
                return v;
            }
            // Accepts "true" and "false" strings, which the real client rejects.
            if ("true".equals(v) || "false".equals(v)) {
                return Boolean.valueOf((String) v);
            }
        } else if (c == Long.class || c == long.class) {
            return number(v, c).longValue();
        } else if (c == Integer.class || c == int.class) {
            return number(v, c).intValue();
        } else if (c == Double.class || c == double.class) {
            return number(v, c).doubleValue();
        } else if (c == Float.class || c == float.class) {
            return number(v, c).floatValue();
        } else if (c == Short.class || c == short.class) {
            return number(v, c).shortValue();
        } else if (Map.class.isAssignableFrom(c)) {
            if (v instanceof Map) {
                return v;
            }
            if (v instanceof List) {
                Map<String, Object> map = new LinkedHashMap<>();
                int i = 0;
                for (Object item : (List<?>) v) {
                    map.put(String.valueOf(i++), item);
                }
                return map;
            }
        } else if (Collection.class.isAssignableFrom(c)) {
            Collection<?> items = v instanceof List ? (List<?>) v
                    : v instanceof Map ? ((Map<?, ?>) v).values() : null;
            if (items != null) {
                Type element = generic instanceof ParameterizedType
                        ? ((ParameterizedType) generic).getActualTypeArguments()[0] : Object.class;
                List<Object> list = new ArrayList<>();
                for (Object item : items) {
                    list.add(element instanceof Class ? convert(item, (Class<?>) element, element) : item);
                }
                return list;
            }
        } else if (c.isEnum()) {
            if (v instanceof String) {
                for (Object constant : c.getEnumConstants()) {
                    if (((Enum<?>) constant).name().equals(v)) {
                        return constant;
                    }
                }
            }
        } else if (v instanceof Map) {
            return toObject((Map<?, ?>) v, c);
        }
        throw new DatabaseException("Failed to convert value of type "
                + v.getClass().getName() + " to " + c.getName());
    }

    private static Number number(Object v, Class<?> c) {
        if (v instanceof Number) {
            return (Number) v;
        }
        // Numeric strings are parsed here; the real client throws when a String is read as a
        // number.
        if (v instanceof String) {
            try {
                return Long.parseLong((String) v);
            } catch (NumberFormatException e) {
                try {
                    return Double.parseDouble((String) v);
                } catch (NumberFormatException e2) {
                    // falls through to the error below
                }
            }
        }
        throw new DatabaseException("Failed to convert value of type "
                + v.getClass().getName() + " to " + c.getName());
    }

    private static Object toObject(Map<?, ?> map, Class<?> c) {
        Object obj;
        try {
            Constructor<?> constructor = c.getDeclaredConstructor();
            constructor.setAccessible(true);
            obj = constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new DatabaseException("Class " + c.getName()
                    + " does not define a no-argument constructor.", e);
        }
        for (Map.Entry<?, ?> e : map.entrySet()) {
            Field f = field(c, String.valueOf(e.getKey()));
            if (f == null) {
                continue; // unknown keys are skipped
            }
            Object fieldValue = convert(e.getValue(), f.getType(), f.getGenericType());
            if (fieldValue == null && f.getType().isPrimitive()) {
                continue;
            }
            try {
                // Sets the field directly, private or not; the real client maps only through
                // setters and public fields.
                f.setAccessible(true);
                f.set(obj, fieldValue);
            } catch (ReflectiveOperationException | RuntimeException ex) {
                throw new DatabaseException("Cannot set field " + f.getName() + " of " + c.getName(), ex);
            }
        }
        return obj;
    }

    private static Field field(Class<?> c, String name) {
        for (Class<?> k = c; k != null && k != Object.class; k = k.getSuperclass()) {
            for (Field f : k.getDeclaredFields()) {
                if (f.getName().equals(name) && !Modifier.isStatic(f.getModifiers()) && !f.isSynthetic()) {
                    return f;
                }
            }
        }
        return null;
    }
}
