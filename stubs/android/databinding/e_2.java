// Stand-in for data binding's ObservableField (obfuscated member names): a value holder.
package android.databinding;

public class e_2<T> {
    T value;

    public e_2(T value) {
        this.value = value;
    }

    /** set */
    public void a(T value) {
        this.value = value;
    }

    /** get */
    public T a() {
        return value;
    }
}
