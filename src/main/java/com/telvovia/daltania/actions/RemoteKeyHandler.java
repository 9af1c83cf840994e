/*
 * Turns key events into actions, either run inside the app or passed to the web page.
 * reloadKeyMaps builds one DeviceKeyMap per remote control name from the stored RemoteControl and
 * RcKey rows. isKeyMapped and handleKeyEvent read those maps, trying the event's device name
 * before "-predefined-", and use the static defaultKeyNames table as well. Names that are not app
 * actions are translated through the web view's firmware object and set as its title. The static
 * seedKeyDatabase and migrateKeyDatabase change only stored rows, so the maps reflect them only
 * after reloadKeyMaps runs again.
 */
package com.telvovia.daltania.actions;

import android.view.KeyCharacterMap;
import android.view.KeyEvent;

import com.telvovia.daltania.activities.MainActivity;
import com.telvovia.daltania.database.DBRemoteControlDao;
import com.telvovia.daltania.database.RcKey;
import com.telvovia.daltania.database.RemoteControl;
import com.telvovia.daltania.model.KeyEventListener;
import com.telvovia.daltania.model.PlayerControl;
import com.telvovia.daltania.model.PreferenceStore;
import com.telvovia.daltania.player.engine.PlaybackListener;
import com.telvovia.daltania.setup.Helpers;
import com.telvovia.daltania.webbridge.KeyEventData;
import com.telvovia.daltania.webview.StbWebView;
import com.telvovia.daltania.webview.WebViewManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.b.a.d.h_2;

public class RemoteKeyHandler
implements KeyEventListener {
    /**
     * Fallback names keyed by key code, filled once in the static block and shared by all
     * instances; isKeyMapped counts any code in it as mapped whatever the device maps hold.
     */
    private static HashMap<Integer, String> defaultKeyNames = new HashMap<>();
    /**
     * One DeviceKeyMap per remote control name, "-predefined-" included; emptied and rebuilt by
     * reloadKeyMaps, then read by isKeyMapped and lookupKeyAction.
     */
    private HashMap<String, DeviceKeyMap> deviceKeyMaps = new HashMap<>();
    /**
     * Assigned through DeviceAddListener.injectDatabase; reloadKeyMaps dereferences it, so it must
     * be set before a reload.
     */
    protected PreferenceStore database;
    /**
     * Assigned through DeviceAddListener.injectMediaPlayer; handleKeyEvent calls getPlayerControl
     * on it for every non-null action, even those that never touch the player.
     */
    protected PlaybackListener mediaPlayer;
    /**
     * Receives translated names as its title, and its context is cast to MainActivity for the menu
     * and overlay actions.
     */
    private StbWebView browser;

    public RemoteKeyHandler(StbWebView stbWebView) {
        this.browser = stbWebView;
        android.a.b.a_2.a_3.p().inject(this);
    }

    /**
     * Reports whether a key has any action, without running it. A code in defaultKeyNames is
     * always mapped; otherwise the device's own map is checked, then "-predefined-". On key down
     * (action 0) a press or long press entry counts, on key up (action 1) only an onKeyUpMap
     * entry, and any other action counts as unmapped. Example: key 200 whose only entry is in a
     * longPressMap gives true on key down and false on key up.
     */
    @Override
    public final boolean isKeyMapped(int keyCode, KeyEvent keyEvent) {
        int found;
        boolean mapped = true;
        // A device with no InputDevice is looked up under the empty name, which matches only if a
        // remote was stored with that name.
        String deviceName = keyEvent.getDevice() != null ? keyEvent.getDevice().getName() : "";
        if (!defaultKeyNames.containsKey(keyCode)) {
            boolean inMap = false;
            // The device's own map first, then the predefined one
            String[] deviceNames = new String[]{deviceName, "-predefined-"};
            int index = 0;
            found = 0;
            do {
                if (index >= 2) {
                    break;
                }
                String name = deviceNames[index];
                DeviceKeyMap deviceKeyMap = this.deviceKeyMaps.get(name);
                // A device without a map of its own moves straight on to "-predefined-".
                if (deviceKeyMap != null) {
                    switch (keyEvent.getAction()) {
                        case 0: {
                            inMap = deviceKeyMap.longPressMap.containsKey(keyCode) || deviceKeyMap.pressMap.containsKey(keyCode);
                            break;
                        }
                        case 1: {
                            inMap = deviceKeyMap.onKeyUpMap.containsKey(keyCode);
                            break;
                        }
                    }
                    found = inMap ? 1 : 0;
                    Object[] logArgs = new Object[1];
                    logArgs[0] = inMap;
                    // Stops at the first map that holds the key, so "-predefined-" is read only
                    // when the device map lacks it.
                    if (found != 0) break;
                }
                ++index;
            } while (true);
        } else {
            found = 1;
        }
        if (found == 0) {
            mapped = false;
        }
        return mapped;
    }

    /**
     * Rebuilds deviceKeyMaps from storage. Remote controls are read first, and when c() is false
     * on the result the list is empty, so no device maps exist and no key can be filed.
     * DeviceAddListener then adds an empty map per remote, and the RcKey rows go to
     * KeyMappingLoader with the same list, so each key is matched to its remote by id and filed
     * under that remote's name.
     */
    @Override
    public final void reloadKeyMaps() {
        com.a.a.c_2 remoteControls = this.database.observeAll(RemoteControl.class);
        List list;
        if (remoteControls.c()) {
            list = ((h_2) remoteControls.b()).b();
        } else {
            list = new ArrayList<>();
        }
        // Clearing drops maps of remotes that are no longer stored, since addDevice only replaces
        // maps for names it is given.
        this.deviceKeyMaps.clear();
        com.a.a.d_2.a(list).b(new DeviceAddListener(this));
        this.database.observeAll(RcKey.class).a(new KeyMappingLoader(this, list));
    }

    /**
     * Replaces any map under the same name with an empty one, so remotes sharing a name share one
     * map.
     */
    final void addDevice(RemoteControl remoteControl) {
        this.deviceKeyMaps.put(remoteControl.getName(), new DeviceKeyMap());
    }

    /**
     * Files one RcKey into the map of the first remote whose id equals the entry's remote control
     * id; with no match nothing changes. addDevice must already have created a map under that
     * remote's name. A key with both a short and a long entry ends the same in either order.
     * Example: short X then long Y for key 200 gives pressMap "-ignore-", onKeyUpMap X,
     * longPressMap Y, and long Y then short X gives the same maps. Key down then does nothing, and
     * X waits for key up.
     */
    final void applyKeyEntry(List list, RcKey rcKey) throws Exception {
        for (RemoteControl remoteControl : (List<RemoteControl>) list) {
            if (!remoteControl.getId().equals(rcKey.getRemoteControlId())) continue;
            DeviceKeyMap deviceKeyMap = this.deviceKeyMaps.get(remoteControl.getName());
            int keyCode = rcKey.getKey();
            String action = rcKey.getAction();
            if (!rcKey.getIsLongPress().booleanValue()) {
                // A long press action is already stored, so this short action is deferred to key
                // up rather than firing on key down.
                if (deviceKeyMap.longPressMap.containsKey(keyCode)) {
                    deviceKeyMap.onKeyUpMap.put(keyCode, action);
                    deviceKeyMap.pressMap.put(keyCode, "-ignore-");
                } else {
                    deviceKeyMap.pressMap.put(keyCode, action);
                }
            } else {
                deviceKeyMap.longPressMap.put(keyCode, action);
                if (deviceKeyMap.pressMap.containsKey(keyCode)) {
                    // The short press action moves to key up so that the long press can be told apart
                    deviceKeyMap.onKeyUpMap.put(keyCode, deviceKeyMap.pressMap.get(keyCode));
                    deviceKeyMap.pressMap.put(keyCode, "-ignore-");
                } else {
                    // A long press alone still swallows key down, so from this device's map the
                    // key acts only when held.
                    deviceKeyMap.pressMap.put(keyCode, "-ignore-");
                }
            }
            break;
        }
    }

    /**
     * Passed by KeyMappingLoader alongside applyKeyEntry; it changes no state.
     */
    static final void logKeyEntry(RcKey rcKey) throws Exception {
    }

    /**
     * Sends the defaultKeyNames name for keyCode without reading any device map; a code missing
     * from that table passes null to translateKeyName.
     */
    @Override
    public final void dispatchKeyAction(int keyCode) {
        this.sendKeyCommand(defaultKeyNames.get(keyCode));
    }

    /**
     * Looks the name up with resolveStaticField on the web view's firmware object; sendKeyCommand
     * and the fallback path in handleKeyEvent both go through it.
     */
    private String translateKeyName(String keyName) {
        return this.browser.getFirmwareObject().resolveStaticField(keyName);
    }

    /**
     * Delivers a name to the page by setting its translated value as the web view's title; used
     * for mapped names that are not app actions and by dispatchKeyAction.
     */
    private void sendKeyCommand(String keyName) {
        this.browser.setTitle(this.translateKeyName(keyName));
    }

    /**
     * Key down, key up and long press share handleKeyEvent and are told apart by eventType 0, 1
     * and 2, the codes lookupKeyAction reads.
     */
    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        return this.handleKeyEvent(keyCode, keyEvent, 0);
    }

    @Override
    public final boolean onKeyUp(int keyCode, KeyEvent keyEvent) {
        return this.handleKeyEvent(keyCode, keyEvent, 1);
    }

    @Override
    public final boolean onKeyLongPress(int keyCode, KeyEvent keyEvent) {
        return this.handleKeyEvent(keyCode, keyEvent, 2);
    }

    // eventType: 0 key down, 1 key up, 2 long press
    private String lookupKeyAction(int keyCode, String deviceName, int eventType) {
        // The device's own map comes first, and "-predefined-" is read only when that gives null,
        // so a device entry of "-ignore-" still blocks the predefined action.
        String action = null;
        // A null device name, or one with no map, goes straight to the fallback.
        if (deviceName != null && this.deviceKeyMaps.containsKey(deviceName)) {
            switch (eventType) {
                case 0: {
                    action = this.deviceKeyMaps.get(deviceName).pressMap.get(keyCode);
                    break;
                }
                case 1: {
                    action = this.deviceKeyMaps.get(deviceName).onKeyUpMap.get(keyCode);
                    break;
                }
                case 2: {
                    action = this.deviceKeyMaps.get(deviceName).longPressMap.get(keyCode);
                    break;
                }
            }
        }
        // A missing "-predefined-" map throws on get; the catch keeps the result null instead of
        // failing the key event.
        if (action == null) {
            switch (eventType) {
                case 0: {
                    try {
                        action = this.deviceKeyMaps.get("-predefined-").pressMap.get(keyCode);
                        break;
                    }
                    catch (Exception ignored) {
                        break;
                    }
                }
                case 1: {
                    try {
                        action = this.deviceKeyMaps.get("-predefined-").onKeyUpMap.get(keyCode);
                        break;
                    }
                    catch (Exception ignored) {
                        break;
                    }
                }
                case 2: {
                    try {
                        action = this.deviceKeyMaps.get("-predefined-").longPressMap.get(keyCode);
                        break;
                    }
                    catch (Exception ignored) {}
                }
            }
        }
        return action;
    }

    /**
     * Decides what a key does and returns whether it was consumed. Key code 82 is checked first,
     * then a mapped action ("-ignore-", an app action or a name for the page), then the
     * defaultKeyNames name or a typed character. False comes back only when there is no action and
     * no KeyEvent.
     */
    private boolean handleKeyEvent(int keyCode, KeyEvent keyEvent, int eventType) {
        Object[] logArgs = new Object[]{keyCode, keyEvent, eventType};
        // A zero key code is replaced by the event's key code, or by its scan code when that key
        // code is not positive. Example: keyCode 0 with event key code 0 and scan code 200 carries
        // on as 200.
        if (keyCode == 0 && keyEvent != null) {
            keyCode = keyEvent.getKeyCode() > 0 ? keyEvent.getKeyCode() : keyEvent.getScanCode();
        }
        boolean handled = true;
        boolean actionHandled = false;
        switch (eventType) {
            case 0: {
                // Code 82 is consumed on key down and hides the controls on key up before any map
                // is read, so map entries for it act only on long press.
                switch (keyCode) {
                    case 82: {
                        actionHandled = true;
                        break;
                    }
                }
                break;
            }
            case 1: {
                switch (keyCode) {
                    case 82: {
                        ((MainActivity)this.browser.getContext()).hideControls();
                        actionHandled = true;
                        break;
                    }
                }
                break;
            }
        }
        String deviceName = null;
        if (actionHandled) {
            handled = true;
        } else {
            if (keyEvent != null && keyEvent.getDevice() != null) {
                deviceName = keyEvent.getDevice().getName();
            }
            Object[] nameArgs = new Object[]{deviceName};
            String action = this.lookupKeyAction(keyCode, deviceName, eventType);
            // "-ignore-" marks a press held back for key up or long press; the event is consumed
            // and nothing is done.
            if ("-ignore-".equals(action)) {
                nameArgs = new Object[]{action};
                handled = true;
            } else {
                Object[] actionArgs;
                String keyData;
                if (action != null) {
                    boolean appActionHandled = false;
                    // Fetched for any non-null action, before it is known whether the action is an
                    // audio or subtitle one.
                    PlayerControl playerControl = this.mediaPlayer.getPlayerControl();
                    switch (action) {
                        case "APP_ACTION_SELECT_PROFILE": {
                            ((MainActivity)this.browser.getContext()).getTouchOverlay().selectProfileMenu();
                            appActionHandled = true;
                            break;
                        }
                        case "APP_ACTION_OPEN_SETTINGS": {
                            Helpers.openSettings(this.browser.getContext());
                            appActionHandled = true;
                            break;
                        }
                        case "APP_ACTION_OPEN_KEYBOARD": {
                            WebViewManager.getInstance().showKeyboard();
                            appActionHandled = true;
                            break;
                        }
                        case "APP_ACTION_SELECT_ASPECT_RATIO": {
                            ((MainActivity)this.browser.getContext()).getTouchOverlay().selectAspectRatioMenu();
                            appActionHandled = true;
                            break;
                        }
                        case "APP_ACTION_APP_EXIT": {
                            Helpers.showExitConfirmation(this.browser.getContext());
                            appActionHandled = true;
                            break;
                        }
                        case "APP_ACTION_MENU": {
                            ((MainActivity)this.browser.getContext()).hideControls();
                            appActionHandled = true;
                            break;
                        }
                        // Audio and subtitle actions step the current track by -1 or +1 through
                        // the player control.
                        case "APP_ACTION_PREV_AUDIO_LANG": {
                            playerControl.stepAudioTrack(-1);
                            appActionHandled = true;
                            break;
                        }
                        case "APP_ACTION_NEXT_AUDIO_LANG": {
                            playerControl.stepAudioTrack(1);
                            appActionHandled = true;
                            break;
                        }
                        case "APP_ACTION_PREV_SUBTITLE": {
                            playerControl.stepSubtitleTrack(-1);
                            appActionHandled = true;
                            break;
                        }
                        case "APP_ACTION_NEXT_SUBTITLE": {
                            playerControl.stepSubtitleTrack(1);
                            appActionHandled = true;
                            break;
                        }
                        // Any other name is not run here and goes on to sendKeyCommand below.
                        default: {
                            actionArgs = new Object[]{action, RemoteKeyHandler.class};
                            break;
                        }
                    }
                    // Only a recognised app action sets this; a plain name leaves it false so the
                    // next branch sends it to the page.
                    actionHandled = appActionHandled;
                }
                if (actionHandled) {
                    handled = true;
                } else if (action != null) {
                    actionArgs = new Object[]{action, this.browser.getWebViewId()};
                    this.sendKeyCommand(action);
                    handled = true;
                } else if (keyEvent != null) {
                    actionArgs = new Object[]{keyEvent.getDeviceId(), keyEvent.getKeyCode(), keyEvent.getMetaState(), keyEvent.getCharacters(), keyEvent.getAction(), keyEvent.getNumber(), keyEvent.getScanCode()};
                    if (eventType == 1) {
                        handled = true;
                    } else {
                        if (defaultKeyNames.containsKey(keyCode)) {
                            keyData = this.translateKeyName(defaultKeyNames.get(keyCode));
                        } else {
                            // KeyCharacterMap.get returns 0 when the key yields no character,
                            // which leaves keyData null, so nothing is sent though the event is
                            // still consumed.
                            KeyCharacterMap keyCharacterMap = KeyCharacterMap.load(keyEvent.getDeviceId());
                            int charCode = keyCharacterMap.get(keyEvent.getKeyCode(), keyEvent.getMetaState());
                            keyData = null;
                            if (charCode > 0) {
                                keyData = new KeyEventData(charCode, charCode, keyEvent.isAltPressed(), keyEvent.isCtrlPressed(), keyEvent.isShiftPressed()).toString();
                            }
                        }
                        if (keyData != null) {
                            // Only a value that starts with { and ends with } is set as the title;
                            // anything else is dropped.
                            if (keyData.startsWith("{")) {
                                if (keyData.endsWith("}")) {
                                    StbWebView stbWebView = this.browser;
                                    try {
                                        stbWebView.setTitle(keyData);
                                    }
                                    catch (Exception exception) {
                                        // A failure in setTitle is passed to h.a.a_2.b and the
                                        // event still counts as consumed.
                                        h.a.a_2.b(String.valueOf(exception));
                                    }
                                }
                            }
                        }
                        handled = true;
                    }
                } else {
                    // With neither an action nor a KeyEvent there is nothing to send, so the
                    // caller is told the key was not consumed.
                    handled = false;
                }
            }
        }
        return handled;
    }

    /**
     * Actions of one remote control keyed by key code; the values are action names or "-ignore-",
     * kept in step by applyKeyEntry.
     */
    static final class DeviceKeyMap {
        // Action on long press
        HashMap<Integer, String> longPressMap = new HashMap();
        // Action on key up, used where the key also has a long press action
        HashMap<Integer, String> onKeyUpMap = new HashMap();
        // Action on key down
        HashMap<Integer, String> pressMap = new HashMap();
    }

    /**
     * Collects RcKey rows before they are stored; the array is copied into an ArrayList because
     * the list from Arrays.asList cannot grow, so add would throw.
     */
    static final class KeyEntryList {
        List<RcKey> entries;

        KeyEntryList(RcKey[] entries) {
            this.entries = new ArrayList<RcKey>(Arrays.asList(entries));
        }

        final void add(RcKey entry) {
            this.entries.add(entry);
        }
    }

    static {
        // Several codes share one name, for example 66 and 23 both give BTN_OK. Any code listed
        // here is reported as mapped and used by handleKeyEvent when no map holds an action.
        defaultKeyNames.put(166, "BTN_CHANNEL_PLUS");
        defaultKeyNames.put(167, "BTN_CHANNEL_MINUS");
        defaultKeyNames.put(92, "BTN_PG_UP");
        defaultKeyNames.put(93, "BTN_PG_DOWN");
        defaultKeyNames.put(3, "BTN_BACK");
        defaultKeyNames.put(111, "BTN_EXIT");
        defaultKeyNames.put(4, "BTN_EXIT");
        defaultKeyNames.put(82, "APP_ACTION_MENU");
        defaultKeyNames.put(24, "BTN_VOLUME_UP");
        defaultKeyNames.put(25, "BTN_VOLUME_DOWN");
        defaultKeyNames.put(126, "BTN_VIDEO_PLAY_PAUSE");
        defaultKeyNames.put(62, "BTN_VIDEO_PLAY_PAUSE");
        defaultKeyNames.put(85, "BTN_VIDEO_PLAY_PAUSE");
        defaultKeyNames.put(86, "BTN_VIDEO_STOP");
        defaultKeyNames.put(89, "BTN_VIDEO_REWIND");
        defaultKeyNames.put(90, "BTN_VIDEO_FORWARD");
        defaultKeyNames.put(87, "BTN_VIDEO_NEXT");
        defaultKeyNames.put(88, "BTN_VIDEO_PREVIOUS");
        defaultKeyNames.put(19, "BTN_UP");
        defaultKeyNames.put(20, "BTN_DOWN");
        defaultKeyNames.put(21, "BTN_LEFT");
        defaultKeyNames.put(22, "BTN_RIGHT");
        defaultKeyNames.put(66, "BTN_OK");
        defaultKeyNames.put(23, "BTN_OK");
        defaultKeyNames.put(183, "BTN_RED");
        defaultKeyNames.put(131, "BTN_RED");
        defaultKeyNames.put(184, "BTN_GREEN");
        defaultKeyNames.put(132, "BTN_GREEN");
        defaultKeyNames.put(185, "BTN_YELLOW");
        defaultKeyNames.put(133, "BTN_YELLOW");
        defaultKeyNames.put(186, "BTN_BLUE");
        defaultKeyNames.put(134, "BTN_BLUE");
        defaultKeyNames.put(91, "BTN_MUTE");
        defaultKeyNames.put(135, "BTN_REFRESH");
        defaultKeyNames.put(136, "BTN_VIDEO_REWIND");
        defaultKeyNames.put(137, "BTN_VIDEO_FORWARD");
        defaultKeyNames.put(138, "BTN_EPG");
        defaultKeyNames.put(139, "BTN_TV");
        defaultKeyNames.put(142, "BTN_APP");
        defaultKeyNames.put(114, "BTN_INFO");
        defaultKeyNames.put(113, "BTN_INFO");
        defaultKeyNames.put(165, "BTN_INFO");
        defaultKeyNames.put(176, "APP_ACTION_OPEN_SETTINGS");
    }

    // Adds the predefined key entries of each version from the given one up to 1011020
    public static void migrateKeyDatabase(PreferenceStore preferenceStore, int version) {
        // Needs the "-predefined-" remote to exist; without it nothing is added. The loop walks
        // every version from the given one to 1011020 inclusive, and only the 1007120 step adds
        // entries, six of them, stored through KeyEntrySaver. Example: version 1007000 passes
        // 1007120 and stores them, while 1008000 or 1011020 stores nothing.
        Object[] logArgs = new Object[]{version, 1011020};
        KeyEntryList keyEntryList = new KeyEntryList(new RcKey[0]);
        RemoteControl remoteControl = preferenceStore.findFirst(RemoteControl.class, DBRemoteControlDao.Properties.Name.a("-predefined-"));
        if (remoteControl != null) {
            if (version < 1011020) {
                logArgs = new Object[]{version, 1011020};
                while (version <= 1011020) {
                    switch (version) {
                        default: {
                            break;
                        }
                        case 1007120: {
                            keyEntryList.add(new RcKey(null, 66, "APP_ACTION_MENU", true, true, remoteControl.getId()));
                            keyEntryList.add(new RcKey(null, 23, "APP_ACTION_MENU", true, true, remoteControl.getId()));
                            keyEntryList.add(new RcKey(null, 66, "BTN_OK", false, true, remoteControl.getId()));
                            keyEntryList.add(new RcKey(null, 23, "BTN_OK", false, true, remoteControl.getId()));
                            keyEntryList.add(new RcKey(null, 85, "BTN_VIDEO_PLAY_PAUSE", false, true, remoteControl.getId()));
                            keyEntryList.add(new RcKey(null, 126, "BTN_VIDEO_PLAY_PAUSE", false, true, remoteControl.getId()));
                            com.a.a.d_2.a(keyEntryList.entries).b(KeyEntrySaver.of(preferenceStore));
                        }
                    }
                    ++version;
                }
            }
            return;
        }
        // Reached only when the "-predefined-" remote is missing; the message goes to h.a.a_2.b
        // and no rows change.
        h.a.a_2.b("Default remote control DB entry not found! Is app initialized correctly?");
    }

    /**
     * Replaces every stored RemoteControl and RcKey with a fixed set inside the block passed to
     * getDao().a: the "-predefined-" remote plus four device remotes, each followed by its key
     * entries. Any exception is passed to h.a.a_2.b, so callers never see a failure, and
     * reloadKeyMaps is not called here.
     */
    public static void seedKeyDatabase(final PreferenceStore preferenceStore) {
        final KeyEntryList keyEntryList = new KeyEntryList(new RcKey[0]);
        try {
            preferenceStore.getDao().a(() -> {
                // Keys are deleted before remotes and both before any insert, so no key is left
                // pointing at a remote removed here.
                preferenceStore.deleteAll(RcKey.class);
                preferenceStore.deleteAll(RemoteControl.class);
                RemoteControl rc = new RemoteControl();
                rc.setName("-predefined-");
                // Each key takes its remote's id from getId() only after insert has been given
                // that remote. insert is the same call KeyEntryPersister makes per key, so keep
                // this order when adding devices.
                preferenceStore.insert(rc);
                RemoteControl cursorKeyObject = new RemoteControl();
                cursorKeyObject.setName("aml_keypad");
                preferenceStore.insert(cursorKeyObject);
                keyEntryList.add(new RcKey(null, 137, "APP_ACTION_OPEN_SETTINGS", false, true, cursorKeyObject.getId()));
                keyEntryList.add(new RcKey(null, 83, "BTN_INFO", false, true, cursorKeyObject.getId()));
                keyEntryList.add(new RcKey(null, 4, "BTN_EXIT", false, true, rc.getId()));
                keyEntryList.add(new RcKey(null, 4, "APP_ACTION_APP_EXIT", true, true, rc.getId()));
                RemoteControl sun7i = new RemoteControl();
                sun7i.setName("sun7i-ir");
                preferenceStore.insert(sun7i);
                keyEntryList.add(new RcKey(null, 4, "BTN_EXIT", false, true, sun7i.getId()));
                keyEntryList.add(new RcKey(null, 4, "APP_ACTION_APP_EXIT", true, true, sun7i.getId()));
                keyEntryList.add(new RcKey(null, 31, "BTN_VIDEO_PLAY_PAUSE", false, true, sun7i.getId()));
                keyEntryList.add(new RcKey(null, 47, "BTN_VIDEO_STOP", false, true, sun7i.getId()));
                keyEntryList.add(new RcKey(null, 63, "BTN_VIDEO_FORWARD", false, true, sun7i.getId()));
                keyEntryList.add(new RcKey(null, 77, "APP_ACTION_APP_EXIT", true, true, sun7i.getId()));
                keyEntryList.add(new RcKey(null, 85, "BTN_EPG", false, true, sun7i.getId()));
                keyEntryList.add(new RcKey(null, 90, "BTN_MENU", false, true, sun7i.getId()));
                keyEntryList.add(new RcKey(null, 129, "BTN_TV", false, true, sun7i.getId()));
                keyEntryList.add(new RcKey(null, 161, "BTN_APP", false, true, sun7i.getId()));
                keyEntryList.add(new RcKey(null, 162, "BTN_VIDEO_NEXT", false, true, sun7i.getId()));
                keyEntryList.add(new RcKey(null, 163, "BTN_VIDEO_PREVIOUS", false, true, sun7i.getId()));
                keyEntryList.add(new RcKey(null, 164, "BTN_FAV", false, true, sun7i.getId()));
                keyEntryList.add(new RcKey(null, 165, "BTN_EXIT", false, true, sun7i.getId()));
                keyEntryList.add(new RcKey(null, 178, "BTN_SETUP", false, true, sun7i.getId()));
                keyEntryList.add(new RcKey(null, 179, "BTN_INFO", false, true, sun7i.getId()));
                keyEntryList.add(new RcKey(null, 180, "BTN_FRAME", false, true, sun7i.getId()));
                keyEntryList.add(new RcKey(null, 193, "BTN_ASPECT_RATIO", false, true, sun7i.getId()));
                keyEntryList.add(new RcKey(null, 195, "BTN_EXIT", false, true, sun7i.getId()));
                keyEntryList.add(new RcKey(null, 196, "BTN_VIDEO_REWIND", false, true, sun7i.getId()));
                keyEntryList.add(new RcKey(null, 209, "BTN_RED", false, true, sun7i.getId()));
                keyEntryList.add(new RcKey(null, 210, "BTN_GREEN", false, true, sun7i.getId()));
                keyEntryList.add(new RcKey(null, 211, "BTN_YELLOW", false, true, sun7i.getId()));
                keyEntryList.add(new RcKey(null, 212, "BTN_BLUE", false, true, sun7i.getId()));
                RemoteControl memsart = new RemoteControl();
                memsart.setName("MemsArt MA164 rf Controller");
                preferenceStore.insert(memsart);
                keyEntryList.add(new RcKey(null, 384, "BTN_RED", false, true, memsart.getId()));
                keyEntryList.add(new RcKey(null, 378, "BTN_GREEN", false, true, memsart.getId()));
                keyEntryList.add(new RcKey(null, 381, "BTN_YELLOW", false, true, memsart.getId()));
                keyEntryList.add(new RcKey(null, 173, "BTN_BLUE", false, true, memsart.getId()));
                keyEntryList.add(new RcKey(null, 82, "BTN_MENU", false, true, memsart.getId()));
                keyEntryList.add(new RcKey(null, 134, "BTN_MENU", false, true, memsart.getId()));
                keyEntryList.add(new RcKey(null, 165, "BTN_INFO", false, true, memsart.getId()));
                RemoteControl mouse = new RemoteControl();
                mouse.setName("xiaocong keymouse");
                preferenceStore.insert(mouse);
                keyEntryList.add(new RcKey(null, 351, "APP_ACTION_OPEN_SETTINGS", false, true, mouse.getId()));
                // Key rows are written only after every remote has been inserted and its id read
                // into the entries.
                com.a.a.d_2.a(keyEntryList.entries).b(KeyEntryPersister.of(preferenceStore));
                return true;
            });
        }
        catch (Exception e) {
            h.a.a_2.b(e);
        }
    }
}
