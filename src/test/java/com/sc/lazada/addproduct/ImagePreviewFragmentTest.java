package com.sc.lazada.addproduct;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.microsoft.clarity.l00.y;
import com.sc.lazada.addproduct.bean.ImageBean;
import com.sc.lazada.addproduct.revamppage.ProductListingActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ImagePreviewFragmentTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private static ImagePreviewFragment tapPhoto(AddProductActivity editor, int position) {
        RecyclerView photos = editor.photoItemView.findViewById(R.id.product_photo_list);
        photos.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        photos.getLayoutManager().findViewByPosition(position).performClick();
        return (ImagePreviewFragment) editor.getSupportFragmentManager().findFragmentByTag(ProductListingActivity.TAG_IMAGE_PREVIEW);
    }

    /** A photo tapped in the editor opens its preview; there it becomes the main photo (moved first) or is deleted. */
    @Test
    public void previewSetsMainAndDeletes() throws Exception {
        String front = folder.newFile("front.jpg").getPath();
        String side = folder.newFile("side.jpg").getPath();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddProductActivity.class)
                .putStringArrayListExtra(y.m, new ArrayList<>(Arrays.asList(front, side)));
        AddProductActivity editor = Robolectric.buildActivity(AddProductActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        ImagePreviewFragment preview = tapPhoto(editor, 1);
        assertEquals(side, preview.image.path);
        preview.selectButton.performClick();
        List<ImageBean> list = editor.photoItemView.obtainImageList();
        assertEquals(side, list.get(0).localPath);
        assertTrue(list.get(0).mainPhoto);
        assertFalse(preview.isAdded());

        tapPhoto(editor, 1).deleteButton.performClick();
        list = editor.photoItemView.obtainImageList();
        assertEquals(1, list.size());
        assertEquals(side, list.get(0).localPath);
    }
}
