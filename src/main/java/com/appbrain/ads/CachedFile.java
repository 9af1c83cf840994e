/*
 * Keeps a local copy of a file whose URL comes from the setting named by prefKey. refresh compares
 * the configured URL with the one last stored in SharedPreferences under that same key, and
 * downloads only when they differ or the file is missing. readFile returns the cached bytes or
 * null. writeFile and readFile are synchronized on the instance, so a read through this object
 * never overlaps a write through it, while the updating flag lets only one refresh run at a time.
 */
package com.appbrain.ads;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.atomic.AtomicBoolean;

import com.appbrain.core.AppContext;
import com.appbrain.core.AppRuntime;
import com.appbrain.util.HttpClient;
import com.appbrain.core.IoUtils;

/**
 * Downloads the file at a configured URL and caches it in the app's files directory.
 */
public class CachedFile {
  private static final String TAG = CachedFile.class.getSimpleName();

  /**
   * Serves as the settings key for the URL and as the preferences key that records which URL the
   * cached file came from.
   */
  private final String prefKey;
  private final String fileName;
  private final String extraQuery;
  /**
   * A refresh call made while another is running returns at once instead of waiting.
   */
  private final AtomicBoolean updating = new AtomicBoolean(false);

  public CachedFile(String fileName, String prefKey, String extraQuery) {
    this.fileName = fileName;
    this.prefKey = prefKey;
    this.extraQuery = extraQuery;
  }

  private synchronized void writeFile(File f, byte[] data) {
    // Null data, as from a failed download, or more than 10 MiB (10,485,760 bytes) removes any
    // existing file instead of writing.
    if (data != null && data.length <= 10 * 1024 * 1024) {
      File dir = f.getParentFile();
      if (!dir.isDirectory() && !dir.mkdirs()) {
        new IllegalStateException("Couldn't create directory");
      } else {
        FileOutputStream out = null;
        try {
          out = new FileOutputStream(f);
          out.write(data);
        } catch (IOException e) {
          // A failed write deletes the partial file so readFile cannot return truncated content.
          IoUtils.closeQuietly(out);
          f.delete();
        }
        IoUtils.closeQuietly(out);
      }
    } else {
      if (f.exists()) {
        if (!f.delete()) {
          new IllegalStateException("Couldn't delete file");
        }
      }
    }
  }

  private String getConfiguredKey() {
    return SettingsHolder.getString(prefKey, null);
  }

  public final void refresh() {
    do {
      if (!updating.compareAndSet(false, true)) {
        return;
      }
      // Makes sure the settings are initialized.
      SettingsHolder settings = SettingsHolder.SingletonHolder.instance;
      String configuredKey = getConfiguredKey();

      String storedKey = AppRuntime.getInstance().getPreferences().getString(prefKey, null);
      File f = new File(AppContext.getAppContext().getFilesDir(), fileName);
      // With no URL configured, the stored URL is forgotten and the cached file deleted.
      if (configuredKey == null) {
        if (storedKey != null) {
          AppRuntime.getInstance().getPreferences().edit().remove(prefKey).apply();
        }
        if (f.exists()) {
          if (!f.delete()) {
            new IllegalStateException("Couldn't delete file");
          }
        }
        updating.set(false);
        return;
      } else if (configuredKey.equals(storedKey) && f.isFile()) {
        updating.set(false);
        return;
      }

      StringBuilder url = new StringBuilder();
      url.append(configuredKey);
      if (extraQuery != null) {
        // For a key "a/b?x=1" and extraQuery "v=2" the URL becomes "a/b?x=1&v=2"; for "a/b" it
        // becomes "a/b?v=2".
        url.append(configuredKey.contains("?") ? '&' : '?').append(extraQuery);
      }
      byte[] data = null;
      try {
        HttpClient.Response response = HttpClient.getInstance().fetch(url.toString());
        if (response != null) {
          data = response.getBody();
        }
      } catch (IOException e) {
      }

      // Commits only if the setting still holds the URL that was fetched. After a failed download
      // the URL is stored but the file is deleted, so the next refresh retries because f.isFile()
      // is false.
      if (configuredKey.equals(getConfiguredKey())) {
        writeFile(f, data);
        AppRuntime.getInstance().getPreferences().edit().putString(prefKey, configuredKey).apply();
        updating.set(false);
        return;
      }
      // The key changed while we were downloading, do it again.
      updating.set(false);
    } while (true);
  }

  public final synchronized byte[] readFile() {
    File f = new File(AppContext.getAppContext().getFilesDir(), fileName);
    if (f.isFile()) {
      // The whole file is read in one call; a short read counts as failure and yields null.
      byte[] data = new byte[(int) f.length()];
      FileInputStream fin = null;
      boolean read = false;
      try {
        fin = new FileInputStream(f);
        if (fin.read(data) != data.length) {
          throw new IOException();
        }
        read = true;
      } catch (IOException e) {
      }
      IoUtils.closeQuietly((Closeable) fin);
      if (read) {
        return data;
      }
    }
    return null;
  }

  public final String getStoredKey() {
    // Makes sure the settings are initialized.
    SettingsHolder settings = SettingsHolder.SingletonHolder.instance;
    return AppRuntime.getInstance().getPreferences().getString(prefKey, null);
  }
}
