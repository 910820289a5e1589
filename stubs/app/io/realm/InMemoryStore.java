// Part of the Realm stand-in: an in-memory replacement for Realm, whose native core cannot load
// on the JVM.
package io.realm;

import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * The one store shared by every Realm instance of the process: for each model class, the list of
 * stored objects themselves (no copies). Every method holds the store's monitor, so reads outside
 * a transaction never see a list in the middle of a change.
 */
final class InMemoryStore {
    private static final Map<Class<?>, List<Object>> TABLES = new HashMap<Class<?>, List<Object>>();

    private InMemoryStore() {
    }

    /**
     * Stores the object, then the elements of its RealmList fields, each in its own class's
     * table. An object already stored (same instance) keeps its place. Otherwise, in a class with
     * a @PrimaryKey field, an object with an equal key is replaced when update is true and is an
     * error when it is false. Anything else is appended.
     */
    static synchronized void put(Object object, boolean update) {
        put(object, update, Collections.newSetFromMap(new IdentityHashMap<Object, Boolean>()));
    }

    private static void put(Object object, boolean update, Set<Object> visited) {
        if (!visited.add(object)) {
            return;
        }
        Class<?> clazz = tableClass(object);
        List<Object> table = TABLES.get(clazz);
        if (table == null) {
            table = new ArrayList<Object>();
            TABLES.put(clazz, table);
        }
        int index = indexOf(table, object);
        Field primaryKey = primaryKeyField(clazz);
        if (index < 0 && primaryKey != null) {
            Object key = read(primaryKey, object);
            for (int i = 0; i < table.size() && index < 0; i++) {
                if (Objects.equals(read(primaryKey, table.get(i)), key)) {
                    index = i;
                }
            }
            if (index >= 0 && !update) {
                throw new IllegalArgumentException("Primary key value already exists: " + key);
            }
        }
        if (index >= 0) {
            table.set(index, object);
        } else {
            table.add(object);
        }
        for (Field field : fields(clazz)) {
            if (RealmList.class.isAssignableFrom(field.getType())) {
                RealmList<?> list = (RealmList<?>) read(field, object);
                if (list != null) {
                    for (Object element : list) {
                        if (element != null) {
                            put(element, update, visited);
                        }
                    }
                }
            }
        }
    }

    /**
     * Stored objects of exactly this class whose named fields equal the given values.
     */
    static synchronized <E> List<E> find(Class<E> clazz, List<String> fieldNames, List<Object> values) {
        List<Field> fields = new ArrayList<Field>();
        for (String fieldName : fieldNames) {
            fields.add(field(clazz, fieldName));
        }
        List<E> result = new ArrayList<E>();
        List<Object> table = TABLES.get(clazz);
        if (table == null) {
            return result;
        }
        for (Object object : table) {
            boolean matches = true;
            for (int i = 0; i < fields.size() && matches; i++) {
                matches = Objects.equals(read(fields.get(i), object), values.get(i));
            }
            if (matches) {
                result.add(clazz.cast(object));
            }
        }
        return result;
    }

    /**
     * Removes these objects (compared by identity) from their tables.
     */
    static synchronized void removeAll(Collection<?> objects) {
        for (Object object : objects) {
            if (object == null) {
                continue;
            }
            List<Object> table = TABLES.get(tableClass(object));
            int index = table == null ? -1 : indexOf(table, object);
            if (index >= 0) {
                table.remove(index);
            }
        }
    }

    static synchronized void clear() {
        TABLES.clear();
    }

    /**
     * A generated proxy is stored under the model class it extends.
     */
    private static Class<?> tableClass(Object object) {
        Class<?> clazz = object.getClass();
        return object instanceof RealmObjectProxy ? clazz.getSuperclass() : clazz;
    }

    private static int indexOf(List<Object> table, Object object) {
        for (int i = 0; i < table.size(); i++) {
            if (table.get(i) == object) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Instance fields of the class and its superclasses below RealmObject.
     */
    private static List<Field> fields(Class<?> clazz) {
        List<Field> fields = new ArrayList<Field>();
        for (Class<?> c = clazz; c != null && c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (!Modifier.isStatic(field.getModifiers())) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields;
    }

    private static Field field(Class<?> clazz, String fieldName) {
        for (Field field : fields(clazz)) {
            if (field.getName().equals(fieldName)) {
                return field;
            }
        }
        throw new IllegalArgumentException("Invalid field name: '" + fieldName + "' in " + clazz.getSimpleName());
    }

    static boolean hasPrimaryKey(Object object) {
        return primaryKeyField(tableClass(object)) != null;
    }

    private static Field primaryKeyField(Class<?> clazz) {
        for (Field field : fields(clazz)) {
            if (field.isAnnotationPresent(PrimaryKey.class)) {
                return field;
            }
        }
        return null;
    }

    private static Object read(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
