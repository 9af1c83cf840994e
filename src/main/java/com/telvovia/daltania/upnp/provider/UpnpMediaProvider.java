/*
 * Browses media on UPnP devices obtained through the UpnpServiceProvider, as a MountPoint whose
 * paths start with a device id. An empty path lists the devices themselves and clears both caches.
 * Any other path finds the device and its ContentDirectory service, then walks the path with
 * chained browses through ContainerFilesLoader and BrowseCallback, which fill fileCache and
 * containerCache on the way. fileCache lets a later browse of a known path start at its cached
 * container id, and containerCache backs getContainer.
 */
package com.telvovia.daltania.upnp.provider;

import android.text.TextUtils;
import android.util.LruCache;

import b.b.k;

import com.a.a.d_2;
import com.telvovia.daltania.upnp.model.MediaContainer;
import com.telvovia.daltania.upnp.model.MediaFile;
import com.telvovia.daltania.upnp.model.MediaItem;
import com.telvovia.daltania.upnp.model.MountPoint;
import com.telvovia.daltania.upnp.model.ResourceInfo;
import com.telvovia.daltania.upnp.connection.UpnpServiceProvider;

import java.util.Iterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.fourthline.cling.android.c_2;
import org.fourthline.cling.c.d.l;
import org.fourthline.cling.c.d.o;
import org.fourthline.cling.f.b.a.b_2;
import org.fourthline.cling.f.b.ax;
import org.fourthline.cling.f.b.b.e_2;

public final class UpnpMediaProvider implements MountPoint {

    /**
     * Hours, minutes and seconds take one or two digits, milliseconds exactly three; any other
     * text, or none, gives a duration of 0.
     */
    private static Pattern TIME_PATTERN = Pattern.compile("(\\d{1,2}):(\\d{1,2}):(\\d{1,2})\\.(\\d{3})");

    /**
     * Asked anew on every call through getUpnpService, so each browse sees whether the service is
     * currently connected.
     */
    private UpnpServiceProvider serviceProvider;
    /**
     * Read and written directly by the browse callback classes; keys are slash-joined segment
     * paths.
     */
    FileCache fileCache = new FileCache();
    ContainerCache containerCache = new ContainerCache();

    static MediaFile toMediaFile(b_2 container) {
        // Example: a() 12, b() srv and c() Rock give id 12, name Rock and the uri srv, a newline,
        // then 12.
        return new MediaFile(container.a(), container.b()+"\n"+container.a(), container.c());
    }

    static MediaContainer toContainer(e_2 item) {
        // The uri joins the entry's a() value and the first resource's i() value with a newline,
        // or a() and an empty string when the entry has no resources.
        MediaContainer result = new MediaContainer(item.a(), item.a() + "\n" + (item.d().size() > 0?((ax)item.d().get(0)).i():""), item.c());
        Iterator resources = item.d().iterator();

        while(resources.hasNext()) {
            // Each resource becomes one ResourceInfo in the container's children, in the entry's
            // order; parentId is the entry's c() value, which is also the container's name.
            ax res = (ax)resources.next();
            ResourceInfo resource = new ResourceInfo();
            String durationText = res.c();
            resource.bitrate = res.d();
            resource.timestamp = res.g();
            // Duration is given as H:MM:SS.mmm and stored in milliseconds
            Matcher matcher = TIME_PATTERN.matcher(durationText != null ? durationText : "");
            // Example: 1:02:03.456 gives 3600000 + 120000 + 3000 + 456 = 3723456; 01:02:03 without
            // milliseconds does not match and gives 0. Even 99 hours, 356400000, stays within int
            // range.
            resource.duration = Long.valueOf(matcher.matches()?(long)((matcher.group(1) != null?Integer.parseInt(matcher.group(1)) * 60 * 60 * 1000:0) + (matcher.group(2) != null? Integer.parseInt(matcher.group(2)) * 1000 * 60:0) + (matcher.group(3) != null? Integer.parseInt(matcher.group(3)) * 1000:0) + (matcher.group(4) != null?Integer.parseInt(matcher.group(4)):0)):0L);
            resource.uri = res.a();
            resource.height = res.f();
            resource.mimeType = res.h();
            resource.width = res.e();
            resource.size = res.b();
            // A missing i() value is stored as an empty string, so info is never null.
            resource.info = res.i() != null?res.i():"";
            resource.parentId = item.c();
            result.getChildren().add(resource);
        }

        return result;
    }

    public UpnpMediaProvider(UpnpServiceProvider serviceProvider) {
        this.serviceProvider = serviceProvider;
    }

    @Override
    public final k<? extends MediaItem> browse(String[] path) {
        // An empty array, or one whose first segment is empty (as "".split("/") gives), takes the
        // device-list branch; otherwise path[0] is the device id, and a null path throws
        // NullPointerException.
        if(path.length != 0 && !path[0].isEmpty()) {
            String deviceId = path[0];
            c_2 service = getUpnpService();
            if(service == null) {
                return k.a(new IllegalStateException("UPnP service is NULL"));
            } else {
                return k.a(service.a().d()).a((com.a.a.a.e_2<l>) device -> {
                    // Keeps devices whose d().b() equals path[0], the same d().b() value the
                    // device listing below uses as each entry's name.
                    return deviceId.equals(device.d().b());
                    }).a((com.a.a.a.c_2) ((com.a.a.a.c_2<l, b.b.n>) device -> {
                        return k.a(device.s());
                        })).a((com.a.a.a.e_2<org.fourthline.cling.c.d.n>) remoteService -> {
                            // Only services whose d().b() value is ContentDirectory reach the
                            // browse step.
                            return remoteService.d().b().equals("ContentDirectory");
                            }).a((com.a.a.a.c_2) ((com.a.a.a.c_2<org.fourthline.cling.c.d.n, b.b.n>) remoteService -> {
                                String joinedPath = TextUtils.join("/", path);
                                // A cache hit resumes at the cached entry's id with startIndex
                                // path.length - 1, which BrowseCallback treats as the last segment
                                // and emits at once. A miss starts at container 0 with startIndex
                                // 0 and walks every segment.
                                MediaFile cached = fileCache.get(joinedPath);
                                k<MediaItem> files;
                                if(cached == null) {
                                    // Flags 3 set both bits, so the final browse emits content.b()
                                    // entries as containers and content.a() entries as files.
                                    files = getContainerFiles(remoteService, "0", path, 0, 3);
                                } else {
                                    files = getContainerFiles(remoteService, cached.getId(), path, path.length - 1, 3);
                                }
                                return files;
                  }));
            }
        } else {
            // Both caches are cleared before the devices are listed, so no path key from an
            // earlier browse survives a device listing.
            this.fileCache.cache.evictAll();
            this.containerCache.cache.evictAll();
            return k.a((b.b.m<Object>) emitter -> {
                c_2 service = getUpnpService();
                if(service == null) {
                    emitter.a(new IllegalStateException("UPnpService not available!"));
                } else {
                    // The first step is an empty per-device action; the mapping makes each device
                    // a MediaFile whose uri and id are device.a().a().a() and whose name is
                    // device.d().b().
                    d_2 devices = d_2.a(service.a().d()).a((com.a.a.a.b_2<org.fourthline.cling.c.d.c_2>) device -> {
                    }).a((com.a.a.a.c_2<org.fourthline.cling.c.d.c_2, MediaFile>) device -> {
                        return new MediaFile(device.a().a().a(), device.d().b());});
                    devices.b(MediaFileCallback.of(emitter));
                    // Called after every device has been handed to MediaFileCallback; it is not
                    // reached when the service is null.
                    emitter.H_();
                }

            });
        }
    }

    final k<MediaItem> getContainerFiles(o service, String containerId, String[] path, int startIndex, int depth) {
        c_2 upnpService = getUpnpService();
        // The service is checked when the result is built, not when the loader runs;
        // ContainerFilesLoader keeps that same service instance for its browse.
        return upnpService == null?k.a(new IllegalStateException("IPnP service is NULL")):k.a(new ContainerFilesLoader(this, upnpService, service, containerId, startIndex, path, depth));
    }

    @Override
    public final MediaContainer getContainer(String id) {
        // Keys are the slash-joined paths written by ContainerCacheWriter, so id here means such a
        // path, not a UPnP container id; a key never cached, or since evicted, gives null.
        return this.containerCache.get(id);
    }

    private c_2 getUpnpService() {
        return this.serviceProvider.getUpnpService();
    }

    final class ContainerCache extends CacheBase<MediaContainer> {
        private ContainerCache() {
            super();
        }
    }

    final class FileCache extends CacheBase<MediaFile> {

        private FileCache() {
            super();
        }

        final MediaFile addFile(String key, b_2 container) {
            // Replaces any file already stored under the same key.
            MediaFile file = toMediaFile(container);
            this.cache.put(key, file);
            return file;
        }
    }

    class CacheBase<T extends MediaItem> {

        /**
         * Each cache keeps at most 50 entries, each counted once because sizeOf is not overridden;
         * the least recently used entry is dropped first.
         */
        LruCache<String, T> cache = new LruCache<>(50);

        final T get(String key) {
            return this.cache.get(key);
        }
    }
}
