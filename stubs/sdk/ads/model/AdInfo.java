// Stand-in for the ad SDK's chosen ad: the fields of one ad of a banner response.
package sdk.ads.model;

import com.appbrain.protocol.AdResponse;

public final class AdInfo {
    public final String iconUrl;
    public final String urlPrefix;
    public final String clickUrl;
    public final boolean trackClicks;
    public final String adId;
    public final String label;
    public final boolean useBrowser;
    public final String title;
    public final String description;
    public final String buttonText;

    public AdInfo(AdResponse response, int index) {
        AdResponse.Ad ad = response.getAd(index);
        iconUrl = ad.iconUrl;
        urlPrefix = ad.urlPrefix;
        clickUrl = ad.clickUrl;
        trackClicks = ad.trackClicks;
        adId = ad.adId;
        label = ad.label;
        useBrowser = ad.useBrowser;
        title = ad.title;
        description = ad.description;
        buttonText = ad.buttonText;
    }
}
