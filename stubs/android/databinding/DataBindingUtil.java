// Stand-in for data binding's DataBindingUtil; with no generated mapper it maps each layout id to its binding's bind().
package android.databinding;

import android.a.b.b_2;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.azad.hama.pro.iptv.R;
import com.daltania.databinding.*;

public final class DataBindingUtil {
    private DataBindingUtil() {
    }

    @SuppressWarnings("unchecked")
    public static <T extends i> T setContentView(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
        ViewGroup content = activity.findViewById(android.R.id.content);
        // This stub always binds only the last child of the content view; the library binds that
        // child only when the layout added one view, and binds the whole set of added views
        // otherwise.
        return (T) bind(null, content.getChildAt(content.getChildCount() - 1), layoutId);
    }

    static i inflate(LayoutInflater inflater, int layoutId, ViewGroup parent) {
        // The view is never attached to parent here, whereas the library's inflate takes an
        // attachToParent flag.
        return bind(null, inflater.inflate(layoutId, parent, false), layoutId);
    }

    static i bind(b_2 component, View root, int layoutId) {
        if (layoutId == R.layout.activity_main) return ActivityMainBinding.bind(root, component);
        if (layoutId == R.layout.webvideolayout) return WebVideoLayoutBinding.bind(root, component);
        if (layoutId == R.layout.partial_video_fragment) return PartialVideoFragmentBinding.bind(root, component);
        if (layoutId == R.layout.ads_container) return AdsContainerBinding.bind(root, component);
        if (layoutId == R.layout.screen_buttons_fragment_base) return ScreenButtonsFragmentBaseBinding.bind(root, component);
        if (layoutId == R.layout.touch_control_fragment_base) return TouchControlFragmentBaseBinding.bind(root, component);
        if (layoutId == R.layout.partial_fragment_splash_screen) return PartialFragmentSplashScreenBinding.bind(root, component);
        if (layoutId == R.layout.fragment_screen_buttons) return FragmentScreenButtonsBinding.bind(root, component);
        if (layoutId == R.layout.toolbar) return ToolbarBinding.bind(root, component);
        if (layoutId == R.layout.touch_control_fragment) return TouchControlFragmentBinding.bind(root, component);
        if (layoutId == R.layout.fragment_splash_screen_default) return FragmentSplashScreenDefaultBinding.bind(root, component);
        if (layoutId == R.layout.activity_first_start_dialog) return ActivityFirstStartDialogBinding.bind(root, component);
        if (layoutId == R.layout.activity_stalker_login) return ActivityStalkerLoginBinding.bind(root, component);
        if (layoutId == R.layout.fragment_keymap_add_key) return FragmentKeymapAddKeyBinding.bind(root, component);
        if (layoutId == R.layout.fragment_import_export) return FragmentImportExportBinding.bind(root, component);
        if (layoutId == R.layout.fragment_restore_settings) return FragmentRestoreSettingsBinding.bind(root, component);
        if (layoutId == R.layout.about_app_layout) return AboutAppBinding.bind(root, component);
        if (layoutId == R.layout.player_settings_layout) return PlayerSettingsLayoutBinding.bind(root, component);
        throw new IllegalArgumentException("No binding for layout " + layoutId);
    }
}
