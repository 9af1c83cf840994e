// Stand-in for data binding's DataBindingUtil (obfuscated name), handing on to the plain one.
package android.databinding;

import android.a.b.b_2;
import android.view.LayoutInflater;
import android.view.ViewGroup;

public final class c_2 {
    private c_2() {
    }

    /** getDefaultComponent: the app sets none */
    public static b_2 a() {
        return null;
    }

    /** inflate and bind, not attached to parent */
    public static i a(LayoutInflater inflater, int layoutId, ViewGroup parent) {
        return DataBindingUtil.inflate(inflater, layoutId, parent);
    }

    /** inflate and bind, not attached to parent */
    public static i b(LayoutInflater inflater, int layoutId, ViewGroup parent) {
        return DataBindingUtil.inflate(inflater, layoutId, parent);
    }
}
