/*
 * List adapter showing one row per stored profile, labelled with the profile's URL, plus a remove
 * button. reload queries every profile sorted by name and keeps only non-null entities with an id.
 * It wraps each one and adds it through ProfileAddConsumer. A row tap opens that profile's
 * settings; the remove button shows a yes/no dialog whose yes handler deletes the profile and
 * calls reload again.
 */
package com.telvovia.daltania.prefs.profiles;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;

import com.azad.hama.pro.iptv.R;
import com.telvovia.daltania.activities.AppSettings;
import com.telvovia.daltania.model.PreferenceStore;
import com.telvovia.daltania.database.DBProfile;
import com.telvovia.daltania.database.DBProfileDao;
import com.telvovia.daltania.setup.AppBootstrap;

import h.a.a_2;

import java.util.List;

public class StbListAdapter extends ArrayAdapter<ProfileItem> {

    AppBootstrap stbManager;

    private Context context;
    private int layoutId;

    PreferenceStore daoSession;

    public StbListAdapter(Context context) {
        super(context, R.layout.stb_list_item);
        // reload() reads daoSession, so this injection call must come before reload runs.
        android.a.b.a_2.a_3.p().inject(this);

        this.layoutId = R.layout.stb_list_item;
        this.context = context;
        reload();
    }

    /**
     * clear() runs first, so repeated reloads replace the rows instead of appending duplicates.
     */
    public final void reload() {
        clear();
        // Loads all profiles ordered by name and adds the valid ones
        com.a.a.d_2
            .a((List) this.daoSession.observeAll(DBProfile.class).d()
                    .a((com.a.a.a.c_2<org.b.a.d.h_2, org.b.a.d.h_2>) query -> query.a(DBProfileDao.Properties.Name))
                    .a((com.a.a.a.c_2<org.b.a.d.h_2, List>) org.b.a.d.h_2::b)

                    .b((com.a.a.a.c_2) (com.a.a.a.c_2<Iterable, com.a.a.d_2>) com.a.a.d_2::a)
                    .a(com.a.a.b_2.a())
            )
            .a((com.a.a.a.e_2<DBProfile>) profile -> profile != null)
            .a((com.a.a.a.e_2<DBProfile>) profile -> profile.getId() != null)

            .a((com.a.a.a.c_2<DBProfile, ProfileItem>) profile -> new ProfileItem(profile))
            .b(new ProfileAddConsumer(this));
        // Items were added one by one, so this refreshes the list view once the new contents are
        // in place.
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        ViewHolder holder;
        if (row == null) {
            // The cast requires the adapter's Context to be an Activity; any other Context throws
            // ClassCastException on the first row.
            row = ((Activity) context).getLayoutInflater().inflate(layoutId, parent, false);
            holder = new ViewHolder();
            holder.name = (Button) row.findViewById(R.id.stb_name);
            holder.removeButton = (ImageButton) row.findViewById(R.id.stb_rem_btn);
            row.setTag(holder);
        } else {
            holder = (ViewHolder) row.getTag();
        }
        ProfileItem item = getItem(position);
        String profile = item.entity.getUrl();
        holder.name.setText(profile);
        // Listeners are replaced on every bind because a recycled row may previously have shown a
        // different profile.
        holder.name.setOnClickListener(new OpenProfileListener(this, item));
        holder.removeButton.setOnClickListener(new RemoveProfileListener(this, item));
        return row;
    }

    final void openProfile(ProfileItem item) {
        // A profile without an id is only logged; no settings screen opens.
        if (item.entity.getId() != null) {
            long id = item.entity.getId();
            AppSettings.showProfileSettings(context, id);
        } else {
            a_2.b("Incorrect profile. ID not found!");
        }
    }

    final void confirmRemove(ProfileItem item) {
        // Yes deletes and reloads through DeleteConfirmListener. No, or dismissing with back, only
        // cancels the dialog and leaves the list unchanged.
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context)
                .setTitle(R.string.warning_title)
                .setMessage(R.string.delete_profile_message)
                .setPositiveButton(android.R.string.yes, new DeleteConfirmListener(this, item, this))
                .setNegativeButton(android.R.string.no, CancelClickListener.cancelListener)
                .setCancelable(true);
        alertDialog.create().show();

    }

    static final void cancelDialog(DialogInterface dialog) {
        dialog.cancel();
    }

    /**
     * Caches a row's two views in the row tag so recycled rows skip findViewById.
     */
    static final class ViewHolder {
        Button name;
        ImageButton removeButton;

        private ViewHolder() {
        }
    }
}
