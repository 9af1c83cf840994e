// Stand-in for ijkplayer's IjkMediaInfo.
package tv.danmaku.ijk.media.player;

public class IjkMediaInfo {
    public IjkMediaMeta mMeta;
}
