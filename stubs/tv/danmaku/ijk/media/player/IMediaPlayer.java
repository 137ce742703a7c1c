package tv.danmaku.ijk.media.player;

/** Stand-in for ijkplayer's player interface: the position and the listener types callers use. */
public interface IMediaPlayer {

    long getCurrentPosition();

    long getDuration();

    /** Shows the picture on the given surface. */
    void setDisplay(android.view.SurfaceHolder holder);

    interface OnPreparedListener {
        void onPrepared(IMediaPlayer mp);
    }

    interface OnCompletionListener {
        void onCompletion(IMediaPlayer mp);
    }

    interface OnErrorListener {
        boolean onError(IMediaPlayer mp, int what, int extra);
    }

    interface OnInfoListener {
        boolean onInfo(IMediaPlayer mp, long what, long extra, long ext, Object obj);
    }
}
