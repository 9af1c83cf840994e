// Stand-in for data binding's ObservableField under its plain member names.
package android.databinding;

public class ObservableField<T> extends e_2<T> {
    public ObservableField(T value) {
        super(value);
    }

    public void set(T value) {
        a(value);
    }

    public T get() {
        return a();
    }
}
