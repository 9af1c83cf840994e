// Stand-in for mpv-android's EventObserver: mpv events (libmpv ids) and property changes.
package is.xyz.mpv;

public interface EventObserver {
    void eventProperty(String property);

    void eventProperty(String property, Long value);

    void eventProperty(String property, Boolean value);

    void eventProperty(String property, String value);

    void event(int eventId);
}
