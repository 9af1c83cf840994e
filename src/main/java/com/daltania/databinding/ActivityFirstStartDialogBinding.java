/*
 * Gives typed access to the configure, restore and close buttons of the first-start dialog layout
 * and keeps a one-bit dirty flag. bind() checks the root view's tag before the private constructor
 * runs. The constructor assigns the buttons from slots 1 to 3 and the root layout from slot 0,
 * sets the flag to 0x1 and calls f(). b() later resets the flag to zero, and c() then reports
 * nothing pending.
 */
package com.daltania.databinding;

import android.a.b.b_2;
import android.databinding.i;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.azad.hama.pro.iptv.R;

public final class ActivityFirstStartDialogBinding extends i {

    /**
     * These slot numbers must agree with the casts in the constructor: configure is 1, restore is
     * 2 and close is 3, giving 4 slots in all with the root.
     */
    private static final SparseIntArray sViewsWithIds;

    public final Button btnClose;
    public final Button btnConfigureApp;
    public final Button btnRestoreSettings;
    private final LinearLayout rootLayout;
    private long dirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_configure_app, 1);
        sViewsWithIds.put(R.id.btn_restore_settings, 2);
        sViewsWithIds.put(R.id.btn_close, 3);
    }

    private ActivityFirstStartDialogBinding(b_2 bindingComponent, View root) {
        super(root, 0);
        final Object[] bindings = a(bindingComponent, root, 4, null, sViewsWithIds);
        this.btnClose = (Button) bindings[3];
        this.btnConfigureApp = (Button) bindings[1];
        this.btnRestoreSettings = (Button) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        a(root);
        synchronized (this) {
            // The flag is narrowed from -1 to 0x1 only after every button field has been assigned.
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

    public static ActivityFirstStartDialogBinding bind(View view, b_2 bindingComponent) {
        // A null or different tag throws before any field is assigned.
        if (!"layout/activity_first_start_dialog_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityFirstStartDialogBinding(bindingComponent, view);
    }
}
