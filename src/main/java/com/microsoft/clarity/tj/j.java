package com.microsoft.clarity.tj;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;

/** Generic type helpers: the raw class of a type, a generic supertype, a type's arguments. */
public class j {

    /** The raw class of a type. */
    public static Class<?> i(Type type) {
        if (type instanceof Class<?>) {
            return (Class<?>) type;
        }
        if (type instanceof ParameterizedType) {
            return (Class<?>) ((ParameterizedType) type).getRawType();
        }
        if (type instanceof GenericArrayType) {
            return java.lang.reflect.Array.newInstance(i(((GenericArrayType) type).getGenericComponentType()), 0).getClass();
        }
        if (type instanceof WildcardType) {
            return i(((WildcardType) type).getUpperBounds()[0]);
        }
        if (type instanceof TypeVariable) {
            return Object.class;
        }
        throw new IllegalArgumentException("Unexpected type " + type);
    }

    /**
     * The generic form of {@code toResolve}, a superclass of {@code rawType} whose generic form is
     * {@code context}, with the type arguments given along the way put in for its type variables.
     */
    public static Type j(Type context, Class<?> rawType, Class<?> toResolve) {
        java.util.Map<TypeVariable<?>, Type> bound = new java.util.HashMap<>();
        Type current = context;
        Class<?> cls = rawType;
        while (cls != null) {
            Type[] args = current instanceof ParameterizedType
                    ? ((ParameterizedType) current).getActualTypeArguments() : new Type[0];
            TypeVariable<?>[] vars = cls.getTypeParameters();
            java.util.Map<TypeVariable<?>, Type> next = new java.util.HashMap<>();
            for (int k = 0; k < vars.length && k < args.length; k++) {
                Type arg = args[k];
                next.put(vars[k], resolve(arg, bound));
            }
            bound = next;
            if (cls == toResolve) {
                if (vars.length == 0 || args.length == 0) {
                    return current;
                }
                final Type[] resolved = new Type[vars.length];
                for (int k = 0; k < vars.length; k++) {
                    resolved[k] = bound.containsKey(vars[k]) ? bound.get(vars[k]) : vars[k];
                }
                final Class<?> owner = cls;
                return new ParameterizedType() {
                    @Override
                    public Type[] getActualTypeArguments() {
                        return resolved.clone();
                    }

                    @Override
                    public Type getRawType() {
                        return owner;
                    }

                    @Override
                    public Type getOwnerType() {
                        return null;
                    }
                };
            }
            current = cls.getGenericSuperclass();
            cls = cls.getSuperclass();
        }
        return toResolve;
    }

    /** The type with the bound type variables put in, also inside type arguments (Data<T, Extra>). */
    private static Type resolve(Type type, java.util.Map<TypeVariable<?>, Type> bound) {
        if (type instanceof TypeVariable && bound.containsKey(type)) {
            return bound.get(type);
        }
        if (type instanceof ParameterizedType) {
            Type[] args = ((ParameterizedType) type).getActualTypeArguments().clone();
            for (int k = 0; k < args.length; k++) {
                args[k] = resolve(args[k], bound);
            }
            return com.google.gson.reflect.TypeToken.getParameterized(((ParameterizedType) type).getRawType(), args).getType();
        }
        return type;
    }

    /** The first type argument. */
    public static Type g(Type type) {
        return ((ParameterizedType) type).getActualTypeArguments()[0];
    }

    /** The second type argument. */
    public static Type f(Type type) {
        return ((ParameterizedType) type).getActualTypeArguments()[1];
    }
}
