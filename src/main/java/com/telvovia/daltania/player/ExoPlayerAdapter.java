/*
 * Drives a media engine behind AbstractPlayer's interface. previousTrack releases any old
 * instance, builds a track selector, a PlayerEventHandler and a player, registers listeners,
 * attaches surfaceHolder's surface and feeds in a source from buildMediaSource. Queries reach the
 * player through com.a.a.c_2.b(player) and end in a default such as 0L or false. Track menus
 * combine trackSelector's mapped info with trackSelections, which the track-change callback
 * refreshes, and selectTrack writes overrides back. Callbacks turn errors and surface events into
 * setState codes and PlayerError events, while releasePlayer clears player, trackSelector and
 * eventListener together.
 */
package com.telvovia.daltania.player;

import android.app.Activity;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Surface;

import com.azad.hama.pro.iptv.R;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.a.d_2;
import com.google.android.exoplayer2.a.f_2;
import com.google.android.exoplayer2.f.g_2;
import com.google.android.exoplayer2.g.l;
import com.google.android.exoplayer2.g.n;
import com.google.android.exoplayer2.h.p;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.e_2;
import com.google.android.exoplayer2.r;
import com.google.android.exoplayer2.source.h_2;
import com.google.android.exoplayer2.source.q;
import com.google.android.exoplayer2.source.s;
import com.google.android.exoplayer2.ui.SubtitleView;
import com.google.android.exoplayer2.v;
import com.google.android.exoplayer2.w;
import com.telvovia.daltania.net.config.Settings2;
import com.telvovia.daltania.player.events.PlayerEventHandler;

import java.io.IOException;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class ExoPlayerAdapter extends AbstractPlayer
		implements d_2.b_2,
		f_2,
		com.google.android.exoplayer2.e.k,
		e_2, r.a_2,
		h_2.a_2,
		com.google.android.exoplayer2.video.e_2 {
	
	/**
	 * One static instance, shared by every adapter, goes both to the adaptive selection built in
	 * previousTrack and to buildDataSourceFactory whenever its flag is true.
	 */
	private static final l allocator = new l();
	/**
	 * Static and shared; selectTrack passes it into every override it builds for a renderer.
	 */
	private static final com.google.android.exoplayer2.f.f_2.a_2 trackSelectionFactory =
			new com.google.android.exoplayer2.f.d_2.a_2();
	/**
	 * Installed as the process-wide CookieHandler by the constructor, so all adapters and any
	 * other java.net user in the process share one cookie store.
	 */
	private static final CookieManager cookieManager = new CookieManager();

    private SubtitleView subtitleView;
    private com.google.android.exoplayer2.f.e_2 trackSelector;
    /**
     * Null until previousTrack builds it and again after releasePlayer; every method that touches
     * it either checks for null or goes through com.a.a.c_2.b.
     */
    private v player;
    /**
     * Starts as a fresh g_2 rather than null, and the track-change callback swaps a null argument
     * for a fresh one, so trackSelections.a(i) lookups never dereference a null field.
     */
    private g_2 trackSelections = new g_2();
    /**
     * Built once in the constructor with the flag true; buildMediaSource hands it straight to
     * cases 2 and 3 and wraps it for cases 0 and 1.
     */
    private com.google.android.exoplayer2.g.g_2.a_2 dataSourceFactory;
    /**
     * Bound to the constructing thread's Looper and passed, with eventListener, to each media
     * source buildMediaSource creates.
     */
    private Handler mainHandler2;
    /**
     * Set in previousTrack from the current source's URL and read only by the storage-permission
     * check there.
     */
    private Uri sourceUri;
    /**
     * Replaced by a new instance on every previousTrack call; stop calls b() on the latest one.
     */
    private d_2 playerHelper;

    /**
     * Rebuilt around the new trackSelector in each previousTrack call and nulled by releasePlayer;
     * it is the event argument of every media source, so buildMediaSource must run after it is
     * set.
     */
    private PlayerEventHandler eventListener;
	
	static {
		// ACCEPT_ORIGINAL_SERVER keeps only cookies whose domain matches the host that sent them;
		// this runs once at class load, before any constructor installs the manager.
		cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER);
	}
		/**
		 * The injection in AbstractPlayer's constructor has set context, libVersion and the
		 * activity, which the data source factory and setupSurface read. new Handler() binds to
		 * the calling thread's Looper, so the constructor must run on a Looper thread.
		 */
		public ExoPlayerAdapter() {
			// settings is the PlaybackController stored by PlayerInjector.setPlaybackController,
			// so that setter must have run before this constructor.
			settings.register(this);
            // The flag true passes the shared allocator into both factory layers; buildMediaSource
            // later adds flag-false factories only for cases 0 and 1.
            dataSourceFactory = buildDataSourceFactory(true);
            mainHandler2 = new Handler();

            // Replaces the default only when another handler is installed, so a second adapter
            // leaves the shared manager in place.
            if (CookieHandler.getDefault() != cookieManager) {
                CookieHandler.setDefault(cookieManager);
            }
            // setupSurface reads the activity, so the activity must already be injected.
            setupSurface();
        }

        @Override
		public void setupSurface() {
			super.setupSurface();
            // The activity's layout must contain R.id.subtitle_view; otherwise findViewById
            // returns null and the two calls below throw NullPointerException.
            subtitleView = (SubtitleView) getActivity().findViewById(R.id.subtitle_view);
            subtitleView.b();
            subtitleView.a();
		}

        @Override
		public void reset() {
			super.reset();
		}

        @Override
		public void start() {
            // With no player the lambda never runs, yet state 4 is still set below.
            com.a.a.c_2.b(player).a(p -> {
                p.a(false);
            });
			setState(4);
		}

        @Override
		public void seekTo(final long time) {
            // SeekCommand clamps into zero to getDuration(), so seekTo(-500) seeks to 0 and
            // seekTo(90000) with a duration of 60000 seeks to 60000; a d() of
            // -9223372036854775807L seeks to 0.
            com.a.a.c_2.b(player).a(new SeekCommand(this, time));
		}

        @Override
		public long getDuration() {
            // d() returning -9223372036854775807L (Long.MIN_VALUE + 1) is reported as 0, the same
            // default given with no player, so callers cannot tell the two apart.
            return com.a.a.c_2.b(player)
                    .a((com.a.a.a.c_2<v, Long>) v::d)
                    .a((com.a.a.a.c_2<Long, Long>) duration -> duration == -9223372036854775807L ? 0L : duration)
                    .c(0L);
		}

        @Override
		public long getPosition() {
            return com.a.a.c_2.b(player)
                    .a((com.a.a.a.c_2<r, Long>) r::e)
                    .c(0L);
		}

        @Override
		public boolean isPlaying() {
            // True only when a() returns 3 and b() is true together; any other state code yields
            // false.
            return com.a.a.c_2.b(player)
                    .a((com.a.a.a.c_2<v, Boolean>) p -> p.a() == 3 && p.b())
                    .c(false);
		}

        @Override
        public int getBufferLoad() {
            return com.a.a.c_2.b(player)
                    .a((com.a.a.a.c_2<r, Integer>) r::f)
                    .c(0);
        }

        @Override
		public void attachSurface(Surface surface, Activity activity) {
            // Only reaches an already-built player; before that, previousTrack attaches
            // surfaceHolder's surface itself.
            com.a.a.c_2.b(player).a(p -> {
                p.a(surface);
            });
		}

        @Override
		public void mute() {
            com.a.a.c_2.b(player).a(p -> {
                p.a((Surface) null);
            });
		}

        @Override
		public void unmute() {
		}

        @Override
		public void releaseEngine() {
            // Releases only when p.a is above 23; otherwise releaseEngine leaves the player as it is.
            if (p.a > 23) {
                releasePlayer();
            }
		}

        @Override
		public void stop() {
			super.stop();
            // An IllegalArgumentException from playerHelper.b() is swallowed so that releasePlayer
            // below still runs.
            try {
                if (playerHelper != null) playerHelper.b();
            } catch (IllegalArgumentException e) {
                // ignored
            }
			releasePlayer();
        }

        @Override
		public void setSpeed(int percent) {
		}

        @Override
		public int getSpeed() {
			return 1;
		}

        @Override
        public float getVolume() {
            return com.a.a.c_2.b(player)
                    .a((com.a.a.a.c_2<v, Float>) v::g)
                    .c(0.0F);
        }

        @Override
		public void setVolume(float speed) {
            com.a.a.c_2.b(player).a(p -> {
                p.a(speed);
            });
		}

    /**
     * Scans renderers whose type equals rendererType, then their groups, then tracks, and returns
     * buildTrackInfo for the first selected track. Missing player, selector or mapped info, or no
     * selection, yields an empty MediaItem. getVideoTrack, getAudioTrack and getSubtitleTrack call
     * it with 2, 1 and 3.
     */
    private MediaItem applyAspectMode(int rendererType) {
        return com.a.a.c_2.b(trackSelector)
                .a((com.a.a.a.c_2<com.google.android.exoplayer2.f.e_2, MediaItem>) selector -> {

                    if (player == null || selector == null) {
                        return null;
                    }

                    final com.google.android.exoplayer2.f.e_2.a_2 mappedTrackInfo = selector.a();
                    if (mappedTrackInfo == null) {
                        return null;
                    }

                    final int rendererCount = mappedTrackInfo.a;
                    for (int i = 0; i < rendererCount; i++) {
                        if (player.a(i) == rendererType) {
                            final com.google.android.exoplayer2.source.r trackGroups = mappedTrackInfo.a(i);
                            final com.google.android.exoplayer2.f.f_2 trackSelection = trackSelections.a(i);

                            for (int j = 0; j < trackGroups.b; j++) {
                                final q trackGroup = trackGroups.a(j);
                                for (int k = 0; k < trackGroup.a; k++) {
                                    if (isTrackSelected(trackSelection, trackGroup, k)) {
                                        return buildTrackInfo(mappedTrackInfo, trackSelection, trackGroup, i, k, j);
                                    }
                                }
                            }
                        }
                    }
                    return null;
                })
                .a((com.a.a.a.e_2<MediaItem>) item -> item != null)
                .c(new MediaItem());
    }

    /**
     * Builds one menu entry from a track's Format; the description format depends on which check
     * on format.f holds, and the id is groupIdx + 1.
     */
    private static MediaItem buildTrackInfo(
            final com.google.android.exoplayer2.f.e_2.a_2 mappedTrackInfo,
            final com.google.android.exoplayer2.f.f_2 selection,
            final q trackGroup,
            final int rendererIdx,
            final int trackIdx,
            final int groupIdx) {

        final Format format = trackGroup.a(trackIdx);
        final String[] locale = DeviceUtils.parseLocale(format.v);
        final String trackName = format.a != null ? format.a : "";
        // format.b of -1 gives an empty string; otherwise it is divided by 1E6 with two decimals,
        // so 2500000 becomes "2.50Mbit".
        final String bitrate = format.b == -1 ? "" : String.format(Locale.US,
                "%.2fMbit", format.b / 1E6f);
        final String codecName = format.f;
        String description;
        // Joins all four parts with ", " and keeps empty ones, so a track with null a, resolution
        // 1920x1080 and b 2500000 reads ", <f>, 1920x1080, 2.50Mbit".
        if (android.a.b.a_2.a_3.d(format.f)) {
            final String resolution = format.j != -1 && format.k != -1
                    ? format.j + "x" + format.k : "";

            description = TextUtils.join(", ", new String[]{trackName, codecName, resolution, bitrate});
        } else if (android.a.b.a_2.a_3.c(format.f)) {
            description = String.format(Locale.getDefault(), "%s: %s (%s%s)",
                    format.a != null ? format.a : -1, getLanguage(format),
                    codecName, bitrate.length() > 0 ? "@" + bitrate : "");
        } else {
            description = String.format(Locale.getDefault(), "%s: %s",
                    format.a != null ? format.a : -1, getLanguage(format));
        }
        if (description.isEmpty()) {
            description = "unknown";
        }
        final int trackType;
        // Codes 0 and 1 both map to trackType 1, 3 maps to 2, and any other code, including 2,
        // maps to 0.
        switch (mappedTrackInfo.a(rendererIdx, groupIdx, trackIdx)) {
            case 0:
            case 1:
                trackType = 1;
                break;
            case 3:
                trackType = 2;
                break;
            default:
                trackType = 0;
                break;
        }
        // Group index plus one leaves id 0 free for the "Disabled" entry in getTrackList;
        // selectTrack subtracts the one again.
        return new MediaItem(groupIdx + 1, description, locale, trackType,
                isTrackSelected(selection, trackGroup, trackIdx),
                format.f
        );
    }

    /**
     * Yields an empty list when player, trackSelector or mapped info is missing. For each renderer
     * of the type it adds "Disabled" (id 0) then one entry per track; one audio renderer with two
     * single-track groups gives ids 0, 1, 2. Tracks in the same group share an id.
     */
    private List<Settings2> getTrackList(final int rendererType) {
        final List<Settings2> settingsList = new ArrayList<>();

        if (player == null || trackSelector == null) {
            return settingsList;
        }

        final com.google.android.exoplayer2.f.e_2.a_2 mappedTrackInfo = trackSelector.a();
        if (mappedTrackInfo == null) {
            return settingsList;
        }

        final int rendererCount = trackSelections.a;
        for (int i = 0; i < rendererCount; i++) {
            if (player.a(i) == rendererType) {
                final com.google.android.exoplayer2.source.r trackGroups = mappedTrackInfo.a(i);
                final com.google.android.exoplayer2.f.f_2 trackSelection = trackSelections.a(i);

                settingsList.add(new MediaItem(0, "Disabled", new String[]{"", ""}));

                for (int j = 0; j < trackGroups.b; j++) {
                    final q trackGroup = trackGroups.a(j);
                    for (int k = 0; k < trackGroup.a; k++) {
                        settingsList.add(buildTrackInfo(mappedTrackInfo, trackSelection,
                                trackGroup, i, k, j
                        ));
                    }
                }
            }
        }
        return settingsList;
    }

    /**
     * b() is compared by identity, so the selection must hold this exact group object, not an
     * equal copy, and c(trackIndex) must not return -1.
     */
    private static boolean isTrackSelected(
            final com.google.android.exoplayer2.f.f_2 selection,
            final q trackGroup,
            final int trackIndex) {

        return selection != null
                && selection.b() == trackGroup
                && selection.c(trackIndex) != -1;
    }

    /**
     * "und", the ISO 639 code for an undetermined language, is treated like an empty tag.
     */
    private static String getLanguage(Format f) {
        return !TextUtils.isEmpty(f.v) && !"und".equals(f.v)
                ? f.v : "";
    }

    /**
     * trackIndex is a menu id: 0 clears the override on every renderer of the type, and n above 0
     * selects group n - 1, so setAudioTrack(2) targets group 1. Logs and returns when player or
     * trackSelector is null.
     */
    private void selectTrack(final int rendererType, final int trackIndex) {

        if (player == null || trackSelector == null) {
            h.a.a_2.b("selectTrack error. Player: %s, trackSelector: %s", player, trackSelector);
            return;
        }

        final com.google.android.exoplayer2.f.e_2.a_2 trackInfo = trackSelector.a();
        final int rendererCount = trackSelections.a;
        for (int i = 0; i < rendererCount; i++) {
            if (player.a(i) == rendererType) {
                final com.google.android.exoplayer2.source.r trackGroups = trackInfo.a(i);
                if (trackIndex > 0) {
                    final com.google.android.exoplayer2.f.e_2.b_2 selection = new
                            com.google.android.exoplayer2.f.e_2.b_2(trackSelectionFactory, trackIndex - 1, 0);
                    trackSelector.a(i, trackGroups, selection);
                } else {
                    trackSelector.a(i, trackGroups, null);
                }
            }
        }
    }

        @Override
		public void setAudioTrack(int index) {
			// Type 1 matches getAudioTracks, so an id from that list selects the same group here.
			selectTrack(1, index);
		}

        @Override
		public void setSubtitleTrack(int index) {
			// Type 3 matches getSubtitleTracks, keeping list ids and selection indexes aligned.
			selectTrack(3, index);
		}

        @Override
		public void setSubtitleEncoding(String url) {
		}

        @Override
        public String getSubtitleEncoding() {
            return "utf-8";
        }

        @Override
        public Settings2 getVideoTrack() {
            // Type 2 queries renderers with player.a(i) equal to 2.
            return applyAspectMode(2);
        }

        @Override
        public List<Settings2> getAudioTracks() {
            return getTrackList(1);
        }

        @Override
        public Settings2 getAudioTrack() {
            return applyAspectMode(1);
        }

        @Override
        public List<Settings2> getSubtitleTracks() {
            return getTrackList(3);
        }

        @Override
        public Settings2 getSubtitleTrack() {
            return applyAspectMode(3);
        }

        @Override
        public boolean hasNativeVolume() {
            // Volume goes through the player's own a(float) and g() calls.
            return true;
        }

        @Override
        public void resume() {
            com.a.a.c_2.b(player).a(p -> {
                p.a(true);
            });
        }

        @Override
        public void previousTrack() {

            // Dropping any previous player first keeps the new trackSelector and eventListener
            // from mixing with old listeners.
            releasePlayer();

            // The isHeld guard makes repeated calls acquire the lock once.
            if (!wakeLock.isHeld()) wakeLock.acquire();

            setState(13);
            // A fresh helper each call; stop calls b() only on the latest one.
            playerHelper = new d_2(getActivity(), this);
            playerHelper.a();

            // sourceUri feeds only the permission check; the media source itself is built from
            // getUrl() further down.
            final String data = (String) getCurrentSource().getUrl().c("");
            sourceUri = Uri.parse(data);

            com.google.android.exoplayer2.source.j mediaSources[] =
                    new com.google.android.exoplayer2.source.j[1];

            // engine is the SubtitleSource stored by PlayerInjector.setSubtitleSource.
            engine.prepare();

            // Reading this source may need the storage permission first
            final boolean permissionRequested;
            // checkSelfPermission returns 0 for a granted permission; when the request is made,
            // permissionRequested blocks the build below, so this call ends without a player.
            if (p.a >= 23 && p.a(sourceUri)
                    && getActivity().checkSelfPermission("android.permission.READ_EXTERNAL_STORAGE") != 0) {
                getActivity().requestPermissions(new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, 0);
                permissionRequested = true;
            } else {
                permissionRequested = false;
            }
            if (!permissionRequested && player == null) {

                final com.google.android.exoplayer2.f.a_2.a_3 adaptiveTrackSelection =
                        new com.google.android.exoplayer2.f.a_2.a_3(allocator);

                // trackSelector must be assigned before PlayerEventHandler, which receives it.
                final com.google.android.exoplayer2.f.c_2 defaultTrackSelector =
                        new com.google.android.exoplayer2.f.c_2(adaptiveTrackSelection);
                defaultTrackSelector.a(new com.google.android.exoplayer2.f.c_2.c_3());
                trackSelector = defaultTrackSelector;
                eventListener = new PlayerEventHandler(trackSelector);

                player = com.google.android.exoplayer2.c_2.a(getActivity(), trackSelector,
                        new com.google.android.exoplayer2.c_2());
                // This object and eventListener each get r.a_2; this also gets f_2, the video and
                // e.k interfaces, and eventListener gets e_2, so the cue and track-change
                // callbacks here run on this instance.
                player.a((r.a_2) this);
                player.a((r.a_2) eventListener);
                player.a((f_2) this);
                player.a((com.google.android.exoplayer2.video.e_2) this);
                player.a((e_2) eventListener);
                player.a((com.google.android.exoplayer2.e.k) this);
                player.a(surfaceHolder.getSurface());

                // buildMediaSource throws IllegalStateException for a null URI or an unknown type;
                // the player stays built but without a source, and state 6 is set.
                try {
                    mediaSources[0] = buildMediaSource(Uri.parse(getUrl()), "");
                } catch (IllegalStateException e) {
                    h.a.a_2.b(e);
                    setState(6);
                    return;
                }

                final com.google.android.exoplayer2.source.j mediaSource =
                        mediaSources[0];
                // The source is handed over before a(true) is called on the player.
                player.a(mediaSource);
                player.a(true);
            }
        }

        /**
         * With the flag true the shared allocator goes to both n and g.p; with false both receive
         * null. libVersion is the first argument of g.p.
         */
        private com.google.android.exoplayer2.g.g_2.a_2 buildDataSourceFactory(boolean useBandwidthMeter) {
			return new n(
					context,
					useBandwidthMeter ? allocator : null,
                    new com.google.android.exoplayer2.g.p(
							libVersion,
							useBandwidthMeter ? allocator : null
					)
			);
		}

        /**
         * The type comes from ".<extension>" when extension is non-empty, else from the URI's last
         * path segment; previousTrack passes "", so the path decides. Cases 0 and 1 get a new
         * flag-false factory plus a wrapper of dataSourceFactory, and case 3 also gets a new
         * c.c_2().
         */
        private com.google.android.exoplayer2.source.j buildMediaSource(final Uri uri, final String extension) {
			if (uri == null) {
				throw new IllegalStateException("URI is null");
			}

			int type;
			try {
                type = p.h(!TextUtils.isEmpty(extension) ? ("." + extension) : uri.getLastPathSegment());
            } catch (NullPointerException e){
                h.a.a_2.b(e);
                type = -1;
            }
            final com.google.android.exoplayer2.source.j mediaSource;
			switch (type) {
				case 0:
					mediaSource = new com.google.android.exoplayer2.source.dash.c_2(
							uri,
							buildDataSourceFactory(false),
                            new com.google.android.exoplayer2.source.dash.f_2.a_2(dataSourceFactory),
							mainHandler2,
							eventListener
                    );
                    break;
                case 1:
                    mediaSource = new com.google.android.exoplayer2.source.smoothstreaming.d_2(
                            uri,
                            buildDataSourceFactory(false),
                            new com.google.android.exoplayer2.source.smoothstreaming.a_2.a_3(dataSourceFactory),
                            mainHandler2,
                            eventListener
                    );
                    break;
                case 2:
                    mediaSource = new com.google.android.exoplayer2.source.b.j(
                            uri,
                            dataSourceFactory,
                            mainHandler2,
                            eventListener
                    );
                    break;
                case 3:
                    mediaSource = new h_2(
                            uri,
                            dataSourceFactory,
                            new com.google.android.exoplayer2.c.c_2(),
                            mainHandler2,
                            eventListener
                    );
					break;
				default:
					throw new IllegalStateException("Unsupported type: " + type);
			}
			return mediaSource;
		}

        /**
         * A second call does nothing, since player is already null; afterwards the queries return
         * their defaults. playerHelper and subtitleView are left alone.
         */
        private void releasePlayer() {
			if (player != null) {
                player.c();
				player = null;
				trackSelector = null;
				eventListener = null;
			}
		}

    /**
     * Bodies left empty here and below satisfy the overridden interfaces; only the error,
     * track-change, cue, surface and IOException callbacks act.
     */
    @Override
    public void a(boolean isLoading) {
    }

    @Override
    public void a(boolean playWhenReady, int playbackState) {
    }

    @Override
    public void a(w timeline, Object manifest) {
    }

    /**
     * When e.type is 1: g.r.b_2 causes map to 17, s or decoder-initialization causes map by
     * rendererIndex to 15 (2), 16 (1) or 14, and other causes to 14; any other type maps to 6. A
     * decoder failure on renderer 1 with null decoderName and a secure decoder required sets 16
     * and reports error_no_secure_decoder.
     */
    @Override
    public void a(com.google.android.exoplayer2.e_2 e) {
        int state;
        String errorString = null;
        if (e.type == 1) {
            android.support.b.a.d_2.b(e.type == 1);
            final Exception exception = (Exception) e.getCause();
            if (exception instanceof com.google.android.exoplayer2.d.b_2.a_2) {
                // Special case for decoder initialization failures.
                final com.google.android.exoplayer2.d.b_2.a_2 decoderInitializationException =
                        (com.google.android.exoplayer2.d.b_2.a_2) exception;
                if (decoderInitializationException.decoderName == null) {
                    if (decoderInitializationException.getCause() instanceof com.google.android.exoplayer2.d.d_2.b_2) {
                        errorString = context.getString(R.string.error_querying_decoders);
                    } else if (decoderInitializationException.secureDecoderRequired) {
                        errorString = context.getString(R.string.error_no_secure_decoder,
                                decoderInitializationException.mimeType);
                    } else {
                        errorString = context.getString(R.string.error_no_decoder,
                                decoderInitializationException.mimeType);
                    }
                } else {
                    errorString = context.getString(R.string.error_instantiating_decoder,
                            decoderInitializationException.decoderName);
                }
            }
            if (exception instanceof com.google.android.exoplayer2.g.r.b_2) {
                state = 17;
            } else if (exception instanceof s || exception instanceof
                    com.google.android.exoplayer2.d.b_2.a_2) {
                if (e.rendererIndex == 2) {
                    state = 15;
                } else if (e.rendererIndex == 1) {
                    state = 16;
                } else {
                    state = 14;
                }
            } else {
                state = 14;
            }
        } else {
            state = 6;
        }
        setState(state);
        // Only decoder-initialization failures produce a message, and it is sent after the state
        // change.
        if (errorString != null) {
            h.a.a_2.b(errorString);
            events.b_(new PlayerError(errorString));
        }
    }

    @Override
    public void e_(int reason) {
    }

    @Override
    public void a(com.google.android.exoplayer2.q playbackParameters) {
    }

    // Keeps the current selection and reports when no audio track is selected
    @Override
    public void a(g_2 tracks) {

        // A null argument is replaced so later readers of trackSelections never see null.
        trackSelections = tracks != null ? tracks : new g_2();

        int subIndex = -1,
                audioIndex = -1,
                videoIndex = -1;
        final com.google.android.exoplayer2.f.e_2.a_2 mappedTrackInfo = trackSelector.a();

        if (mappedTrackInfo == null) {
            return;
        }

        // Records the last selected track index per renderer type, taking the type from
        // player.a(i).
        for (int i = 0; i < mappedTrackInfo.a; i++) {
            final com.google.android.exoplayer2.source.r trackGroup = mappedTrackInfo.a(i);
            final com.google.android.exoplayer2.f.f_2 selection = trackSelections.a(i);
            final int rendererType = player.a(i);
            for (int j = 0; j < trackGroup.b; j++) {
                final q trackGroupSet = trackGroup.a(j);
                for (int k = 0; k < trackGroupSet.a; k++) {
                    if (isTrackSelected(selection, trackGroupSet, k)) {
                        switch (rendererType) {
                            case 1:
                                audioIndex = k;
                                break;
                            case 2:
                                videoIndex = k;
                                break;
                            case 3:
                                subIndex = k;
                                break;
                            default:
                                break;
                        }
                    }
                }
            }
        }
        // Runs on every callback with no selected type-1 track, so repeated callbacks emit the
        // error repeatedly.
        if (audioIndex < 0) {
            events.b_(new PlayerError(context.getString(android.support.v4.a.b_2.audio_tracks_not_supported)));
        }    }

    @Override
    public void a(com.google.android.exoplayer2.a.c_2 capabilities) {
    }

    @Override
    public void a(List<com.google.android.exoplayer2.e.b_2> cues) {
        // subtitleView is set in setupSurface, which the constructor runs before any player
        // exists.
        subtitleView.a(cues);
    }

    @Override
    public void a(com.google.android.exoplayer2.b.d_2 counters) {
    }

    @Override
    public void a(String decoderName, long initializedTimestampMs, long initializationDurationMs) {
    }

    @Override
    public void a(Format format) {
    }

    @Override
    public void a(int count, long elapsedMs) {
    }

    @Override
    public void a(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
    }

    @Override
    public void a(Surface surface) {
        // Each call to this callback sets state 8.
        setState(8);
    }

    @Override
    public void b(com.google.android.exoplayer2.b.d_2 counters) {
    }

    @Override
    public int getVideoWidth() {
        // Reads j from the player's h() Format, the same field buildTrackInfo prints as width;
        // with no player the default is 0.
        return com.a.a.c_2.b(player)
                .a((com.a.a.a.c_2<v, Format>) v::h)
                .a((com.a.a.a.c_2<Format, Integer>) format -> format.j)
                .a(() -> 0);
    }

    @Override
    public int getVideoHeight() {
        // Reads k, paired with j in buildTrackInfo's resolution string; defaults to 0.
        return com.a.a.c_2.b(player)
                .a((com.a.a.a.c_2<v, Format>) v::h)
                .a((com.a.a.a.c_2<Format, Integer>) format -> format.k)
                .a(() -> 0);
    }

    @Override
    public void c(com.google.android.exoplayer2.b.d_2 counters) {
    }

    @Override
    public void a(int sessionId) {
    }

    @Override
    public void b(String decoderName, long initializedTimestampMs, long initializationDurationMs) {
    }

    @Override
    public void b(Format format) {
    }

    @Override
    public void a(int bufferSize, long bufferSizeMs, long elapsedSinceLastFeedMs) {
    }

    @Override
    public void d(com.google.android.exoplayer2.b.d_2 counters) {
    }

    @Override
    public void a(IOException error) {
        // Uses state 17, the same code the error callback gives to g.r.b_2 causes.
        setState(17);
    }

    @Override
    public void a(Metadata metadata) {

    }
    }
