package com.global.seller.center.home.sticker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.core.content.FileProvider;

import com.global.seller.center.home.HomeScreens;
import com.global.seller.center.home.R;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TextureActivityTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void drawsOnThePictureOfThePathAndPutsAStickerOnIt() throws Exception {
        File picture = folder.newFile("chart.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TextureActivity.class).setAction(picture.getPath());
        TextureActivity activity = Robolectric.buildActivity(TextureActivity.class, intent).setup().get();

        assertNotNull(((ImageView) activity.findViewById(R.id.src)).getDrawable());
        PaletteView palette = activity.findViewById(R.id.palette);
        activity.findViewById(R.id.ll_pen).performClick();
        assertTrue(palette.isEnabled());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.container_pen).getVisibility());

        activity.findViewById(R.id.ll_texture).performClick();
        HomeScreens.idle();
        assertTrue(!palette.isEnabled());
        ListView materials = activity.findViewById(R.id.lv_materials);
        materials.performItemClick(null, 0, 0);
        assertEquals(1, ((StickerViewLayout) activity.findViewById(R.id.sticker_layout)).getStickerViewList().size());
    }

    @Test
    public void opensWithoutAPicturePathAndStillTakesThePen() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TextureActivity.class);
        TextureActivity activity = Robolectric.buildActivity(TextureActivity.class, intent).setup().get();

        activity.findViewById(R.id.ll_pen).performClick();
        assertTrue(((PaletteView) activity.findViewById(R.id.palette)).isEnabled());
    }

    @Test
    public void shareOffersTheEditedPictureThroughTheFileProvider() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(com.microsoft.clarity.zi.g.c());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TextureActivity.class);
        TextureActivity activity = Robolectric.buildActivity(TextureActivity.class, intent).setup().get();
        // FileProvider keeps the folders of the first test that used it in this JVM; each test has folders of its own.
        Field folders = FileProvider.class.getDeclaredField("sCache");
        folders.setAccessible(true);
        ((Map<?, ?>) folders.get(null)).clear();

        activity.findViewById(R.id.tv_share).performClick();
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        Uri picture = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content://com.sc.lazada.fileprovider", picture.getScheme() + "://" + picture.getAuthority());
        assertTrue(activity.getContentResolver().openInputStream(picture).read() >= 0);
    }
}
