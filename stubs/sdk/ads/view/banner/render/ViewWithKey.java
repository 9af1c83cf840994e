// Stand-in for the ad SDK's banner view with its tracking key (nothing reads either back).
package sdk.ads.view.banner.render;

import android.view.View;

public final class ViewWithKey {
    public ViewWithKey(View view, String key) {
    }
}
