package com.appbrain.ads;

import android.os.SystemClock;

import com.appbrain.core.AppRuntime;
import com.appbrain.core.AsyncTask2;
import com.appbrain.message.Item;
import com.appbrain.protocol.ServerProtos;
import com.appbrain.protocol.AppEvent;
import com.appbrain.protocol.EventType;

import java.util.Collections;
import java.util.List;

/**
 * Class which remembers the app events until they are sent to the server. You
 * can call {@link #recordEvent} to record an event and later call
 * {@link #sendPendingEvents} to make sure the events are sent to the server.
 */
public class AppEventLogger {
  private final EventSender sender = new EventSender() {
    @Override
    final void recordEvent(String sessionKey, EventType type, String nameString,
        String valueString, boolean successful) {
      AppEventLogger.this.recordEvent(sessionKey, type, nameString, valueString, successful);
    }
  };
  /**
   * Events are kept in storage under "SendAppEvents", so unsent ones survive a restart. The
   * synchronized wrapper lets recordEvent add while a send is running.
   */
  private final List<Item> events = Collections.synchronizedList(new PersistentList(
      "SendAppEvents", AppEvent.codec()));

  static {
    AppEventLogger.class.getSimpleName();
  }

  private AppEventLogger() {
  }

  public static AppEventLogger getInstance() {
    return InstanceHolder.instance;
  }

  /**
   * Both the boot-relative elapsed time and the wall-clock time are recorded. Only a successful
   * FINAL_CHECK event is marked final.
   */
  private void recordEvent(String sessionKey, EventType type, String nameString, String valueString, boolean successful) {
    AppEvent.Builder ae = AppEvent.newBuilder();
    ae.setSessionKey(sessionKey);
    ae.setType(type);
    ae.setElapsedTime(SystemClock.elapsedRealtime());
    ae.setTimestamp(System.currentTimeMillis());
    ae.setName(nameString);
    ae.setValue(valueString);
    if (type == EventType.FINAL_CHECK && successful) {
      ae.markFinal();
    }
    AppEvent event = ae.build();
    events.add(event);
  }

  /**
   * Tries to send the events to the server. Returns false if sending failed
   * with an exception, so the remaining events should be sent later.
   */
  final synchronized boolean sendPendingEvents() {
    // We can't use iterator as the list will be modified.
    for (AppEvent e : events.toArray(new AppEvent[0])) {
      // The loop works on a snapshot array, so events recorded during sending are left for the
      // next call. Events are sent in list order.
      boolean eventSent = false;
      try {
        // Retain the event as long as there was an exception.
        ServerProtos.Response response = AdResponseFetcher.getInstance().fetchEvent(e);
        // A null response keeps this event queued and stops sending, so the method returns
        // false.
        String errorMessage = response == null ? "Empty response saving SendAppEvent" : null;
        if (errorMessage != null) {
          throw new IllegalStateException(errorMessage);
        }
        eventSent = true;
      } catch (Exception ex) {
        // Leaves eventSent false, so sending stops here.
      }
      // On the first failure the method returns at once. Events sent before it are already
      // removed, and the rest stay queued.
      if (eventSent) {
        events.remove(e);
      } else {
        return false;
      }
    }
    return true;
  }

  /**
   * Sends pending events asynchronously and configures the scheduler for the
   * next flush.
   * @param callback Runnable that is executed after the sending attempt.
   */
  public final void flushAsync(final Runnable callback) {
    AppRuntime.getInstance().runInBackground(new Runnable() {
      public final void run() {
        // The next delay is read before sending starts, on the background thread.
        final long retryDelay = sender.nextDelay();
        new AsyncTask2() {
          @Override
          protected final Object doInBackground() {
            return sendPendingEvents();
          }

          @Override
          protected final void onPostExecute(Object result) {
            boolean sentAllEvents = (Boolean) result;
            long delay = retryDelay;
            // Delays are in milliseconds. With events left, a negative delay or one over 450000
            // becomes 450000: a delay of 600000 becomes 450000, while 60000 is kept. When all were
            // sent, the delay is used unchanged.
            if (!sentAllEvents && (delay < 0 || delay > 450000)) {
              // if not all events sent, retry in 7.5 min, unless already
              // scheduled sooner
              delay = 450000;
            }
            Scheduler.setDelay(delay);
            // The callback always runs, after the delay is set, whatever the outcome.
            callback.run();
          }
        }.execute();
      }
    });
  }

  /**
   * Logs the internalLog event.
   */
  final void logInternal(String msg) {
    // Internal log events use "---" as session key and an empty value.
    recordEvent("---", EventType.INTERNAL_LOG, msg, "", false);
  }

  /**
   * Logs the given event with the given sessionkey, type, and name, and
   * schedules a flush immediately.
   */
  final void logEvent(String sessionKey, String type, String name) {
    sender.logEvent(sessionKey, type, name);
    // Setting the delay to 0 will attempt to flush it as soon as possible.
    Scheduler.setDelay(0);
  }

  /**
   * Logs an invalid url event and schedules a flush immediately.
   */
  final void logInvalidUrl(String sessionKey, String urlPrefix, String url) {
    recordEvent(sessionKey, EventType.INVALID_URL, urlPrefix, url, false);
    Scheduler.setDelay(0);
  }

  /**
   * Holder class that provides the instance lazily, when it's first used.
   */
  private static final class InstanceHolder {
    /**
     * Created on first getInstance call. Class initialization makes the creation thread-safe.
     */
    private static final AppEventLogger instance = new AppEventLogger();
  }
}
