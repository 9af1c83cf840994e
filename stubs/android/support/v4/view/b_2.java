// Stand-in for the support library's ActionProvider (obfuscated name used by the app), over the framework one.
package android.support.v4.view;

import android.content.Context;
import android.view.ActionProvider;
import android.view.SubMenu;
import android.view.View;

public class b_2 extends ActionProvider {
    public b_2(Context context) {
        super(context);
    }

    /** onCreateActionView */
    public View b() {
        return null;
    }

    /** hasSubMenu */
    public boolean g() {
        return false;
    }

    /** onPrepareSubMenu */
    public void a(SubMenu subMenu) {
    }

    @Override
    public final View onCreateActionView() {
        return b();
    }

    @Override
    public final boolean hasSubMenu() {
        return g();
    }

    @Override
    public final void onPrepareSubMenu(SubMenu subMenu) {
        a(subMenu);
    }
}
