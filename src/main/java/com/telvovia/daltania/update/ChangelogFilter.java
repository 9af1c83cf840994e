/*
 * A predicate that keeps only DBUpdateNews entries whose language equals the given name.
 * UpdateListAdapter uses it to pick a row's changelog text. The class also holds the static
 * methods that assign UpdateListAdapter's two protected service fields.
 */
package com.telvovia.daltania.update;

import com.annimon.stream.function.Predicate;
import com.telvovia.daltania.database.DBUpdateNews;
import com.telvovia.daltania.model.PlaybackScheduler;
import com.telvovia.daltania.model.PreferenceStore;

public final class ChangelogFilter implements Predicate<DBUpdateNews> {

    private final String expectedName;

    // Field injectors for UpdateListAdapter.
    public static void injectUpdateService(UpdateListAdapter adapter, PreferenceStore updateService) {
        adapter.updateService = updateService;
    }

    public static void injectInstaller(UpdateListAdapter adapter, PlaybackScheduler installer) {
        adapter.installer = installer;
    }

    ChangelogFilter(String expectedName) {
        this.expectedName = expectedName;
    }

    @Override
    public boolean test(DBUpdateNews news) {
        // The check uses equals, so only an exact, case-sensitive match passes.
        return UpdateListAdapter.matchesName(expectedName, news);
    }
}
