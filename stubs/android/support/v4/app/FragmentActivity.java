// Stand-in for the support library's FragmentActivity: inflates <fragment> tags and hosts the fragments.
package android.support.v4.app;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class FragmentActivity extends Activity {
    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";
    private final FragmentManager fragments = new FragmentManager(this);
    boolean started;

    public FragmentManager getSupportFragmentManager() {
        return fragments;
    }

    @Override
    public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
        if (!"fragment".equals(name)) {
            return super.onCreateView(parent, name, context, attrs);
        }
        String className = attrs.getAttributeValue(ANDROID_NS, "name");
        if (className == null) {
            className = attrs.getAttributeValue(null, "class");
        }
        int id = attrs.getAttributeResourceValue(ANDROID_NS, "id", View.NO_ID);
        Fragment fragment;
        try {
            fragment = (Fragment) Class.forName(className, true, getClassLoader()).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot instantiate fragment " + className, e);
        }
        fragments.added.add(fragment);
        return fragment.create(this, id, (ViewGroup) parent);
    }

    @Override
    protected void onStart() {
        super.onStart();
        started = true;
        // Only onActivityCreated reaches the fragments in this stub; the library also dispatches
        // onStart, onResume, onPause and onStop to them.
        for (Fragment fragment : fragments.added) {
            fragment.activityCreated();
        }
    }

    @Override
    public void onBackPressed() {
        if (!fragments.popBackStack()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        for (Fragment fragment : fragments.added) {
            fragment.destroy();
        }
        fragments.added.clear();
        super.onDestroy();
    }
}
