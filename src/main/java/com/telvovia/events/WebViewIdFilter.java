/*
 * A predicate on PlayerView: an id of -1 matches every view, and any other id matches only views
 * whose getWebViewId equals it.
 */
package com.telvovia.events;

import com.a.a.a.e_2;
import com.telvovia.daltania.model.PlayerView;

final class WebViewIdFilter implements e_2 {
    private final int webViewId;

    @Override
    public final boolean a(Object playerView) {
        int webViewId2 = this.webViewId;
        boolean matches = true;
        if (!(webViewId2 == -1 || ((PlayerView) playerView).getWebViewId() == webViewId2)) {
            matches = false;
        }
        return matches;
    }

    WebViewIdFilter(int webViewId) {
        this.webViewId = webViewId;
    }
}
