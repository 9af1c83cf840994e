/*
 * Supplies the actions for a keymap picker: first a placeholder with an empty key, then the names
 * of the static String fields of StbConfig that begin with BTN_ and of AppActionNames that begin
 * with APP_ACTION_. Each field found contributes its name, not its value, as both key and label.
 * The closed view adds a background drawable; drop-down rows do not.
 */
package com.telvovia.daltania.gui.keymap;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.azad.hama.pro.iptv.R;
import com.telvovia.daltania.actions.AppActionNames;
import com.telvovia.daltania.settings.base.StbConfig;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

public final class ActionAdapter extends ArrayAdapter<ActionItem> {

    private int layoutId = R.layout.keymap_action_item;
    private Context context;

    public ActionAdapter(Context context) {
        super(context, R.layout.keymap_action_item);
        this.context = context;

        // The list is loaded only here; nothing else in this class reloads it.
        clear();
        loadActions();
        notifyDataSetChanged();
    }

    @Override
    public final View getDropDownView(int position, View view, ViewGroup parent) {
        return createView(position, view, parent);
    }

    @Override
    public final View getView(int position, View view, ViewGroup parent) {
        view = createView(position, view, parent);
        view.setBackgroundResource(R.drawable.keymap_spinner_item);
        return view;
    }

    private View createView(int position, View view, ViewGroup parent) {
        ActionViewHolder vh;

        if (view == null) {
            // context must be an Activity because it is cast to get the inflater; a recycled view
            // brings its holder back in the tag.
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            view = inflater.inflate(layoutId, parent, false);
            vh = new ActionViewHolder();
            view.findViewById(R.id.keymap_action_icon);
            vh.label = (TextView) view.findViewById(R.id.keymap_action_text);
            view.setTag(vh);
        } else {
            vh = (ActionViewHolder) view.getTag();
        }

        ActionItem actionItem = getItem(position);

        vh.label.setText(actionItem.label);

        return view;
    }

    private void loadActions() {
        add(new ActionItem("", "-- Action not selected --"));

        // getDeclaredFields returns fields in no guaranteed order, so the action order can differ
        // between runtimes, but StbConfig names always come before AppActionNames names.
        for (Field f : StbConfig.class.getDeclaredFields()) {
            if (f.getType().equals(String.class) && Modifier.isStatic(f.getModifiers()) && f.getName().startsWith("BTN_")) {
                            add(new ActionItem(f.getName()));
            }
        }

        for (Field f : AppActionNames.class.getDeclaredFields()) {
            if (f.getType().equals(String.class) && Modifier.isStatic(f.getModifiers()) && f.getName().startsWith("APP_ACTION_")) {
                    add(new ActionItem(f.getName()));
            }
        }
    }

    final static class ActionViewHolder {
        TextView label;
    }
}
