/*
 * Builds JavaScript calls on the page's stbEvent object and sends them to the views of a
 * WebViewHost. Each public method formats its arguments into a script argument list, escaping
 * string values with escapeJs, and hands it to a callback class that wraps the call in a typeof
 * check. Targeted messages pass through WebViewIdFilter, while broadcasts use AcceptAllFilter. The
 * pages and events fields hold fixed key names for Gson serialization.
 */
package com.telvovia.events;

import android.annotation.SuppressLint;

import com.google.gson.annotations.SerializedName;
import com.telvovia.daltania.model.WebViewHost;

public final class EventDispatcher {
    @SerializedName("pages")
    public final PageKeys pages = new PageKeys();
    @SerializedName("events")
    public final EventKeys events = new EventKeys();

    /**
     * Shared path for onEvent, onPortalEvent and onMount; argsJson is inserted into the script
     * without further escaping.
     */
    private static void dispatch(WebViewHost host, String eventName, String argsJson) {
        com.a.a.d_2.a(host.getViews()).b(new ScriptCallback(eventName, argsJson));
    }

    // Escapes a value for use inside a single-quoted JavaScript string literal
    private static String escapeJs(String value) {
        // For a null value, String.format later renders the argument as the text 'null' inside
        // quotes.
        if (value == null) {
            return null;
        }
        // Backslashes are doubled first so that the backslashes added by the later replacements
        // are not doubled again. Example: it's becomes it\'s.
        return value.replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r");
    }

    @SuppressLint({"DefaultLocale"})
    public static void dispatchEvent(WebViewHost host, int id, String param) {
        dispatch(host, "onEvent", String.format("%1$d, '%2$s'", new Object[]{Integer.valueOf(id), escapeJs(param)}));
    }

    public static void dispatchPortalEvent(WebViewHost host, String param) {
        dispatch(host, "onPortalEvent", String.format("'%1$s'", new Object[]{escapeJs(param)}));
    }

    public static void dispatchSimpleEvent(WebViewHost host, String event) {
        broadcastEvent(host, event, null);
    }

    @SuppressLint({"DefaultLocale"})
    public static void broadcastEvent(WebViewHost host, String event, String argsJson) {
        String scriptArgs;
        if (argsJson == null) {
            scriptArgs = String.format("%1$d, '%2$s'", new Object[]{-1, escapeJs(event)});
        } else {
            scriptArgs = String.format("%1$d, '%2$s', '%3$s'", new Object[]{-1, escapeJs(event), escapeJs(argsJson)});
        }
        com.a.a.d_2.a(host.getViews()).a(new AcceptAllFilter()).b(new BroadcastMessageCallback(scriptArgs));
    }

    @SuppressLint({"DefaultLocale"})
    public static void dispatchToWebView(WebViewHost host, int id, String event, String args) {
        String scriptArgs = String.format("%1$d, '%2$s', '%3$s'", new Object[]{Integer.valueOf(id), escapeJs(event), escapeJs(args)});
        com.a.a.d_2.a(host.getViews()).a(new WebViewIdFilter(id)).b(new MessageCallback(scriptArgs));
    }

    public static void dispatchMount(WebViewHost host, int mountPoint) {
        // mountPoint is sent as a bare number, for example stbEvent.onMount(2).
        dispatch(host, "onMount", String.valueOf(mountPoint));
    }

    public static final class EventKeys {
        @SerializedName("portalOpen")
        private final String portalOpenKey;
        @SerializedName("loader")
        private final String loaderKey;

        public EventKeys() {
            this.portalOpenKey = "portalOpen";
            this.loaderKey = "loader";
        }
    }

    public static final class PageKeys {
        @SerializedName("systemSettings")
        private final String systemSettingsKey;

        public PageKeys() {
            this.systemSettingsKey = "systemSettings";
        }
    }
}
