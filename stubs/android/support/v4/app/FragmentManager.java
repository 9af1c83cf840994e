// Stand-in for the support library's FragmentManager (obfuscated member names as the app calls them).
package android.support.v4.app;

import android.view.ViewGroup;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

public class FragmentManager {
    private final FragmentActivity host;
    final List<Fragment> added = new ArrayList<>();
    private final Deque<FragmentTransaction> backStack = new ArrayDeque<>();

    FragmentManager(FragmentActivity host) {
        this.host = host;
    }

    public Fragment findFragmentById(int id) {
        for (int i = added.size() - 1; i >= 0; i--) {
            if (added.get(i).id == id) {
                return added.get(i);
            }
        }
        return null;
    }

    /** beginTransaction */
    public FragmentTransaction a() {
        return new FragmentTransaction(this);
    }

    /** Puts fragment alone into the container; returns the fragments it took out. */
    List<Fragment> replace(int containerId, Fragment fragment) {
        ViewGroup container = host.findViewById(containerId);
        List<Fragment> removed = new ArrayList<>();
        for (Fragment old : new ArrayList<>(added)) {
            if (old.id == containerId) {
                removed.add(old);
                remove(container, old);
            }
        }
        add(container, containerId, fragment);
        return removed;
    }

    void add(ViewGroup container, int containerId, Fragment fragment) {
        added.add(fragment);
        container.addView(fragment.create(host, containerId, container));
        if (host.started) {
            fragment.activityCreated();
        }
    }

    void remove(ViewGroup container, Fragment fragment) {
        added.remove(fragment);
        container.removeView(fragment.view);
        fragment.destroy();
    }

    void pushBackStack(FragmentTransaction transaction) {
        backStack.push(transaction);
    }

    /** Undoes the last transaction put on the back stack; false when there is none. */
    boolean popBackStack() {
        FragmentTransaction transaction = backStack.poll();
        if (transaction == null) {
            return false;
        }
        transaction.undo();
        return true;
    }
}
