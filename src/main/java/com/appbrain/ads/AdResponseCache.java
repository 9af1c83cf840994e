/*
 * Answers ad requests from a cache keyed by params, index and locale, and goes to the server only
 * on a miss or after the entry expires. On a miss, request queues the callback under its key and
 * starts one background fetch for that key. Callers that arrive while the fetch runs join the same
 * queue, and all of them get the one result. chooseWeightedIndex then picks one ad from a response
 * by weight and remembers the last pick across calls.
 */
package com.appbrain.ads;

import android.os.SystemClock;
import android.text.TextUtils;

import com.appbrain.core.AsyncTask2;
import com.appbrain.core.Callback;
import com.appbrain.core.PackageUtil;
import com.appbrain.core.RandomUtil;
import com.appbrain.protocol.AdRequest;
import com.appbrain.protocol.AdRequestParams;
import com.appbrain.protocol.AdResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Executes AdRequestParams and keeps a cache of results so that we don't have to recalculate them when
 * the same request is made again within a short time frame.
 */
public class AdResponseCache {
   
   private static AdResponseCache instance;
   
   private static final String TAG = AdResponseCache.class.getSimpleName();
   
   /**
    * Entries are never removed here; an expired one stays until a later fetch for the same key
    * overwrites it.
    */
   private final Map<CacheKey, AdResponseCache.CacheEntry> responseCache =
      new HashMap<CacheKey, AdResponseCache.CacheEntry>();
   /**
    * A key being present means a fetch is in flight; its list holds every callback waiting on that
    * fetch.
    */
   private final Map<CacheKey, List<Callback>> pendingCallbacks =
      new HashMap<CacheKey, List<Callback>>();
   /**
    * Package of the ad last picked by chooseWeightedIndex, skipped on the next pick so one app is
    * not shown twice in a row.
    */
   private String lastKey;
   
   public static AdResponseCache getInstance() {
      if (instance == null) {
         instance = new AdResponseCache();
      }
      return instance;
   }
   
   /**
    * Copies only the key fields that are set and skips an empty locale; any exception yields null,
    * which request then caches as a failed result.
    */
   private static AdResponse fetchFromServer(CacheKey key) {
      final AdRequest.AdRequestBuilder builder = AdRequest.newBuilder();
      if (key.request != null) {
         builder.setParams(key.request);
      }
      if (key.index != null) {
         builder.setIndex(key.index);
      }
      if (!TextUtils.isEmpty(key.locale)) {
         builder.setLocale(key.locale);
      }
      try {
         AdResponse result =
            AdResponseFetcher.getInstance().fetchBannerAd(builder.build());
         return result;
      } catch (final Exception e) {
         return null;
      }
   }
   
   /**
    * Candidates are ads whose package differs from lastKey and is not installed, and -1 is
    * returned if none remain. The walk subtracts each weight from a random value drawn for the
    * total: weights 3, 1, 2 with rand 4 leave 1, then 0, then -2, so the third candidate wins.
    */
   final int chooseWeightedIndex(AdResponse response) {
      List<Integer> indices = new ArrayList<Integer>();
      for (int i = 0; i < response.getCount(); i++) {
         String str = response.getPackageName(i);
         // Don't show an ad again immediately if it was just shown.
         if (!str.equals(lastKey)) {
            // Don't show ad if the app is already installed.
            if (!PackageUtil.isInstalled(str)) {
               indices.add(i);
            }
         }
      }
      if (indices.isEmpty()) { // No available ads
         return -1;
      }
      // Choose weighted random by weight
      int totalWeight = 0;
      for (int index : indices) {
         totalWeight += response.getWeight(index);
      }
      int rand = RandomUtil.randomInt(totalWeight);
      for (int index : indices) {
         if ((rand -= response.getWeight(index)) < 0) {
            lastKey = response.getPackageName(index);
            return index;
         }
      }
      return -1;
   }
   
   /**
    * An unexpired entry calls back at once, before this method returns. Keys compare the params
    * object by identity, so only callers passing the same object share entries and fetches.
    */
   public final void request(final AdRequestParams request, final Integer index, final String locale,
      final Callback callback) {
      final CacheKey key = new CacheKey(request, index, locale);
      final CacheEntry cacheEntry = responseCache.get(key);
      boolean cacheHit = cacheEntry != null && cacheEntry.expiryTime > SystemClock.elapsedRealtime();
      if (cacheHit) {
         callback.onResult(cacheEntry.response);
      } else {
         // Read before the list is created, so only the first caller for a key starts a fetch.
         boolean requestPending = pendingCallbacks.containsKey(key);
         List<Callback> callbacksList = pendingCallbacks.get(key);
         if (callbacksList == null) {
            callbacksList = new ArrayList<Callback>();
            pendingCallbacks.put(key, callbacksList);
         }
         callbacksList.add(callback);
         if (!requestPending) {
            final long startTime = SystemClock.elapsedRealtime();
            new AsyncTask2() {
               @Override
               protected final Object doInBackground() {
                  AdResponse fetched = fetchFromServer(key);
                  return fetched;
               }
               
               @Override
               protected final void onPostExecute(Object result) {
                  AdResponse response = (AdResponse) result;
                  long endTime = SystemClock.elapsedRealtime();
                  String t = TAG;
                  
                  // Null results are cached for the shorter period to hold off retries; error
                  // responses are not stored, so the next request fetches again.
                  if (response == null || !response.isError()) {
                     AdResponseCache.this.responseCache.put(key, new CacheEntry(response));
                  }
                  
                  // Removing the list before notifying clears the in-flight marker, so a callback
                  // that requests this key again either hits the cache or starts a new fetch.
                  List<Callback> callbacks = AdResponseCache.this.pendingCallbacks.remove(key);
                  for (Callback callback : callbacks) {
                     callback.onResult(response);
                  }
               }
            }.execute();
         }
      }
   }
   
   static final class CacheEntry {
      
      private final AdResponse response;
      
      /**
       * Elapsed-realtime deadline: two minutes after creation for a null response, seven minutes
       * otherwise.
       */
      private final long expiryTime;
      
      private CacheEntry(final AdResponse response) {
         this.response = response;
         this.expiryTime =
            SystemClock.elapsedRealtime() + (response == null ? 120000 : 420000);
      }
   }
   
   static final class CacheKey {
      
      private final AdRequestParams request;
      
      private final Integer index;
      
      private final String locale;
      
      private CacheKey(final AdRequestParams request,
         final Integer index,
         final String locale) {
         this.request = request;
         this.index = index;
         this.locale = locale;
      }
      
      @Override
      public final boolean equals(final Object o) {
         if (this == o) {
            return true;
         }
         if (o == null || getClass() != o.getClass()) {
            return false;
         }
         
         CacheKey cacheKey = (CacheKey) o;
         
         if (this.request != cacheKey.request) {
            return false;
         }
         if (index != null ? !index.equals(cacheKey.index) : cacheKey.index != null) {
            return false;
         }
         if (locale != null ? !locale.equals(cacheKey.locale) : cacheKey.locale != null) {
            return false;
         }
         
         return true;
      }
      
      @Override
      public final int hashCode() {
         int result = request != null ? request.hashCode() : 0;
         result = 31 * result + (index != null ? index.hashCode() : 0);
         result = 31 * result + (locale != null ? locale.hashCode() : 0);
         return result;
      }
   }
}
