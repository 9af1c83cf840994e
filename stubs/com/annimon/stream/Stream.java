// Stand-in for Lightweight-Stream-API's Stream under its real name, over java.util.stream.
package com.annimon.stream;

import com.annimon.stream.function.Function;
import com.annimon.stream.function.Predicate;

import java.util.stream.StreamSupport;

/**
 * Each call wraps the next java.util.stream step; findFirst gives an empty Optional when no item
 * passes.
 */
public final class Stream<T> {
    private final java.util.stream.Stream<T> stream;

    private Stream(java.util.stream.Stream<T> stream) {
        this.stream = stream;
    }

    public static <T> Stream<T> of(Iterable<? extends T> items) {
        return new Stream<>(StreamSupport.stream(items.spliterator(), false).map(x -> (T) x));
    }

    public Stream<T> filter(Predicate<? super T> predicate) {
        return new Stream<>(stream.filter(predicate::test));
    }

    public <R> Stream<R> map(Function<? super T, ? extends R> mapper) {
        return new Stream<>(stream.map(mapper::apply));
    }

    public Optional<T> findFirst() {
        return Optional.ofNullable(stream.findFirst().orElse(null));
    }
}
