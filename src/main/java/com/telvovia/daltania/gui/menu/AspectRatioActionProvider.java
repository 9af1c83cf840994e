/*
 * Builds the aspect-ratio submenu from items already present in it, wires each leaf item to the
 * ratio value it stands for, and checks the item for the ratio stored in the database. The static
 * map links ratio values to menu ids. bindItems walks the menu tree and attaches a click binder to
 * each leaf, while checkItem marks one leaf and the submenus around it. On a click,
 * onAspectRatioSelected sends the ratio to the player, stores it and runs checkItem again from the
 * root menu, so the check mark moves.
 */
package com.telvovia.daltania.gui.menu;

import android.content.Context;
import android.support.v4.view.b_2;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;

import com.a.a.d_2;
import com.azad.hama.pro.iptv.R;
import com.google.android.gms.common.annotation.KeepName;
import com.telvovia.daltania.model.PreferenceStore;
import com.telvovia.daltania.database.DBSettings;
import com.telvovia.daltania.player.engine.PlaybackListener;

import java.util.HashMap;
import java.util.Map;

@KeepName
public class AspectRatioActionProvider extends b_2 {
    // Maps an aspect ratio value to the id of its menu item.
    private static Map<Integer, Integer> aspectRatioIds;
    /**
     * Receives the database settings record in onAspectRatioSelected after each change.
     */
    protected PreferenceStore settings;

    static {
        // Every key is distinct and every value is a distinct menu id, so a ratio finds at most
        // one item and an item id matches at most one entry.
        aspectRatioIds = new HashMap<>();
        aspectRatioIds.put(101, R.id.aspect_ratio_1_1);
        aspectRatioIds.put(14, R.id.aspect_ratio_2_1);
        aspectRatioIds.put(105, R.id.aspect_ratio_3_2);
        aspectRatioIds.put(13, R.id.aspect_ratio_4_3);
        aspectRatioIds.put(102, R.id.aspect_ratio_5_4);
        aspectRatioIds.put(103, R.id.aspect_ratio_11_8);
        aspectRatioIds.put(106, R.id.aspect_ratio_14_9);
        aspectRatioIds.put(104, R.id.aspect_ratio_14_10);
        aspectRatioIds.put(11, R.id.aspect_ratio_16_9);
        aspectRatioIds.put(12, R.id.aspect_ratio_16_10);
        aspectRatioIds.put(15, R.id.aspect_ratio_21_9);
        aspectRatioIds.put(201, R.id.aspect_ratio_235_100);
        aspectRatioIds.put(202, R.id.aspect_ratio_239_100);
        aspectRatioIds.put(204, R.id.aspect_ratio_276_100);
        aspectRatioIds.put(203, R.id.aspect_ratio_2414_1000);
        aspectRatioIds.put(0, R.id.aspect_ratio_auto);
        aspectRatioIds.put(303, R.id.aspect_ratio_fill);
        aspectRatioIds.put(301, R.id.aspect_ratio_fit_horizontal);
        aspectRatioIds.put(302, R.id.aspect_ratio_fit_vertical);
    }

    /**
     * Like settings, this field and playerController are assigned from outside through
     * ActionProviderInjector and are dereferenced here without null checks.
     */
    protected DBSettings database;
    PlaybackListener playerController;

    public AspectRatioActionProvider(Context context) {
        super(context);
        // None of the three fields is assigned elsewhere in this class, yet a(SubMenu) and
        // onAspectRatioSelected dereference them, so they must be in place before either runs.
        android.a.b.a_2.a_3.p().inject(this);
    }

    @Override
    public View b() {
        return null;
    }

    @Override
    public boolean g() {
        return true;
    }

    @Override
    public void a(SubMenu subMenu) {
        // The submenu is not cleared, so its existing items are kept and their click listeners are
        // set again on each call. The submenu is passed as both the root menu and the current
        // menu.
        bindItems(subMenu, subMenu);
        int aspectRatio = this.database.getVideoAspectRatio();
        Integer checkedItemId = aspectRatioIds.get(aspectRatio);
        // A stored ratio that is missing from the map, for example 7, gives -1, so checkItem
        // unchecks every leaf whose id is not -1. A stored 13 checks aspect_ratio_4_3.
        int itemId = checkedItemId != null ? checkedItemId : -1;
        this.checkItem(subMenu, itemId);
    }

    private void bindItems(Menu rootMenu, Menu menu) {
        for (int i = 0; i < menu.size(); ++i) {
            MenuItem item = menu.getItem(i);
            if (item.hasSubMenu()) {
                // The root menu is passed down unchanged, so a later click re-checks the whole
                // tree from the top, not just this nested submenu.
                this.bindItems(rootMenu, item.getSubMenu());
            } else {
                // Leaves are made checkable so that setChecked in checkItem can show a mark on
                // them.
                item.setCheckable(true);
                int itemId = item.getItemId();
                // The chain is given an ActionProviderInjector for this item id, the entry key
                // function and a binder for this item. The key function turns an entry such as 13
                // → aspect_ratio_4_3 into 13, the Integer that AspectRatioItemBinder.a casts its
                // argument to.
                d_2.a(aspectRatioIds).a(new ActionProviderInjector(
                        itemId)).a((com.a.a.a.c_2<Map.Entry<Object, ?>, Object>) Map.Entry::getKey)
                        .b(new AspectRatioItemBinder(this, item, rootMenu));
            }
        }

    }

    /**
     * The first argument is compared with the entry value, which is a menu id from the map, so
     * callers pass an item id here. The Integer is unboxed, so a null value would throw
     * NullPointerException.
     */
    static final boolean matchesAspectRatio(int itemAspectRatio, Map.Entry entry) {
        return ((Integer) entry.getValue()).intValue() == itemAspectRatio;
    }

    /**
     * Applies the ratio to the player before it is stored and the settings record is passed to
     * settings.save. Returning true marks the click as handled.
     */
    final boolean onAspectRatioSelected(Integer aspectRatio, Menu menu, MenuItem item) {
        playerController.getPlayerControl().setAspectMode(aspectRatio);
        database.setVideoAspectRatio(aspectRatio);
        settings.save(database);
        int itemId = item.getItemId();
        // menu is the root handed over by bindItems, so the whole tree is re-marked, not only the
        // submenu holding the clicked item.
        checkItem(menu, itemId);
        return true;
    }

    // Checks the item with the given id and unchecks the others; submenus are
    // marked checked when the last one visited holds the checked item.
    private boolean checkItem(Menu menu, int itemId) {
        boolean checked = false;

        for (int i = 0; i < menu.size(); ++i) {
            MenuItem item = menu.getItem(i);
            if (item.hasSubMenu()) {
                checked = this.checkItem(item.getSubMenu(), itemId);
                // A submenu item is checkable only while its branch holds the checked leaf, so
                // submenus without it show no mark.
                item.setCheckable(checked);
                item.setChecked(checked);
            } else {
                if (item.getItemId() == itemId) {
                    item.setChecked(true);
                    checked = true;
                } else {
                    item.setChecked(false);
                }
            }
        }
        return checked;
    }
}
