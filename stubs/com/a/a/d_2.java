// Stand-in for Lightweight-Stream-API's Stream (obfuscated name used by the app), over java.util.stream.
package com.a.a;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collector;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.stream.StreamSupport;

/**
 * Each step wraps the next java.util.stream.Stream, so a chain can run only once, as with Java
 * streams; only the terminal methods run it.
 */
public class d_2<T> {
    private final Stream<T> stream;

    private d_2(Stream<T> stream) {
        this.stream = stream;
    }

    public static <T> d_2<T> a(Iterable<? extends T> items) {
        return new d_2<>(StreamSupport.stream(items.spliterator(), false).map(x -> (T) x));
    }

    public static <K, V> d_2<Map.Entry<K, V>> a(Map<K, V> map) {
        return new d_2<>(map.entrySet().stream());
    }

    @SafeVarargs
    public static <T> d_2<T> a(T... items) {
        return new d_2<>(Arrays.stream(items));
    }

    /** skip */
    public d_2<T> a(long n) {
        return new d_2<>(stream.skip(n));
    }

    public d_2<T> a(com.a.a.a.e_2<? super T> predicate) {
        return new d_2<>(stream.filter(predicate::a));
    }

    public <R> d_2<R> a(com.a.a.a.c_2<? super T, ? extends R> mapper) {
        return new d_2<>(stream.map(mapper::a));
    }

    public d_2<T> a(com.a.a.a.b_2<? super T> action) {
        return new d_2<>(stream.peek(action::a));
    }

    public <R> d_2<R> b(com.a.a.a.c_2<? super T, ? extends d_2<? extends R>> mapper) {
        return new d_2<>(stream.flatMap(x -> ((d_2<R>) mapper.a(x)).stream));
    }

    public void b(com.a.a.a.b_2<? super T> action) {
        stream.forEach(action::a);
    }

    public <R, A> R a(Collector<? super T, A, R> collector) {
        return stream.collect(collector);
    }

    /** toArray */
    public <R> R[] a(com.a.a.a.d_2<R[]> generator) {
        return stream.toArray(generator::a);
    }

    public List<T> c() {
        return stream.collect(Collectors.toList());
    }

    public c_2<T> d() {
        return c_2.b(stream.findFirst().orElse(null));
    }
}
