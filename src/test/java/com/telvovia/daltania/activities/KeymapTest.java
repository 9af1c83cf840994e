/*
 * Checks, under Robolectric, the remote-control key data that the app bootstrap seeds and
 * upgrades, and the two key-map screens. Both tests query the database through one
 * PreferenceStore, so keys() sees what the editor activity saved. The first test lowers the stored
 * app version and resets the bootstrap so that it runs its upgrade step again. The second saves F1
 * twice through map() and confirms the clash dialog. It then opens the list screen and checks that
 * clicking a row starts an activity carrying that key's id.
 */
package com.telvovia.daltania.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.ListView;
import android.widget.Spinner;

import com.azad.hama.pro.iptv.R;
import com.telvovia.daltania.database.DBRcKeyDao;
import com.telvovia.daltania.database.DBRemoteControlDao;
import com.telvovia.daltania.database.DBSettings;
import com.telvovia.daltania.database.RcKey;
import com.telvovia.daltania.database.RemoteControl;
import com.telvovia.daltania.gui.keymap.ActionItem;
import com.telvovia.daltania.model.PreferenceStore;
import com.telvovia.daltania.setup.AppBootstrap;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** The key database of a first start or an upgrade, and the key-map editor and list. */
@RunWith(RobolectricTestRunner.class)
public class KeymapTest {
    /**
     * Store that every assertion queries for the remotes and keys the activities saved.
     */
    private final PreferenceStore store = android.a.b.a_2.a_3.p().getAppBinding();

    /**
     * Every stored RcKey with this key code across all remotes; an empty list means nothing is
     * mapped to it.
     */
    private List<RcKey> keys(int keyCode) {
        return store.findMany(RcKey.class, DBRcKeyDao.Properties.Key.a(keyCode));
    }

    /** Opens the editor, presses the key, picks the action and saves. */
    private static NewKeymapActivity map(int keyCode, String action) {
        // setupActivity runs create, start and resume, so the editor's views exist before the key
        // press.
        NewKeymapActivity editor = Robolectric.setupActivity(NewKeymapActivity.class);
        // The key press picks the code that the editor will map.
        editor.onKeyDown(keyCode, new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        Spinner actions = editor.findViewById(R.id.action_list);
        // Scans the whole spinner and selects the item whose key equals action; if none matches,
        // the selection stays where it was and the save uses that.
        for (int i = 0; i < actions.getCount(); i++) {
            if (((ActionItem) actions.getItemAtPosition(i)).key.equals(action)) {
                actions.setSelection(i);
            }
        }
        // Saving either stores the key and finishes the editor, or, when the code is already
        // mapped, leaves the editor open behind a confirmation dialog.
        editor.findViewById(R.id.save_key_btn).performClick();
        return editor;
    }

    @Test
    public void firstStartSeedsTheRemotesAndAnUpgradeAddsTheNewerKeys() {
        // A fresh start seeds five remotes; the one named -predefined- holds two keys, and none of
        // the seeded keys is ENTER.
        assertEquals(5, store.findAll(RemoteControl.class).size());
        RemoteControl predefined = store.findFirst(RemoteControl.class, DBRemoteControlDao.Properties.Name.a("-predefined-"));
        assertEquals(2, store.findMany(RcKey.class, DBRcKeyDao.Properties.RemoteControlId.a(predefined.getId())).size());
        assertTrue(keys(KeyEvent.KEYCODE_ENTER).isEmpty());

        // Lowering the stored version code and resetting the bootstrap runs the upgrade, which
        // adds two ENTER keys and stores 10110202 as the version code.
        DBSettings settings = AppBootstrap.getActiveConfig();
        settings.setAppVersionCode(10071000);
        store.update(settings);
        AppBootstrap.getInstance().reset();
        assertEquals(2, keys(KeyEvent.KEYCODE_ENTER).size());
        assertEquals(Integer.valueOf(10110202), AppBootstrap.getActiveConfig().getAppVersionCode());
    }

    @Test
    public void savedKeyIsListedAndAClashIsConfirmedBeforeItIsReplaced() {
        // The first mapping of F1 has no clash, so the editor saves and finishes at once.
        assertTrue(map(KeyEvent.KEYCODE_F1, "BTN_RED").isFinishing());
        // Mapping F1 again clashes: the editor stays open and the stored action is still BTN_RED
        // until the dialog is confirmed.
        NewKeymapActivity clash = map(KeyEvent.KEYCODE_F1, "BTN_GREEN");
        assertFalse(clash.isFinishing());
        assertEquals("BTN_RED", keys(KeyEvent.KEYCODE_F1).get(0).getAction());
        // Confirming, then idling the main looper so the posted work runs, replaces the old key
        // rather than adding a second one.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(clash.isFinishing());
        List<RcKey> stored = keys(KeyEvent.KEYCODE_F1);
        assertEquals(1, stored.size());
        assertEquals("BTN_GREEN", stored.get(0).getAction());

        // The list adapter holds two rows here; clicking row 1 starts an activity whose rc_key_id
        // extra is the id of the F1 key just stored.
        KeymapActivity list = Robolectric.setupActivity(KeymapActivity.class);
        ListView records = list.findViewById(R.id.keymap_list);
        assertEquals(2, records.getAdapter().getCount());
        shadowOf(records).performItemClick(1);
        assertEquals(stored.get(0).getId().longValue(), shadowOf(list).getNextStartedActivity().getLongExtra("rc_key_id", -1));
    }
}
