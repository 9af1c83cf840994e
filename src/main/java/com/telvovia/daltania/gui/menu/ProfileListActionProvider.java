/*
 * Rebuilds the profile submenu from the stored profiles. When a profile is picked, it is selected
 * through the profile manager and the playback session is shown. a(SubMenu) reads the active
 * profile id from the settings database, queries the profiles, and hands each one to a
 * ProfileItemBinder with a shared counter. onProfileSelected is reached through
 * ProfileItemClickListener.
 */
package com.telvovia.daltania.gui.menu;

import android.content.Context;
import android.support.v4.view.b_2;
import android.view.SubMenu;
import android.view.View;

import com.a.a.a.e_2;
import com.a.a.d_2;
import com.google.android.gms.common.annotation.KeepName;
import com.telvovia.daltania.model.PreferenceStore;
import com.telvovia.daltania.model.Toolbar2;
import com.telvovia.daltania.database.DBProfile;
import com.telvovia.daltania.database.DBProfileDao;
import com.telvovia.daltania.database.DBSettings;
import com.telvovia.daltania.gui.PopupButtonsController;
import com.telvovia.daltania.setup.AppBootstrap;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

@KeepName
public class ProfileListActionProvider extends b_2 {
    /**
     * playerSettings is the source of the profile query, and database is the source of the active
     * profile id.
     */
    protected PreferenceStore playerSettings;
    protected DBSettings database;
    protected AppBootstrap profileManager;
    protected Toolbar2 playbackSession;

    public ProfileListActionProvider(Context context) {
        super(context);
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
        subMenu.clear();
        // May be null, in which case no item is checked.
        Long activeProfileId = database.getProfileId();
        AtomicInteger counter = new AtomicInteger(1);
        // Lists all profiles ordered by name, skipping those without an id.
        playerSettings.observeAll(DBProfile.class).d().a((com.a.a.a.c_2<org.b.a.d.h_2, org.b.a.d.h_2>) builder -> builder.a(
                DBProfileDao.Properties.Name)).a((com.a.a.a.c_2<org.b.a.d.h_2, List>) org.b.a.d.h_2::b)
                .b((com.a.a.a.c_2) (com.a.a.a.c_2<Iterable, d_2>) d_2::a)
                .a((e_2<DBProfile>) profile -> profile != null)
                .a((e_2<DBProfile>) profile -> profile.getId() != null).b(
                new ProfileItemBinder(this, subMenu, counter, activeProfileId));
        // Group 100000 is the one ProfileItemBinder adds to, so the profiles form a single choice.
        subMenu.setGroupCheckable(100000, true, true);
    }

    final boolean onProfileSelected(DBProfile profile) {
        profileManager.selectProfile(profile.getId());
        playbackSession.show();
        PopupButtonsController.getInstance().showPopupButtons2(false);
        // Returns false, so the click is not marked as handled.
        return false;
    }
}
