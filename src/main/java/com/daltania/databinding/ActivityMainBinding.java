/*
 * Binds the main activity layout: a drawer layout root, a coordinator layout holding five included
 * layouts, and a drawer list. Each include gets its own child binding. The parent reports pending
 * work if its own flags or any child's are set. Child changes arrive in a(int,int) under local
 * field ids 0 to 4 and set one bit each, from 0x1 for the web video layout to 0x10 for the splash
 * screen. Bit 0x20 marks the initial pass. b() clears all bits, then passes each child to
 * a(binding) in a fixed order.
 */
package com.daltania.databinding;

import android.a.b.b_2;
import android.databinding.i;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.a.a.a_2;
import android.support.v4.widget.DrawerLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ListView;

import com.azad.hama.pro.iptv.R;

public final class ActivityMainBinding extends i {

    /**
     * The size 8 matches the 8 slots of the bindings array.
     */
    private static final a_2 sIncludes;
    private static final SparseIntArray sViewsWithIds;

    public final AdsContainerBinding adsContainer;

    public final ListView drawerList;

    public final DrawerLayout drawerLayout;
    private CoordinatorLayout coordinatorLayout;
    public final ScreenButtonsFragmentBaseBinding topBar;
    private PartialFragmentSplashScreenBinding splashScreenFragment;
    private TouchControlFragmentBaseBinding touchControlFragment;

    public final WebVideoLayoutBinding content;
    private long dirtyFlags = -1;

    static {
        sIncludes = new a_2(8);
        // The name, slot and layout arrays are parallel, so entry k of each describes one include;
        // for example "ads_container" goes to slot 3 with R.layout.ads_container. The leading 1
        // matches the coordinator layout's slot.
        sIncludes.a(1, new String[]{"webvideolayout", "ads_container", "screen_buttons_fragment_base", "touch_control_fragment_base", "partial_fragment_splash_screen"}, new int[]{2, 3, 4, 5, 6}, new int[]{R.layout.webvideolayout, R.layout.ads_container, R.layout.screen_buttons_fragment_base, R.layout.touch_control_fragment_base, R.layout.partial_fragment_splash_screen});
        sViewsWithIds = new SparseIntArray();
        // The drawer list takes slot 7, after the includes in slots 2 to 6.
        sViewsWithIds.put(R.id.drawer, 7);
    }

    private ActivityMainBinding(b_2 bindingComponent, View root) {
        // The 5 equals the number of local field ids, 0 to 4, handled in a(int,int).
        super(root, 5);
        final Object[] bindings = a(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.adsContainer = (AdsContainerBinding) bindings[3];
        b(this.adsContainer);
        this.drawerList = (ListView) bindings[7];
        this.drawerLayout = (DrawerLayout) bindings[0];
        this.drawerLayout.setTag(null);
        this.coordinatorLayout = (CoordinatorLayout) bindings[1];
        this.coordinatorLayout.setTag(null);
        this.topBar = (ScreenButtonsFragmentBaseBinding) bindings[4];
        b(this.topBar);
        this.splashScreenFragment = (PartialFragmentSplashScreenBinding) bindings[6];
        b(this.splashScreenFragment);
        this.touchControlFragment = (TouchControlFragmentBaseBinding) bindings[5];
        b(this.touchControlFragment);
        this.content = (WebVideoLayoutBinding) bindings[2];
        b(this.content);
        a(root);
        synchronized (this) {
            // 0x20 lies above the five child bits, so the initial pass is kept apart from a change
            // reported by a child.
            dirtyFlags = 0x20L;
        }
        // Each child is marked dirty too, so the first pass also refreshes the included layouts.
        this.content.markDirty();
        this.adsContainer.markDirty();
        this.topBar.markDirty();
        this.touchControlFragment.markDirty();
        this.splashScreenFragment.markDirty();
        f();
    }

    // Whether this binding or any included binding has pending bindings.
    @Override
    public boolean c() {
        // Only this binding's own flags are read under its lock; each child's c() is called after
        // the lock is released and guards its own state.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (content.c()) {
            return true;
        }
        if (adsContainer.c()) {
            return true;
        }
        if (topBar.c()) {
            return true;
        }
        if (touchControlFragment.c()) {
            return true;
        }
        if (splashScreenFragment.c()) {
            return true;
        }
        return false;
    }

    // Dispatches a field change of an included binding to its handler.
    @Override
    protected boolean a(int localFieldId, int fieldId) {
        // Unknown local ids return false, and for a known id only field 0 counts as a change: (1,
        // 0) sets bit 0x2 and returns true, while (1, 3) returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeWebVideoLayout(fieldId);
            case 1 :
                return onChangeAdsContainer(fieldId);
            case 2 :
                return onChangeScreenButtonsFragment(fieldId);
            case 3 :
                return onChangeTouchControlFragment(fieldId);
            case 4 :
                return onChangeSplashScreenFragment(fieldId);
        }
        return false;
    }

    private boolean onChangeWebVideoLayout(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeAdsContainer(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeScreenButtonsFragment(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTouchControlFragment(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSplashScreenFragment(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    // Executes pending bindings, including those of the included layouts.
    @Override
    protected void b() {
        // The flags are cleared before the children are processed, so a child change reported
        // during this pass sets its bit again and keeps c() true.
        synchronized (this) {
            dirtyFlags = 0x0L;
        }
        a(this.content);
        a(this.adsContainer);
        a(this.topBar);
        a(this.touchControlFragment);
        a(this.splashScreenFragment);
    }

    public static ActivityMainBinding bind(View view, b_2 bindingComponent) {
        if (!"layout/activity_main_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMainBinding(bindingComponent, view);
    }
}
