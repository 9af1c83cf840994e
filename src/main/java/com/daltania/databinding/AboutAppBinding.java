/*
 * Holds direct references to the views of the about-app layout and tracks whether a binding pass
 * is pending. The constructor takes the views out of the slots given in sViewsWithIds and marks
 * the binding dirty with bit 0x1. It then calls f(). c() reports pending work while the flag word
 * is nonzero, and b() sets it back to zero. a(int,int) never reports a change, so after the first
 * pass the flags stay zero.
 */
package com.daltania.databinding;

import android.a.b.b_2;
import android.databinding.c_2;
import android.databinding.i;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.azad.hama.pro.iptv.R;

public final class AboutAppBinding extends i {

    /**
     * Maps each view id to its slot in the bindings array; slot 0 holds the root layout, so the
     * array size 3 covers slots 0 to 2.
     */
    private static final SparseIntArray sViewsWithIds;

    public final TextView aboutAppExtraDescription;

    public final TextView copyright;
    private final LinearLayout rootLayout;
    /**
     * Starts with every bit set; the constructor narrows it to 0x1 once all view fields are
     * assigned.
     */
    private long dirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.copyright, 1);
        sViewsWithIds.put(R.id.about_app_extra_description, 2);
    }

    private AboutAppBinding(b_2 bindingComponent, View root) {
        super(root, 0);
        final Object[] bindings = a(bindingComponent, root, 3, null, sViewsWithIds);
        this.aboutAppExtraDescription = (TextView) bindings[2];
        this.copyright = (TextView) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        a(root);
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        f();
    }

    // Whether bindings are pending.
    @Override
    public boolean c() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    // Field change callback; nothing is observed here.
    @Override
    protected boolean a(int localFieldId, int fieldId) {
        return false;
    }

    // Executes pending bindings.
    @Override
    protected void b() {
        synchronized (this) {
            dirtyFlags = 0x0L;
        }
    }

    public static AboutAppBinding inflate(LayoutInflater inflater, ViewGroup root) {
        int resId = R.layout.about_app_layout;
        c_2.a();
        return (AboutAppBinding) c_2.b(inflater, resId, root);
    }

    public static AboutAppBinding bind(View view, b_2 bindingComponent) {
        // A view with no tag also fails this check, because equals on a null argument returns
        // false.
        if (!"layout/about_app_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AboutAppBinding(bindingComponent, view);
    }
}
