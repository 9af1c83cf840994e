/*
 * Gives typed access to the save-backup and restore-backup buttons of the import/export layout.
 * inflate() goes through c_2 with this layout's resource and casts the result. bind() checks the
 * root tag before calling the private constructor, which assigns the views from the slots set in
 * sViewsWithIds and marks one dirty bit. c() and b() only read and clear that bit, because nothing
 * is observed.
 */
package com.daltania.databinding;

import android.a.b.b_2;
import android.databinding.c_2;
import android.databinding.i;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.azad.hama.pro.iptv.R;

public final class FragmentImportExportBinding extends i {

    private static final SparseIntArray sViewsWithIds;
    public final Button openRestoreBackupButton;
    public final Button openSaveBackupButton;
    private final LinearLayout rootLayout;
    private long dirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        // The field names differ from the ids: open_save_backup_fragment in slot 1 becomes
        // openSaveBackupButton, and open_restore_backup_fragment in slot 2 becomes
        // openRestoreBackupButton.
        sViewsWithIds.put(R.id.open_save_backup_fragment, 1);
        sViewsWithIds.put(R.id.open_restore_backup_fragment, 2);
    }

    private FragmentImportExportBinding(b_2 bindingComponent, View root) {
        super(root, 0);
        final Object[] bindings = a(bindingComponent, root, 3, null, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.openRestoreBackupButton = (Button) bindings[2];
        this.openSaveBackupButton = (Button) bindings[1];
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

    public static FragmentImportExportBinding inflate(LayoutInflater inflater, ViewGroup root) {
        int resId = R.layout.fragment_import_export;
        c_2.a();
        // If the returned object is some other binding type, this cast throws ClassCastException.
        return (FragmentImportExportBinding) c_2.b(inflater, resId, root);
    }

    public static FragmentImportExportBinding bind(View view, b_2 bindingComponent) {
        // A null tag fails the check too, because equals on a null argument returns false.
        if (!"layout/fragment_import_export_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentImportExportBinding(bindingComponent, view);
    }
}
