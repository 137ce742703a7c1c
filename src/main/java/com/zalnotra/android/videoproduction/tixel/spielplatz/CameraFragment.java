/*
 * Sets up a camera preview and video recording screen. onCreate wires the parts together: a
 * SessionBootstrap creates the session, the compositor and the recorder, v.d creates the camera
 * client, the compositor's t0 extension supplies a camera output target, and its VisionExtension
 * receives preview buffers. Lifecycle calls are mirrored, with session, compositor and camera
 * started in that order on resume and stopped in reverse order on pause. The camera client is
 * marked as lacking permission until onRequestPermissionsResult reports that every requested
 * permission was granted. The inner ViewModel tracks display rotation, lens facing and recording
 * state for data binding.
 */
package com.zalnotra.android.videoproduction.tixel.spielplatz;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.display.DisplayManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import androidx.databinding.Observable;
import androidx.fragment.app.Fragment;

import com.zalnotra.android.videoproduction.R;
import com.zalnotra.android.videoproduction.tixel.dlc.DownloadableContentCatalog;
import com.zalnotra.android.videoproduction.tixel.spielplatz.dlc.CatalogNavigation;
import com.zalnotra.android.videoproduction.tixel.spielplatz.dlc.DownloadableContentAdapter;
import com.microsoft.clarity.ah0.b1;
import com.microsoft.clarity.ah0.t0;
import com.microsoft.clarity.cg0.v;
import com.microsoft.clarity.gg0.e;
import com.microsoft.clarity.nh0.a;
import com.microsoft.clarity.qh0.c;
import com.microsoft.clarity.qh0.d;
import com.taobao.taopai.business.session.SessionBootstrap;
import com.taobao.taopai.business.session.SessionClient;
import com.taobao.taopai.stage.Compositor;
import com.taobao.tixel.api.android.camera.CameraClient;
import com.taobao.tixel.api.media.MediaRecorder2;
import com.taobao.tixel.api.stage.VisionExtension;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public class CameraFragment extends Fragment
{
    private static final int REQUEST_CODE_PERMISSION = 0;

    private SessionBootstrap bootstrap;

    private SessionClient session;

    private Compositor compositor;

    private CameraClient cameraClient;

    /**
     * Created from the bootstrap in onCreate; the view model reports ready while f() returns 0 and
     * recording for any other value.
     */
    private c recorder;

    private ViewModel viewModel;

    private DownloadableContentCatalog catalog;

    private DownloadableContentAdapter catalogAdapter;

    private CatalogNavigation catalogNavigation;

    /**
     * Removed from viewModel in onDestroyView; it takes no action when a property changes.
     */
    private final Observable.OnPropertyChangedCallback onPropertyChanged = new Observable.OnPropertyChangedCallback()
    {
        @Override
        public void onPropertyChanged(Observable observable, int i)
        {
        }
    };

    private final DisplayManager.DisplayListener displayListener = new DisplayManager.DisplayListener() {
        @Override
        public void onDisplayAdded(int displayId) {
        }

        // Each display change re-reads the default display's rotation; the view model ignores
        // changes that leave the mapped rotation the same.
        @Override
        public void onDisplayChanged(int displayId) {
            DisplayManager displayManager = (DisplayManager) getActivity().getSystemService(Context.DISPLAY_SERVICE);
            viewModel.onDisplayChanged(displayManager);
        }

        @Override
        public void onDisplayRemoved(int displayId) {
        }
    };


    public CameraFragment()
    {
    }

    private void onPreviewConfigurationChanged()
    {
        cameraClient.getPreviewDisplayWidth();
        cameraClient.getPreviewDisplayHeight();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        return null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        final Activity activity = getActivity();

        DisplayManager displayManager = (DisplayManager) activity.getSystemService(Context.DISPLAY_SERVICE);
        // A Handler created without arguments uses the calling thread's looper, so display events
        // arrive on the thread running onCreate; the listener is unregistered in onDestroy.
        displayManager.registerDisplayListener(displayListener, new Handler());

        // The session created here is closed in onDestroy, after the compositor built from it.
        bootstrap = v.a(activity, savedInstanceState);
        session = bootstrap.createSessionClient();

        // The view model has to exist before v.d and the recorder setters, which all take it as an
        // argument.
        viewModel = new ViewModel();

        String authCode = getString(R.string.alinn_face_auth_code);
        compositor = bootstrap.createCameraCompositor(session, authCode);

        cameraClient = v.d(getContext(), viewModel);
        // Starts as not permitted; onRequestPermissionsResult updates this once the CAMERA and
        // RECORD_AUDIO request returns.
        cameraClient.setPermissionGranted(false);
        cameraClient.setVideoStrategy(new e(1280));
        cameraClient.setFacing(0);

        recorder = bootstrap.createRecorder(session);
        // The view model implements both MediaRecorder2.OnCompletionCallback and OnErrorCallback
        // and is passed to g and h.
        recorder.g(viewModel);
        recorder.h(viewModel);
        recorder.l(compositor.getExtension(b1.class));

        // Both extensions come from the same compositor, so the camera frames feed the pipeline
        // that onDestroy closes.
        t0 outputExtension = compositor.getExtension(t0.class);
        cameraClient.addOutputTarget(outputExtension.j());

        VisionExtension visionExtension = compositor.getExtension(VisionExtension.class);
        cameraClient.addCameraPreviewReceiver(visionExtension.getBufferConsumer());

        catalog = Bootstrap.newDownloadableContentCatalog(activity);
        catalogNavigation = new CatalogNavigation(catalog);

        // Seeds displayRotation from the current display, since the listener reports only later
        // changes.
        viewModel.onDisplayChanged(displayManager);
    }

    @Override
    public void onDestroy()
    {
        // Closes the compositor before the session it was created from, then detaches the display
        // listener added in onCreate.
        compositor.close();
        session.close();

        DisplayManager displayManager = (DisplayManager) getActivity().getSystemService(Context.DISPLAY_SERVICE);
        displayManager.unregisterDisplayListener(displayListener);

        super.onDestroy();
    }

    @Override
    public void onDestroyView()
    {
        if (catalogAdapter != null) {
            catalogAdapter.unbind();
        }
        viewModel.removeOnPropertyChangedCallback(onPropertyChanged);

        super.onDestroyView();
    }

    @Override
    public void onPause()
    {
        // Reverse of onResume: camera first, then compositor, then session.
        cameraClient.stop();
        compositor.onPause();
        session.onPause();

        super.onPause();
    }

    @Override
    public void onResume()
    {
        super.onResume();

        session.onResume();
        compositor.onResume();
        cameraClient.start();
    }

    @Override
    public void onStart()
    {
        super.onStart();

        session.onStart();

        // The result reaches onRequestPermissionsResult, which enables the camera client only when
        // every permission is granted.
        requestPermissions(new String[] { Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO }, REQUEST_CODE_PERMISSION);
    }

    @Override
    public void onStop()
    {
        session.onStop();

        super.onStop();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults)
    {
        // An empty grantResults array counts as denied; otherwise each entry must equal
        // PERMISSION_GRANTED, so a single denial, such as RECORD_AUDIO alone, also keeps the
        // camera disabled.
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        cameraClient.setPermissionGranted(granted);
    }

    public class ViewModel extends BaseObservable implements CameraClient.Callback, MediaRecorder2.OnCompletionCallback, MediaRecorder2.OnErrorCallback
    {
        /**
         * Last value returned by a.a; starts at 0 and changes only in onDisplayChanged.
         */
        private int displayRotation;

        @Override
        public void onConfigure(CameraClient client) {

        }

        @Override
        public void onOpen(CameraClient client) {

        }

        @Override
        public void onError(CameraClient client, int error, @NonNull Exception ex) {

        }

        @Override
        public void onPreviewStart(CameraClient client) {

        }

        @Override
        public void onStop(CameraClient client) {

        }

        @Override
        public void onError(MediaRecorder2 mr, int error, Throwable t)
        {
            // Recorder errors show a short toast and stop the recorder.
            Toast.makeText(getContext(), R.string.error_recorder, Toast.LENGTH_SHORT).show();

            recorder.stop();
        }

        @Override
        public void onCompletion(MediaRecorder2 mr)
        {
        }

        public void onDisplayChanged(DisplayManager displayManager)
        {
            // Compares the mapped value a.a(rotation) with the stored one but hands the raw
            // Surface rotation constant to the camera client; onConfigure runs only when the
            // mapped value changes.
            int rotation = displayManager.getDisplay(Display.DEFAULT_DISPLAY).getRotation();
            int displayRotation = a.a(rotation);
            if (displayRotation == this.displayRotation) {
                return;
            }

            this.displayRotation = displayRotation;
            cameraClient.setDisplayRotation(rotation);

            onConfigure(cameraClient);
        }

        @Bindable
        public String getDisplayRotationString()
        {
            return "" + displayRotation;
        }

        @Bindable
        public Object getPreviewConfiguration()
        {
            return null;
        }

        @Bindable
        public boolean getLensFacingFront()
        {
            // Facing 0 counts as front here, and onCreate starts the client at 0.
            return cameraClient.getFacing() == 0;
        }

        public void setLensFacingFront(boolean enabled)
        {
            // Maps true to 0 and false to 1, and skips setFacing when the client already has that
            // value.
            int facing = enabled ? 0 : 1;
            if (facing == cameraClient.getFacing()) {
                return;
            }

            cameraClient.setFacing(facing);
        }

        @Bindable
        public boolean getRecorderReady()
        {
            return recorder.f() == 0;
        }

        @Bindable
        public boolean getRecording()
        {
            return recorder.f() != 0;
        }

        @Bindable
        public void setRecording(boolean recording)
        {
            // A start failure shows a toast and is not rethrown, so the binding caller never sees
            // the exception.
            if (recording) {
                d params = newRecorderCreateInfo();

                try {
                    recorder.m(params);
                }
                catch (Exception ex) {
                    Toast.makeText(getContext(), R.string.error_recorder_start_failure, Toast.LENGTH_SHORT).show();
                }
            }
            else {
                recorder.stop();
            }
        }

        /**
         * Builds recording parameters: an .mp4 path in the external cache directory named with the
         * current time, formatted by a pattern from string resources, plus two size pairs.
         */
        private d newRecorderCreateInfo()
        {
            Context context = getContext();

            d params = new d();
            File recordingDirectory = context.getExternalCacheDir();
            String filePattern = getString(R.string.video_file_date_format_pattern);
            String time = new SimpleDateFormat(filePattern).format(new Date());

            params.a_5 = new File(recordingDirectory, time + ".mp4").getAbsolutePath();

            // Both the a,b pair and the c,d pair receive the preview display width and height.
            params.a = cameraClient.getPreviewDisplayWidth();
            params.b = cameraClient.getPreviewDisplayHeight();

            params.c = cameraClient.getPreviewDisplayWidth();
            params.d = cameraClient.getPreviewDisplayHeight();

            // Fixed values 48000 and 1 go into fields e and f.
            params.e = 48000;
            params.f = 1;

            return params;
        }

        @SuppressWarnings("unused")
        public void onCatalogNavigationBack(View view)
        {
            // Click handler reachable from layout bindings; catalogNavigation is built in onCreate
            // from the downloadable content catalog.
            catalogNavigation.back();
        }
    }
}
