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
import com.telvovia.daltania.update.UpdateListAdapter;

/**
 * The stored updates: install, ignore or restore each, show its changelog; a switch also lists the
 * ignored ones.
 */
public class UpdatesInfoActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_container);
        getSupportFragmentManager().a().b(R.id.fragment_container, new UpdatesController()).c();
    }

    /**
     * The update list with the show-ignored switch.
     */
    public static final class UpdatesController extends Fragment {

        @Override
        public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View view = inflater.inflate(R.layout.activity_updates_info, container, false);
            UpdateListAdapter adapter = new UpdateListAdapter(s());
            ListView list = (ListView) view.findViewById(R.id.update_list);
            list.setAdapter(adapter);
            list.setOnItemClickListener(new UpdatesItemClickListener(adapter));
            ((CheckBox) view.findViewById(R.id.show_ignored_updates_checkbox)).setOnCheckedChangeListener(new UpdatesCheckedChangeListener(adapter));
            return view;
        }

        static void onSelectAllChanged(UpdateListAdapter adapter, boolean showIgnored) {
            adapter.loadUpdates(showIgnored);
        }

        /**
         * A row acts through its own buttons; the click itself does nothing.
         */
        static void onItemClicked(UpdateListAdapter adapter, int position) {
        }
    }
}
