/*
 * Turns a numeric key code from a remote control message into an STB button name with a plain
 * switch. Several codes share one button, and only the channel key reads metaState. Every known
 * code except the aspect-ratio one maps to an StbConfig constant. An unknown code comes back as
 * its decimal text, so the result is never null.
 */
package com.telvovia.daltania.services;

import com.telvovia.daltania.settings.base.StbConfig;

public final class KeyMapper {
    /**
     * Maps a key code sent by the remote control app to an STB button name.
     * @param keyCode key code from the remote control message
     * @param metaState non-zero turns the channel key into channel minus
     */
    static String mapKeyCodeToButton(final int keyCode, final int metaState) {
        String result;

        switch (keyCode) {
            // For example, 16777217 with metaState 0 gives BTN_CHANNEL_PLUS. The same code with
            // any non-zero metaState, including a negative one, gives BTN_CHANNEL_MINUS.
            case 16777217:
                result = metaState == 0
                        ? StbConfig.BTN_CHANNEL_PLUS
                        : StbConfig.BTN_CHANNEL_MINUS;
                break;
            case 16777268:
                result = StbConfig.BTN_REFRESH;
                break;
            case 16777269:
                // This is the only button name here not taken from StbConfig, so whatever receives
                // it must match this exact text.
                result = "BTN_ASPECT_RATIO";
                break;
            case 16777235:
                result = StbConfig.BTN_UP;
                break;
            case 16777237:
                result = StbConfig.BTN_DOWN;
                break;
            case 16777234:
                result = StbConfig.BTN_LEFT;
                break;
            case 16777236:
                result = StbConfig.BTN_RIGHT;
                break;
            // BTN_OK and BTN_BACK each have two cases. Removing either case would make that code
            // fall to the default and send its raw number instead.
            case 16777220:
            case 16777221:
                result = StbConfig.BTN_OK;
                break;
            case 16777219:
            case 16777313:
                result = StbConfig.BTN_BACK;
                break;
            case 16777238:
                result = StbConfig.BTN_PG_UP;
                break;
            case 16777239:
                result = StbConfig.BTN_PG_DOWN;
                break;
            // Each color button accepts two codes, one from each numeric group, so both codes
            // reach the same button name.
            case 16777264:
            case 16777492:
                result = StbConfig.BTN_RED;
                break;
            case 16777265:
            case 16777493:
                result = StbConfig.BTN_GREEN;
                break;
            case 16777266:
            case 16777494:
                result = StbConfig.BTN_YELLOW;
                break;
            case 16777267:
            case 16777495:
                result = StbConfig.BTN_BLUE;
                break;
            case 16777273:
                result = StbConfig.BTN_TV;
                break;
            case 16777274:
                result = StbConfig.BTN_MENU;
                break;
            case 89:
                result = StbConfig.BTN_INFO;
                break;
            case 16777216:
                result = StbConfig.BTN_EXIT;
                break;
            case 96:
                result = StbConfig.BTN_MUTE;
                break;
            case 43:
                result = StbConfig.BTN_VOLUME_UP;
                break;
            case 45:
                result = StbConfig.BTN_VOLUME_DOWN;
                break;
            // The keypad digits run in order: code 48 gives BTN_KEYPAD_0, and each next code up to
            // 57 gives the next digit up to BTN_KEYPAD_9.
            case 48:
                result = StbConfig.BTN_KEYPAD_0;
                break;
            case 49:
                result = StbConfig.BTN_KEYPAD_1;
                break;
            case 50:
                result = StbConfig.BTN_KEYPAD_2;
                break;
            case 51:
                result = StbConfig.BTN_KEYPAD_3;
                break;
            case 52:
                result = StbConfig.BTN_KEYPAD_4;
                break;
            case 53:
                result = StbConfig.BTN_KEYPAD_5;
                break;
            case 54:
                result = StbConfig.BTN_KEYPAD_6;
                break;
            case 55:
                result = StbConfig.BTN_KEYPAD_7;
                break;
            case 56:
                result = StbConfig.BTN_KEYPAD_8;
                break;
            case 57:
                result = StbConfig.BTN_KEYPAD_9;
                break;
            case 66:
                result = StbConfig.BTN_VIDEO_REWIND;
                break;
            case 82:
                result = StbConfig.BTN_VIDEO_PLAY_PAUSE;
                break;
            case 83:
                result = StbConfig.BTN_VIDEO_STOP;
                break;
            case 70:
                result = StbConfig.BTN_VIDEO_FORWARD;
                break;
            default:
                // For example, an unmapped code 1234 returns "1234". The caller sends that to its
                // emitter just like a button name, since the text is not empty.
                result = Integer.toString(keyCode);
        }

        return result;
    }

}
