/*
 * Keeps objects in a circular array whose length is always a power of two, so indexes wrap with "&
 * mask" instead of modulo. head is the first element's slot and tail the slot after the last;
 * equal values mean empty, so both add methods double the array the moment an insert makes them
 * meet. The bulk removals null out vacated slots and move head or tail, possibly across the wrap
 * point. The static setters are separate from the deque and just assign dependencies into
 * AppSettings, MainActivity and NewKeymapActivity fields.
 */
package com.telvovia.daltania.activities;

import com.telvovia.daltania.database.DBSettings;
import com.telvovia.daltania.model.Lifecycle;
import com.telvovia.daltania.model.PlaybackScheduler;
import com.telvovia.daltania.model.PreferenceStore;
import com.telvovia.daltania.model.Toolbar2;
import com.telvovia.daltania.model.WebViewHost;
import com.telvovia.daltania.net.bridge.ActivityHost;
import com.telvovia.daltania.net.bridge.HostProvider;
import com.telvovia.daltania.player.engine.PlaybackListener;
import com.telvovia.daltania.setup.AppBootstrap;
import com.telvovia.daltania.upnp.connection.UpnpServiceProvider;

/**
 * Circular array of objects with a power-of-two capacity.
 * Also holds the setters that fill the activities' dependency fields.
 */
public final class ObjectRingDeque {
  private Object[] elements;
  private int      head;
  /**
   * Always elements.length - 1, usable as a bit mask only because the length is a power of two.
   */
  private int      mask;
  private int      tail;

  /**
   * Injects the bootstrap into the AppSettings field; touches no deque state.
   */
  public static void setSettingsValue(AppSettings settings, AppBootstrap bootstrap) {
    settings.bootstrap = bootstrap;
  }

  /**
   * Runs only when an insert has just filled the array; copies head..end, then 0..head, into a
   * doubled array. Example: length 8, head 5 moves slots 5-7 to 0-2 and 0-4 to 3-7, leaving head
   * 0, tail 8, mask 15.
   */
  private void grow() {
    int j = this.elements.length;
    int k = j - this.head;
    int i = j << 1;
    // Doubling a length of 2^30 overflows to a negative int, which this check catches.
    if (i < 0) {
      throw new RuntimeException("Max array capacity exceeded");
    }
    Object[] arrayOfObject = new Object[i];
    System.arraycopy(this.elements, this.head, arrayOfObject, 0, k);
    System.arraycopy(this.elements, 0, arrayOfObject, k, this.head);
    this.elements = arrayOfObject;
    this.head     = 0;
    this.tail     = j;
    this.mask     = i - 1;
  }

  public ObjectRingDeque() {
    this(8);
  }

  public ObjectRingDeque(int capacity) {
    if (capacity <= 0) {
      throw new IllegalArgumentException("capacity must be >= 1");
    }
    // The 2^30 cap keeps the rounded-up size within int range.
    if (capacity > 1073741824) {
      throw new IllegalArgumentException("capacity must be <= 2^30");
    }
    int i = capacity;
    // Rounds up to the next power of two: 10 gives highestOneBit(9) = 8, shifted to 16; 8 is kept
    // as is.
    if (Integer.bitCount(capacity) != 1) {
      i = Integer.highestOneBit(i - 1) << 1;
    }
    this.mask     = (i - 1);
    this.elements = new Object[i];
  }


  public final void addFirst(Object element) {
    // Steps head back one slot with wraparound: head 0 with mask 7 gives -1 & 7 = 7.
    this.head = (this.head - 1 & this.mask);
    this.elements[this.head] = element;
    if (this.head == this.tail) {
      grow();
    }
  }


  public final void addLast(Object element) {
    this.elements[this.tail] = element;
    this.tail = (this.tail + 1 & this.mask);
    if (this.tail == this.head) {
      grow();
    }
  }


  public final void clear() {
    removeFirstCount(size());
  }


  /**
   * Clears from the front in at most two runs, head to array end and then from index 0. Example:
   * length 8, head 6, count 4 clears 6-7, then 0-1, leaving head 2. Counts of zero or less do
   * nothing; more than size() throws.
   */
  public final void removeFirstCount(int maxElements) {
    if (maxElements > 0) {
      if (maxElements > size()) {
        throw new ArrayIndexOutOfBoundsException();
      }
      int i = this.elements.length;
      if (maxElements < i - this.head) {
        i = this.head + maxElements;
      }
      for (int m = this.head; m < i; m++) {
        this.elements[m] = null;
      }
      int j = i - this.head;
      int k = maxElements - j;
      this.head = (j + this.head & this.mask);
      if (k > 0) {
        for (int m = 0; m < k; m++) {
          this.elements[m] = null;
        }
        this.head = k;
      }
    }
  }


  /**
   * Mirror of removeFirstCount from the back. Example: length 8, tail 2, count 4 clears 0-1, then
   * wraps to clear 6-7 and leaves tail 6.
   */
  public final void removeLastCount(int maxElements) {
    if (maxElements > 0) {
      if (maxElements > size()) {
        throw new ArrayIndexOutOfBoundsException();
      }
      int j = 0;
      if (maxElements < this.tail) {
        j = this.tail - maxElements;
      }
      for (int k = j; k < this.tail; k++) {
        this.elements[k] = null;
      }
      int k = this.tail - j;
      int i = maxElements - k;
      this.tail -= k;
      if (i > 0) {
        this.tail = this.elements.length;
        k = this.tail - i;
        maxElements = k;
        for (int m = maxElements; m < this.tail; m++) {
          this.elements[m] = null;
        }
        this.tail = k;
      }
    }
  }


  public final Object get(int i) {
    if ((i < 0) || (i >= size())) {
      throw new ArrayIndexOutOfBoundsException();
    }
    // Index i is counted from head and wrapped by the mask.
    return this.elements[(this.head + i & this.mask)];
  }


  public final int size() {
    // Masking keeps the result non-negative after wrap: head 6, tail 2, mask 7 gives -4 & 7 = 4.
    return this.tail - this.head & this.mask;
  }


  /**
   * Each setter below assigns its argument to the one field named in its body, with no checks; go
   * by that assignment when wiring.
   */
  public static void setActivityPlaybackListener(MainActivity activity, PlaybackListener playbackListener) {
    activity.playerRegistry = playbackListener;
  }

  public static void setActivityDatabase(MainActivity activity, DBSettings dbSettings) {
    activity.activeProfile = dbSettings;
  }

  public static void setActivityPlayer(MainActivity activity, AppBootstrap appBootstrap) {
    activity.settingsProvider = appBootstrap;
  }

  public static void setActivityChannels(MainActivity activity, PreferenceStore preferenceStore) {
    activity.daoSession = preferenceStore;
  }

  public static void setActivityCallback(MainActivity activity, WebViewHost webViewHost) {
    activity.playerController = webViewHost;
  }

  public static void setActivityStream(MainActivity activity, Lifecycle lifecycle) {
    activity.sessionTracker = lifecycle;
  }

  public static void setActivityBuffer(MainActivity activity, PlaybackScheduler playbackScheduler) {
    activity.updateInstaller = playbackScheduler;
  }

  public static void setActivityHandler(MainActivity activity, Toolbar2 toolbar2) {
    activity.startupController = toolbar2;
  }

  public static void setActivityController(MainActivity activity, HostProvider hostProvider) {
    activity.mediaStateReceiver = hostProvider;
  }

  public static void setActivityRenderer(MainActivity activity, UpnpServiceProvider upnpServiceProvider) {
    activity.upnpServiceConnection = upnpServiceProvider;
  }

  public static void setActivityHost(MainActivity activity, ActivityHost activityHost) {
    activity.layoutHolder = activityHost;
  }

  /**
   * Only setter aimed at NewKeymapActivity; it fills its preferenceStore.
   */
  public static void setKeymapChannels(NewKeymapActivity newKeymapActivity, PreferenceStore preferenceStore) {
    newKeymapActivity.preferenceStore = preferenceStore;
  }
}
