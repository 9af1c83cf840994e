/*
 * Lists the saved device profiles in a ListView fed by StbListAdapter and offers an add button
 * that asks the AppSettings activity to create a profile. Its shared-preference callback only
 * requests a backup.
 */
package com.telvovia.daltania.prefs.fragments;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceFragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;

import com.azad.hama.pro.iptv.R;
import com.telvovia.daltania.model.PreferenceStore;
import com.telvovia.daltania.prefs.profiles.StbListAdapter;
import com.telvovia.daltania.setup.Helpers;

public class ProfilesFragment extends PreferenceFragment implements SharedPreferences.OnSharedPreferenceChangeListener
{
	private static final String TAG = ProfilesFragment.class.getName();

	PreferenceStore profilesManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Injection runs after super.onCreate, before the view is built.
		android.a.b.a_2.a_3.p().inject(this);

        // getArguments may be null when the fragment was created without arguments; the log then
        // shows "null".
        Log.i("args", "Arguments: " + getArguments());
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View contentView = inflater.inflate(R.layout.profiles_list_layout, container, false);

        Button addProfileBtn = (Button) contentView.findViewById(R.id.btn_add_profile);
        addProfileBtn.setOnClickListener(new AddProfileClickListener(this));

        StbListAdapter adapter = new StbListAdapter(getActivity());
        ListView listView = (ListView) contentView.findViewById(R.id.stb_profile_list);
        listView.setAdapter(adapter);

        // Lets focusable views inside list rows take focus, not just the rows themselves.
        listView.setItemsCanFocus(true);

        return contentView;
    }

	@Override
	public void onSharedPreferenceChanged(final SharedPreferences prefs, final String key)
	{
	    // Every change, whatever its key, leads to a backup request.
	    Helpers.requestBackup(getActivity());
	}
}
