/*
 * Lists DBUpdate records read from updateService. The constructor injects the services and loads
 * only updates that are not ignored. bindView fills each row with the name, the size and the
 * changelog for the current language, and attaches listeners that call back into toggleInfo,
 * toggleIgnored and install. The context must be an Activity, because bindView casts it in order
 * to inflate rows.
 */
package com.telvovia.daltania.update;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.annimon.stream.Stream;
import com.azad.hama.pro.iptv.R;
import com.telvovia.daltania.database.DBUpdate;
import com.telvovia.daltania.database.DBUpdateDao;
import com.telvovia.daltania.database.DBUpdateNews;
import com.telvovia.daltania.model.PlaybackScheduler;
import com.telvovia.daltania.model.PreferenceStore;
import com.telvovia.daltania.model.exceptions.UpdateException;
import com.telvovia.daltania.setup.Helpers;
import com.telvovia.daltania.migration.UpdateManager;

public final class UpdateListAdapter extends ArrayAdapter<DBUpdate> {

    private int itemLayout;

    /**
     * Used for reading and saving DBUpdate rows; it is set during injection or by
     * ChangelogFilter.injectUpdateService.
     */
    protected PreferenceStore updateService;

    protected PlaybackScheduler installer;

    /**
     * Stored so that a reload after toggling keeps the same filter the list was showing.
     */
    private boolean showIgnored;
    private Context context;

    public UpdateListAdapter(Context context) {
        super(context, R.layout.update_list_item);
        showIgnored = false;
        itemLayout = R.layout.update_list_item;
        this.context = context;
        android.a.b.a_2.a_3.p().inject(this);
        loadUpdates(false);
    }

    /**
     * With true, every update is listed, ignored ones included; with false, only updates whose
     * Is_ignored is false are listed. The list is cleared first so that a reload never adds
     * duplicate rows.
     */
    public void loadUpdates(boolean showIgnored) {
        this.showIgnored = showIgnored;
        clear();
        if (showIgnored) {
            addAll(updateService.findAll(DBUpdate.class));
        } else {
            addAll(updateService.findMany(DBUpdate.class, DBUpdateDao.Properties.Is_ignored.a(false)));
        }
        notifyDataSetChanged();
    }
    
    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return bindView(position, convertView, parent);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return bindView(position, convertView, parent);
    }

    /**
     * A new row is inflated and its views are looked up once, then kept in a holder stored as the
     * tag; a recycled row reuses that holder. Every field and listener is set again on each bind,
     * because a recycled row may have held a different update.
     */
    private View bindView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = ((Activity) context).getLayoutInflater().inflate(itemLayout, parent, false);
            holder = new ViewHolder();
            holder.nameView = convertView.findViewById(R.id.update_item_name);
            holder.sizeView = convertView.findViewById(R.id.update_item_size);
            holder.timestampView = convertView.findViewById(R.id.update_item_timestamp);
            holder.installButton = convertView.findViewById(R.id.btn_install_update);
            holder.showInfoButton = convertView.findViewById(R.id.btn_show_update_info);
            holder.ignoreButton = convertView.findViewById(R.id.btn_ignore_update);
            holder.newsView = convertView.findViewById(R.id.app_update_news);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        DBUpdate item = getItem(position);
        holder.nameView.setText(item.getVersionName());
        // The size is narrowed to int before it is formatted as bytes.
        String formatBytes = Helpers.formatBytes((long) item.getUpdateSize().intValue());
        holder.sizeView.setText(context.getString(R.string.app_update_size, formatBytes));
        holder.timestampView.setVisibility(View.GONE);

        holder.showInfoButton.setOnClickListener(new InfoToggleClickListener(this, holder));

        String lang = UpdateManager.getLanguageCode();

        // Takes the text of the first news entry whose language matches the current language code,
        // or the not-available string if none matches.
        String n = Stream.of(item.getDbNews())
                .filter(new ChangelogFilter(lang))
                .map(DBUpdateNews::getText)
                .findFirst().orElse(context.getString(R.string.app_update_news_not_available));

        holder.newsView.setText(String.format(context.getString(R.string.app_update_changelog), n));
        // The changelog is hidden again and the button reset, so a recycled row does not keep the
        // earlier row's expanded state.
        holder.newsView.setVisibility(View.GONE);
        holder.showInfoButton.setText(context.getString(R.string.app_update_action_show_info));

        if (item.getIsIgnored()) {
            holder.ignoreButton.setText(context.getString(R.string.app_update_action_restore));
        } else {
            holder.ignoreButton.setText(context.getString(R.string.app_update_action_ignore));
        }

        holder.ignoreButton.setOnClickListener(new IgnoreClickListener(this, item));
        holder.installButton.setOnClickListener(new InstallClickListener(this, item));
        return convertView;
    }


    /**
     * The visibility of newsView serves as the toggle state, and focus returns to the button after
     * each switch.
     */
    void toggleInfo(ViewHolder holder) {
        if (holder.newsView.getVisibility() == View.GONE) {
            holder.showInfoButton.setText(context.getString(R.string.app_update_action_hide_info));
            holder.newsView.setVisibility(View.VISIBLE);
        } else {
            holder.showInfoButton.setText(context.getString(R.string.app_update_action_show_info));
            holder.newsView.setVisibility(View.GONE);
        }

        holder.showInfoButton.requestFocus();
    }

    static boolean matchesName(String expectedName, DBUpdateNews news) {
        return news.getLang().equals(expectedName);
    }

    /**
     * The flag is flipped and saved before the reload. In the default list, an update that has
     * just been ignored therefore disappears.
     */
    void toggleIgnored(DBUpdate update) {
        boolean isIgnored = update.getIsIgnored();
        update.setIsIgnored(!isIgnored);
        updateService.update(update);
        loadUpdates(showIgnored);
    }

    /**
     * UpdateException is caught here so it never reaches the click handler; it is reported to the
     * user.
     */
    void install(DBUpdate update) {
        try {
            // Only UpdateException is caught, and the dialog shows that exception's message.
            installer.prepare(context, update.getId());
        }
        catch (UpdateException e) {
            h.a.a_2.b(e);
            Helpers.showMessageDialog(context, context.getString(R.string.msg_error), e.getMessage(), false);
        }
    }

    /**
     * Caches a row's views so that findViewById runs only when a row is inflated.
     */
    static final class ViewHolder {
        TextView installButton;
        TextView ignoreButton;
        TextView nameView;
        TextView newsView;
        TextView showInfoButton;
        TextView sizeView;
        TextView timestampView;
    }
}
