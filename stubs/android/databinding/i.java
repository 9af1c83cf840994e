// Stand-in for data binding's ViewDataBinding (obfuscated member names): maps a layout's views, follows observables, rebinds at once.
package android.databinding;

import android.a.b.b_2;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

public abstract class i extends android.support.v4.a.b_2 {
    private final View root;
    private final android.support.v4.a.b_2[] observed;
    private final OnPropertyChangedCallback[] callbacks;
    private i containing;
    private boolean executing;

    protected i(View root, int localFieldCount) {
        this.root = root;
        this.observed = new android.support.v4.a.b_2[localFieldCount];
        this.callbacks = new OnPropertyChangedCallback[localFieldCount];
    }

    /** hasPendingBindings */
    public abstract boolean c();

    /** onFieldChange: true when the change needs a rebind */
    protected abstract boolean a(int localFieldId, int fieldId);

    /** executeBindings */
    protected abstract void b();

    /** getRoot */
    public View e() {
        return root;
    }

    public View getRoot() {
        return root;
    }

    /** setRootTag: nothing looks a binding up by its view here, so the root keeps no reference. */
    protected void a(View view) {
    }

    /** setContainedBinding: an included binding rebinds through the binding that includes it. */
    protected void b(i included) {
        if (included != null) {
            included.containing = this;
        }
    }

    /** executeBindingsOn */
    protected void a(i other) {
        other.executePendingBindings();
    }

    public void executePendingBindings() {
        if (executing) {
            return;
        }
        executing = true;
        try {
            if (c()) {
                b();
            }
        } finally {
            executing = false;
        }
    }

    /** requestRebind: runs the pending bindings now on the main thread, else posts them there. */
    protected void f() {
        if (containing != null) {
            containing.f();
        } else if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(this::f);
        } else {
            executePendingBindings();
        }
    }

    /** updateRegistration: follows the observable's property changes under localFieldId. */
    protected boolean a(int localFieldId, Object observable) {
        android.support.v4.a.b_2 old = observed[localFieldId];
        if (old == observable) {
            return false;
        }
        if (old != null) {
            old.removeOnPropertyChangedCallback(callbacks[localFieldId]);
        }
        observed[localFieldId] = (android.support.v4.a.b_2) observable;
        if (observable != null) {
            if (callbacks[localFieldId] == null) {
                callbacks[localFieldId] = (sender, propertyId) -> {
                    if (a(localFieldId, propertyId)) {
                        f();
                    }
                };
            }
            observed[localFieldId].addOnPropertyChangedCallback(callbacks[localFieldId]);
        }
        return true;
    }

    public void unbind() {
        for (int id = 0; id < observed.length; id++) {
            a(id, (Object) null);
        }
    }

    /** unbind */
    public void d() {
        unbind();
    }

    /**
     * mapBindings: slot 0 is the root, "binding_N" tags and the ids in viewsWithIds name the other slots,
     * and a root tagged "layout/<name>_0" under a view with includes is bound as that included layout.
     */
    protected static Object[] a(b_2 component, View root, int count, android.support.v4.a.a.a_2 includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[count];
        map(component, root, bindings, includes, viewsWithIds, true);
        return bindings;
    }

    private static void map(b_2 component, View view, Object[] bindings, android.support.v4.a.a.a_2 includes, SparseIntArray ids, boolean isRoot) {
        String tag = view.getTag() instanceof String ? (String) view.getTag() : "";
        int index = -1;
        if (isRoot && tag.startsWith("layout/")) {
            index = 0;
        } else if (tag.startsWith("binding_")) {
            index = Integer.parseInt(tag.substring("binding_".length()));
        } else if (ids != null && view.getId() != View.NO_ID) {
            index = ids.get(view.getId(), -1);
        }
        if (index >= 0 && index < bindings.length && bindings[index] == null) {
            bindings[index] = view;
        }
        if (!(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) view;
        for (int c = 0; c < group.getChildCount(); c++) {
            View child = group.getChildAt(c);
            String childTag = child.getTag() instanceof String ? (String) child.getTag() : "";
            if (childTag.startsWith("layout/")) {
                int include = includes != null && index >= 0 ? includes.indexOf(index, childTag) : -1;
                if (include >= 0 && bindings[includes.index(index, include)] == null) {
                    bindings[includes.index(index, include)] = DataBindingUtil.bind(component, child, includes.layoutId(index, include));
                }
                continue;
            }
            map(component, child, bindings, includes, ids, false);
        }
    }
}
