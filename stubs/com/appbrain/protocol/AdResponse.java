// Stand-in for the ad SDK's banner ad response message: the ads on offer, each with its weight.
package com.appbrain.protocol;

import com.appbrain.proto.ProtoMessage;
import com.appbrain.proto.ProtoParser;

import java.util.ArrayList;
import java.util.List;

public final class AdResponse extends ProtoMessage {
    /** One ad as the server describes it. */
    public static final class Ad {
        public String packageName;
        public int weight;
        public String iconUrl;
        public String urlPrefix;
        public String clickUrl;
        public boolean trackClicks;
        public String adId;
        public String label;
        public boolean useBrowser;
        public String title;
        public String description;
        public String buttonText;
    }

    private boolean error;
    private boolean direct;
    private List<Ad> ads = new ArrayList<>();

    public static ProtoParser parser() {
        return data -> parse(data, AdResponse.class);
    }

    public int getCount() {
        return ads.size();
    }

    public Ad getAd(int index) {
        return ads.get(index);
    }

    public String getPackageName(int index) {
        return ads.get(index).packageName;
    }

    public int getWeight(int index) {
        return ads.get(index).weight;
    }

    public boolean isError() {
        return error;
    }

    public boolean isDirect() {
        return direct;
    }
}
