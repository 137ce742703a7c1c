package com.sc.lazada.addproduct;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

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

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class AddProductEntryActivityTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** The tools' "add product" path: photos picked from the album open the editor with them. */
    @Test
    public void albumPhotosOpenTheEditor() throws Exception {
        com.microsoft.clarity.mk.a.a("pk");
        Intent intent = Dragon.navigation(RuntimeEnvironment.getApplication(), NavUri.get().scheme("lazadaseller")
                .host("com.sc.lazada").path("/lightpublish/newaddproduct")).getIntent(-1);
        assertEquals(AddProductEntryActivity.class.getName(), intent.getComponent().getClassName());
        AddProductEntryActivity entry = Robolectric.buildActivity(AddProductEntryActivity.class, intent).setup().get();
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
}
