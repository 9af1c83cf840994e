// Stand-in for the support library's ActionBarDrawerToggle: the Toolbar's navigation button opens and closes the drawer.
package android.support.v7.app;

import android.app.Activity;
import android.content.res.Configuration;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

public class ActionBarDrawerToggle implements DrawerLayout.DrawerListener {
    private final Activity activity;
    private final DrawerLayout drawerLayout;
    private final Toolbar toolbar;
    private final int openDescription;
    private final int closeDescription;

    public ActionBarDrawerToggle(Activity activity, DrawerLayout drawerLayout, Toolbar toolbar, int openDescription, int closeDescription) {
        this.activity = activity;
        this.drawerLayout = drawerLayout;
        this.toolbar = toolbar;
        this.openDescription = openDescription;
        this.closeDescription = closeDescription;
        toolbar.setNavigationOnClickListener(v -> toggle());
    }

    private void toggle() {
        // Takes the first child placed against either side, where the library looks for the drawer
        // at start gravity.
        View drawer = drawerLayout.findDrawer();
        if (drawer == null) {
            return;
        }
        if (drawerLayout.isDrawerOpen(drawer)) {
            drawerLayout.e(drawer);
        } else {
            drawerLayout.openDrawer(drawer);
        }
    }

    public void syncState() {
        View drawer = drawerLayout.findDrawer();
        boolean open = drawer != null && drawerLayout.isDrawerOpen(drawer);
        // A fixed framework menu icon stands in for the library's animated hamburger-to-arrow
        // drawable.
        toolbar.setNavigationIcon(android.R.drawable.ic_menu_sort_by_size);
        toolbar.setNavigationContentDescription(activity.getString(open ? closeDescription : openDescription));
    }

    public void onConfigurationChanged(Configuration newConfig) {
        syncState();
    }

    /** onOptionsItemSelected: the home item toggles the drawer */
    public boolean a(MenuItem item) {
        if (item != null && item.getItemId() == android.R.id.home) {
            toggle();
            return true;
        }
        return false;
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        syncState();
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        syncState();
    }
}
