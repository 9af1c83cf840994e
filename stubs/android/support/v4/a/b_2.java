// Stand-in for support-library classes under one obfuscated name: the precondition helper and the data-binding BaseObservable.
package android.support.v4.a;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class b_2 {
    /** A string resource the player reads under this name. */
    public static final int audio_tracks_not_supported = com.azad.hama.pro.iptv.R.string.audio_tracks_not_supported;

    private final List<OnPropertyChangedCallback> callbacks = new CopyOnWriteArrayList<>();

    public interface OnPropertyChangedCallback {
        void onPropertyChanged(b_2 sender, int propertyId);
    }

    /** checkNotNull */
    public static <T> T b(T value) {
        if (value == null) throw new NullPointerException();
        return value;
    }

    public void addOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        callbacks.add(callback);
    }

    public void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        callbacks.remove(callback);
    }

    /** notifyPropertyChanged */
    public void a(int propertyId) {
        for (OnPropertyChangedCallback callback : callbacks) {
            callback.onPropertyChanged(this, propertyId);
        }
    }
}
