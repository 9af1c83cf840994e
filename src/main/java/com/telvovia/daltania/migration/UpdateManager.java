/*
 * Checks a server for application updates, stores the results, schedules the next check, and
 * downloads and launches an update package. observePlayer requests the update list and syncs it
 * into DBUpdate and DBUpdateNews rows. getCalendar computes and saves the next check time from the
 * stored days and hour. prepare chains three steps: a lookup of the stored update, a request for
 * its download URL through fetchDownloadUrl, and the file copy through fetchUpdate and
 * ApkDownloader. It then wires the progress dialog to the callbacks. Every step uses the package
 * path built from the temp directory chosen in the constructor.
 */
package com.telvovia.daltania.migration;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Environment;
import android.text.TextUtils;

import com.azad.hama.pro.iptv.R;
import com.telvovia.daltania.App;
import com.telvovia.daltania.database.DBSettings;
import com.telvovia.daltania.database.DBUpdate;
import com.telvovia.daltania.database.DBUpdateDao;
import com.telvovia.daltania.database.DBUpdateNews;
import com.telvovia.daltania.database.DBUpdateNewsDao;
import com.telvovia.daltania.database.DBUpdateSettings;
import com.telvovia.daltania.errors.MissingPathException;
import com.telvovia.daltania.model.PlaybackScheduler;
import com.telvovia.daltania.model.PreferenceStore;
import com.telvovia.daltania.model.exceptions.UpdateException;
import com.telvovia.daltania.net.response.DataResponse;
import com.telvovia.daltania.net.response.ListResponse;
import com.telvovia.daltania.net.response.UpdateNews;
import com.telvovia.daltania.services.UpdateApi;
import com.telvovia.daltania.setup.AppBootstrap;
import com.telvovia.daltania.setup.Helpers;

import java.io.File;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.SimpleTimeZone;
import java.util.concurrent.TimeUnit;

public final class UpdateManager implements PlaybackScheduler
{
    /**
     * All three are set once in the constructor; settings also holds the temp directory that
     * getApkPath and prepare read.
     */
    private UpdateApi updateApi;
    private PreferenceStore daoSession;
    private DBSettings settings;

    public UpdateManager(final UpdateApi updateApi, final PreferenceStore daoSession, final DBSettings settings)
    {
        this.updateApi = updateApi;
        this.daoSession = daoSession;
        this.settings = settings;

        // A directory is chosen only when none is stored yet, so a value saved earlier is reused
        // as it is.
        final String tmpDirectory = this.settings.getTempDirForUpdates();

        if(tmpDirectory == null || tmpDirectory.isEmpty()) {
            // Two candidates, the public Downloads directory and then the storage root, are passed
            // through WritableDirFilter.
            final com.a.a.c_2 userDir = com.a.a.d_2.a(new File[]{
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsoluteFile(),
                Environment.getExternalStorageDirectory().getAbsoluteFile()})
                .a(WritableDirFilter.INSTANCE)
            .d();

            // When no candidate is writable, an empty string is stored, and prepare then throws
            // UpdateException instead of downloading.
            if(userDir.c())
                this.settings.setTempDirForUpdates(((File) userDir.b()).getAbsolutePath());
            else
                this.settings.setTempDirForUpdates("");
        }

        // Any package file left from an earlier run is removed on construction; a failed delete is
        // not reported.
        final File oldApk = new File(this.getApkPath());
        if(oldApk.exists()) //cleanup from previous updates
            oldApk.delete();
    }

    private String getApkPath() {
        // Every download, cleanup and install step uses this one fixed file name inside the temp
        // directory, so each new download replaces the previous file.
        return this.settings.getTempDirForUpdates() + File.separator + "com.example.stb.emu.pro.apk";
    }

    /**
     * Progress value emitted by ApkDownloader; its text becomes the dialog message through
     * ProgressMessageUpdater.
     */
    static final class DownloadProgress implements org.fourthline.cling.c.c.a.a_2
    {
        private long downloadedBytes = 0, totalBytes = 0;

        DownloadProgress(long downloadedBytes, long totalBytes)
        {
            this.downloadedBytes = downloadedBytes;
            this.totalBytes = totalBytes;
        }

        @SuppressLint("DefaultLocale")
        public @Override
        String toString()
        {
            return String.format("Downloaded %1$s of %2$s", Helpers.formatBytes(downloadedBytes), Helpers.formatBytes(totalBytes));
        }
    }

    public static String getLanguageCode()
    {
        final DBSettings settings = AppBootstrap.getInstance().getConfig();
        final String selectedLanguage = settings.getAppLanguage();

        // The stored value "default" follows the device locale's language; any other stored value
        // is used directly.
        final String defaultLanguage = "default".equals(selectedLanguage) ? Locale.getDefault().getLanguage() : selectedLanguage;

        final String[] allowed = {"en", "ru", "uk"};

        // The chosen code is compared against en, ru and uk with StringEqualsFilter; "en" is
        // passed to the final c() call.
        return (String) com.a.a.d_2.a(allowed).a(new StringEqualsFilter(defaultLanguage)).d().c("en");
    }

    public @Override b.b.k<ListResponse> observePlayer()
    {
        final String abiType;
        switch ("armv7") {
            case "armv7":
                abiType = "armeabi-v7a";
                break;
            case "x86":
                abiType = "x86";
                break;
            case "x86_64":
                abiType = "x86_64";
                break;
            default:
                abiType = "any";
        }

        return b.b.k.a((b.b.m<ListResponse>) e -> {
            // The check time is recorded before the request, so it is updated even when the call
            // fails.
            AppBootstrap.getInstance().getGlobalSettings().setLastCheckTimestamp(System.currentTimeMillis());

            final f.b_2<ListResponse> callResponse = updateApi.getUpdateUrlWithPlatform(
                    10110202,
                    "com.telvovia.stb.emu.pro",
                    abiType, "");

            try
            {
                final ListResponse response = callResponse.a().a();

                // A null body is logged and skips the database sync; then no value is emitted, and
                // only H_() is called on e.
                if (response == null) {
                    h.a.a_2.a("Update data is NULL", new Object[0]);
                } else {
                    //Store update data in the database
                    com.a.a.c_2.a(daoSession)
                            .a((com.a.a.a.c_2<PreferenceStore, org.b.a.c_2>) PreferenceStore::getDao)
                            .a((com.a.a.a.c_2<org.b.a.c_2, org.b.a.a.a_2>) org.b.a.c_2::p)
                            .a(s -> {
                                try
                                {
                                    // s.a() is called before any change, s.c() only after every
                                    // change succeeds, and s.b() on every path in finally. An
                                    // exception inside is logged and not rethrown, so the response
                                    // is still emitted afterwards.
                                    s.a();

                                    // Collects the hash of each received update; because
                                    // ItemLogger casts each item first, an item of another type
                                    // throws and ends the sync early.
                                    final List hashes = (List) com.a.a.c_2.b(response)
                                            .a(UpdateListExtractor.INSTANCE)
                                            .d()
                                            .b((com.a.a.a.c_2<Iterable, com.a.a.d_2>) com.a.a.d_2::a)
                                            .a(ItemLogger.INSTANCE)
                                            .a(ItemValueExtractor.INSTANCE)
                                            .a(com.a.a.b_2.a());
                                    final Object[] hashed = hashes.toArray();

                                    //Clean up old entities
                                    final org.b.a.d.j.b_2 filter = new org.b.a.d.j.b_2(
                                            DBUpdateDao.Properties.Hash,
                                            " NOT IN (" + org.b.a.c.d_2.a(new StringBuilder(), hashed.length).append(')').toString(),
                                            hashed);

                                    final List<DBUpdate> items = daoSession.findMany(DBUpdate.class, filter);
                                    daoSession.deleteAll(items);

                                    //Sync version list
                                    com.a.a.d_2.a(response.data).b(update -> {
                                        // Platforms are stored as one comma-joined string, and the
                                        // lookup matches version, flavor and that string. A
                                        // different platform order gives a different string and so
                                        // a different match.
                                        final String applies = TextUtils.join(",", update.platforms);
                                        //noinspection ConstantConditions
                                        DBUpdate dbUpdate = daoSession.findFirst(DBUpdate.class,
                                                DBUpdateDao.Properties.Version_id.a(update.version),
                                                DBUpdateDao.Properties.Flavor.a(update.flavor),
                                                DBUpdateDao.Properties.Platforms.a(applies));

                                        // Only a new row gets isIgnored=false; an existing row
                                        // keeps its ignored flag while its other fields are
                                        // refreshed.
                                        if (dbUpdate == null) {
                                            dbUpdate = new DBUpdate();
                                            dbUpdate.setVersionId(update.version);
                                            dbUpdate.setIsIgnored(false);
                                        }

                                        dbUpdate.setVersionId(update.version);
                                        dbUpdate.setVersionName(update.name);
                                        dbUpdate.setFlavor(update.flavor);
                                        dbUpdate.setPlatforms(applies);
                                        dbUpdate.setUpdateSize(update.size);
                                        dbUpdate.setHash(update.hash);
                                        daoSession.save(dbUpdate);

                                        // News is looked up by the saved update's id and the
                                        // language, so each language's text is overwritten in
                                        // place; news for languages missing from the reply is left
                                        // as it is.
                                        for (UpdateNews item : update.news)
                                        {
                                            //noinspection ConstantConditions
                                            DBUpdateNews dbItem = daoSession.findFirst(DBUpdateNews.class,
                                                    DBUpdateNewsDao.Properties.UpdateId.a(dbUpdate.getId()),
                                                    DBUpdateNewsDao.Properties.Lang.a(item.a));

                                            if(dbItem == null) {
                                                dbItem = new DBUpdateNews();
                                                dbItem.setDbUpdate(dbUpdate);
                                                dbItem.setLang(item.a);
                                            }

                                            dbItem.setText(item.b);
                                            daoSession.save(dbItem);
                                        }
                                    });

                                    s.c();
                                }
                                catch (Exception e1)
                                {
                                    h.a.a_2.b(e1);
                                    return;
                                }
                                finally
                                {
                                    s.b();
                                }
                            });
                }


                //Normal flow
                if (response != null)
                    e.a((ListResponse)response);
                e.H_();
            }
            catch(IOException ex)
            {
                // Only an IOException from the call goes to e.a; other exceptions leave the
                // lambda.
                e.a(ex);
            }
        });
    }

    @SuppressLint("SimpleDateFormat")
    public @Override Calendar getCalendar() {
        final DBUpdateSettings settings = AppBootstrap.getInstance().getGlobalSettings();

        final Locale locale = App.getAppResources().getConfiguration().locale;

        // Holds day numbers separated by ':', which are compared with Calendar.DAY_OF_WEEK (Sunday
        // = 1 through Saturday = 7).
        final String daysToInstall = settings.getDaysToInstall();
        final String[] days = daysToInstall.split(":");

        final String timeIsToCheck = settings.getTimeToInstall();

        final SimpleDateFormat fmt = new SimpleDateFormat("HH:mm");
        fmt.setTimeZone(new SimpleTimeZone(2, "UTC"));

        Date hoursInMillis = null;
        try
        {
            // A malformed time is logged and treated as 0 ms, so nothing is added after midnight.
            hoursInMillis = fmt.parse(timeIsToCheck);
        } catch (ParseException e) {
            h.a.a_2.b(e);
            hoursInMillis = new Date(0);
        }

        final Calendar today = Calendar.getInstance(locale);
        final int dayOfWeek = today.get(Calendar.DAY_OF_WEEK);

        int daysBefore = -1;
        for(final String day : days)
        {
            // Example: today is Wednesday (4) and days is "2:6". Monday gives (2-4+7)%7 = 5 and
            // Friday gives (6-4+7)%7 = 2, so 2 days ahead is kept. A listed day equal to today
            // gives 0.
            int day_n = (Integer.parseInt(day) - dayOfWeek + 7) % 7;
            if(daysBefore > day_n || daysBefore < 0)
                daysBefore = day_n;
        }
        if(daysBefore < 0)
        {
            daysBefore = 7 + daysBefore;
        }


        // The target day is cleared to midnight, and the parsed time's getTime() is then added as
        // milliseconds.
        Calendar calendar = (Calendar) today.clone();
        calendar.add(Calendar.DAY_OF_WEEK, daysBefore);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.add(Calendar.MILLISECOND, (int)hoursInMillis.getTime());

        // If that moment has already passed, for example a time earlier today, the check moves one
        // week ahead.
        if(calendar.getTimeInMillis() < System.currentTimeMillis())
            calendar.add(Calendar.DAY_OF_WEEK, 7);

        // The result is stored as the next check timestamp and saved before it is returned.
        settings.setNextCheckTimestamp(calendar.getTimeInMillis());
        daoSession.save(settings);

        return calendar;
    }

    public @Override void prepare(Context context, final long updateId) throws UpdateException {
        final DBUpdate param = daoSession.findById(DBUpdate.class, updateId);

        final String tmpDir = settings.getTempDirForUpdates();
        // Without a usable temp directory, no download starts and nothing is shown.
        if (tmpDir == null || tmpDir.isEmpty())
            throw new UpdateException();

        final String apkPath = getApkPath();
        final ProgressDialog progressDialog = new ProgressDialog(context);

        // Runs in order: load the DBUpdate by id, get its URL through DownloadFlatMapper, then
        // copy the file through fetchUpdate. The url parameter is the String emitted by
        // fetchDownloadUrl.
        final b.b.c_2 downloadFlow = b.b.c_2.b(daoSession)
                .b(new UpdateByIdMapper(updateId))
                .b(b.b.f.a_2.b())
                .a(new DownloadFlatMapper(this))
                .a((com.a.a.a.c_2<String, b.b.c_2>) url -> fetchUpdate(url)); //nested call for actual download

        final TimeUnit unit = TimeUnit.MILLISECONDS;
        final b.b.p scheduler = b.b.f.a_2.a();
        b.b.d.b.b_2.a(unit, "unit is null");
        b.b.d.b.b_2.a(scheduler, "scheduler is null");

        // Values go to ProgressMessageUpdater, the throwable to DownloadFailureHandler and
        // completion to InstallLauncher; CancelClickListener later calls a() on the returned
        // subscription.
        b.b.b.b_2 subscription = b.b.e.a_2.a(new b.b.d.e.a.u(downloadFlow, unit, scheduler))
                .b(b.b.f.a_2.b())
                .a(b.b.a.b.a_2.a())
                .a(
                    new ProgressMessageUpdater(progressDialog),
                    new DownloadFailureHandler(apkPath, progressDialog),
                    new InstallLauncher(progressDialog, context, apkPath)
                );

        progressDialog.setTitle(R.string.downloading_update_title);
        progressDialog.setCancelable(true);
        progressDialog.setIndeterminate(false);
        // The positive button is labelled as cancel and is bound to the subscription created
        // above.
        progressDialog.setButton(DialogInterface.BUTTON_POSITIVE, context.getString(R.string.btn_cancel), new CancelClickListener(subscription));
        progressDialog.show();
    }

    private b.b.c_2 fetchUpdate(final String url)
    {
        final String apkPath = getApkPath();
        final File previousApk = new File(apkPath);

        // A leftover file that cannot be deleted produces a flow that fails with
        // MissingPathException instead of downloading over it.
        if(previousApk.exists() && !previousApk.delete())
            return b.b.c_2.a(new MissingPathException(""));
        else
        {
            // Writes to the same path that DownloadFailureHandler deletes and InstallLauncher
            // opens.
            return b.b.c_2.a(
                    new ApkDownloader(url, apkPath),
                    b.b.a_2.BUFFER
            );
        }
    }

    void fetchDownloadUrl(final DBUpdate input, b.b.d_2 emitter) throws Exception {
        // Does nothing when emitter.b() is already true or the update row is null; in that case
        // the emitter receives no value, error or H_().
        if(!emitter.b() && input != null)
        {
            AppBootstrap.getInstance().getGlobalSettings().setLastCheckTimestamp(System.currentTimeMillis());


            // Requests the download URL by the hash stored for this update.
            final DataResponse response = (DataResponse) updateApi.getUpdateUrlByHash(input.getHash()).a().a();

            // Takes response, then data, then field a, and tests that value through NullCheck;
            // false is passed to c() for the case where the chain yields nothing.
            final boolean urlMissing = (Boolean) com.a.a.c_2.b(response)
                    .a(UrlExtractor.INSTANCE)
                    .a(StreamUrlExtractor.INSTANCE)
                    .a(NullCheck.INSTANCE)
                    .c(Boolean.valueOf(false));

            if(urlMissing) {
                h.a.a_2.a("Cannot get update URL!", new Object[0]);
                emitter.a(new UpdateException());
            } else
            if (response != null && response.data != null) {
                // On success the URL string is the only value emitted, followed by H_(), and
                // fetchUpdate then starts the download with it.
                emitter.a(response.data.a);
                emitter.H_();
            } else {
                emitter.a(new UpdateException());
            }
        }
    }
}
