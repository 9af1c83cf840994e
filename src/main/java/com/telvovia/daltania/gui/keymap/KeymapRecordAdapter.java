/*
 * Builds a flat list for the keymap screen from the stored remote controls: each control whose key
 * query finds at least one key adds a header record followed by one record per key. createView
 * picks the row layout by record type and fills it from the record. keymapStore is injected in the
 * constructor and must be set before loadRecords, which runs right after it.
 */
package com.telvovia.daltania.gui.keymap;

import android.app.Activity;
import android.content.Context;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.azad.hama.pro.iptv.R;
import com.telvovia.daltania.database.DBRcKeyDao;
import com.telvovia.daltania.database.RcKey;
import com.telvovia.daltania.database.RemoteControl;
import com.telvovia.daltania.model.PreferenceStore;
import com.telvovia.daltania.logging.Logger;

import java.util.List;

public final class KeymapRecordAdapter extends ArrayAdapter<KeymapRecord> {

    static {
        Logger.forClass(KeymapRecordAdapter.class);
    }

    private Context context;

    protected PreferenceStore keymapStore;

    public KeymapRecordAdapter(Context context) {
        super(context, R.layout.keymap_record_item);
        this.context = context;

        android.a.b.a_2.a_3.p().inject(this);

        loadRecords(false);
    }

    /**
     * Rebuilds the whole list: clear drops the old rows, and notifyDataSetChanged at the end
     * refreshes the view once.
     */
    public final void loadRecords(boolean showDefaultKeys) {

        clear();

        for (RemoteControl remoteControl : keymapStore.findAll(RemoteControl.class)) {

            List<RcKey> keys;
            // With showDefaultKeys true, every key of the control is read; with false, the
            // Is_default condition with false is added, and the constructor uses this narrower
            // query.
            if (showDefaultKeys)
                keys = keymapStore.findMany(RcKey.class, DBRcKeyDao.Properties.RemoteControlId.a(remoteControl.getId()));
            else
                keys = keymapStore.findMany(RcKey.class, DBRcKeyDao.Properties.RemoteControlId.a(remoteControl.getId()), DBRcKeyDao.Properties.Is_default.a(false));

            // skip empty remote controls
            if (keys.size() == 0)
                continue;

            add(new RemoteControlHeader(remoteControl.getId(), remoteControl.getName()));

            for (RcKey rcKey : keys) {
                // The key code is shown by its KeyEvent name; for example, 4 becomes KEYCODE_BACK.
                String keyCodeName = KeyEvent.keyCodeToString(rcKey.getKey());
                add(new KeyRecord(rcKey.getId(), keyCodeName, rcKey.getAction(), rcKey.getIsLongPress()));
            }
        }

        notifyDataSetChanged();
    }

    @Override
    public final View getDropDownView(int position, View view, ViewGroup parent) {
        return createView(position, view, parent);
    }

    @Override
    public final View getView(int position, View view, ViewGroup parent) {
        return createView(position, view, parent);
    }

    private View createView(int position, View view, ViewGroup parent) {
        ViewHolder vh = null;
        // For key and header records the view passed in is not reused; a new row is inflated on
        // each call, with the layout chosen by record type.
        final KeymapRecord keymapRecord = getItem(position);
        LayoutInflater inflater = ((Activity) context).getLayoutInflater();

        if (keymapRecord instanceof KeyRecord) {
            view = inflater.inflate(R.layout.keymap_record_item, parent, false);
            KeyViewHolder keyVh = new KeyViewHolder();
            keyVh.keyIdView = (TextView) view.findViewById(R.id.key_id);
            keyVh.keyActionView = (TextView) view.findViewById(R.id.key_action);
            keyVh.longPressIcon = (ImageView) view.findViewById(R.id.key_is_long_press);
            vh = keyVh;
        } else if (keymapRecord instanceof RemoteControlHeader) {
            view = inflater.inflate(R.layout.keymap_rc_item, parent, false);
            RemoteViewHolder remoteVh = new RemoteViewHolder();
            remoteVh.nameView = (TextView) view.findViewById(R.id.rc_name);
            // Only header rows get their holder set as the tag; key rows are filled through the
            // local holder alone.
            view.setTag(remoteVh);
            vh = remoteVh;
        }

        assert view != null;

        if (keymapRecord instanceof RemoteControlHeader) {
            RemoteControlHeader record = (RemoteControlHeader) keymapRecord;
            ((RemoteViewHolder) vh).nameView.setText(record.name);
        } else if (keymapRecord instanceof KeyRecord) {
            // INVISIBLE, not GONE, keeps the icon's space in the row when the key is not a long
            // press.
            KeyRecord record = (KeyRecord) keymapRecord;
            ((KeyViewHolder) vh).keyIdView.setText(record.getKeyCodeName());
            ((KeyViewHolder) vh).keyActionView.setText(record.getActionName());
            ((KeyViewHolder) vh).longPressIcon.setVisibility(record.isLongPress() ? View.VISIBLE : View.INVISIBLE);
        }

        return view;
    }

    /**
     * Empty common type, so createView can hold either kind of holder in one variable.
     */
    static class ViewHolder {
    }

    final static class KeyViewHolder extends ViewHolder {
        TextView keyIdView;
        TextView keyActionView;
        ImageView longPressIcon;
    }
    final static class RemoteViewHolder extends ViewHolder {
        TextView nameView;
    }

    /**
     * Row for one key: its KeyEvent name, the stored action text and the long-press flag, with the
     * key row's database id.
     */
    public final class KeyRecord extends KeymapRecord {

        private String keyCodeName;
        private String actionName;
        private boolean isLongPress;

        KeyRecord(long id, String keyCodeName, String actionName, boolean isLongPress) {
            super(id);
            this.keyCodeName = keyCodeName;
            this.actionName = actionName;
            this.isLongPress = isLongPress;
        }

        final String getKeyCodeName() {
            return keyCodeName;
        }

        final String getActionName() {
            return actionName;
        }

        final boolean isLongPress() {
            return isLongPress;
        }
    }

    /**
     * Row that starts a remote control's group, carrying the control's id and name.
     */
    final class RemoteControlHeader extends KeymapRecord {

        String name;

        RemoteControlHeader(Long id, String name) {
            super(id);
            this.name = name;
        }
    }
}
