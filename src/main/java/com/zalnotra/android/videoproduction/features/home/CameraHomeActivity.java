package com.zalnotra.android.videoproduction.features.home;

import android.content.ContentUris;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnotra.android.videoenable.module.savevideo.SaveVideoModel;
import com.zalnotra.android.videoproduction.R;
import com.zalnotra.android.videoproduction.base.BaseVPActivity;
import com.zalnotra.android.videoproduction.base.VPSectionManager;
import com.zalnotra.android.videoproduction.features.album.VideoInfo;
import com.zalnotra.android.videoproduction.features.upload.UploadHelper;
import com.zalnotra.android.videoproduction.tixel.android.content.LiveQuery;
import com.zalnotra.android.videoproduction.tixel.android.content.Queries;
import com.zalnotra.android.videoproduction.tixel.android.content.UserMedia;
import com.zalnotra.android.videoproduction.tixel.android.databinding.AdapterListChangedCallback;
import com.microsoft.clarity.cg0.v;
import com.microsoft.clarity.qh0.c;
import com.taobao.taopai.business.session.SessionBootstrap;
import com.taobao.taopai.business.session.SessionClient;
import com.taobao.tixel.api.media.MediaRecorder2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.AbstractList;

import io.reactivex.disposables.Disposable;

/**
 * The recorder: records a clip with the session's recorder in the chosen aspect ratio
 * (RecorderModel works out the output size), or imports one from the album (the user's videos, listed
 * through VPSectionManager), then uploads it with its first frame as the cover to
 * the media center and hands the saved video back to the caller with the video params.
 */
public class CameraHomeActivity extends BaseVPActivity implements MediaRecorder2.OnCompletionCallback, MediaRecorder2.OnErrorCallback {

    public static final String EXTRA_VIDEO_ID = "videoId";
    public static final String EXTRA_COVER_URL = "coverUrl";

    private SessionClient session;
    private c recorder;
    private RecorderModel recorderModel;

    private View frame;
    private View preview;
    private TextView recordButton;
    private TextView ratioButton;
    private TextView uploadButton;
    private TextView status;
    private RecyclerView albumList;
    private LiveQuery<UserMedia> albumQuery;
    private boolean albumQueried;

    private String recordingPath;
    private long recordingStart;
    private long recordedDuration;
    private String recordedPath;
    private Disposable upload;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vp_activity_camera_home);
        frame = findViewById(R.id.vp_camera_frame);
        preview = findViewById(R.id.vp_camera_preview);
        frame.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            if (right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop) {
                frame.post(this::fitPreview);
            }
        });
        recordButton = findViewById(R.id.vp_camera_record);
        ratioButton = findViewById(R.id.vp_camera_ratio);
        uploadButton = findViewById(R.id.vp_camera_upload);
        status = findViewById(R.id.vp_camera_status);
        albumList = findViewById(R.id.vp_camera_album_list);
        albumList.setLayoutManager(new GridLayoutManager(this, 3));
        albumQuery = new LiveQuery<>(this);
        albumQuery.setQuery(Queries::listMediaStoreVideos);
        RecyclerView.Adapter<?> albumAdapter = VPSectionManager.getInstance().new Adapter(new AbstractList<VideoInfo>() {
            @Override
            public VideoInfo get(int index) {
                UserMedia media = albumQuery.getList().get(index);
                return new VideoInfo(ContentUris.withAppendedId(media.baseUri, media.id).toString(), media.duration, 0);
            }

            @Override
            public int size() {
                return albumQuery.getList().size();
            }
        }, item -> onAlbumVideoPicked((VideoInfo) item));
        albumQuery.getObservable().addOnListChangedCallback(new AdapterListChangedCallback<>(albumAdapter));
        albumList.setAdapter(albumAdapter);
        findViewById(R.id.vp_camera_album).setOnClickListener(view -> onAlbumClick());

        SessionBootstrap bootstrap = v.a(this, savedInstanceState);
        session = bootstrap.createSessionClient();
        recorder = bootstrap.createRecorder(session);
        recorder.g(this);
        recorder.h(this);
        recorderModel = new RecorderModel(this, bootstrap.createAudioCaptureDevice(session, new Handler()),
                session.getProject(), recorder);

        recordButton.setOnClickListener(view -> onRecordClick());
        ratioButton.setOnClickListener(view -> onRatioClick());
        uploadButton.setOnClickListener(view -> onUploadClick());
        updateViews();
    }

    private void onRecordClick() {
        if (recorderModel.isRecording()) {
            recorder.stop();
        } else if (recorderModel.beforeStartRecord()) {
            com.microsoft.clarity.qh0.d info = recorderModel.newRecorderCreateInfo();
            recordingPath = info.a_5;
            recordingStart = SystemClock.elapsedRealtime();
            recorder.m(info);
        }
        updateViews();
    }

    private void onRatioClick() {
        // modes 0 to 3: 9:16, 1:1, 16:9, 3:4 (vp_aspect_ratios names them in this order)
        recorderModel.setVideoAspectRatioMode((recorderModel.getVideoAspectRatioMode() + 1) % 4);
        recorderModel.setInputVideo(recorderModel.getPreviewDisplayWidth(), recorderModel.getPreviewDisplayHeight(),
                0, new float[] {1, 0, 0, 0, 1, 0, 0, 0, 1});
        updateViews();
    }

    /** Shows or hides the album; its query runs from the first showing on (a query started again lists its videos again). */
    private void onAlbumClick() {
        if (albumList.getVisibility() == View.VISIBLE) {
            albumList.setVisibility(View.GONE);
        } else if (!recorderModel.isRecording()) {
            albumList.setVisibility(View.VISIBLE);
            if (!albumQueried) {
                albumQueried = true;
                albumQuery.start();
            }
        }
    }

    /** The picked video is copied beside the recordings and stands for the recorded clip. */
    private void onAlbumVideoPicked(VideoInfo video) {
        onAlbumClick();
        Uri uri = Uri.parse(video.getPath());
        File copy = new File(getExternalCacheDir(), "album_" + ContentUris.parseId(uri) + ".mp4");
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            Files.copy(in, copy.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException | RuntimeException e) {
            status.setText(R.string.vp_album_import_failed);
            return;
        }
        recordedPath = copy.getPath();
        recordedDuration = video.getDuration();
        updateViews();
    }

    @Override
    public void onCompletion(MediaRecorder2 sender) {
        recordedPath = recordingPath;
        recordedDuration = SystemClock.elapsedRealtime() - recordingStart;
        updateViews();
    }

    @Override
    public void onError(MediaRecorder2 sender, int what, Throwable error) {
        Toast.makeText(this, R.string.error_recorder, Toast.LENGTH_SHORT).show();
        updateViews();
    }

    private void onUploadClick() {
        String cover;
        try {
            cover = writeCover(recordedPath);
        } catch (IOException e) {
            status.setText(R.string.vp_upload_failed);
            return;
        }
        VideoInfo videoInfo = new VideoInfo(recordedPath, recordedDuration, recorderModel.getVideoAspectRatioMode());
        UploadHelper.uploadCoverAndVideo(videoInfo, cover, recordedPath, videoParams, new UploadHelper.UploadCallback() {
            @Override
            public void onStart(Disposable disposable) {
                upload = disposable;
                uploadButton.setEnabled(false);
            }

            @Override
            public void onProgress(int progress) {
                status.setText(getString(R.string.vp_uploading, progress));
            }

            @Override
            public void onSuccess(SaveVideoModel saveVideoModel) {
                setResult(RESULT_OK, createIntentWithVideoParams()
                        .putExtra(EXTRA_VIDEO_ID, saveVideoModel.videoFileId)
                        .putExtra(EXTRA_COVER_URL, saveVideoModel.coverUrl));
                finish();
            }

            @Override
            public void onFailure(Throwable e) {
                status.setText(R.string.vp_upload_failed);
                uploadButton.setEnabled(true);
            }
        });
    }

    /** The clip's first frame as a JPEG beside it; a blank frame of the video's size when the clip gives none. */
    private String writeCover(String videoPath) throws IOException {
        Bitmap frame = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(videoPath);
            frame = retriever.getFrameAtTime(0);
        } catch (RuntimeException e) {
            // not a clip the retriever reads
        } finally {
            retriever.release();
        }
        if (frame == null) {
            frame = Bitmap.createBitmap(recorderModel.getVideoOutputWidth(), recorderModel.getVideoOutputHeight(),
                    Bitmap.Config.ARGB_8888);
        }
        File cover = new File(videoPath.substring(0, videoPath.lastIndexOf('.')) + "_cover.jpg");
        try (OutputStream out = new FileOutputStream(cover)) {
            frame.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return cover.getPath();
    }

    private void updateViews() {
        boolean recording = recorderModel.isRecording();
        recordButton.setText(recording ? R.string.vp_record_stop : R.string.vp_record_start);
        ratioButton.setText(getResources().getStringArray(R.array.vp_aspect_ratios)[recorderModel.getVideoAspectRatioMode()]);
        ratioButton.setEnabled(!recording);
        uploadButton.setEnabled(!recording && recordedPath != null);
        if (recording) {
            status.setText(R.string.vp_recording);
        } else if (recordedPath != null) {
            status.setText(getString(R.string.vp_recorded, recordedDuration / 1000));
        } else {
            status.setText("");
        }
        fitPreview();
    }

    /** The viewfinder in the chosen aspect ratio, as large as the space above the controls allows. */
    private void fitPreview() {
        if (frame.getWidth() == 0 || frame.getHeight() == 0) {
            return;
        }
        float scale = Math.min((float) frame.getWidth() / recorderModel.getViewfinderWidth(),
                (float) frame.getHeight() / recorderModel.getViewfinderHeight());
        ViewGroup.LayoutParams params = preview.getLayoutParams();
        params.width = (int) (recorderModel.getViewfinderWidth() * scale);
        params.height = (int) (recorderModel.getViewfinderHeight() * scale);
        preview.setLayoutParams(params);
    }

    @Override
    public void onResume() {
        super.onResume();
        session.onResume();
        recorderModel.onResume();
    }

    @Override
    public void onPause() {
        recorderModel.onPause();
        session.onPause();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        if (upload != null) {
            upload.dispose();
        }
        if (albumQueried) {
            albumQuery.stop();
        }
        recorderModel.onDestroy();
        recorder.close();
        session.close();
        super.onDestroy();
    }

    @Override
    public String getPageName() {
        return "video_camera_home";
    }

    @Override
    public String getPageSpmB() {
        return "video_camera_home";
    }
}
