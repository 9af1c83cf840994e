// Stand-in for the ad SDK's click handling: opens the ad's click url.
package com.appbrain.ads;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.appbrain.core.AppContext;

final class ClickHandler {
    static final class ClickInfo {
        ClickInfo(boolean trackClicks, String adId, String track, String label, boolean useBrowser) {
        }
    }

    private ClickHandler() {
    }

    static void handleClick(Activity activity, String url, ClickInfo info) {
        Context context = AppContext.contextOrDefault(activity);
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (activity == null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
