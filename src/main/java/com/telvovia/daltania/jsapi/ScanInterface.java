/*
 * Exposes tuner and channel-scan calls to JavaScript in a web view; beyond scanning and the
 * channel list, calls mostly log their arguments and answer a fixed value, the scan type list or
 * an empty event list. Each Start call runs startScan, which first calls stopScan, empties the
 * shared channel store and subscribes to scanListener's items, turning progress items into event
 * 40 and found channels into stored entries sent as event 41. The channel store's inner list is
 * shared by scan callbacks and JavaScript calls, so every access locks on it.
 */
package com.telvovia.daltania.jsapi;

import android.webkit.JavascriptInterface;

import b.b.b.b_2;
import com.google.gson.annotations.SerializedName;
import com.telvovia.events.EventDispatcher;
import com.telvovia.events.JsonUtil;
import com.telvovia.daltania.model.PlayerView;
import com.telvovia.daltania.model.Source;
import com.telvovia.daltania.model.WebViewHost;
import com.telvovia.daltania.state.DefaultValueHolder;
import com.telvovia.daltania.state.DeviceInfo;
import com.telvovia.daltania.webbridge.stb.TunerHelper;
import com.telvovia.daltania.webbridge.stb.device.dvbt2.DvbT2Device;

import java.util.ArrayList;
import java.util.List;

public class ScanInterface extends TunerHelper {

    /**
     * Set from outside this class, for instance through ChannelIdMatcher.setScanListener;
     * startScan dereferences it without a check, so it must be set before any Start call.
     */
    protected Source scanListener;
    /**
     * Filled once in the constructor and serialized as is, e.g. [{"name":"DVB-C","type":1},...];
     * it holds three entries only on a DVB-T2 store.
     */
    private final List<ScanTypeEntry> scanTypes = new ArrayList<>();
    private b_2 scanSubscription = null;
    private final ChannelStore channels = new ChannelStore();

    /**
     * Hands this object to the web host's component first, then builds the scan types; DVB-T2 is
     * offered only when getStore() is a DvbT2Device.
     */
    public ScanInterface(final PlayerView playerView) {
        super(playerView);
        ((org.fourthline.cling.c.c.a.a_2) ((WebViewHost) playerView.getWebHost()).getComponent()).a(this);
        this.scanTypes.add(new ScanTypeEntry("DVB-C", 1));
        this.scanTypes.add(new ScanTypeEntry("DVB-T", 2));
        if (this.getStore() instanceof DvbT2Device) {
            this.scanTypes.add(new ScanTypeEntry("DVB-T2", 3));
        }
    }

    /**
     * Always an empty event list, {"events":[]}, handed with the argument to logStubReturn.
     */
    @JavascriptInterface
    public String GetEPGBrief(final String s) {
        return this.logStubReturn(JsonUtil.getGson().toJson(new EventList()), s);
    }

    @JavascriptInterface
    public String GetSupportedScanTypes() {
        return this.logStubReturn(JsonUtil.getGson().toJson(this.scanTypes), new Object[0]);
    }

    /**
     * The argument filters nothing: the same list as GetSupportedScanTypes is serialized.
     */
    @JavascriptInterface
    public String GetCurrentScanTypes(final String s) {
        return this.logStubReturn(JsonUtil.getGson().toJson(this.scanTypes), (Object) s);
    }

    @JavascriptInterface
    public String GetCurrentScanTypes() {
        return this.GetCurrentScanTypes("");
    }

    /**
     * The scan type is only logged; every Start overload runs the same startScan and returns 0
     * without waiting for scan results.
     */
    @JavascriptInterface
    public int StartChannelScan(final int n) {
        this.logStubCall(n);
        this.startScan();
        return 0;
    }

    @JavascriptInterface
    public int StartChannelScanManual(final int n, final int n2, final int n3, final String s, final String s2) {
        this.logStubCall(n, n2, n3, s, s2);
        this.startScan();
        return 0;
    }

    @JavascriptInterface
    public int StartChannelScanManual(final String s) {
        this.logStubCall((Object) s);
        this.startScan();
        return 0;
    }

    /**
     * Acts only when a subscription exists and its b() is false; startScan calls it first so an
     * earlier subscription is dealt with before being replaced.
     */
    private void stopScan() {
        if (this.scanSubscription != null && !this.scanSubscription.b()) {
            this.scanSubscription.a();
        }
    }

    @JavascriptInterface
    public int StopChannelScan() {
        this.logStubCall(new Object[0]);
        this.stopScan();
        return 0;
    }

    @JavascriptInterface
    public int StopChannelScan(final String s) {
        this.logStubCall((Object) s);
        this.stopScan();
        return 0;
    }

    /**
     * Tuning calls are stubs: these overloads and both UnTuneChannel ones pass 0 to logStubReturn.
     */
    @JavascriptInterface
    public int TuneChannel(final String s) {
        return this.logStubReturn(0);
    }

    @JavascriptInterface
    public int TuneChannel(final int n, final int n2) {
        return this.logStubReturn(0, n, n2);
    }

    @JavascriptInterface
    public int UnTuneChannel() {
        return this.logStubReturn(0);
    }

    @JavascriptInterface
    public int UnTuneChannel(final String s) {
        return this.logStubReturn(0, (Object) s);
    }

    @JavascriptInterface
    public String GetChannelList(final String s) {
        // Serializing under the list's lock stops a scan's addChannel from changing the list while
        // Gson iterates it; the result looks like {"channels":[...]}.
        synchronized (this.channels.channels) {
            return this.logStubReturn(JsonUtil.getGson().toJson(this.channels), (Object) s);
        }
    }

    @JavascriptInterface
    public String GetChannelList() {
        synchronized (this.channels.channels) {
            return this.logStubReturn(JsonUtil.getGson().toJson(this.channels), new Object[0]);
        }
    }

    @JavascriptInterface
    public int ClearChannelList() {
        this.logStubCall(new Object[0]);
        this.channels.clearChannels();
        return 0;
    }

    @JavascriptInterface
    public String GetEPGSchedule(final String s) {
        try {
            // A non-numeric id such as "abc" gets an empty event list in the catch; a numeric one
            // such as "12" goes to the two-argument overload with -1, which also answers an empty
            // list.
            Integer.parseInt(s);
        } catch (NumberFormatException ex) {
            return this.logStubReturn(JsonUtil.getGson().toJson(new EventList()), (Object) s);
        }
        return this.GetEPGSchedule(s, -1);
    }

    @JavascriptInterface
    public String GetEPGSchedule(final String s, final int n) {
        return this.logStubReturn(JsonUtil.getGson().toJson(new EventList()), s, n);
    }

    @JavascriptInterface
    public int SetAntennaPower(final int n) {
        return this.logStubReturn(0, n);
    }

    @JavascriptInterface
    public int SetAntennaPower(final int n, final int n2) {
        return this.logStubReturn(0, n, n2);
    }

    @JavascriptInterface
    public void SetScanParams(final String s) {
        this.logStubCall((Object) s);
        // The parsed ScanParams is not kept; Gson throws on malformed JSON, which is the only
        // effect beyond logging.
        JsonUtil.getGson().fromJson(s, ScanParams.class);
    }

    @JavascriptInterface
    public boolean GetAntennaPower() {
        return this.logStubReturn(false, new Object[0]);
    }

    @JavascriptInterface
    public boolean GetAntennaPower(final String s) {
        return this.logStubReturn(false, s);
    }

    @JavascriptInterface
    public int RemoveChannel(final int n) {
        synchronized (this.channels.channels) {
            // The chain filters the locked list with ChannelIdMatcher(n) and hands its output to
            // RemoveChannelConsumer, which removes from that same list; holding the lock keeps a
            // running scan from adding meanwhile.
            com.a.a.d_2.a(this.channels.channels).a(new ChannelIdMatcher(n)).d().a(RemoveChannelConsumer.wrap(this.channels.channels));
        }
        return this.logStubReturn(0, n);
    }

    static final boolean hasChannelId(final int n, final ChannelEntry channelEntry) {
        return channelEntry.channelId == n;
    }

    private void startScan() {
        // Order matters: stopScan runs and the store is emptied before subscribing, so the new
        // scan starts from an empty list.
        this.stopScan();
        this.channels.clearChannels();
        // Each item picks an event code: progress items give 40, found channels give 41, anything
        // else returns without dispatching; the completion callback runs stopScan.
        this.scanSubscription = this.scanListener.getItems().a(o -> {
            String json = null;
            int eventType = 0;
            // The labeled block lets the DeviceInfo branch skip the fallback return and reach the
            // dispatch below.
            handled:
            {
                if (o instanceof DefaultValueHolder) {
                    json = JsonUtil.getGson().toJson(new ScanProgress((DefaultValueHolder) o));
                    eventType = 40;
                } else {
                    if (o instanceof DeviceInfo) {
                        final ChannelEntry channelEntry = new ChannelEntry((DeviceInfo) o);
                        // Stored before dispatch, so the channel is already in the list when event
                        // 41 goes out.
                        this.channels.addChannel(channelEntry);
                        json = JsonUtil.getGson().toJson(channelEntry);
                        eventType = 41;
                        break handled;
                    }
                    return;
                }
            }
            EventDispatcher.dispatchEvent(this.getRuntimeStore(), eventType, json);
        }, h.a.a_2::b, () -> this.stopScan());
    }

    final class ScanProgress {
        @SerializedName("frequency")
        int frequency;
        @SerializedName("progress")
        int progress;
        @SerializedName("state")
        String state;

        /**
         * Frequency and progress stay 0; state is "finished" only for index 1, while 0, 2 or any
         * other index give an empty string.
         */
        ScanProgress(final Source.Selectable selectable) {
            this.frequency = 0;
            this.progress = 0;
            switch (selectable.getIndex()) {
                case 0: {
                    this.state = "";
                    break;
                }
                case 1: {
                    this.state = "finished";
                    break;
                }
                default: {
                    this.state = "";
                    break;
                }
            }
        }
    }

    class ScanParams {
        @SerializedName("type")
        int type;
        @SerializedName("symRate")
        String symRate;
        @SerializedName("modulation")
        String modulation;
        @SerializedName("scanMode")
        int scanMode;
        @SerializedName("frequency")
        String frequency;
        @SerializedName("networkId")
        int networkId;
    }

    final class ScanTypeEntry {
        @SerializedName("name")
        String name;
        @SerializedName("type")
        int type;

        ScanTypeEntry(final String name, final int type) {
            this.name = name;
            this.type = type;
        }
    }

    static final class EventList {
        @SerializedName("events")
        List<Object> events;

        EventList() {
            this.events = new ArrayList<>();
        }
    }

    static final class ChannelEntry {
        @SerializedName("scrambled")
        boolean scrambled;
        @SerializedName("isRadio")
        boolean isRadio;
        @SerializedName("id")
        int channelId;
        @SerializedName("name")
        String name;
        @SerializedName("channel_number")
        String channelNumber;
        @SerializedName("frequency")
        int frequency;
        @SerializedName("frontendIndex")
        int frontendIndex;
        @SerializedName("polarization")
        String polarization;
        @SerializedName("symbolRate")
        int symbolRate;
        @SerializedName("provider")
        String provider;

        /**
         * DeviceInfo getters carry channel data under other names: port is the id, host the name,
         * path the number, timeout the frequency, retries the frontend index, user the
         * polarization, level the symbol rate and name the provider; isSecure sets isRadio and
         * isEnabled sets scrambled, replacing the false defaults.
         */
        ChannelEntry(final DeviceInfo deviceInfo) {
            this.scrambled = false;
            this.isRadio = false;
            this.channelId = deviceInfo.getPort();
            this.name = deviceInfo.getHost();
            this.channelNumber = deviceInfo.getPath();
            this.isRadio = deviceInfo.isSecure();
            this.frequency = deviceInfo.getTimeout();
            this.frontendIndex = deviceInfo.getRetries();
            this.polarization = deviceInfo.getUser();
            this.symbolRate = deviceInfo.getLevel();
            this.scrambled = deviceInfo.isEnabled();
            this.provider = deviceInfo.getName();
        }
    }

    /**
     * Gson writes it as {"channels":[...]}; add and clear lock the inner list, the same lock outer
     * readers take.
     */
    final class ChannelStore {
        @SerializedName("channels")
        private final List<ChannelEntry> channels;

        private ChannelStore() {
            this.channels = new ArrayList<>();
        }

        final void addChannel(final ChannelEntry o) {
            synchronized (this.channels) {
                this.channels.add(o);
            }
        }

        final void clearChannels() {
            synchronized (this.channels) {
                this.channels.clear();
            }
        }
    }
}
