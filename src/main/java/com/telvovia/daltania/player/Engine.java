package com.telvovia.daltania.player;

import android.content.Context;

import com.azad.hama.pro.iptv.R;
import com.telvovia.daltania.model.EntityFactory;
import com.telvovia.daltania.model.PlayerControl;
import com.telvovia.daltania.player.api.PlaybackController;
import com.telvovia.daltania.player.api.PlayerEvent;
import com.telvovia.daltania.player.api.SubtitleSource;
import com.telvovia.daltania.player.engine.PlaybackListener;
import com.telvovia.daltania.player.engine.PlayerOption;
import com.telvovia.daltania.player.media.MediaItem;
import com.telvovia.daltania.playlist.api.DisplayRenderer;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The player manager. It keeps the registered player types ("auto" is FailoverPlayer and
 * "external" ExternalPlayer; MainActivity registers exo, ijk and mpv), creates the player of the
 * activated type and relays its state changes on one subject, which FailoverPlayer also feeds with
 * the events of its engines. Its fields are set by injection/ContextInjector.
 */
public final class Engine implements PlaybackListener {

    private static final String DEFAULT_TYPE = "exo";

    private static Engine instance;

    Context context;
    DisplayRenderer renderer;
    PlaybackController controller;
    SubtitleSource subtitles;
    EntityFactory settings;

    private final Map<String, PlayerOption> options = new LinkedHashMap<>();
    private final b.b.g.a_2<PlayerEvent> eventSubject = b.b.g.a_2.b();
    private PlayerControl player;
    private b.b.b.b_2 subscription;
    private String currentKey = DEFAULT_TYPE;

    private Engine() {
        registerPlayer("auto", R.string.auto_player_name, FailoverPlayer.class);
        registerPlayer("external", R.string.external_player_name, ExternalPlayer.class);
    }

    public static synchronized Engine getInstance() {
        if (instance == null) {
            instance = new Engine();
            android.a.b.a_2.a_3.s().inject(instance);
        }
        return instance;
    }

    /**
     * The class registered for a type key, or null.
     */
    public static Class parseType(String key) {
        PlayerOption option = getInstance().options.get(key);
        return option == null ? null : option.getPlayerClass();
    }

    /**
     * Creates a player of the given class, which takes over the media of current; current, if
     * any, is released before the new one is made. Null when the class is null or cannot be
     * created.
     */
    public PlayerControl createPlayer(PlayerControl current, Class playerClass) {
        PlayerControl created = null;
        MediaItem media = current == null ? null : current.getMediaInfo();
        if (current != null) {
            current.release();
        }
        if (playerClass != null) {
            try {
                created = (PlayerControl) playerClass.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                h.a.a_2.b(e.getCause() != null ? e.getCause() : e);
            }
        }
        if (media != null && created != null) {
            created.setMediaInfo(media);
        }
        return created;
    }

    public b.b.g.a_2<PlayerEvent> getEventSubject() {
        return eventSubject;
    }

    @Override
    public b.b.k<PlayerEvent> getEvents() {
        return eventSubject;
    }

    @Override
    public b.b.k<Boolean> whenReady() {
        return b.b.k.a(true);
    }

    @Override
    public synchronized PlayerControl getPlayerControl() {
        if (player == null) {
            activate(currentKey);
        }
        return player;
    }

    @Override
    public void registerPlayer(String key, int titleRes, Class playerClass) {
        options.put(key, new Option(key, titleRes, playerClass));
    }

    @Override
    public PlayerOption selectPlayer(String key) {
        PlayerOption option = options.get(key);
        return option != null ? option : options.get(DEFAULT_TYPE);
    }

    @Override
    public PlayerOption getPlayer(Class playerClass) {
        for (PlayerOption option : options.values()) {
            if (option.getPlayerClass() == playerClass) {
                return option;
            }
        }
        return null;
    }

    @Override
    public Map<String, PlayerOption> getVideoOptions() {
        return options;
    }

    @Override
    public String getCurrentVideoKey() {
        return currentKey;
    }

    @Override
    public void restartPlayback() {
        PlayerControl current = getPlayerControl();
        MediaItem media = current.getMediaInfo();
        if (!media.getUrl().c("").isEmpty()) {
            current.open(media);
        }
    }

    @Override
    public synchronized void onRelease(PlayerControl released) {
        if (released == player) {
            if (subscription != null) {
                subscription.a();
            }
            player = null;
        }
        released.stop();
        released.reset();
        released.releaseEngine();
    }

    /**
     * Makes the type the one in use; the player in use is released and replaced, so the new one
     * is made for the activity that now shows the video (MainActivity activates on every start).
     */
    private synchronized void activate(String key) {
        currentKey = key;
        PlayerOption option = options.get(key);
        player = createPlayer(player, option == null ? null : option.getPlayerClass());
        if (player != null) {
            subscription = player.observeStates().b(eventSubject::b_, h.a.a_2::b);
        }
    }

    private final class Option implements PlayerOption {
        private final String key;
        private final int title;
        private final Class playerClass;

        Option(String key, int title, Class playerClass) {
            this.key = key;
            this.title = title;
            this.playerClass = playerClass;
        }

        @Override
        public Class getPlayerClass() {
            return playerClass;
        }

        @Override
        public int getTitle() {
            return title;
        }

        @Override
        public void activate() {
            Engine.this.activate(key);
        }
    }
}
