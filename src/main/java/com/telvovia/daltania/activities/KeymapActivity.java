package com.telvovia.daltania.activities;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListView;

import com.azad.hama.pro.iptv.R;
import com.telvovia.daltania.gui.keymap.KeymapRecordAdapter;
import com.telvovia.daltania.logging.Logger;

/**
 * Lists the stored remote controls with their keys; a key opens the editor, the add button opens
 * it empty.
 */
public class KeymapActivity extends FragmentActivity {

    static final Logger logger = Logger.forClass(KeymapActivity.class);

    private final KeymapListController controller = new KeymapListController();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_container);
        getSupportFragmentManager().a().b(R.id.fragment_container, controller).c();
    }

    /**
     * The editor may have changed the keys, so the list is read again.
     */
    @Override
    protected void onResume() {
        super.onResume();
        controller.reload();
    }

    /**
     * The list of remote controls and keys with the add button and the default-keys switch.
     */
    public static final class KeymapListController extends Fragment {

        ListView listView;

        private CheckBox showDefaultKeys;

        @Override
        public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View view = inflater.inflate(R.layout.activity_keymap, container, false);
            KeymapRecordAdapter adapter = new KeymapRecordAdapter(s());
            listView = (ListView) view.findViewById(R.id.keymap_list);
            listView.setAdapter(adapter);
            listView.setOnItemClickListener(new KeymapItemClickListener(this, adapter));
            view.findViewById(R.id.btn_add_key).setOnClickListener(new KeymapAddClickListener(this));
            showDefaultKeys = (CheckBox) view.findViewById(R.id.show_default_keys_checkbox);
            showDefaultKeys.setOnCheckedChangeListener(new KeymapCheckedChangeListener(this));
            return view;
        }

        final void reload() {
            if (listView != null) {
                ((KeymapRecordAdapter) listView.getAdapter()).loadRecords(showDefaultKeys.isChecked());
            }
        }
    }
}
