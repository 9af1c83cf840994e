/*
 * Shows a directory browser as an AlertDialog list and publishes the chosen file through
 * selectionSubject. loadEntries fills currentDir and items. show builds a dialog from those two
 * fields. A click on a directory reloads the entries and rebuilds the dialog, while a click on a
 * file hands it to selectionSubject. Callers get the subject from getSelectionSubject and close
 * the dialog with dismiss.
 */
package com.telvovia.daltania.setup;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Environment;

import com.a.a.b_2;
import com.a.a.d_2;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.List;

public final class FileChooserDialog {

    private final Activity activity;
    private File currentDir;
    private String[] items;
    private g.h.a_2<File> selectionSubject = g.h.a_2.c();
    private String[] extensions;
    /**
     * Null until show builds a dialog, and reset to null on every directory change so that the
     * next show uses the new title and items.
     */
    private Dialog dialog = null;

    public FileChooserDialog(Activity activity, File initialDir, String[] fileExtensions) {
        g.h.a_2.c();
        this.extensions = new String[0];
        this.activity = activity;
        this.extensions = fileExtensions;
        // Falls back to external storage when initialDir does not exist. fileFilter is already set
        // here because field initializers run before the constructor body.
        loadEntries(!initialDir.exists()
            ? Environment.getExternalStorageDirectory()
            : initialDir);
    }

    public final void show() {
        if (dialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle(currentDir.getPath());
            // The handler reads the items field at click time. This matches the list on screen
            // because every directory change rebuilds the dialog from the newly loaded array.
            builder.setItems(items, (dialogInterface, index) -> {
                String item = items[index];
                // The ".." entry resolves to the parent directory; any other entry is a name
                // inside currentDir.
                File selectedFile = item.equals("..")
                    ? currentDir.getParentFile()
                    : new File(currentDir, item);

                if (selectedFile.isDirectory()) {
                    loadEntries(selectedFile);

                    // The current dialog is closed before show builds a replacement for the
                    // reloaded directory.
                    dialogInterface.cancel();
                    dialogInterface.dismiss();
                    // Rebuild the dialog for the new directory
                    dialog = null;

                    show();
                } else {
                    selectionSubject.b(selectedFile);
                }
            });
            dialog = builder.show();
        }

        dialog.show();
    }

    private void loadEntries(File directory) {
        currentDir = directory;
        List<String> entries = new ArrayList<>();

        // A directory that does not exist yields an empty list, so the dialog shows no items.
        if (directory.exists()) {
            // A root directory has no parent, so it gets no ".." entry.
            if (directory.getParentFile() != null) {
                entries.add("..");
            }

            String[] files = directory.list(fileFilter);
            // list returns null on an I/O error, which leaves only the ".." entry.
            if (files != null) {
                d_2<String> fileList = d_2.a(files);
                entries.addAll(fileList.a(b_2.a()));
            }
        }

        items = entries.toArray(new String[0]);
    }

    public final g.h.a_2<File> getSelectionSubject() {
        return selectionSubject;
    }

    public final void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    // Accepts readable directories and readable files with one of the extensions (any file if none given)
    private FilenameFilter fileFilter = (dir, fileName) -> {
        File file = new File(dir, fileName);
        if (!file.canRead()) {
            return false;
        } else if (file.isDirectory()) {
            return true;
        } else {
            if (extensions.length == 0) {
                return true;
            } else {
                for (String ext : extensions) {
                    // Only the file name is lowercased, so extensions must be given in lowercase:
                    // "Show.M3U" matches ".m3u" but not ".M3U".
                    if (fileName.toLowerCase().endsWith(ext)) {
                        return true;
                    }
                }
                return false;
            }
        }
    };

}
