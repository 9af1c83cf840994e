// Stand-in for the support library's Toolbar (obfuscated member names as the app calls them), over the framework Toolbar.
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;

public class Toolbar extends android.widget.Toolbar {
    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** inflateMenu */
    public void a(int menuRes) {
        inflateMenu(menuRes);
    }

    /** showOverflowMenu */
    public boolean d() {
        return showOverflowMenu();
    }
}
