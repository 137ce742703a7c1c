package com.global.seller.center.middleware.net;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.microsoft.clarity.tj.d;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Uploads go to the object storage, here a local folder. */
@RunWith(RobolectricTestRunner.class)
public class AliyunOssFileNetManagerTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void uploadedFileIsStoredUnderItsObjectKey() throws Exception {
        File storage = folder.newFolder("oss");
        System.setProperty("oss.folder", storage.getPath());
        File photo = folder.newFile("shop.png");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});

        List<d> uploaded = AliyunOssFileNetManager.uploadWithConfig(photo.getPath(), "lsa-feedback-", true);

        assertEquals(1, uploaded.size());
        d file = uploaded.get(0);
        assertEquals("shop.png", file.b);
        assertTrue(file.a.startsWith("lsa-feedback-") && file.a.endsWith(".png"));
        File stored = new File(new File(storage, AliyunOssFileNetManager.getBucketName(true)), file.a);
        assertArrayEquals(new byte[]{1, 2, 3}, Files.readAllBytes(stored.toPath()));
    }
}
