// Stand-in for Retrofit 2's Response (obfuscated name used by the app).
package f;

public final class m<T> {
    private final T body;

    m(T body) {
        this.body = body;
    }

    /** body: the converted reply, null when the status was not 2xx */
    public T a() {
        return body;
    }
}
