// Stand-in for the ad SDK's banner content: texts, image and click action.
package app.ads.model;

import android.view.View;

public final class AdData {
    public final String title;
    public final String body;
    public final String imageUrl;
    public final View.OnClickListener clickListener;

    public AdData(String title, String body, String imageUrl, View.OnClickListener clickListener) {
        this.title = title;
        this.body = body;
        this.imageUrl = imageUrl;
        this.clickListener = clickListener;
    }
}
