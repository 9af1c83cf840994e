// Stand-in for the ad SDK's banner text view.
package com.appbrain.core;

import android.content.Context;
import android.widget.TextView;

public class BannerTextView extends TextView {
    public BannerTextView(Context context) {
        super(context);
    }
}
