/*
 * Exposes one audio player to data binding: the getters read position, duration, rate, playing and
 * seeking state from the player object, and the setters write values back to it. The audio source
 * is kept as a URI and converted to a file path through ContentSupport each time the player is
 * handed over in setPlayer or the URI changes in setAudioUri. setPlayer has to run before any
 * getter or setter that reads the player field.
 */
package com.zalnotra.android.videoproduction.tixel.spielplatz;

import android.content.Context;
import android.net.Uri;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.zalnotra.android.videoproduction.tixel.android.content.ContentSupport;
import com.microsoft.clarity.ng0.f;
import com.taobao.taopai.media.MediaPlayer2;

import java.io.File;

public class AudioPlayerViewModel extends BaseObservable
{
    private final Context context;

    private f player;

    private Uri audioUri;

    public AudioPlayerViewModel(Context context)
    {
        this.context = context;
    }

    public void setPlayer(f player)
    {
        this.player = player;

        // Passes the current path, null until a URI is set, and registers this object's progress
        // and state-change methods.
        this.player.N(getAudioPath());
        this.player.q(this::onPlayerProgress);
        this.player.s(this::onPlayerStateChanged);
    }

    /**
     * The value names audioUri as this property's dependency, so a change notification for
     * audioUri also refreshes the path.
     */
    @Bindable("audioUri")
    public String getAudioPath()
    {
        if (null == audioUri) {
            return null;
        }

        // Yields null both when no URI is set and when ContentSupport cannot map the URI to a
        // file.
        File file = ContentSupport.getPath(context, audioUri);

        return file != null ? file.toString() : null;
    }

    @Bindable
    public String getAudioUri()
    {
        return audioUri != null ? audioUri.toString() : null;
    }

    @Bindable
    public int getCurrentTimeMillis()
    {
        return player.A();
    }

    public void setCurrentTimeMillis(int position)
    {
        // Skips L when the target equals A(), so a binding that writes back the position it just
        // read causes no extra call.
        if (player.A() == position) {
            return;
        }

        player.L(position);
    }

    @Bindable
    public int getDurationMillis()
    {
        return player.j();
    }

    /**
     * Formats B() with three decimals, for example 1.25 becomes "1.250".
     */
    @Bindable("playbackRateMillis")
    public String getPlaybackRateString()
    {
        return String.format("%.3f", player.B());
    }

    @Bindable
    public int getPlaybackRateMillis()
    {
        return (int) (player.B() * 1000);
    }

    /**
     * Rates travel as integer thousandths: 1500 becomes 1.5f here, and getPlaybackRateMillis turns
     * 1.5 back into 1500, dropping anything finer than one thousandth.
     */
    public void setPlaybackRateMillis(int millis)
    {
        float rate = millis / 1000f;

        if (player.B() == rate) {
            return;
        }

        player.M(rate);
    }

    @Bindable
    public boolean isPlaying()
    {
        return player.n();
    }

    public void setPlaying(boolean enabled)
    {
        player.t(enabled);
    }

    @Bindable
    public boolean isSeeking()
    {
        return player.D();
    }

    public void setAudioUri(Uri uri)
    {
        audioUri = uri;

        // The null check lets a URI be stored before setPlayer; setPlayer then picks up the stored
        // path.
        if (null != player) {
            player.N(getAudioPath());
        }
    }

    private void onPlayerProgress(MediaPlayer2 player, int timestampMillis)
    {
    }

    private void onPlayerStateChanged(MediaPlayer2 player, int oldState, int newState)
    {
    }
}
