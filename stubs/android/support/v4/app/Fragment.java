// Stand-in for the support library's Fragment (obfuscated member names as the app calls them); FragmentActivity hosts it.
package android.support.v4.app;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment {
    FragmentActivity host;
    View view;
    int id;
    boolean hidden;
    boolean created;

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    public void onAttach(Context context) {
    }

    /** onCreate */
    public void a(Bundle savedInstanceState) {
    }

    /** onActivityCreated */
    public void d(Bundle savedInstanceState) {
    }

    /** onDetach */
    public void h() {
    }

    /** onDestroy */
    public void j() {
    }

    /** onDestroyView */
    public void k() {
    }

    /** getContext */
    public final Context s() {
        return host;
    }

    /** getActivity */
    public final FragmentActivity t() {
        return host;
    }

    /** getResources */
    public final Resources v() {
        return host.getResources();
    }

    /** getFragmentManager */
    public final FragmentManager w() {
        return host.getSupportFragmentManager();
    }

    /** getString */
    public final String b(int resId) {
        return host.getString(resId);
    }

    /** startActivity */
    public final void a(Intent intent) {
        host.startActivity(intent);
    }

    /** isHidden */
    public final boolean F() {
        return hidden;
    }

    /** Attaches to the host, creates the view in container (not added to it) and returns it. */
    final View create(FragmentActivity activity, int fragmentId, ViewGroup container) {
        host = activity;
        id = fragmentId;
        onAttach(activity);
        a((Bundle) null);
        view = onCreateView(activity.getLayoutInflater(), container, null);
        if (view == null) {
            throw new IllegalStateException("Fragment " + getClass().getName() + " did not create a view.");
        }
        if (view.getId() == View.NO_ID) {
            view.setId(fragmentId);
        }
        onViewCreated(view, null);
        return view;
    }

    /** Runs onActivityCreated once, when the host has finished onCreate. */
    final void activityCreated() {
        if (!created) {
            created = true;
            d((Bundle) null);
        }
    }

    final void destroy() {
        k();
        j();
        h();
        created = false;
    }
}
