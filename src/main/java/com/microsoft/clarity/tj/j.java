package com.microsoft.clarity.tj;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.HashMap;
import java.util.Map;

/**
 * Reflection on generic types: i(type) is its raw class, j(type, raw, base) the generic form of
 * the base class in type's hierarchy with the type variables resolved, g(type) and f(type) its
 * first and second type arguments.
 */
public class j {

    public static Class<?> i(Type type) {
        return TypeToken.get(type).getRawType();
    }

    public static Type j(Type type, Class<?> rawType, Class<?> supertype) {
        Map<TypeVariable<?>, Type> bound = new HashMap<>();
        bind(type, bound);
        Type current = type;
        Class<?> currentRaw = rawType;
        while (currentRaw != null && currentRaw != supertype) {
            current = resolve(currentRaw.getGenericSuperclass(), bound);
            currentRaw = currentRaw.getSuperclass();
            bind(current, bound);
        }
        return current;
    }

    public static Type g(Type type) {
        return ((ParameterizedType) type).getActualTypeArguments()[0];
    }

    public static Type f(Type type) {
        return ((ParameterizedType) type).getActualTypeArguments()[1];
    }

    private static void bind(Type type, Map<TypeVariable<?>, Type> bound) {
        if (type instanceof ParameterizedType) {
            TypeVariable<?>[] variables = ((Class<?>) ((ParameterizedType) type).getRawType()).getTypeParameters();
            Type[] arguments = ((ParameterizedType) type).getActualTypeArguments();
            for (int k = 0; k < variables.length && k < arguments.length; k++) {
                bound.put(variables[k], arguments[k]);
            }
        }
    }

    private static Type resolve(Type type, Map<TypeVariable<?>, Type> bound) {
        if (type instanceof TypeVariable && bound.containsKey(type)) {
            return bound.get(type);
        }
        if (type instanceof ParameterizedType) {
            Type[] arguments = ((ParameterizedType) type).getActualTypeArguments().clone();
            for (int k = 0; k < arguments.length; k++) {
                arguments[k] = resolve(arguments[k], bound);
            }
            return TypeToken.getParameterized(((ParameterizedType) type).getRawType(), arguments).getType();
        }
        return type;
    }
}
