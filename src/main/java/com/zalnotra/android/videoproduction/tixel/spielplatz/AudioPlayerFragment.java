/*
 * Hosts an audio player for one screen: onCreate builds the player object and an
 * AudioPlayerViewModel, hands the player to the view model, then applies a configuration built
 * with h.b. Lifecycle callbacks drive the player in nested pairs: u(true) and u(false) across
 * onStart and onStop, and t(true) and t(false) across onResume and onPause. A picker result with
 * request code 1 and RESULT_OK passes the picked URI to the view model, which forwards the
 * resolved file path to the player. onStart requests storage read permission each time the
 * fragment starts.
 */
package com.zalnotra.android.videoproduction.tixel.spielplatz;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.microsoft.clarity.ng0.f;
import com.microsoft.clarity.sg0.h;
import com.taobao.taopai.media.MediaPlayer2;

public class AudioPlayerFragment extends Fragment
{
    /**
     * Request code matched in onActivityResult; results with any other code are only passed on to
     * the superclass.
     */
    private static final int REQUEST_CODE_OPEN_AUDIO_PICKER = 1;

    private static final int REQUEST_CODE_PERMISSION = 2;

    /**
     * Created in onCreate and closed in onDestroy; viewModel holds the same instance after
     * setPlayer.
     */
    private f audioPlayer;

    private AudioPlayerViewModel viewModel;

    public AudioPlayerFragment()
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
        switch (requestCode) {
            case REQUEST_CODE_OPEN_AUDIO_PICKER:
                onAudioPickerResult(resultCode, data);
                break;

        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        Context context = getContext();

        // The player has to exist before setPlayer, because setPlayer calls into it at once.
        audioPlayer = new f();

        viewModel = new AudioPlayerViewModel(context);
        viewModel.setPlayer(audioPlayer);

        h config = new h.b()
            .g(true)
            .i(true)
            .d();

        // The configuration is applied only after setPlayer, so the player already has the view
        // model's path and listeners when it receives it.
        audioPlayer.O(config);
    }

    @Override
    public void onDestroy()
    {
        audioPlayer.close();

        super.onDestroy();
    }

    @Override
    public void onPause()
    {
        // Runs before super.onPause, mirroring onResume, which calls t(true) only after
        // super.onResume.
        audioPlayer.t(false);

        super.onPause();
    }

    @Override
    public void onResume()
    {
        super.onResume();

        audioPlayer.t(true);
    }

    @Override
    public void onStart()
    {
        super.onStart();

        audioPlayer.u(true);

        // The answer arrives in onRequestPermissionsResult, which only forwards it to the
        // superclass.
        requestPermissions(new String[] { Manifest.permission.READ_EXTERNAL_STORAGE }, REQUEST_CODE_PERMISSION);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults)
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onStop()
    {
        audioPlayer.u(false);

        super.onStop();
    }

    private void onAudioPickerResult(int resultCode, Intent data)
    {
        // A cancelled pick leaves the current audio unchanged.
        if (Activity.RESULT_OK == resultCode) {
            viewModel.setAudioUri(data.getData());
        }
    }

    @SuppressWarnings("unused")
    private void onPlayerProgress(MediaPlayer2 player, int timestampMillis)
    {
    }
}
