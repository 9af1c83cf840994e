/*
 * Loads bitmaps for URLs into ImageViews and callbacks, serving repeats from a cache and sharing
 * one fetch among all requests for the same URL. Both setImage overloads go through loadImage,
 * which must run on the main thread. On a cache miss it queues the view and callback under the URL
 * and, for the first request only, starts the fetcher. The fetched bytes are decoded and handed to
 * onImageFetched, which caches the result, updates queued views that still want that URL, runs the
 * callbacks and clears the queues.
 */
package com.appbrain.core;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.widget.ImageView;
import android.view.View;


import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public final class ImageLoader {
    private static ImageLoader instance;

    /**
     * URL to the ImageViews waiting on an in-flight fetch; the presence of a key is what marks a
     * fetch for that URL as already started.
     */
    private final Map pendingViews = new HashMap();
    /**
     * URL to the callbacks waiting on that same fetch, cleared together with the view list once
     * the fetch completes.
     */
    private final Map pendingCallbacks = new HashMap();
    /**
     * The URL each view most recently asked for; weak keys let discarded views drop out, and a
     * queued view is only updated while its entry still matches the fetched URL.
     */
    private final Map viewUrls = new WeakHashMap();
    // Cached for URLs whose fetch failed.
    private final Bitmap failedMarker = Bitmap.createBitmap(1, 1, Bitmap.Config.RGB_565);
    /**
     * Pixel limit for caching, computed on the first successful fetch; zero means not yet
     * computed.
     */
    private int maxCachedPixels;
    private Cache cache;
    private final ImageFetcher fetcher;

    private ImageLoader() {
        this.cache = new MemoryCache();
        this.fetcher = new ImageFetcher();
    }

    /**
     * Creates the single shared loader on the first call and returns the same one afterwards.
     */
    public static synchronized ImageLoader getInstance() {
        ImageLoader imageLoader;
        synchronized (ImageLoader.class) {
            if (instance == null) {
                instance = new ImageLoader();
            }
            imageLoader = instance;
        }
        return imageLoader;
    }

    /**
     * Completes every request queued for the URL. A null bitmap caches the failure marker, so
     * later requests for that URL fail at once without refetching while the cache still holds it.
     */
    private synchronized void onImageFetched(Bitmap bitmap, String str, boolean z) {
        if (bitmap == null) {
            this.cache.put(str, this.failedMarker);
            List<ImageView> list = (List) this.pendingViews.get(str);
            if (list != null) {
                for (ImageView imageView : list) {
                    // Skips views that were since given another URL, so a slow fetch can't
                    // overwrite a newer image.
                    if (imageView != null && str.equals(this.viewUrls.get(imageView))) {
                        if (z) {
                            imageView.setVisibility(View.GONE);
                        }
                        this.viewUrls.remove(imageView);
                    }
                }
            }
            List<Callback> list2 = (List) this.pendingCallbacks.get(str);
            if (list2 != null) {
                for (Callback callback : list2) {
                    try {
                        callback.onResult(null);
                    } catch (Exception e2) {
                        // Catching here lets the remaining callbacks still run after one of them
                        // throws.
                        com.google.a.a.a.a.a.a_2.a(e2);
                    }
                }
            }
            this.pendingViews.remove(str);
            this.pendingCallbacks.remove(str);
        } else {
            if (this.maxCachedPixels == 0) {
                this.maxCachedPixels = DisplayUtil.dpToPx(160.0f) * DisplayUtil.dpToPx(160.0f);
            }
            // Only small bitmaps are cached; larger ones are still shown and passed on. If
            // dpToPx(160) returns 320, the limit is 102400 pixels, so a 300x300 bitmap (90000) is
            // cached and a 400x400 one (160000) is not.
            if (bitmap.getWidth() * bitmap.getHeight() <= this.maxCachedPixels) {
                this.cache.put(str, bitmap);
            }
            List<ImageView> list3 = (List) this.pendingViews.get(str);
            if (list3 != null) {
                for (ImageView imageView2 : list3) {
                    if (imageView2 != null && str.equals(this.viewUrls.get(imageView2))) {
                        this.viewUrls.remove(imageView2);
                        imageView2.setVisibility(View.VISIBLE);
                        imageView2.setImageBitmap(bitmap);
                    }
                }
            }
            List<Callback> list4 = (List) this.pendingCallbacks.get(str);
            if (list4 != null) {
                for (Callback callback : list4) {
                    try {
                        callback.onResult(bitmap);
                    } catch (Exception e3) {
                        com.google.a.a.a.a.a.a_2.a(e3);
                    }
                }
            }
            this.pendingViews.remove(str);
            this.pendingCallbacks.remove(str);
        }
    }

    /**
     * Resolves a request from the cache or queues it on a fetch; throws IllegalStateException when
     * called off the main thread.
     */
    private synchronized void loadImage(ImageView imageView, String str, Callback callback) {
        if (!ThreadUtils.isOnMainThread()) {
            throw new IllegalStateException("Call imagedownloader on the UI thread only.");
        } else if (imageView != null) {
            // Recorded before any lookup so that this view's latest URL wins over any earlier
            // request still pending.
            this.viewUrls.put(imageView, str);
        }
        // An empty or null URL gets a null result at once and starts no fetch.
        if (TextUtils.isEmpty(str)) {
            if (callback != null) {
                callback.onResult(null);
            }
        } else {
            Bitmap bitmap = (Bitmap) this.cache.get(str);
            if (bitmap != null) {
                // The failure marker stands for an earlier failed fetch: the view is hidden and
                // the callback gets null.
                if (bitmap != this.failedMarker) {
                    if (imageView != null) {
                        imageView.setVisibility(View.VISIBLE);
                        imageView.setImageBitmap(bitmap);
                    }
                    if (callback != null) {
                        callback.onResult(bitmap);
                    }
                } else {
                    if (imageView != null) {
                        imageView.setVisibility(View.GONE);
                    }
                    if (callback != null) {
                        callback.onResult(null);
                    }
                }
                if (imageView != null) {
                    this.viewUrls.remove(imageView);
                }
            } else {
                if (callback != null) {
                    List list = (List) this.pendingCallbacks.get(str);
                    if (list == null) {
                        list = new ArrayList();
                        this.pendingCallbacks.put(str, list);
                    }
                    list.add(callback);
                }
                List list2 = (List) this.pendingViews.get(str);
                // A list already present means a fetch for this URL is under way, so the view
                // joins it instead of starting another.
                if (list2 != null) {
                    if (imageView != null) {
                        list2.add(imageView);
                    }
                }
                else {
                    List arrayList = new ArrayList();
                    if (imageView != null) {
                        arrayList.add(imageView);
                    }
                    this.pendingViews.put(str, arrayList);
                    // Always true here, so a failed fetch always hides the views still waiting on
                    // it.
                    final boolean z = true;
                    final String finalUrl = str;
                    this.fetcher.fetch(str, new Callback() {
                        private boolean hideOnFail = z;

                        @Override
                        public final void onResult(Object obj) {
                            ImageFetcher.Result result = (ImageFetcher.Result) obj;
                            Bitmap bitmap = null;
                            if (result != null && result.getData() != null) {
                                try {
                                    bitmap = BitmapFactory.decodeStream(new ByteArrayInputStream(result.getData()));
                                } catch (OutOfMemoryError e) {
                                    System.gc();
                                } catch (Exception e2) {
                                }
                            }
                            onImageFetched(bitmap, finalUrl, hideOnFail);
                        }
                    });
                }
            }
        }
    }

    /**
     * Loads the image into the view without a callback; the overload below also reports the
     * bitmap, or null on failure.
     */
    public final synchronized void setImage(ImageView imageView, String str) {
        loadImage(imageView, str, null);
    }

    public final synchronized void setImage(ImageView imageView, String str, Callback callback) {
        loadImage(imageView, str, callback);
    }
}
