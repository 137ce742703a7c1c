package com.global.seller.center.filebroker;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.global.seller.center.filebroker.entity.FileBrokerUploadResult;

import java.io.File;
import java.net.URI;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Uploads through the file broker: each file is stored and answered with its URL, or fails alone. */
@RunWith(RobolectricTestRunner.class)
public class FileBrokerSDKTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    public static class EvidenceModule implements IFileBrokerModule {
        @Override
        public String getBizCode() {
            return "order_evidence";
        }
    }

    @Test
    public void eachFileIsStoredAndAMissingOneFails() throws Exception {
        System.setProperty("oss.folder", folder.newFolder("oss").getPath());
        File photo = folder.newFile("parcel.jpg");
        Files.write(photo.toPath(), new byte[]{4, 5, 6});
        String missing = new File(folder.getRoot(), "gone.jpg").getPath();
        final List<String> urls = new ArrayList<>();
        final List<String> failed = new ArrayList<>();

        FileBrokerSDK.upload(EvidenceModule.class, Map.of("business", "order_reject"), new FileBrokerSDK.Callback() {
            @Override
            public void onSuccess(String path, FileBrokerUploadResult result) {
                urls.add(result.url);
            }

            @Override
            public void onFail(String path, Throwable error) {
                failed.add(path);
            }

            @Override
            public void onTimeout(String path, Throwable error) {
                failed.add("timeout " + path);
            }
        }, photo.getPath(), missing);

        for (int i = 0; i < 500 && urls.size() + failed.size() < 2; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(List.of(missing), failed);
        File stored = new File(new URI(urls.get(0)));
        assertEquals("order_evidence", stored.getParentFile().getName());
        assertArrayEquals(new byte[]{4, 5, 6}, Files.readAllBytes(stored.toPath()));
    }
}
