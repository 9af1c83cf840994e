/*
 * Exposes the views of the login layout: name and password fields, an error text, a show-password
 * checkbox, and OK and cancel buttons. The constructor assigns each view from the slot given in
 * sViewsWithIds, with the root layout in slot 0. It then sets the dirty flag to 0x1 and calls f().
 * b() resets the flag, and because a(int,int) reports no changes, the flag stays zero afterwards.
 */
package com.daltania.databinding;

import android.a.b.b_2;
import android.databinding.i;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.azad.hama.pro.iptv.R;

public final class ActivityStalkerLoginBinding extends i {

    private static final SparseIntArray sViewsWithIds;

    public final Button btnCancel;
    public final Button btnOk;
    public final EditText editName;
    public final EditText editPassword;

    public final TextView errorText;
    private final LinearLayout rootLayout;
    public final CheckBox showPasswordCheckbox;
    private long dirtyFlags = -1;

    static {
        // Slots run from 1 to 6 in the order listed; with the root in slot 0 this gives the array
        // size 7 used in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.edit_name, 1);
        sViewsWithIds.put(R.id.edit_password, 2);
        sViewsWithIds.put(R.id.error_text, 3);
        sViewsWithIds.put(R.id.show_password_checkbox, 4);
        sViewsWithIds.put(R.id.btn_ok, 5);
        sViewsWithIds.put(R.id.btn_cancel, 6);
    }

    private ActivityStalkerLoginBinding(b_2 bindingComponent, View root) {
        super(root, 0);
        // The casts that follow must match these slots; for example, bindings[4] is cast to
        // CheckBox because show_password_checkbox was put at 4.
        final Object[] bindings = a(bindingComponent, root, 7, null, sViewsWithIds);
        this.btnCancel = (Button) bindings[6];
        this.btnOk = (Button) bindings[5];
        this.editName = (EditText) bindings[1];
        this.editPassword = (EditText) bindings[2];
        this.errorText = (TextView) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.showPasswordCheckbox = (CheckBox) bindings[4];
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

    public static ActivityStalkerLoginBinding bind(View view, b_2 bindingComponent) {
        // A view without a tag fails this check as well, since equals on a null argument returns
        // false, and the exception message then shows null.
        if (!"layout/activity_stalker_login_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityStalkerLoginBinding(bindingComponent, view);
    }
}
