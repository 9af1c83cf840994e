/*
 * Holds the views of the keymap add-key layout: the pressed key's name and code, a remote control
 * id text, an action spinner, a long-press checkbox, and save, reset, cancel and delete buttons.
 * The constructor reads each view from slots 1 to 9 of the bindings array, with the root layout in
 * slot 0. It sets the dirty flag to 0x1 and calls f(). b() clears the flag, and a(int,int) never
 * sets it again.
 */
package com.daltania.databinding;

import android.a.b.b_2;
import android.databinding.i;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.azad.hama.pro.iptv.R;

public final class FragmentKeymapAddKeyBinding extends i {

    private static final SparseIntArray sViewsWithIds;

    public final Spinner actionList;
    public final Button cancelButton;
    public final Button deleteButton;
    public final CheckBox longKeyPressCheckbox;
    private final LinearLayout rootLayout;

    public final TextView pressedKeyCode;

    public final TextView pressedKeyName;

    public final TextView remoteControlIdText;
    public final Button resetButton;
    public final Button saveKeyButton;
    private long dirtyFlags = -1;

    static {
        // The ids use short forms such as save_key_btn, reset_btn, cancel_btn and delete_btn,
        // while the matching fields are saveKeyButton, resetButton, cancelButton and deleteButton.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pressed_key_name, 1);
        sViewsWithIds.put(R.id.pressed_key_code, 2);
        sViewsWithIds.put(R.id.remote_control_id_text, 3);
        sViewsWithIds.put(R.id.action_list, 4);
        sViewsWithIds.put(R.id.long_key_press_checkbox, 5);
        sViewsWithIds.put(R.id.save_key_btn, 6);
        sViewsWithIds.put(R.id.reset_btn, 7);
        sViewsWithIds.put(R.id.cancel_btn, 8);
        sViewsWithIds.put(R.id.delete_btn, 9);
    }

    private FragmentKeymapAddKeyBinding(b_2 bindingComponent, View root) {
        super(root, 0);
        // The 10 is the slot count: the root plus the nine mapped views, so adding a view means
        // raising it and adding a sViewsWithIds entry.
        final Object[] bindings = a(bindingComponent, root, 10, null, sViewsWithIds);
        this.actionList = (Spinner) bindings[4];
        this.cancelButton = (Button) bindings[8];
        this.deleteButton = (Button) bindings[9];
        this.longKeyPressCheckbox = (CheckBox) bindings[5];
        // Slot 0 is cast to the root container type and its tag cleared, after bind() has already
        // matched that tag.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.pressedKeyCode = (TextView) bindings[2];
        this.pressedKeyName = (TextView) bindings[1];
        this.remoteControlIdText = (TextView) bindings[3];
        this.resetButton = (Button) bindings[7];
        this.saveKeyButton = (Button) bindings[6];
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

    public static FragmentKeymapAddKeyBinding bind(View view, b_2 bindingComponent) {
        // A view with no tag fails here as well, since equals on a null argument returns false.
        if (!"layout/fragment_keymap_add_key_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentKeymapAddKeyBinding(bindingComponent, view);
    }
}
