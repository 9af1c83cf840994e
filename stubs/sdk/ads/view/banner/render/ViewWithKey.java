// Stand-in for the ad SDK's banner view with its tracking key.
package sdk.ads.view.banner.render;

import android.view.View;

public final class ViewWithKey {
    public final View view;
    public final String key;

    public ViewWithKey(View view, String key) {
        this.view = view;
        this.key = key;
    }
}
