package com.telvovia.daltania.settings.base;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;

import com.a.a.a.e_2;
import com.telvovia.daltania.net.bridge.storage.StorageInfo;
import com.telvovia.daltania.setup.Helpers;
import com.telvovia.daltania.webbridge.JsComponentInjector;
import com.telvovia.daltania.webbridge.JsSessionHost;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.c.q;

/**
 * Builds a virtual file system for the web session that mounts bundled fonts, the web root and
 * detected storage volumes; reset() rebuilds it from scratch.
 */
public final class StorageVfsProvider implements JsSessionHost {
    private static final Pattern udiskPattern = Pattern.compile(".*/udisk(\\d+).*");
    private static final Pattern sdcardPattern = Pattern.compile(".*/sdcard(\\d+).*");
    private static final Pattern emulatedPattern = Pattern.compile(".*/storage/emulated/(\\d+).*");
    private final Context context;
    private org.apache.commons.c.o session;
    private String webrootName = "";
    private List<JsComponentInjector> injectors;
    private List<StorageInfo> storages;

    public StorageVfsProvider(Context context, String webrootName, List<JsComponentInjector> injectors) {
        this.context = context;
        this.webrootName = webrootName;
        this.injectors = injectors;

        c.a_2.a();
    }

    @Override
    public org.apache.commons.c.o getSession() {
        return session;
    }

    private static String webrootPath(String webrootName) {
        return webrootName + "/webroot";
    }

    /**
     * Example: files dir "/data/x/files" and name "portal" give "/data/x/files/portal/webroot".
     */
    public static String webrootDirectory(Context context, String webrootName) {
        return context.getFilesDir() + "/" + webrootPath(webrootName);
    }

    /**
     * session and storages stay null until this runs. If the caught exception interrupts it,
     * finished steps stay in effect: session may be assigned while storages keeps its earlier
     * value.
     */
    @Override
    public void reset() {
        // Create the file system
        try {
            org.apache.commons.c.d.c_2 vfsBuilderReal = new org.apache.commons.c.d.c_2();

            vfsBuilderReal.a(new LogAdapter());

            // Each injector registers its provider under its own name and config, in list order.
            for (JsComponentInjector injector : injectors) {
                String providerName = injector.getName();
                org.apache.commons.c.e.n params = injector.getConfig();
                vfsBuilderReal.a(new String[]{providerName}, params);
            }

            vfsBuilderReal.c();

            org.apache.commons.c.o created = vfsBuilderReal.c("vfs://").e();

            session = created;

            android.support.v4.content.a_2.a(context, "mounted");
            File filesDir = context.getFilesDir();
            // Fonts are always mounted, even after a failed copy, because prepareFonts returns the
            // directory in every case.
            session.a("/usr/lib/fonts", vfsBuilderReal.a(prepareFonts(filesDir.toString())));

            File webroot = new File(context.getFilesDir() + "/" + webrootPath(webrootName));
            // The web root is mounted only if it already exists on disk; nothing here creates it.
            if (webroot.exists()) {
                session.a("/home/web/", vfsBuilderReal.a(webroot.getPath()));
            }

            // Mount every detected storage at its /media junction
            storages = findUsbMounts();
            // When external storage is mounted it is listed first, at /media/usbdisk; volumes from
            // the mount table go to /media/USB-n.
            for (StorageInfo storage : storages) {
                session.a(storage.mount, vfsBuilderReal.a(storage.path));
            }
        } catch (q ex) {
            h.a.a_2.b(ex);
        }
    }

    /**
     * Copies the asset fonts only when the directory does not exist yet. An existing directory,
     * even a partly filled one, is left as is, so fonts added to the assets later are not copied.
     * A font that fails to copy is logged and the rest still copy.
     */
    private String prepareFonts(final String path) {
        final String directoryName = path + "/fonts";
        final String[] fonts;

        final File fontsDir = new File(directoryName);

        if (!fontsDir.exists()) {
            if (!fontsDir.mkdirs()) {
                h.a.a_2.a("Cannot create fonts directory %s", directoryName);
                return directoryName;
            }

            try {
                fonts = context.getAssets().list("fonts");
            } catch (IOException ex) {
                h.a.a_2.b(ex);
                return directoryName;
            }

            for (final String font : fonts) {
                InputStream in = null;
                FileOutputStream out = null;

                try {
                    in = context.getAssets().open("fonts/" + font);
                    out = new FileOutputStream(directoryName + "/" + font);
                    org.apache.commons.b.d_2.a(in, out);
                } catch (Exception ex) {
                    h.a.a_2.b(ex);
                } finally {
                    org.apache.commons.b.d_2.a(in);
                    org.apache.commons.b.d_2.a(out);
                }
            }
        }

        return directoryName;
    }

    /**
     * Numbers start at 1 and grow only when a volume is accepted, so there are no gaps. With
     * external storage mounted it takes 1, and mount-table volumes start at 2.
     */
    private static List<StorageInfo> findUsbMounts() {
        List<StorageInfo> vols = new ArrayList<StorageInfo>();

        int number = 1;

        Boolean isMounted = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);

        if (isMounted) {
            StorageInfo info = new StorageInfo();
            info.number = number;
            info.location =  "Internal";
            info.category = "storage";
            info.name = "000000001";
            info.mount = "/media/usbdisk";
            info.path = Environment.getExternalStorageDirectory().getPath();

            info.note = String.format(Locale.getDefault(), "USB-%s-%d/", info.name, info.number);
            vols.add(info);

            number += 1;
        }

        Process mount = null;
        BufferedReader reader = null;

        try {
            mount = Runtime.getRuntime().exec("mount");
            reader = new BufferedReader(new InputStreamReader(mount.getInputStream(), "utf-8"));

            String line;
            while ((line = reader.readLine()) != null) {
                StorageInfo info;

                // Lines for tmpfs and the /mnt/asec and /mnt/obb mounts are dropped before the
                // inclusion rules.
                if (line.startsWith("tmpfs")
                        || line.startsWith("/mnt/asec")
                        || line.startsWith("/mnt/obb")) {
                    continue;
                }

                Boolean vfatFS = line.contains("/dev/block/vold");
                Boolean fuseFS = line.startsWith("/dev/fuse");
                Boolean startWithMISCMount = line.contains("/mnt");
                Boolean startWithMISCStorage = line.contains("/storage");

                // A line is kept if any rule holds; "/mnt" and "/storage" may appear anywhere in
                // the line, not only in the mount point.
                Boolean matchesRules = fuseFS || vfatFS
                        || startWithMISCMount || startWithMISCStorage;

                if (!matchesRules) {
                    continue;
                }

                // TODO parse the mount line properly, this is just approximation
                info = parseMountLine(line, number);
                if (null == info) {
                    continue;
                }

                // Skip paths that are already listed
                boolean pathRejected = (Boolean) com.a.a.d_2
                        .a(vols)
                        .a((e_2<StorageInfo>) exp -> exp.path.equals(info.path))
                        .a(AlwaysTrueFunction.INSTANCE)
                        .d()
                        .c(Boolean.valueOf(false));
                if (pathRejected) {
                    continue;
                }

                // The emulated root is kept only while /storage/emulated/0 is not listed
                boolean accepted = true;
                // This sees only volumes listed so far, so an emulated root that appears before
                // /storage/emulated/0 is still kept.
                if (("/storage/emulated/legacy".equals(info.path) ||
                        "/storage/emulated".equals(info.path)) == true) {
                    accepted = (Boolean) com.a.a.d_2
                            .a(vols)
                            .a((e_2<StorageInfo>) exp -> "/storage/emulated/0".equals(exp.path))
                            .d()
                            .a(AlwaysFalseFunction.INSTANCE)
                            .c(Boolean.valueOf(true));
                }

                if (accepted) {
                    vols.add(info);
                    number += 1;
                }
            }
            Helpers.readStream(mount.getErrorStream());
            mount.waitFor();

        } catch (IOException ex) {
            h.a.a_2.b(ex);
        } catch (InterruptedException ex) {
            h.a.a_2.b(ex);
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException ex) {
                    h.a.a_2.b(ex);
                }
            }
            if (mount != null) {
                org.apache.commons.b.d_2.a(mount.getOutputStream());
                mount.destroy();
            }
        }

        return vols;
    }

    static final Boolean returnTrue() {
        return true;
    }

    static final Boolean returnFalse() {
        return false;
    }

    /**
     * Takes the second single-space-separated field of the mount line as the mount point.
     */
    private static StorageInfo parseMountLine(final String mountLine, final int number) {
        String[] mergedTokens = mountLine.split(" ");

        StorageInfo info = new StorageInfo();

        String path = mergedTokens[1];
        info.path = path;

        String name = path.substring(path.lastIndexOf('/') + 1);

        try {
            // StatFs serves as a probe: a path it rejects with IllegalArgumentException makes this
            // return null, so the line is skipped.
            new StatFs(path);
        } catch (IllegalArgumentException ex) {
            h.a.a_2.b(ex.getMessage());
            return null;
        }

        info.mount = "/media/USB-" + number;

        // Patterns test the whole line, not just the path. udisk is checked before sdcard, so a
        // line matching both gets type 4.
        Matcher usbMatcher = udiskPattern.matcher(mountLine);
        Matcher sdMatcher2 = sdcardPattern.matcher(mountLine);
        Matcher sdMatcher1 = emulatedPattern.matcher(mountLine);

        if (usbMatcher.matches()) { //usbdisk mountpoint
            info.type = 4;
        } else if (sdMatcher2.matches()) { //sdcard mountpoint
            info.type = 3;
        } else if (sdMatcher1.matches()) { //emulated mountpoint
            info.type = 0;
        } else {
            info.type = 0;
        }

        // Only types 3 and 4 set a category; other volumes leave it unset.
        switch (info.type) {
            case 3: {
                info.location = "SD";
                info.category = "Card";
                break;
            }

            case 4: {
                info.location = "USB";
                info.category = "Disk";
                break;
            }

            default: {
                info.location = "Internal";
                break;
            }
        }

        // Padded by concatenation: number 2 gives "000000002", while 10 gives the ten-character
        // "0000000010".
        info.name = "00000000" + number;
        info.number = number;
        // Example: number 2 gives note "USB-000000002-2/".
        info.note = String.format(Locale.getDefault(), "USB-%s-%d/", info.name, info.number);

        return info;
    }

    /**
     * Null until reset() reaches the storage scan.
     */
    @Override
    public List<StorageInfo> getEntries() {
        return storages;
    }

}
