// Stand-in for the support library's MediaRouteSelector: the stand-in router discovers no route, so
// no control category is kept.
package android.support.v7.media;

public final class MediaRouteSelector {
    private MediaRouteSelector() {
    }

    public static final class Builder {
        public Builder addControlCategory(String category) {
            return this;
        }

        public MediaRouteSelector build() {
            return new MediaRouteSelector();
        }
    }
}
