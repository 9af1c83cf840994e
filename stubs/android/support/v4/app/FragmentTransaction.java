// Stand-in for the support library's FragmentTransaction (obfuscated member names as the app calls them); commits at once.
package android.support.v4.app;

import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Commits at once when c() is called and c() always returns 0, unlike the support library, which
 * commits later and returns a back stack id or a negative number.
 */
public class FragmentTransaction {
    private final FragmentManager manager;
    private int containerId;
    private Fragment fragment;
    private List<Fragment> removed = new ArrayList<>();
    private boolean addToBackStack;

    FragmentTransaction(FragmentManager manager) {
        this.manager = manager;
    }

    /** replace */
    public FragmentTransaction b(int containerId, Fragment fragment) {
        this.containerId = containerId;
        this.fragment = fragment;
        return this;
    }

    /** addToBackStack */
    public FragmentTransaction a() {
        addToBackStack = true;
        return this;
    }

    /** commit */
    public int c() {
        removed = manager.replace(containerId, fragment);
        if (addToBackStack) {
            manager.pushBackStack(this);
        }
        return 0;
    }

    void undo() {
        ViewGroup container = fragment.host.findViewById(containerId);
        manager.remove(container, fragment);
        for (Fragment old : removed) {
            manager.add(container, containerId, old);
        }
    }
}
