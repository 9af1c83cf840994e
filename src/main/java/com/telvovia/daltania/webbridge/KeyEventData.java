/*
 * Carries one key event's codes and modifier flags and renders them as JSON text through toString.
 */
package com.telvovia.daltania.webbridge;

import com.google.a.a.a.a.a.a_2;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Key event holder
 */
public final class KeyEventData {
    private boolean ctrl;
    private boolean alt;
    private boolean shift;
    private int keyCode;
    private int which;
    private int keyCodeDown;

    public KeyEventData(int keyCode, int which, int keyCodeDown, boolean alt, boolean ctrl, boolean shift) {
        this.ctrl = false;
        this.alt = false;
        this.shift = false;
        this.keyCode = keyCode;
        this.which = which;
        this.alt = alt;
        this.ctrl = ctrl;
        this.shift = shift;
        this.keyCodeDown = keyCodeDown;
    }

    public KeyEventData(int keyCode, int which, boolean alt, boolean ctrl, boolean shift) {
        // The shorter constructors reuse keyCode as keyCodeDown; the two-argument one also sets
        // all modifiers false.
        this(keyCode, which, keyCode, alt, ctrl, shift);
    }

    public KeyEventData(int keyCode, int which) {
        this(keyCode, which, keyCode, false, false, false);
    }

    public String toString() {
        return this.toJson().toString();
    }

    /**
     * For new KeyEventData(13, 13), this yields keyCode 13, which 13, alt, ctrl and shift false,
     * and keyCodeKeyDown and whichKeyDown both 13, since both come from keyCodeDown; a
     * JSONException goes to a_2.a and the partly filled object is still returned.
     */
    private JSONObject toJson() {
        JSONObject obj = new JSONObject();

        try {
            obj.put("keyCode", this.keyCode);
            obj.put("which", this.which);
            obj.put("alt", this.alt);
            obj.put("ctrl", this.ctrl);
            obj.put("shift", this.shift);
            obj.put("keyCodeKeyDown", this.keyCodeDown);
            obj.put("whichKeyDown", this.keyCodeDown);
        } catch (JSONException e) {
            a_2.a(e);
        }

        return obj;
    }
}
