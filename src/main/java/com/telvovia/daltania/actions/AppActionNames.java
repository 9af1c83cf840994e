/*
 * Names for app-level and input actions as string constants. Each APP_ACTION_ constant begins with
 * STR_APP_ACTION_PREFIX, so a name can be classed by its prefix: BTN_, APP_ACTION_, or the
 * KEYCODE_ form that Android KeyEvent key code names use.
 */
package com.telvovia.daltania.actions;

public interface AppActionNames {
    String STR_STB_ACTION_PREFIX = "BTN_";
    String STR_APP_ACTION_PREFIX = "APP_ACTION_";
    String STR_ANDROID_KEY_CODE_PREFIX = "KEYCODE_";
    String APP_ACTION_SELECT_ASPECT_RATIO = "APP_ACTION_SELECT_ASPECT_RATIO";
    String APP_ACTION_AUDIO_LANG = "APP_ACTION_AUDIO_LANG";
    String APP_ACTION_NEXT_AUDIO_LANG = "APP_ACTION_NEXT_AUDIO_LANG";
    String APP_ACTION_PREV_AUDIO_LANG = "APP_ACTION_PREV_AUDIO_LANG";
    String APP_ACTION_NEXT_SUBTITLE = "APP_ACTION_NEXT_SUBTITLE";
    String APP_ACTION_PREV_SUBTITLE = "APP_ACTION_PREV_SUBTITLE";
    String APP_ACTION_APP_EXIT = "APP_ACTION_APP_EXIT";
    String APP_ACTION_OPEN_SETTINGS = "APP_ACTION_OPEN_SETTINGS";
    String APP_ACTION_SELECT_PROFILE = "APP_ACTION_SELECT_PROFILE";
    String APP_ACTION_MENU = "APP_ACTION_MENU";
    String APP_ACTION_OPEN_KEYBOARD = "APP_ACTION_OPEN_KEYBOARD";
}
