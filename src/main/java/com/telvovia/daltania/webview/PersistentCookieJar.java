/*
 * Keeps cookies per profile and per key in the PortalData store, with one row tagged cookie for
 * each key, whose value holds the list serialized by gson. The key is url.b() and url.f() joined
 * by "://". Loading deserializes that row, and saving loads it, merges the incoming list into it
 * and writes it back through entityManager.
 */
package com.telvovia.daltania.webview;

import com.google.b.d_2;
import com.google.b.e_2;
import com.telvovia.daltania.database.DBPortalDataDao;
import com.telvovia.daltania.database.DBProfile;
import com.telvovia.daltania.database.PortalData;
import com.telvovia.daltania.model.PreferenceStore;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class PersistentCookieJar
        implements d.m {

    /**
     * Not assigned in this class, so it must be set before any load or save runs.
     */
    PreferenceStore entityManager;
    private DBProfile profile;
    private static final d_2 gson = new e_2().b();
    private static final Type cookieListType = new com.google.b.c.a_2<List<d.l>>() {
    }.b();


    PersistentCookieJar(org.fourthline.cling.c.c.a.a_2 componentRegistry, DBProfile profile) {
        this.profile = profile;
        componentRegistry.a(this);
    }

    /**
     * Looks up the row matching this profile's id, tag cookie and the given key; when none exists,
     * a new row with an empty value is returned without being saved.
     */
    private PortalData findOrCreateCookie(String url) {
        return (PortalData) com.a.a.d_2.a(entityManager.findMany(PortalData.class, DBPortalDataDao.Properties.ProfileId.a(profile.getId()),
                DBPortalDataDao.Properties.Tag.a("cookie"), DBPortalDataDao.Properties.Name.a(url))).d().a(() -> {
            PortalData dbPortalData = new PortalData();
            dbPortalData.setDbProfile(profile);
            dbPortalData.setTag("cookie");
            dbPortalData.setName(url);
            dbPortalData.setValue("");
            return dbPortalData;
        });
    }

    @Override
    public void a(d.t url, List<d.l> cookies) {
        // The save runs through SaveCookiesAction, which ignores the value it receives and saves
        // the whole list for url.
        com.a.a.d_2.a(cookies).b(new SaveCookiesAction(this, url, cookies));
    }

    final void saveCookies(d.t url, List cookies) {
        PortalData dbPortalData = this.findOrCreateCookie(url.b() + "://" + url.f());
        // A response's cookies replace the stored ones of the same name; the others are kept.
        List<d.l> saved = this.a(url);
        for (Object cookie : cookies) {
            for (Iterator<d.l> it = saved.iterator(); it.hasNext(); ) {
                if (it.next().a().equals(((d.l) cookie).a())) {
                    it.remove();
                }
            }
        }
        // Trace: stored items with a() values x and y and incoming y leave x kept, the old y
        // removed and the new y appended at the end.
        saved.addAll(cookies);
        dbPortalData.setValue(gson.b(saved));
        this.entityManager.save(dbPortalData);
    }

    @Override
    public List<d.l> a(d.t url) {
        PortalData dbPortalData = this.findOrCreateCookie(url.b() + "://" + url.f());
        List<d.l> cookies = gson.a(dbPortalData.getValue(), cookieListType);
        // A null result becomes a fresh ArrayList, which saveCookies needs to remove from and add
        // to.
        return cookies == null ? new ArrayList<>() : cookies;
    }
}
