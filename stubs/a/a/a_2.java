// Stand-in for Dagger's DoubleCheck: wraps a provider so that it creates its value once.
package a.a;

import com.a.a.a.f_2;

public final class a_2<T> implements f_2<T> {
    private static final Object UNSET = new Object();
    private f_2<T> provider;
    private volatile Object instance = UNSET;

    private a_2(f_2<T> provider) {
        this.provider = provider;
    }

    /** provider: the same value on every call, made by the first one. */
    public static <T> f_2<T> a(f_2<T> provider) {
        return provider instanceof a_2 ? provider : new a_2<>(android.support.v4.a.a.a_2.a(provider));
    }

    @Override
    @SuppressWarnings("unchecked")
    public T a() {
        Object result = instance;
        if (result == UNSET) {
            synchronized (this) {
                result = instance;
                if (result == UNSET) {
                    result = provider.a();
                    instance = result;
                    provider = null;
                }
            }
        }
        return (T) result;
    }
}
