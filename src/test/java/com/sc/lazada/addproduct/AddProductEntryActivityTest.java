package com.sc.lazada.addproduct;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.global.seller.center.image.picker.MediaStoreGallery;
import com.global.seller.center.image.picker.PhotoPickerActivity;
import com.global.seller.center.middleware.core.nav.Dragon;
import com.global.seller.center.middleware.core.nav.NavUri;
import com.microsoft.clarity.l00.y;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class AddProductEntryActivityTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private AddProductEntryActivity openEntry() {
        com.microsoft.clarity.mk.a.a("pk");
        Intent intent = Dragon.navigation(RuntimeEnvironment.getApplication(), NavUri.get().scheme("lazadaseller")
                .host("com.sc.lazada").path("/lightpublish/newaddproduct")).getIntent(-1);
        assertEquals(AddProductEntryActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(AddProductEntryActivity.class, intent).setup().get();
    }

    /** The tools' "add product" path: photos picked from the album open the editor with them. */
    @Test
    public void albumPhotosOpenTheEditor() throws Exception {
        AddProductEntryActivity entry = openEntry();
        assertEquals(View.VISIBLE, entry.contentLayout.getVisibility());
        entry.findViewById(R.id.tv_photo).performClick();
        ShadowActivity shadow = shadowOf(entry);
        ShadowActivity.IntentForResult picker = shadow.getNextStartedActivityForResult();
        assertEquals(AddProductEntryActivity.ALBUM_REQUEST_CODE, picker.requestCode);
        String photo = folder.newFile("kettle.jpg").getPath();
        ArrayList<String> photos = new ArrayList<>(Arrays.asList(photo));
        shadow.receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra("k_photo_list", photos));
        Intent editor = shadow.getNextStartedActivity();
        assertEquals(AddProductActivity.class.getName(), editor.getComponent().getClassName());
        assertTrue(entry.isFinishing());
        AddProductActivity add = Robolectric.buildActivity(AddProductActivity.class, editor).setup().get();
        assertEquals(photos, editor.getStringArrayListExtra(y.m));
        assertNotNull(add.photoItemView.getPhotoItem(photo));
    }

    /** Taps a photo's check box and waits for the picker to read its size. */
    private static void tap(PhotoPickerActivity picker, RecyclerView photos, String photo) throws InterruptedException {
        int toasts = ShadowToast.shownToastCount() + picker.adapter.getSelectedCount();
        int position = picker.albumMap.get(picker.allAlbumName).indexOf(photo);
        ((View) photos.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.ic_checkbox_num).getParent()).performClick();
        for (int i = 0; i < 50 && ShadowToast.shownToastCount() + picker.adapter.getSelectedCount() == toasts; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The album takes photos of 330 to 5000 px only: a smaller one is refused with the limits, a fitting one goes on. */
    @Test
    public void theAlbumRefusesAPhotoUnder330Px() throws Exception {
        Robolectric.setupContentProvider(MediaStoreGallery.class, MediaStore.AUTHORITY);
        String small = MediaStoreGallery.add(folder.getRoot(), "Camera/small.jpg", 329, 600);
        String fitting = MediaStoreGallery.add(folder.getRoot(), "Camera/fitting.jpg", 330, 600);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(com.microsoft.clarity.zi.g.c());
        AddProductEntryActivity entry = openEntry();
        entry.findViewById(R.id.tv_photo).performClick();
        ShadowActivity.IntentForResult opened = shadowOf(entry).getNextStartedActivityForResult();
        PhotoPickerActivity picker = Robolectric.buildActivity(PhotoPickerActivity.class, opened.intent).setup().get();
        for (int i = 0; i < 200 && picker.albumMap.size() < 2; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        RecyclerView photos = picker.findViewById(R.id.recycler_view);
        photos.measure(1080, 1920);
        photos.layout(0, 0, 1080, 1920);
        // no camera here: the photos start at 0
        tap(picker, photos, small);
        assertEquals("The photo must be 330 to 5000 px high and 330 to 5000 px wide", ShadowToast.getTextOfLatestToast());
        assertEquals(0, picker.adapter.getSelectedCount());
        tap(picker, photos, fitting);
        assertEquals(1, picker.adapter.getSelectedCount());
        picker.findViewById(R.id.tv_confirm).performClick();
        shadowOf(entry).receiveResult(opened.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals(Arrays.asList(fitting), shadowOf(entry).getNextStartedActivity().getStringArrayListExtra(y.m));
    }
}
