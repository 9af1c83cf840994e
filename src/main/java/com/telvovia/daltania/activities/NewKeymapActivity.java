package com.telvovia.daltania.activities;

import android.app.Activity;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import com.azad.hama.pro.iptv.R;
import com.daltania.databinding.FragmentKeymapAddKeyBinding;
import com.telvovia.daltania.database.DBRcKeyDao;
import com.telvovia.daltania.database.DBRemoteControlDao;
import com.telvovia.daltania.database.RcKey;
import com.telvovia.daltania.database.RemoteControl;
import com.telvovia.daltania.gui.keymap.ActionAdapter;
import com.telvovia.daltania.gui.keymap.ActionItem;
import com.telvovia.daltania.model.KeyEventListener;
import com.telvovia.daltania.model.PreferenceStore;
import com.telvovia.daltania.webview.WebViewManager;

import javax.inject.Inject;

/**
 * Key-map editor: captures a key of a remote control, binds it to an action (on press or long
 * press) and stores it as an RcKey of that remote. With the long extra "rc_key_id" it edits that
 * key, and its delete button removes it.
 */
public class NewKeymapActivity extends Activity {

    @Inject
    PreferenceStore preferenceStore;

    private FragmentKeymapAddKeyBinding binding;

    /** The key being edited, or null for a new one. */
    private RcKey rcKey;

    /** The captured key code and the name of the remote (input device) it came from. */
    private Integer keyCode;
    private String remoteName;

    /** True while the next key press is taken as the key to map. */
    private boolean capturing;

    /** The key to store, and the stored key it clashes with, while the clash dialog is up. */
    private RcKey pendingKey;
    private RcKey clashingKey;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        android.a.b.a_2.a_3.p().inject(this);
        binding = (FragmentKeymapAddKeyBinding) DataBindingUtil.setContentView(this, R.layout.fragment_keymap_add_key);
        binding.actionList.setAdapter(new ActionAdapter(this));
        binding.saveKeyButton.setOnClickListener(new NewKeymapSaveListener(this));
        binding.resetButton.setOnClickListener(new NewKeymapResetListener(this));
        binding.cancelButton.setOnClickListener(new NewKeymapCloseListener(this));
        binding.deleteButton.setOnClickListener(new NewKeymapCancelListener(this));

        long id = getIntent().getLongExtra("rc_key_id", -1L);
        rcKey = id == -1L ? null : preferenceStore.findById(RcKey.class, id);
        if (rcKey == null) {
            binding.deleteButton.setVisibility(View.GONE);
            onResetClick();
        } else {
            showKey(rcKey.getKey(), preferenceStore.findById(RemoteControl.class, rcKey.getRemoteControlId()).getName());
            ActionAdapter actions = (ActionAdapter) binding.actionList.getAdapter();
            for (int i = 0; i < actions.getCount(); i++) {
                if (actions.getItem(i).key.equals(rcKey.getAction())) {
                    binding.actionList.setSelection(i);
                }
            }
            binding.longKeyPressCheckbox.setChecked(rcKey.getIsLongPress());
        }
    }

    /**
     * While capturing, any key (Back too) is the key to map; a key without an input device goes
     * to the predefined remote, which applies to every device.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (!capturing) {
            return super.onKeyDown(keyCode, event);
        }
        capturing = false;
        showKey(keyCode, event.getDevice() != null ? event.getDevice().getName() : "-predefined-");
        return true;
    }

    private void showKey(int keyCode, String remoteName) {
        this.keyCode = keyCode;
        this.remoteName = remoteName;
        binding.pressedKeyName.setText(KeyEvent.keyCodeToString(keyCode));
        binding.pressedKeyCode.setText(String.valueOf(keyCode));
        binding.remoteControlIdText.setText(remoteName);
    }

    /**
     * Stores the key. When the remote already binds this key (on the same kind of press) to
     * another stored key, it asks first whether to replace that one.
     */
    final void onSaveClick() {
        ActionItem action = (ActionItem) binding.actionList.getSelectedItem();
        if (keyCode == null || action == null || action.key.isEmpty()) {
            Toast.makeText(this, R.string.keymap_select_action, Toast.LENGTH_SHORT).show();
            return;
        }
        RemoteControl remoteControl = preferenceStore.findFirst(RemoteControl.class, DBRemoteControlDao.Properties.Name.a(remoteName));
        if (remoteControl == null) {
            remoteControl = new RemoteControl();
            remoteControl.setName(remoteName);
            preferenceStore.insert(remoteControl);
        }
        boolean longPress = binding.longKeyPressCheckbox.isChecked();
        pendingKey = new RcKey(rcKey != null ? rcKey.getId() : null, keyCode, action.key, longPress, false, remoteControl.getId());
        clashingKey = preferenceStore.findFirst(RcKey.class, DBRcKeyDao.Properties.RemoteControlId.a(remoteControl.getId()),
                DBRcKeyDao.Properties.Key.a(keyCode), DBRcKeyDao.Properties.Is_long_press.a(longPress));
        if (clashingKey != null && !clashingKey.getId().equals(pendingKey.getId())) {
            AlertDialog dialog = new AlertDialog.Builder(this)
                    .setTitle(R.string.warning_title)
                    .setMessage(R.string.keymap_key_already_mapped)
                    .setPositiveButton(R.string.btn_ok, new NewKeymapDialogListener(this))
                    .create();
            dialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.btn_cancel), new NewKeymapDialogDismissListener(dialog));
            dialog.show();
        } else {
            clashingKey = null;
            onDialogConfirm();
        }
    }

    /**
     * Replaces the clashing key, if any, by the pending one and reloads the key maps of the portal.
     */
    final void onDialogConfirm() {
        if (clashingKey != null) {
            preferenceStore.delete(clashingKey);
        }
        preferenceStore.save(pendingKey);
        reloadKeyMaps();
        finish();
    }

    /**
     * Forgets the captured key and the chosen action, and waits for a new key press.
     */
    final void onResetClick() {
        keyCode = null;
        remoteName = null;
        capturing = true;
        binding.pressedKeyName.setText("");
        binding.pressedKeyCode.setText("");
        binding.remoteControlIdText.setText("");
        binding.actionList.setSelection(0);
        binding.longKeyPressCheckbox.setChecked(false);
    }

    /**
     * Deletes the edited key.
     */
    final void onCancelClick() {
        if (rcKey != null) {
            preferenceStore.delete(rcKey);
            reloadKeyMaps();
        }
        finish();
    }

    private static void reloadKeyMaps() {
        WebViewManager.getInstance().observeInputHandler().a(KeyEventListener::reloadKeyMaps);
    }

    static final void dismissDialog(AlertDialog dialog) {
        dialog.dismiss();
    }
}
