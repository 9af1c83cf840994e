package com.telvovia.player.api;

import is.xyz.mpv.EventObserver;

/**
 * Observer that passes mpv events on to the owning MpvPlayer, one private helper per event id.
 */
final class MpvPlayer$1 implements EventObserver {

    private MpvPlayer player;

    MpvPlayer$1(MpvPlayer player) {
        this.player = player;
    }

    @Override
    public void eventProperty(String property) {
    }

    @Override
    public void eventProperty(String property, Long value) {
    }

    @Override
    public void eventProperty(String property, Boolean value) {
    }

    @Override
    public void eventProperty(String property, String value) {
    }

    @Override
    public void event(int eventId) {
        // Event ids that are not listed here are ignored.
        switch (eventId) {
            case 7:
                MpvPlayer.access$1400(player);
                break;
            case 12:
                MpvPlayer.access$900(player);
                break;
            case 13:
                MpvPlayer.access$1000(player);
                break;
            case 17:
                MpvPlayer.access$1100(player);
                break;
            case 19:
                MpvPlayer.access$1200(player);
                break;
            case 20:
                MpvPlayer.access$1300(player);
                break;
            // Event 21 is the only case that calls updateState, and it runs before access$800;
            // keep that order when editing.
            case 21:
                player.updateState();
                MpvPlayer.access$800(player);
                break;
        }
    }
}
