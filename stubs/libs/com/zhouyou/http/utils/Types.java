/**
 * Stand-in for the RxEasyHttp library (com.zhouyou.http): reads the type arguments a callback class
 * was declared with, so the body can be parsed into them.
 */
package com.zhouyou.http.utils;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Array;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;
import java.util.HashMap;
import java.util.Map;

public final class Types {
    private Types() {
    }

    /**
     * The type that {@code cls} (or one of its superclasses) gives to the type parameter number
     * {@code index} of {@code target}; Object.class when it is not told.
     */
    public static Type typeArgument(Class<?> cls, Class<?> target, int index) {
        Map<TypeVariable<?>, Type> bindings = new HashMap<>();
        Class<?> c = cls;
        while (c != null && c != Object.class) {
            Type sup = c.getGenericSuperclass();
            if (sup == null) {
                break;
            }
            Class<?> raw = rawType(sup);
            Map<TypeVariable<?>, Type> next = new HashMap<>();
            if (sup instanceof ParameterizedType) {
                Type[] args = ((ParameterizedType) sup).getActualTypeArguments();
                TypeVariable<?>[] vars = raw.getTypeParameters();
                for (int i = 0; i < vars.length && i < args.length; i++) {
                    next.put(vars[i], resolve(args[i], bindings));
                }
            }
            bindings = next;
            if (raw == target) {
                TypeVariable<?>[] vars = target.getTypeParameters();
                Type t = index < vars.length ? bindings.get(vars[index]) : null;
                return t == null || t instanceof TypeVariable ? Object.class : t;
            }
            c = raw;
        }
        return Object.class;
    }

    private static Type resolve(Type type, Map<TypeVariable<?>, Type> bindings) {
        if (type instanceof TypeVariable) {
            Type bound = bindings.get(type);
            return bound == null ? type : bound;
        }
        if (type instanceof ParameterizedType) {
            ParameterizedType p = (ParameterizedType) type;
            Type[] args = p.getActualTypeArguments();
            Type[] resolved = new Type[args.length];
            boolean changed = false;
            for (int i = 0; i < args.length; i++) {
                resolved[i] = resolve(args[i], bindings);
                changed |= resolved[i] != args[i];
            }
            return changed ? parameterized(rawType(p), resolved) : type;
        }
        return type;
    }

    /** The class behind a type (Object.class for a type variable). */
    public static Class<?> rawType(Type type) {
        if (type instanceof Class) {
            return (Class<?>) type;
        }
        if (type instanceof ParameterizedType) {
            return (Class<?>) ((ParameterizedType) type).getRawType();
        }
        if (type instanceof GenericArrayType) {
            return Array.newInstance(rawType(((GenericArrayType) type).getGenericComponentType()), 0).getClass();
        }
        if (type instanceof WildcardType) {
            return rawType(((WildcardType) type).getUpperBounds()[0]);
        }
        return Object.class;
    }

    /** {@code raw<args>} as a Type Gson understands. */
    public static Type parameterized(Class<?> raw, Type... args) {
        return TypeToken.getParameterized(raw, args).getType();
    }
}
