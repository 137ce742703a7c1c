package com.zalnotra.android.videoproduction.tixel.dlc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A sticker archive downloaded into the content cache, unpacked without its hidden entries; stale scratch files swept. */
@RunWith(RobolectricTestRunner.class)
public class DefaultDownloadableContentCacheTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void unpacksTheArchiveIntoItsCachePath() throws Exception {
        File archive = folder.newFile("sticker.zip");
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(archive))) {
            zip.putNextEntry(new ZipEntry("sticker/frame.png"));
            zip.write(new byte[] {1, 2, 3});
            zip.putNextEntry(new ZipEntry("sticker/.DS_Store"));
            zip.write(new byte[] {9});
        }
        String url = archive.toURI().toString();
        DefaultDownloadableContentCache cache = new DefaultDownloadableContentCache(
                new DefaultCacheStorage(new File[] {folder.newFolder("dlc")}));
        assertNull(cache.getCachedPath(2, "s1", url));

        File[] result = new File[1];
        cache.addArchiveToCache(2, "s1", url, null).subscribe((file, error) -> result[0] = file);
        for (int i = 0; i < 200 && result[0] == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals(result[0], cache.getCachedPath(2, "s1", url));
        assertTrue(new File(result[0], "frame.png").isFile());
        assertFalse(new File(result[0], ".DS_Store").exists());
    }

    @Test
    public void theSweepRemovesScratchFilesOfAnotherSession() throws Exception {
        File[] dirs = {folder.newFolder("dlc")};
        DefaultCacheStorage earlier = new DefaultCacheStorage(dirs, 77);
        DefaultCacheStorage storage = new DefaultCacheStorage(dirs, 12);
        File content = storage.resolveContentPath("2", "s1", "http://cdn/s1.zip");
        assertTrue(content.mkdirs());
        File stale = earlier.getTemporaryContentPath(content, "download");
        File own = storage.getTemporaryContentPath(content, "download");
        assertTrue(stale.createNewFile());
        assertTrue(own.createNewFile());

        storage.createMaintenanceJob().blockingAwait();

        assertFalse(stale.exists());
        assertTrue(own.exists());
        assertTrue(content.isDirectory());
    }
}
