/*
 * Wraps an ads container layout that has only a root view and no id-mapped children, so the
 * bindings array has a single slot. The dirty flag is set in the public markDirty(), which the
 * constructor calls. The parent ActivityMainBinding also calls it to force a new pass. b() only
 * clears the flag.
 */
package com.daltania.databinding;

import android.a.b.b_2;
import android.databinding.i;
import android.view.View;
import android.widget.LinearLayout;

public final class AdsContainerBinding extends i {

    private final LinearLayout rootLayout;
    private long dirtyFlags = -1;

    // Whether bindings are pending.
    @Override
    public boolean c() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    private AdsContainerBinding(b_2 bindingComponent, View root) {
        super(root, 0);
        final Object[] bindings = a(bindingComponent, root, 1, null, null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        a(root);
        markDirty();
    }

    // Marks all bindings as dirty and requests a rebind.
    public void markDirty() {
        // Overwrites rather than ORs, since 0x1 is the only bit this binding uses.
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        f();
    }

    // Field change callback; nothing is observed here.
    @Override
    protected boolean a(int localFieldId, int fieldId) {
        // Returning false for every id means no change can set the flag again once b() has cleared
        // it.
        return false;
    }

    // Executes pending bindings.
    @Override
    protected void b() {
        synchronized (this) {
            dirtyFlags = 0x0L;
        }
    }

    public static AdsContainerBinding bind(View view, b_2 bindingComponent) {
        if (!"layout/ads_container_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AdsContainerBinding(bindingComponent, view);
    }
}
