/*
 * Binds the restore-settings layout, exposing the list of backup files and keeping a single dirty
 * bit. The constructor takes the list from slot 2 and the root layout from slot 0. Slot 1, mapped
 * to select_files_title, is not kept in a field. c() and b() read and clear the flag, and
 * a(int,int) returns false for any change.
 */
package com.daltania.databinding;

import android.a.b.b_2;
import android.databinding.i;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.azad.hama.pro.iptv.R;

public final class FragmentRestoreSettingsBinding extends i {

    private static final SparseIntArray sViewsWithIds;
    public final ListView backupFileList;
    private final LinearLayout rootLayout;
    private long dirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.select_files_title, 1);
        sViewsWithIds.put(R.id.backup_file_list, 2);
    }

    private FragmentRestoreSettingsBinding(b_2 bindingComponent, View root) {
        super(root, 0);
        // Three slots: root 0, title 1 and list 2, matching the sViewsWithIds entries.
        final Object[] bindings = a(bindingComponent, root, 3, null, sViewsWithIds);
        this.backupFileList = (ListView) bindings[2];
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

    public static FragmentRestoreSettingsBinding bind(View view, b_2 bindingComponent) {
        // A null tag also throws, since equals on a null argument returns false.
        if (!"layout/fragment_restore_settings_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentRestoreSettingsBinding(bindingComponent, view);
    }
}
