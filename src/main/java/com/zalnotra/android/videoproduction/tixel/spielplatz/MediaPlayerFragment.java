/*
 * Plays a video file the user picks. onCreate creates the player object and applies a
 * configuration built with h.b that includes one-second and ten-second values in microseconds. It
 * then passes the inner ViewModel, which implements MediaPlayer2's progress and state callbacks,
 * to q and s. A picker result with request code 0 sets the player's source path, and the surface
 * callback passes the surface to f0 when it is created and null when it is destroyed. Lifecycle
 * callbacks call u across onStart and onStop and t across onResume and onPause, while the
 * ViewModel exposes position, duration and playback rate for data binding.
 */
package com.zalnotra.android.videoproduction.tixel.spielplatz;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import androidx.fragment.app.Fragment;

import com.zalnotra.android.videoproduction.tixel.android.content.ContentSupport;
import com.microsoft.clarity.mg0.t0;
import com.microsoft.clarity.sg0.h;
import com.taobao.taopai.media.MediaPlayer2;

import java.io.File;
import java.util.concurrent.TimeUnit;

public class MediaPlayerFragment extends Fragment
{
    /**
     * Matched in onActivityResult; other request codes are ignored after the superclass call.
     */
    private static final int REQUEST_CODE_OPEN_VIDEO_PICKER = 0;

    private t0 player;

    private ViewModel viewModel;

    public MediaPlayerFragment()
    {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        return null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case REQUEST_CODE_OPEN_VIDEO_PICKER:
                onVideoPickerResult(resultCode, data);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        player = new t0();

        // TimeUnit.SECONDS.toMicros turns 1 and 10 seconds into 1000000 and 10000000 microseconds,
        // the two arguments given to the builder's h method.
        h config = new h.b()
            .h(TimeUnit.SECONDS.toMicros(1), TimeUnit.SECONDS.toMicros(10))
            .g(true)
            .i(true)
            .d();

        player.g0(config);

        viewModel = new ViewModel();

        player.q(viewModel);
        player.s(viewModel);
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();

        player.close();
    }

    @Override
    public void onPause()
    {
        // t(false) runs before super.onPause and t(true) after super.onResume, so the toggle stays
        // nested inside the resumed state.
        player.t(false);

        super.onPause();
    }

    @Override
    public void onResume()
    {
        super.onResume();
        
        player.t(true);
    }

    @Override
    public void onStart()
    {
        super.onStart();

        // Paired with u(false) in onStop, which runs before super.onStop.
        player.u(true);
    }

    @Override
    public void onStop()
    {
        player.u(false);

        super.onStop();
    }

    private void onVideoPickerResult(int resultCode, Intent data)
    {
        // Only RESULT_OK changes the source, and only when ContentSupport resolves the URI to a
        // file.
        if (Activity.RESULT_OK == resultCode) {
            Uri uri = data.getData();
            File file = ContentSupport.getPath(getContext(), uri);

            if (file != null) {
                player.d0(file.getAbsolutePath());
            }
        }
    }

    /**
     * The player gets a new surface each time one is created, and f0(null) detaches it when the
     * holder's surface is destroyed.
     */
    private final SurfaceHolder.Callback surfaceCallback = new SurfaceHolder.Callback()
    {
        @Override
        public void surfaceChanged(@NonNull SurfaceHolder holder, int format, int width, int height)
        {
        }

        @Override
        public void surfaceCreated(@NonNull SurfaceHolder holder)
        {
            player.f0(holder.getSurface());
        }

        @Override
        public void surfaceDestroyed(@NonNull SurfaceHolder holder)
        {
            player.f0(null);
        }
    };

    public class ViewModel extends BaseObservable implements MediaPlayer2.OnProgressCalback, MediaPlayer2.OnStateChangedCallback
    {
        @Override
        public void onProgress(MediaPlayer2 player, int progress)
        {
        }

        @Override
        public void onStateChanged(MediaPlayer2 player, int oldState, int newState)
        {
        }

        @Bindable
        public int getCurrentTimeMillis()
        {
            return player.J();
        }

        @Bindable
        public int getDurationMillis()
        {
            return player.j();
        }

        @Bindable
        public int getPlaybackRateMillis()
        {
            // Rate is exposed as thousandths: a K() of 0.75 gives 750, and
            // setPlaybackRateMillis(750) passes 750 / 1000f = 0.75f to b0.
            return (int) (player.K() * 1000);
        }

        public void setPlaybackRateMillis(int progress)
        {
            // Comparing with the truncated thousandths avoids a b0 call when a binding writes back
            // the value it just read.
            if (progress == getPlaybackRateMillis()) {
                return;
            }

            player.b0(progress / 1000f);
        }
    }
}
