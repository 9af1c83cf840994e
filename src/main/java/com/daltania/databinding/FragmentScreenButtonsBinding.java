/*
 * Binds the screen-buttons layout and keeps its image button's icon in step with a
 * PlayPauseIconProvider controller. The root holds an included toolbar with its own child binding,
 * a popup button group, the image button in slot 1, and 19 further ids in slots 4 to 22 that get
 * no fields. setController stores the provider and sets bit 0x2. Toolbar changes set 0x1, field 5
 * of the controller sets 0x4, and 0x8 marks the first pass. b() takes and clears the flags,
 * refreshes the icon when any of 0x2, 0x4 or 0x8 is set, and always passes the toolbar binding on.
 */
package com.daltania.databinding;

import android.a.b.b_2;
import android.databinding.c_2;
import android.databinding.i;
import android.graphics.drawable.Drawable;
import android.support.v4.a.a.a_2;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.azad.hama.pro.iptv.R;
import com.telvovia.daltania.gui.fragments.playback.PlayPauseIconProvider;

public final class FragmentScreenButtonsBinding extends i {

    private static final a_2 sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private PlayPauseIconProvider controller;

    public final RelativeLayout popupButtons;
    public final LinearLayout rootLayout;
    public final ToolbarBinding toolbar;
    private ImageButton screenImageButton;
    private long dirtyFlags = -1;

    static {
        // The size 23 matches the 23 slots; the toolbar include is listed under the root's slot 0
        // and placed in slot 2.
        sIncludes = new a_2(23);
        sIncludes.a(0, new String[]{"toolbar"}, new int[]{2}, new int[]{R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.popup_buttons, 3);
        sViewsWithIds.put(R.id.btn_back, 4);
        sViewsWithIds.put(R.id.btn_channel_plus, 5);
        sViewsWithIds.put(R.id.btn_channel_minus, 6);
        sViewsWithIds.put(R.id.btn_left, 7);
        sViewsWithIds.put(R.id.btn_PgUp, 8);
        sViewsWithIds.put(R.id.btn_PgDown, 9);
        sViewsWithIds.put(R.id.btn_ok, 10);
        sViewsWithIds.put(R.id.btn_volume_up, 11);
        sViewsWithIds.put(R.id.btn_volume_down, 12);
        sViewsWithIds.put(R.id.btn_right, 13);
        sViewsWithIds.put(R.id.btn_up, 14);
        sViewsWithIds.put(R.id.btn_down, 15);
        sViewsWithIds.put(R.id.btn_backward, 16);
        sViewsWithIds.put(R.id.btn_forward, 17);
        sViewsWithIds.put(R.id.btn_red, 18);
        sViewsWithIds.put(R.id.btn_green, 19);
        sViewsWithIds.put(R.id.btn_yellow, 20);
        sViewsWithIds.put(R.id.btn_blue, 21);
        sViewsWithIds.put(R.id.switch_to_touch, 22);
    }

    private FragmentScreenButtonsBinding(b_2 bindingComponent, View root) {
        // The 2 equals the number of local field ids handled in a(int,int): 0 for the toolbar and
        // 1 for the controller.
        super(root, 2);
        final Object[] bindings = a(bindingComponent, root, 23, sIncludes, sViewsWithIds);
        this.screenImageButton = (ImageButton) bindings[1];
        this.screenImageButton.setTag(null);
        this.popupButtons = (RelativeLayout) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.toolbar = (ToolbarBinding) bindings[2];
        b(this.toolbar);
        a(root);
        synchronized (this) {
            // 0x8 sits above the three change bits, so the first pass is kept apart from later
            // changes and still falls inside the 0xe mask used in b().
            dirtyFlags = 0x8L;
        }
        this.toolbar.markDirty();
        f();
    }

    // Whether this binding or the included toolbar has pending bindings.
    @Override
    public boolean c() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.c()) {
            return true;
        }
        return false;
    }

    public void setController(PlayPauseIconProvider controller) {
        // Local field id 1 is the one a(int,int) routes to onChangeController.
        a(1, controller);
        this.controller = controller;
        synchronized (this) {
            // Bit 0x2 makes the next b() re-read the state and icon from the new controller, even
            // when it is null.
            dirtyFlags |= 0x2L;
        }
        a(3);
        super.f();
    }

    public PlayPauseIconProvider getController() {
        return controller;
    }

    // Dispatches a field change to the toolbar or controller handler.
    @Override
    protected boolean a(int localFieldId, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar(fieldId);
            case 1 :
                return onChangeController(fieldId);
        }
        return false;
    }

    private boolean onChangeToolbar(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeController(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 5) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    // Executes pending bindings: updates the button icon from the controller state.
    @Override
    protected void b() {
        // With no controller, the state stays 0 and the icon stays null, so the button's image is
        // cleared.
        int controllerState = 0;
        Drawable controllerPlayButtonIcon = null;
        PlayPauseIconProvider controller = this.controller;

        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock so the rest of the pass works on a
        // snapshot; a change arriving meanwhile sets its bit again for a later pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // 0xe covers 0x2, 0x4 and 0x8 but not 0x1. A pass caused only by the toolbar (flags 0x1)
        // leaves the icon untouched, while the first pass (0x8) sets it.
        if ((dirtyFlags & 0xeL) != 0) {

            if (controller != null) {
                // read controller.state
                controllerState = controller.getState();
            }

            if (controller != null) {
                // The icon is chosen from the state just read, so getState() is called before
                // getIcon().
                controllerPlayButtonIcon = controller.getIcon(controllerState);
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.screenImageButton.setImageDrawable(controllerPlayButtonIcon);
        }
        // The toolbar is handed on on every pass, whichever bits were set.
        a(toolbar);
    }

    public static FragmentScreenButtonsBinding inflate(LayoutInflater inflater, ViewGroup root) {
        int resId = R.layout.fragment_screen_buttons;
        c_2.a();
        return (FragmentScreenButtonsBinding) c_2.b(inflater, resId, root);
    }

    public static FragmentScreenButtonsBinding bind(View view, b_2 bindingComponent) {
        if (!"layout/fragment_screen_buttons_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentScreenButtonsBinding(bindingComponent, view);
    }
}
