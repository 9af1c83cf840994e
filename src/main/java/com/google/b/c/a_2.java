/*
 * Captures a generic type at runtime: a subclass with a concrete type argument lets the protected
 * constructor read that argument from its generic superclass, while the static a factories take a
 * Type or Class directly. Each instance stores the type as returned by com.google.b.b.a_2.a, the
 * class that com.google.b.b.a_2.b gives for it, and that type's hash code, computed once.
 */
package com.google.b.c;

import android.support.v4.a.b_2;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class a_2<T> {
    private Class<? super T> a;
    private Type b;
    private int c;

    protected a_2() {
        Type superclass = getClass().getGenericSuperclass();
        // A subclass written without a type argument has a plain Class as its superclass, so there
        // is no argument to read.
        if (superclass instanceof Class) {
            throw new RuntimeException("Missing type parameter.");
        }
        this.b = com.google.b.b.a_2.a(((ParameterizedType) superclass).getActualTypeArguments()[0]);
        this.a = (Class<? super T>) com.google.b.b.a_2.b(this.b);
        this.c = this.b.hashCode();
    }

    private a_2(Type type) {
        this.b = com.google.b.b.a_2.a(b_2.b(type));
        this.a = (Class<? super T>) com.google.b.b.a_2.b(this.b);
        this.c = this.b.hashCode();
    }

    public final Class<? super T> a() {
        return this.a;
    }

    public final Type b() {
        return this.b;
    }

    @Override
    public final int hashCode() {
        return this.c;
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof a_2) && com.google.b.b.a_2.a(this.b, ((a_2) obj).b);
    }

    @Override
    public final String toString() {
        return com.google.b.b.a_2.c(this.b);
    }

    public static a_2<?> a(Type type) {
        return new a_2<>(type);
    }

    public static <T> a_2<T> a(Class<T> cls) {
        return new a_2<>(cls);
    }
}
