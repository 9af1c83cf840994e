// Stand-in for Lightweight-Stream-API's Optional (obfuscated name used by the app).
package com.a.a;

import java.util.NoSuchElementException;

/**
 * Holds one value, with null meaning empty, and shares one empty instance; the protected
 * constructor lets com.annimon.stream.Optional extend it, and equals compares only the held
 * values, so instances of the two classes can be equal.
 */
public class c_2<T> {
    private static final c_2<?> EMPTY = new c_2<>(null);
    private final T value;

    protected c_2(T value) {
        this.value = value;
    }

    @SuppressWarnings("unchecked")
    public static <T> c_2<T> a() {
        return (c_2<T>) EMPTY;
    }

    public static <T> c_2<T> a(T value) {
        if (value == null) throw new NullPointerException();
        return new c_2<>(value);
    }

    public static <T> c_2<T> b(T value) {
        return value == null ? a() : new c_2<>(value);
    }

    public T b() {
        if (value == null) throw new NoSuchElementException("No value present");
        return value;
    }

    public boolean c() {
        return value != null;
    }

    public T c(T other) {
        return value != null ? value : other;
    }

    public T a(com.a.a.a.f_2<? extends T> other) {
        return value != null ? value : other.a();
    }

    public <X extends Throwable> T b(java.util.function.Supplier<? extends X> exceptionSupplier) throws X {
        if (value == null) throw exceptionSupplier.get();
        return value;
    }

    public void a(com.a.a.a.b_2<? super T> consumer) {
        if (value != null) consumer.a(value);
    }

    /** ifPresentOrElse */
    public void a(com.a.a.a.b_2<? super T> consumer, Runnable emptyAction) {
        if (value != null) consumer.a(value); else emptyAction.run();
    }

    public <R> c_2<R> a(com.a.a.a.c_2<? super T, ? extends R> mapper) {
        return value == null ? a() : b(mapper.a(value));
    }

    public c_2<T> a(com.a.a.a.e_2<? super T> predicate) {
        return value != null && predicate.a(value) ? this : a();
    }

    public d_2<T> d() {
        return value == null ? d_2.a(java.util.Collections.<T>emptyList()) : d_2.a(java.util.Collections.singletonList(value));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof c_2 && java.util.Objects.equals(value, ((c_2<?>) o).value);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hashCode(value);
    }

    @Override
    public String toString() {
        return value == null ? "Optional.empty" : "Optional[" + value + "]";
    }
}
