package com.zalnotra.android.videoproduction.features.upload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.zalnotra.android.videoenable.module.savevideo.SaveVideoModel;
import com.zalnotra.android.videoproduction.features.album.VideoInfo;
import com.zalnotra.android.videosdk.runtime.IVideoSDKRuntimeProvider;
import com.zalnotra.android.videosdk.runtime.LazVideoSDKRuntime;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;
import mtopsdk.mtop.intf.Mtop;
import mtopsdk.mtop.intf.MtopReplies;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Uploading a recorded video with its cover to the media center, as the seller app does. */
@RunWith(RobolectricTestRunner.class)
public class UploadHelperTest {

    private static final String API = "mtop.lazada.taemediacenter.video.addforseller";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final List<Integer> progress = new ArrayList<>();
    private final List<Object> results = new ArrayList<>();
    private String cover;
    private String video;

    @Before
    public void setUp() throws Exception {
        System.setProperty("oss.folder", folder.newFolder("oss").getPath());
        System.setProperty(MtopReplies.FOLDER_PROPERTY, folder.newFolder("replies").getPath());
        MtopReplies.clear();
        LazVideoSDKRuntime.getInstance().init(RuntimeEnvironment.getApplication(), new Seller());
        cover = write("cover.jpg", new byte[]{1, 2});
        video = write("clip.mp4", new byte[]{3, 4, 5});
    }

    @Test
    public void uploadsBothFilesThenSavesTheRecord() throws Exception {
        reply("{\"ret\":[\"SUCCESS::ok\"],\"data\":{\"failure\":false,\"videoId\":\"v42\"}}");
        upload();

        SaveVideoModel saved = (SaveVideoModel) results.get(0);
        assertEquals("v42", saved.videoFileId);
        assertTrue(new File(new java.net.URI(saved.coverUrl)).isFile());
        String sent = MtopReplies.sent().get(0).getData();
        assertTrue(sent, sent.contains("\"ownerType\":\"BUYER\"") && sent.contains("\"sellerId\":\"1001\""));
        assertEquals(100, (int) progress.get(progress.size() - 1));
    }

    @Test
    public void aRefusedSaveIsRetriedOnceThenFails() throws Exception {
        reply("{\"ret\":[\"SUCCESS::ok\"],\"data\":{\"failure\":true}}");
        upload();

        assertTrue(results.get(0) instanceof Throwable);
        assertEquals(2, MtopReplies.sent().size());
    }

    @Test
    public void aMissingVideoFailsWithoutSaving() throws Exception {
        video = new File(folder.getRoot(), "gone.mp4").getPath();
        upload();

        assertTrue(results.get(0) instanceof Throwable);
        assertTrue(MtopReplies.sent().isEmpty());
    }

    private void upload() throws InterruptedException {
        UploadHelper.uploadCoverAndVideo(new VideoInfo(video, 9000, 1), cover, video, null, new UploadHelper.UploadCallback() {
            @Override
            public void onStart(Disposable disposable) {
            }

            @Override
            public void onProgress(int value) {
                progress.add(value);
            }

            @Override
            public void onSuccess(SaveVideoModel saveVideoModel) {
                results.add(saveVideoModel);
            }

            @Override
            public void onFailure(Throwable e) {
                results.add(e);
            }
        });
        for (int i = 0; i < 500 && results.isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private String write(String name, byte[] bytes) throws Exception {
        File file = folder.newFile(name);
        Files.write(file.toPath(), bytes);
        return file.getPath();
    }

    private void reply(String body) throws Exception {
        Files.write(new File(System.getProperty(MtopReplies.FOLDER_PROPERTY), API + ".json").toPath(),
                body.getBytes(StandardCharsets.UTF_8));
    }

    private static class Seller implements IVideoSDKRuntimeProvider {
        public String getLanguageCode() { return "en"; }
        public String getCountryCode() { return "sg"; }
        public String getAppBizCode() { return "Lazada_seller"; }
        public String getSpmA() { return "a2o4k"; }
        public long getShopId() { return 77; }
        public String getUserName() { return "seller"; }
        public String getUserId() { return "1001"; }
        public Mtop getMtopInstance() { return null; }
    }
}
