/*
 * Part of the Firestore stand-in (see FirebaseFirestore): turns objects into document fields and
 * back through their getters, setters and fields, by the property names Firestore uses.
 */
package com.google.firebase.firestore;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

final class ClassMapper {
    private ClassMapper() {
    }

    /**
     * The property of a getter or setter: the name after get, set or is, with its leading capitals
     * in lower case (getPhotoUrl: photoUrl, getType: type, getURL: url). Null for other methods.
     */
    private static String property(Method method) {
        String name = method.getName();
        int prefix;
        if (name.startsWith("get") || name.startsWith("set")) {
            prefix = 3;
        } else if (name.startsWith("is")) {
            prefix = 2;
        } else {
            return null;
        }
        if (name.length() == prefix || Modifier.isStatic(method.getModifiers())) {
            return null;
        }
        char[] chars = name.substring(prefix).toCharArray();
        for (int i = 0; i < chars.length && Character.isUpperCase(chars[i]); i++) {
            chars[i] = Character.toLowerCase(chars[i]);
        }
        return new String(chars);
    }

    private static boolean isGetter(Method method) {
        return method.getParameterTypes().length == 0 && method.getDeclaringClass() != Object.class
                && (method.getName().startsWith("get")
                || method.getName().startsWith("is") && method.getReturnType() == boolean.class);
    }

    /** Whole numbers are stored as Long and fractions as Double, as Firestore stores them. */
    private static Object stored(Object value) {
        if (value instanceof Integer || value instanceof Short || value instanceof Byte) {
            return ((Number) value).longValue();
        }
        if (value instanceof Float) {
            return ((Float) value).doubleValue();
        }
        return value;
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> toMap(Object object) {
        Map<String, Object> map = new LinkedHashMap<>();
        try {
            if (object instanceof Map) {
                for (Map.Entry<String, Object> entry : ((Map<String, Object>) object).entrySet()) {
                    map.put(entry.getKey(), stored(entry.getValue()));
                }
                return map;
            }
            for (Method method : object.getClass().getMethods()) {
                String property = property(method);
                if (property != null && isGetter(method)) {
                    map.put(property, stored(method.invoke(object)));
                }
            }
            for (Field field : object.getClass().getFields()) {
                if (!Modifier.isStatic(field.getModifiers())) {
                    map.put(field.getName(), stored(field.get(object)));
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Could not serialize object of type " + object.getClass().getName(), e);
        }
        return map;
    }

    /**
     * A new object with each field set through its setter, or else straight into the public field
     * or the field behind a getter of the same name. Fields with neither are left out.
     */
    static <T> T toObject(Map<String, Object> data, Class<T> type) {
        try {
            T object = type.getDeclaredConstructor().newInstance();
            Map<String, Method> setters = new HashMap<>();
            Map<String, Field> fields = new HashMap<>();
            Set<String> getters = new HashSet<>();
            for (Method method : type.getMethods()) {
                if (isGetter(method) && property(method) != null) {
                    getters.add(property(method));
                }
            }
            for (Class<?> c = type; c != Object.class; c = c.getSuperclass()) {
                for (Method method : c.getDeclaredMethods()) {
                    String property = property(method);
                    if (property != null && method.getName().startsWith("set") && method.getParameterTypes().length == 1
                            && !setters.containsKey(property)) {
                        setters.put(property, method);
                    }
                }
                for (Field field : c.getDeclaredFields()) {
                    int modifiers = field.getModifiers();
                    if (!Modifier.isStatic(modifiers) && !Modifier.isTransient(modifiers)
                            && (Modifier.isPublic(modifiers) || getters.contains(field.getName()))
                            && !fields.containsKey(field.getName())) {
                        fields.put(field.getName(), field);
                    }
                }
            }
            // Keys with no setter or field are skipped silently here, whereas Firestore logs a
            // warning naming the missing property.
            for (Map.Entry<String, Object> entry : data.entrySet()) {
                Method setter = setters.get(entry.getKey());
                Field field = fields.get(entry.getKey());
                if (setter != null) {
                    setter.setAccessible(true);
                    setter.invoke(object, convert(entry.getValue(), setter.getParameterTypes()[0], entry.getKey()));
                } else if (field != null) {
                    field.setAccessible(true);
                    field.set(object, convert(entry.getValue(), field.getType(), entry.getKey()));
                }
            }
            return object;
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Could not deserialize object of type " + type.getName(), e);
        }
    }

    private static Object convert(Object value, Class<?> type, String property) {
        if (value == null && !type.isPrimitive()) {
            return null;
        }
        if (value instanceof Number) {
            Number number = (Number) value;
            // Narrows with intValue, so a long outside the int range wraps here, whereas Firestore
            // throws for it.
            if (type == int.class || type == Integer.class) {
                return number.intValue();
            }
            if (type == long.class || type == Long.class) {
                return number.longValue();
            }
            if (type == double.class || type == Double.class) {
                return number.doubleValue();
            }
            if (type == float.class || type == Float.class) {
                return number.floatValue();
            }
        }
        // Only values already of the target type pass. Firestore also turns nested maps into
        // objects and strings into enums, which fail here.
        if (type.isInstance(value) || type == boolean.class && value instanceof Boolean) {
            return value;
        }
        throw new RuntimeException("Could not deserialize property " + property + ": failed to convert "
                + (value == null ? "null" : value.getClass().getName()) + " to " + type.getName());
    }
}
