/*
 * Keeps a persisted summary of installed packages, built from the device's package list and stored
 * in SharedPreferences through TimedPrefCache. fetchFresh takes the current snapshot and package
 * list, then scorePackages runs PackageScoreBuilder over them off the calling thread and returns a
 * new ScoreSnapshot through the callback. readValue and writeValue map a snapshot to five
 * preference keys, with the encoded score bytes stored as URL-safe Base64.
 */
package com.appbrain.ads;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.util.Base64;

import com.appbrain.proto.ByteData;
import com.appbrain.proto.ProtoWriter;
import com.appbrain.core.AppContext;
import com.appbrain.core.AppInfo;
import com.appbrain.core.AsyncTask2;
import com.appbrain.core.Callback;
import com.appbrain.core.PackageUtil;
import com.appbrain.core.TimedPrefCache;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Cache and persists information about the packages found on the device.
 */
public class PackageScoreCache extends TimedPrefCache {
  private static final PackageScoreCache INSTANCE = new PackageScoreCache();

  @SuppressWarnings("unused")
  private static final String logTag = PackageScoreCache.class
      .getSimpleName();

  private PackageScoreCache() {
    super("pref_vector", 3600000);
  }

  public static PackageScoreCache getInstance() {
    return INSTANCE;
  }

  /**
   * Missing keys give an oldestInstall of 0 and counts of -1, so a snapshot read before any write
   * can be told apart from one with zero counts. Unreadable Base64 is swallowed and leaves scores
   * null.
   */
  private static ScoreSnapshot readState(SharedPreferences pref) {
    long oldestInstall = pref.getLong("pref_ola", 0);
    int count = pref.getInt("pref_ac", -1);
    int count7 = pref.getInt("pref_ac7", -1);
    int count30 = pref.getInt("pref_ac30", -1);
    ByteData scores = null;

    // Read score data.
    String scoreData = pref.getString("pref_tv", null);
    if (scoreData != null) {
      try {
        scores = ByteData.copyFrom(Base64.decode(scoreData, Base64.URL_SAFE));
      } catch (IllegalArgumentException err) {
        // Nothing to do here.
      }
    }
    return new ScoreSnapshot(oldestInstall, count, scores, count7, count30);
  }

  /**
   * Given a state of a package score, and a list of package info, compute a
   * score for the packages.
   */
  static ScoreSnapshot scorePackages(
      ScoreSnapshot state, List<PackageInfo> mainPkgList) {
    PackageScoreBuilder builder = new PackageScoreBuilder(
        state.getOldestInstall());

    // Up to two failing packages are skipped. On the third failure the whole pass aborts and the
    // unchanged input state is returned, so errors at packages 4, 9 and 12 throw away all work
    // done so far.
    int errCount = 0;
    Context context = AppContext.getAppContext();
    for (PackageInfo p : mainPkgList) {
      try {
        builder.addPackage(p, context.getPackageManager()
            .getInstallerPackageName(p.packageName));
      } catch (Throwable e) {
        // We encountered an error reading the package list. Ignore it for one
        // or two times, but after that just abort.
        if (++errCount != 3) {
          continue;
        }
        return state;
      }
    }

    ByteData data = builder.encode();
    // The argument order matches the constructor: installerMatches becomes count, weekCount
    // becomes count7 and monthCount becomes count30.
    return new ScoreSnapshot(builder.oldestInstall, builder.installerMatches,
        data, builder.weekCount, builder.monthCount);
  }

  /**
   * Class for building a score from a list of packages.
   */
  static final class PackageScoreBuilder {
    private long oldestInstall;
    private final long monthCutoff;
    private final long weekCutoff;
    private int weekCount;
    private int monthCount;
    private int installerMatches;
    private final List<PackageInfo> packages = new ArrayList<PackageInfo>();

    /**
     * Stores the approved installers.
     */
    private static final Set<String> allowedInstallers = new HashSet<String>(
        Arrays.asList("com.android.vending",
            "com.google.android.feedback"));

    PackageScoreBuilder(long oldestInstall) {
      this.oldestInstall = oldestInstall;
      // Both cutoffs are fixed when the builder is created, at 30 days and 7 days before now, in
      // milliseconds.
      monthCutoff = System.currentTimeMillis() - 2592000000L;
      weekCutoff = System.currentTimeMillis() - 604800000L;
    }

    /**
     * Compute the score for the packages added to this builder.
     */
    private int[] buildScores() {
      // Holds two ints per package, interleaved: even indexes hold the package score and odd
      // indexes the install time in seconds, so three packages give six ints.
      int[] scores = new int[packages.size() << 1];
      for (int i = 0; i < packages.size(); i++) {
        int score = (int) AppInfo.computeScore(packages.get(i).packageName);
        scores[i << 1] = score;
        scores[(i << 1) + 1] = (int) (packages.get(i).firstInstallTime / 1000);
      }
      return scores;
    }

    /**
     * Compute the protocol buffer data object for this package builder. This
     * will take up to the 16 most recently installed package from the added
     * list.
     */
    final ByteData encode() {
      try {
        ByteArrayOutputStream bs = new ByteArrayOutputStream(128);
        ProtoWriter o = ProtoWriter.newInstance(bs);
        // The output is unsigned 6, then the unsigned package count, then each value from
        // buildScores written as a signed number.
        o.writeUnsigned(6);

        Collections.sort(packages, new Comparator<PackageInfo>() {
          @Override
          public int compare(PackageInfo a, PackageInfo b) {
            // Newest first. Install times are compared in whole seconds, so installs within the
            // same second compare equal.
            long sa = a.firstInstallTime / 1000;
            long sb = b.firstInstallTime / 1000;
            return sa > sb ? -1 : (sa < sb ? 1 : 0);
          }
        });

        // The list is sorted first, so trimming keeps the 16 newest packages. With 20 packages,
        // the four oldest are dropped and 32 values are written.
        if (packages.size() > 16) {
          packages.subList(16, packages.size()).clear();
          for (int i = 0; i < packages.size(); i++) {
            String packageName = packages.get(i).packageName;
          }
        }
        int[] scores = buildScores();

        o.writeUnsigned(packages.size());
        for (int s : scores) {
          o.writeSigned(s);
        }
        o.flush();
        return ByteData.copyFrom(bs.toByteArray());
      } catch (Exception err) {
        return null;
      }
    }

    /**
     * Adds a PackageInfo class to the list of packages for a given installer.
     */
    final void addPackage(PackageInfo p, String installer) {
      // Only packages from an allowed installer are counted; a null or any other installer adds
      // nothing. Of those, only packages installed within the last 30 days are kept for encoding.
      if (allowedInstallers.contains(installer)) {
        installerMatches += 1;
        if (p.firstInstallTime > monthCutoff) {
          packages.add(p);
          monthCount++;
          if (p.firstInstallTime > weekCutoff) {
            weekCount++;
          }
        }
        // oldestInstall takes a non-system package's install time when that time is above the
        // fixed lower bound and is either earlier than the current value, or the current value is
        // itself at or below that bound, as with the initial 0.
        if (p.firstInstallTime > 1199145600000L
            && (p.firstInstallTime < oldestInstall || oldestInstall <= 1199145600000L)
            && p.applicationInfo != null
            && (p.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
          oldestInstall = p.firstInstallTime;
        }
      }
    }
  }

  /**
   * State of the package scores.
   */
  static final class ScoreSnapshot {

    private final long oldestInstall;
    private final int count;
    private final ByteData scores;
    private final int count7;
    private final int count30;

    private ScoreSnapshot(long oldestInstall, int count,
        ByteData scores, int count7, int count30) {
      this.oldestInstall = oldestInstall;
      this.count = count;
      this.scores = scores;
      this.count7 = count7;
      this.count30 = count30;
    }

    final long getOldestInstall() {
      return oldestInstall;
    }

    final int getCount() {
      return count;
    }

    final ByteData getScores() {
      return scores;
    }

    final int getCount7() {
      return count7;
    }

    final int getCount30() {
      return count30;
    }
  }

  @Override
  protected final Object readValue(SharedPreferences pref) {
    return readState(pref);
  }

  @Override
  protected final void writeValue(SharedPreferences.Editor editor,
      Object value) {
    ScoreSnapshot state = (ScoreSnapshot) value;
    // Null scores remove the key instead of writing an empty string, so readState gives null
    // scores again.
    if (state.getScores() == null) {
      editor.remove("pref_tv");
    } else {
      editor.putString("pref_tv",
          Base64.encodeToString(state.getScores().toByteArray(),
              Base64.NO_PADDING | Base64.NO_WRAP | Base64.URL_SAFE));
    }
    editor.putLong("pref_ola", state.getOldestInstall());
    editor.putInt("pref_ac", state.getCount());
    editor.putInt("pref_ac7", state.getCount7());
    editor.putInt("pref_ac30", state.getCount30());
  }

  @Override
  protected final void fetchFresh(final Callback callback) {
    final ScoreSnapshot state = (ScoreSnapshot) get();
    // The package list and current snapshot are taken on the calling thread; only the scoring runs
    // in AsyncTask2.
    final List<PackageInfo> list = PackageUtil.getInstalledPackages2();
    AsyncTask2.execute(new Runnable() {
      @Override
      public void run() {
        callback.onResult(scorePackages(state, list));
      }
    });
  }
}
