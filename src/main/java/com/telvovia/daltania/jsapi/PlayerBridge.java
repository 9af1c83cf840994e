/*
 * Serves the page's player object, reading and changing playback, track, subtitle and display
 * settings through the host PlayerView and the environment store. play turns a requested URI into
 * a MediaItem and hands it to the host. The constructor subscribes to the Engine event stream and
 * turns selected event codes into calls on the page's stbPlayerManager.list[0] handlers, and
 * release ends that subscription. The language list getters and the single-value getters and
 * setters share the same four pri_/sec_ keys in the environment store. Many other properties
 * answer fixed values.
 */
package com.telvovia.daltania.jsapi;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import b.b.b.b_2;
import com.a.a.d_2;
import com.telvovia.protocol.dto.BitrateInfo;
import com.telvovia.protocol.dto.PlayRequest;
import com.telvovia.protocol.dto.Rectangle;
import com.telvovia.protocol.dto.Region;
import com.telvovia.protocol.dto.StreamErrors;
import com.telvovia.protocol.dto.StreamFlags;
import com.telvovia.protocol.dto.TextTrackInfo;
import com.telvovia.protocol.dto.TrackInfo;
import com.telvovia.protocol.dto.VideoSize;
import com.telvovia.events.JsonUtil;
import com.telvovia.daltania.model.PlayerView;
import com.telvovia.daltania.net.config.Settings2;
import com.telvovia.daltania.webbridge.stb.TunerHelper;
import com.telvovia.daltania.player.Engine;
import com.telvovia.daltania.player.StreamDescriptor;
import com.telvovia.daltania.player.media.MediaItem;
import com.telvovia.daltania.upnp.model.MediaContainer;
import com.telvovia.daltania.upnp.model.MountPoint;
import com.telvovia.daltania.upnp.model.ResourceInfo;

import java.util.Collections;
import java.util.List;

import org.apache.commons.c.e.k;
import org.apache.commons.c.l;
import org.apache.commons.c.q;

public class PlayerBridge extends TunerHelper {

	/**
	 * Built once and never changed here, so the capabilities and statistics JSON always serialize
	 * these default objects.
	 */
	private StreamFlags capabilities;
	private StreamErrors statistics;
	private b_2 playerListener = null;

	public PlayerBridge(PlayerView host) {
		super(host);

		capabilities = new StreamFlags();
		statistics = new StreamErrors();

		// Kept so release can end the subscription; events already marked handled are skipped.
		playerListener = Engine.getInstance().getEvents().b(event -> {
			if (!event.isHandled()) {

				switch (event.getType()) {
					// Codes 2 and 8 map to onPlayStart, 1 and 5 to onPlayEnd, 6 and 17 to
					// onPlayError, 7 to onContentInfo and 10 to onTracksInfo; 4 and any other code
					// send nothing.
					case 2:
					case 8:
						
						dispatchEvent("onPlayStart");
						break;
						
					case 1:
					case 5:

						dispatchEvent("onPlayEnd");
						break;

					case 6:
					case 17:

						dispatchEvent("onPlayError");
						break;
						
					case 7:

						dispatchEvent("onContentInfo");
						break;
						
					case 10:

						dispatchEvent("onTracksInfo");
						break;
												
					case 4:

						break;

					default:
						break;
				}
			}
		}, h.a.a_2::b);
	}

	@SuppressLint("DefaultLocale")
	private void dispatchEvent(String eventName) {
		// Only player instance 0 is addressed, so every event goes to stbPlayerManager.list[0].
		int playerInstanceID = 0;
		// The typeof test and the try/catch make a missing entry or handler a silent no-op in the
		// page; for onPlayEnd the script calls stbPlayerManager.list[0].onPlayEnd().
		host.loadScript(String.format("try { if(typeof stbPlayerManager.list[%d]['%s'] === 'function') stbPlayerManager.list[%d].%s(); } catch(e){}", playerInstanceID, eventName, playerInstanceID, eventName));
	}

	@Override
	public final void release() {
		// The base class is released first; after that the listener is touched only when it is
		// non-null and its b() check is false.
		super.release();
		if (playerListener != null && !playerListener.b()) {
			playerListener.a();
		}
	}

	@JavascriptInterface
	public int GETTER_number() {
		return logStubReturn(0);
	}

	@JavascriptInterface
	public String GETTER_JSON_capabilities() {
		return logStubReturn(JsonUtil.getGson().toJson(capabilities));
	}

	@JavascriptInterface
	public int GETTER_conversionMode3D() {
		return logStubReturn(0);
	}

	@JavascriptInterface
	public String GETTER_JSON_statistics() {
		return logStubReturn(JsonUtil.getGson().toJson(statistics));
	}

	@JavascriptInterface
	public boolean GETTER_mute() {
		return logStubReturn(false);
	}

	@JavascriptInterface
	public int GETTER_volume() {
		return logStubReturn(100);
	}

	@JavascriptInterface
	public int GETTER_audioPID() {
		return logStubReturn(getHost().getAudioTrack().getId());
	}

	@JavascriptInterface
	public String GETTER_JSON_audioTracks() {

		// Each host audio track becomes a TrackInfo built from its id, tags and name, and the list
		// is returned as a JSON array.
		List<TrackInfo> collect = d_2.a(getHost().getAudioTracks()).a((com.a.a.a.c_2<Settings2, TrackInfo>) s -> new TrackInfo(s.getId(), s.getTags(), s.getName()))
				.c();

		return logStubReturn(JsonUtil.getGson().toJson(collect));
	}

	@JavascriptInterface
	public int GETTER_dolbyDigitalAudioMode() {
		return logStubReturn(0);
	}

	@JavascriptInterface
	public String GETTER_JSON_audioLanguages() {
		// Index 0 holds the primary language and index 1 the secondary, read from the same keys
		// the setters below write.
		String[] audioLanguage = new String[2];
		audioLanguage[0] = getEnvStore().getString("pri_audio_lang");
		audioLanguage[1] = getEnvStore().getString("sec_audio_lang");
		return logStubReturn(JsonUtil.getGson().toJson(audioLanguage));
	}

	@JavascriptInterface
	public String GETTER_JSON_subtitleLanguages() {
		String[] subtitleLanguage = new String[2];
		subtitleLanguage[0] = getEnvStore().getString("pri_subtitle_lang");
		subtitleLanguage[1] = getEnvStore().getString("sec_subtitle_lang");
		return logStubReturn(JsonUtil.getGson().toJson(subtitleLanguage));
	}

	@JavascriptInterface
	public String GETTER_audioPrimaryLanguage() {
		return logStubReturn(getEnvStore().getString("pri_audio_lang"));
	}

	@JavascriptInterface
	public void SETTER_audioPrimaryLanguage(String lang) {
		logStubCall();
		getEnvStore().setString("pri_audio_lang", lang);
	}

	@JavascriptInterface
	public String GETTER_audioSecondaryLanguage() {
		return logStubReturn(getEnvStore().getString("sec_audio_lang"));
	}

	@JavascriptInterface
	public void SETTER_audioSecondaryLanguage(String lang) {
		logStubCall();
		getEnvStore().setString("sec_audio_lang", lang);
	}

	@JavascriptInterface
	public String GETTER_subtitlesPrimaryLanguage() {
		return logStubReturn(getEnvStore().getString("pri_subtitle_lang"));
	}

	@JavascriptInterface
	public void SETTER_subtitlesPrimaryLanguage(String lang) {
		logStubCall();
		getEnvStore().setString("pri_subtitle_lang", lang);
	}

	@JavascriptInterface
	public String GETTER_subtitlesSecondaryLanguage() {
		return logStubReturn(getEnvStore().getString("sec_subtitle_lang"));
	}

	@JavascriptInterface
	public void SETTER_subtitlesSecondaryLanguage(String lang) {
		logStubCall();
		getEnvStore().setString("sec_subtitle_lang", lang);
	}

	@JavascriptInterface
	public void SETTER_enableSubtitles(boolean enable) {
		logStubCall(enable);
		// The flag is stored for GETTER_enableSubtitles and is also passed to the host.
		getEnvStore().setBoolean("subtitles_on", enable);
		getHost().setAuxInfo(enable);
	}

	@JavascriptInterface
	public boolean GETTER_enableSubtitles() {
		return logStubReturn(getEnvStore().getBoolean("subtitles_on"));
	}

	@JavascriptInterface
	public int GETTER_subtitlesPID() {
		return logStubReturn(getHost().getSubtitleTrack().getId());
	}

	@JavascriptInterface
	public String GETTER_JSON_subtitlesTracks() {
		List<TextTrackInfo> collect = d_2.a(getHost().getSubtitleTracks()).a((com.a.a.a.c_2<Settings2, TextTrackInfo>) s -> new TextTrackInfo(s.getId(),
				s.getTags(), s.getName())).c();

		return logStubReturn(JsonUtil.getGson().toJson(collect));
	}

	@JavascriptInterface
	public int GETTER_subtitlesColor() {
		// Fixed at 0; SETTER_subtitlesColor only logs, so a color that is set is never read back.
		return logStubReturn(0);
	}

	@JavascriptInterface
	public void SETTER_subtitlesColor(int color) {
		logStubCall(color);
	}

	@JavascriptInterface
	public String GETTER_subtitlesEncoding() {
		return logStubReturn(getHost().getSubtitleEncoding());
	}

	@JavascriptInterface
	public void SETTER_subtitlesEncoding(String encoding) {
		logStubCall(encoding);
		getHost().setSubtitleEncoding(encoding);
	}

	@JavascriptInterface
	public String GETTER_subtitlesFont() {
		// Font path, offset and size are fixed values that no setter changes.
		return logStubReturn("/home/default/arial.ttf");
	}

	@JavascriptInterface
	public int GETTER_subtitlesOffset() {
		return logStubReturn(0);
	}

	@JavascriptInterface
	public int GETTER_subtitlesSize() {
		return logStubReturn(20);
	}

	@JavascriptInterface
	public int GETTER_bufferLoad() {
		return logStubReturn(getHost().getBufferLoad());
	}

	/**
	 * Integer division truncates, so 125999 ms reports 125 s; GETTER_durationMs returns the
	 * untruncated value.
	 */
	@JavascriptInterface
	public int GETTER_duration() {
		//Note: player max precision is milliseconds, so we must return it as seconds
		return (int) (getHost().getDuration() / 1000);
	}

	@JavascriptInterface
	public long GETTER_durationMs() {
		return getHost().getDuration();
	}

	@JavascriptInterface
	public int GETTER_position() {
		//Note: player max precision is milliseconds, so we must return it as seconds
		return (int) (getHost().getPosition() / 1000);
	}

	@JavascriptInterface
	public long GETTER_positionMs() {
		return getHost().getPosition();
	}

	@JavascriptInterface
	public float GETTER_positionPercent() {
		long duration = getHost().getDuration();
		long position = getHost().getPosition();
		// A zero duration gives 0 rather than a division by zero; 30000 ms out of 120000 ms gives
		// 25.0.
		float pos = duration != 0 ? (float) position / duration * 100 : 0;
		return logStubReturn(pos);
	}

	@JavascriptInterface
	public boolean GETTER_loop() {
		return logStubReturn(false);
	}

	@JavascriptInterface
	public void SETTER_loop(boolean loop) {
		logStubCall(loop);
	}

	@JavascriptInterface
	public float GETTER_speed() {
		// Only one speed is reported: the speed is 1, and the speeds list holds only 1.0.
		return logStubReturn(1);
	}

	@JavascriptInterface
	public String GETTER_JSON_speeds() {
		return logStubReturn(JsonUtil.getGson().toJson(Collections.singletonList(1f)));
	}

	@JavascriptInterface
	public int GETTER_state() {
		// Only 2 while the host is playing and 0 otherwise; no other state values are produced.
		int state = getHost().isPlaying() ? 2 : 0;
		return logStubReturn(state);
	}

	@JavascriptInterface
	public String GETTER_JSON_HLSInfo() {
		return logStubReturn(JsonUtil.getGson().toJson(new BitrateInfo()));
	}

	@JavascriptInterface
	public String GETTER_JSON_metadataInfo() {
		return logStubReturn("{}");
	}

	@JavascriptInterface
	public String GETTER_JSON_videoInfo() {

		VideoSize videoSize = new VideoSize(getHost());

		return logStubReturn(JsonUtil.getGson().toJson(videoSize));
	}

	@JavascriptInterface
	public boolean GETTER_fullscreen() {
		return getHost().isFullDisplay();
	}

	@JavascriptInterface
	public void SETTER_fullscreen(boolean fullscreen) {
		// exitFullscreen and then enterFullscreen run after setFullscreen, whether the value is
		// true or false.
		getHost().setFullscreen(fullscreen);
		getHost().exitFullscreen();
		getHost().enterFullscreen();
	}

	@JavascriptInterface
	public int GETTER_videoWindowMode() {
		return logStubReturn(0);
	}

	@JavascriptInterface
	public void SETTER_videoWindowMode(int mode) {
		logStubCall(mode);
	}

	@JavascriptInterface
	public int GETTER_aspectConversion() {
		int mode;
		// Host modes 303, 301 and 302 read as 0, 1 and 2; any other host mode reads as 5.
		switch (getHost().getAspectMode()) {
			case 303:
				mode = 0;
			break;
			case 301:
				mode = 1;
			break;
			case 302:
				mode = 2;
			break;
			default:
				mode = 5;
			break;
		}
		return logStubReturn(mode);
	}

	@JavascriptInterface
	public void SETTER_aspectConversion(int mode) {
		logStubCall(mode);
		// For 0 to 2 this inverts the getter. 3, 4 and 5 all set host mode 0, which the getter
		// then reports as 5, and other values change nothing.
		switch (mode) {
			case 2:
				getHost().setAspectMode(302);
			break;
			case 1:
				getHost().setAspectMode(301);
			break;
			case 0:
				getHost().setAspectMode(303);
			break;
			case 3:
			case 4:
			case 5:
				getHost().setAspectMode(0);
			break;
		}
	}

	@JavascriptInterface
	public void play(String jsonArgs) {
		// The request's uri is read unconditionally by resolveSource, and the resolved MediaItem
		// is passed to the host's open.
		resolveSource(JsonUtil.fromJson(jsonArgs, PlayRequest.class))
				.a((com.a.a.a.b_2<MediaItem>) item -> getHost().open(item));
	}

	private com.a.a.c_2<MediaItem> resolveSource(PlayRequest params) {
		MediaItem metadata = new StreamDescriptor();
		String uri = params.uri;

		// collapse repeated slashes, except those following a scheme's colon
		String normalizedUri = uri.replaceAll("(?<!:)/{2,}", "/");

		if (normalizedUri.startsWith("/media/UPnP/")) {
			// The segments that videoPlayer.splitPath returns are joined with "/" to form the
			// container key.
			String objectId = TextUtils.join("/", videoPlayer.splitPath("/media/UPnP/", uri));
			MountPoint mountPoint = videoPlayer.getMount(
					"/media/UPnP/");
			// A missing mount is logged and answered with the no-argument c_2.a() result, and a
			// missing container below gets the same result.
			if (mountPoint == null) {
				h.a.a_2.a("Mount point /media/UPnP/ not found", new Object[0]);
				return com.a.a.c_2.a();
			}

			MediaContainer transport = mountPoint.getContainer(objectId);

			if (transport != null) {
				// Only the container's first child is used, and it must be a ResourceInfo; its
				// fields fill the descriptor, and the source type is set to 6.
				ResourceInfo resourceInfo = (ResourceInfo) transport.getChildren().get(0);
				metadata.setUrl(resourceInfo.info);
				metadata.setDuration(resourceInfo.duration);
				metadata.setBitrate(resourceInfo.bitrate);
				metadata.setTimestamp(resourceInfo.timestamp);
				metadata.setMimeType(resourceInfo.mimeType);
				metadata.setWidth(resourceInfo.width);
				metadata.setSize(resourceInfo.size);
				metadata.setImportUri(resourceInfo.uri);
				metadata.setHeight(resourceInfo.height);
				metadata.setSourceType(6);
				metadata.setParentId(resourceInfo.parentId);
			} else {
				return com.a.a.c_2.a();
			}
		} else if (normalizedUri.startsWith("/")) {
			try {
				// Any other absolute path is looked up in the session; if the lookup throws q, the
				// exception is logged and the raw uri is used.
				l status = getCallbacks().getSession().a(uri);
				// Outside the junctions the delegate is null: the path goes to the player as it is
				if (status instanceof k && ((k) status).x() != null) {
					metadata.setUrl(((k) status).x().f().b());
				} else {
					metadata.setUrl(uri);
				}
			} catch (q e) {
				metadata.setUrl(uri);
				h.a.a_2.b(e);
			}
		} else {
			metadata.setUrl(uri);
		}
		return com.a.a.c_2.a(metadata);
	}

	@JavascriptInterface
	public void stop() {
		getHost().stop();
	}

	@JavascriptInterface
	public void pause() {
		getHost().start();
	}

	@JavascriptInterface
	public void resume() {
		getHost().pause();
	}

	@JavascriptInterface
	public void setViewport(String rect) {
		// The region defaults to an empty JSON object.
		setViewport(rect, "{}");
	}

	@JavascriptInterface
	public void setViewport(String rect, String region) {
		Rectangle r = JsonUtil.fromJson(rect, Rectangle.class);
		// The region is parsed only for logging; the video rectangle comes from rect alone and is
		// passed as width, height, left, top.
		logStubCall(r, JsonUtil.fromJson(region, Region.class));
		getHost().setVideoRect(r.width, r.height, r.left, r.top);
	}

	@JavascriptInterface
	public String GETTER_multicastProxy() {
		// The proxy URL is stored under mc_proxy_url, and the setter below writes the same key.
		return getEnvStore().getString("mc_proxy_url");
	}

	@JavascriptInterface
	public void SETTER_multicastProxy(String url) {
		getEnvStore().setString("mc_proxy_url", url);
	}
}
