package com.global.seller.center.photo.crop;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.view.ViewGroup;

import com.global.seller.center.middleware.core.nav.Dragon;
import com.global.seller.center.middleware.core.nav.NavUri;
import com.global.seller.center.photo.editor.R;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** "/photo/crop": each photo is cropped to its chosen ratio, then the tag screen gets the crops and the core image. */
@RunWith(RobolectricTestRunner.class)
public class PhotoCropActivityTest {

    @Test
    public void photosAreCroppedToTheirRatiosAndHandedToTagging() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ArrayList<String> photos = new ArrayList<>();
        photos.add(photo(app, "wide.png", 300, 100));
        photos.add(photo(app, "tall.png", 100, 300));
        Dragon.navigation(app, NavUri.get().scheme(com.microsoft.clarity.aj.AppUriConfig.getScheme()).host(com.microsoft.clarity.aj.AppUriConfig.getHost()).path("/photo/crop"))
                .thenExtra().putStringArrayList(PhotoCropActivity.EXTRA_PHOTO_LIST, photos).start();
        Intent opened = shadowOf(app).getNextStartedActivity();
        PhotoCropActivity screen = Robolectric.buildActivity(PhotoCropActivity.class, opened).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        screen.findViewById(R.id.ratio_c).performClick(); // photo 0 at 3:2, photo 1 stays 1:1
        ViewGroup thumbnails = screen.findViewById(R.id.select_img_container);
        screen.findViewById(R.id.tv_next).performClick();
        assertTrue(!screen.findViewById(R.id.tv_next).isClickable()); // a core image must be chosen first
        thumbnails.getChildAt(1).performClick();
        screen.findViewById(R.id.tv_next).performClick();

        Intent tags = shadowOf(screen).getNextStartedActivity();
        assertEquals(PhotoAddTagActivity.class.getName(), tags.getComponent().getClassName());
        assertEquals(1, tags.getIntExtra("coreImgIndex", -1));
        String[] crops = tags.getStringArrayExtra("imgList");
        Bitmap first = BitmapFactory.decodeFile(crops[0]);
        Bitmap second = BitmapFactory.decodeFile(crops[1]);
        assertArrayEquals(new int[]{150, 100, 100, 100},
                new int[]{first.getWidth(), first.getHeight(), second.getWidth(), second.getHeight()});
        assertTrue(screen.isFinishing());
    }

    private static String photo(Application app, String name, int width, int height) throws Exception {
        File file = new File(app.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }
}
