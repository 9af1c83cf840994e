// Stand-in for Lightweight-Stream-API's Optional under its real name; it is the obfuscated
// com.a.a.c_2 (the same values are read under both names).
package com.annimon.stream;

import com.annimon.stream.function.Consumer;
import com.annimon.stream.function.Function;
import com.annimon.stream.function.Predicate;

public final class Optional<T> extends com.a.a.c_2<T> {
    private Optional(T value) {
        super(value);
    }

    public static <T> Optional<T> ofNullable(T value) {
        return new Optional<>(value);
    }

    public boolean isPresent() {
        return c();
    }

    public T get() {
        return b();
    }

    public <R> Optional<R> map(Function<? super T, ? extends R> mapper) {
        return ofNullable(isPresent() ? mapper.apply(get()) : null);
    }

    public Optional<T> filter(Predicate<? super T> predicate) {
        return isPresent() && predicate.test(get()) ? this : ofNullable(null);
    }

    public void ifPresent(Consumer<? super T> consumer) {
        if (isPresent()) consumer.accept(get());
    }

    public T orElse(T other) {
        return c(other);
    }
}
