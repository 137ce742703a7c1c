package com.global.seller.center.livestream.video_capture;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Intent;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.microsoft.clarity.qh0.c;
import com.zalnotra.android.videoproduction.R;
import com.zalnotra.android.videoproduction.features.home.CameraHomeActivity;
import com.zalnotra.android.videoproduction.model.VideoParams;
import com.zalnotra.android.videoproduction.model.VideoParamsHelper;
import com.zalnotra.android.videoproduction.tixel.android.content.LiveQueryTest;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.stream.Stream;

import mtopsdk.mtop.intf.MtopReplies;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Recording (or importing from the album) a short video in the seller app's camera and uploading it to the media center. */
@RunWith(RobolectricTestRunner.class)
public class VideoCaptureActivityTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final byte[] clip = {0, 0, 0, 24, 'f', 't', 'y', 'p'};

    @Before
    public void setUp() throws Exception {
        System.setProperty("oss.folder", folder.newFolder("oss").getPath());
        System.setProperty(MtopReplies.FOLDER_PROPERTY, folder.newFolder("replies").getPath());
        MtopReplies.clear();
        File given = folder.newFile("camera.mp4");
        Files.write(given.toPath(), clip);
        System.setProperty(c.RECORDING_PROPERTY, given.getPath());
    }

    @Test
    public void recordsAClipAndUploadsItWithItsCover() throws Exception {
        Files.write(new File(System.getProperty(MtopReplies.FOLDER_PROPERTY), "mtop.lazada.taemediacenter.video.addforseller.json").toPath(),
                "{\"ret\":[\"SUCCESS::ok\"],\"data\":{\"failure\":false,\"videoId\":\"v7\"}}".getBytes(StandardCharsets.UTF_8));
        Activity screen = open();
        TextView record = screen.findViewById(R.id.vp_camera_record);
        TextView upload = screen.findViewById(R.id.vp_camera_upload);
        assertFalse(upload.isEnabled());

        record.performClick();
        assertEquals("Stop", record.getText().toString());
        record.performClick();
        File[] recorded = screen.getExternalCacheDir().listFiles((dir, name) -> name.endsWith(".mp4"));
        assertArrayEquals(clip, Files.readAllBytes(recorded[0].toPath()));

        upload.performClick();
        for (int i = 0; i < 500 && !screen.isFinishing(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Intent result = shadowOf(screen).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals("v7", result.getStringExtra(CameraHomeActivity.EXTRA_VIDEO_ID));
        assertEquals("SELLER", ((VideoParams) result.getSerializableExtra(VideoParamsHelper.KEY_VIDEO_PARAMS)).ownerType);
        String sent = MtopReplies.sent().get(0).getData();
        assertTrue(sent, sent.contains("\"ownerType\":\"SELLER\"") && sent.contains("\"videoUsage\":\"product\""));
    }

    @Test
    public void importsAVideoFromTheAlbumAndUploadsIt() throws Exception {
        Files.write(new File(System.getProperty(MtopReplies.FOLDER_PROPERTY), "mtop.lazada.taemediacenter.video.addforseller.json").toPath(),
                "{\"ret\":[\"SUCCESS::ok\"],\"data\":{\"failure\":false,\"videoId\":\"v9\"}}".getBytes(StandardCharsets.UTF_8));
        Robolectric.setupContentProvider(LiveQueryTest.Videos.class, MediaStore.AUTHORITY);
        byte[] picked = {0, 0, 0, 24, 'f', 't', 'y', 'p', 9};
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStreamSupplier(
                ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, 7), () -> new ByteArrayInputStream(picked));
        Activity screen = open();
        screen.findViewById(R.id.vp_camera_album).performClick();
        RecyclerView album = screen.findViewById(R.id.vp_camera_album_list);
        for (int i = 0; i < 200 && album.getChildCount() < 2; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
            album.measure(0, 0);
            album.layout(0, 0, 1080, 1920);
        }
        assertEquals("15 s", ((TextView) album.getChildAt(0).findViewById(R.id.tv_duration)).getText().toString());

        album.getChildAt(0).performClick();
        assertEquals(View.GONE, album.getVisibility());
        assertEquals("Recorded 15 s", ((TextView) screen.findViewById(R.id.vp_camera_status)).getText().toString());
        screen.findViewById(R.id.vp_camera_upload).performClick();
        for (int i = 0; i < 500 && !screen.isFinishing(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("v9", shadowOf(screen).getResultIntent().getStringExtra(CameraHomeActivity.EXTRA_VIDEO_ID));
        try (Stream<Path> uploaded = Files.walk(new File(System.getProperty("oss.folder")).toPath())) {
            assertTrue(uploaded.anyMatch(file -> file.toFile().length() == picked.length));
        }
    }

    @Test
    public void aFailedRecordingLeavesNothingToUpload() {
        System.clearProperty(c.RECORDING_PROPERTY);
        Activity screen = open();
        TextView record = screen.findViewById(R.id.vp_camera_record);
        record.performClick();
        record.performClick();

        assertEquals("Recorder error", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.findViewById(R.id.vp_camera_upload).isEnabled());
        assertEquals("Record", record.getText().toString());
    }

    private Activity open() {
        Intent intent = new Intent().putExtra(VideoParamsHelper.KEY_OWNER_TYPE, "SELLER")
                .putExtra(VideoParamsHelper.KEY_VIDEO_USAGE, "product");
        return Robolectric.buildActivity(VideoCaptureActivity.class, intent).setup().get();
    }
}
