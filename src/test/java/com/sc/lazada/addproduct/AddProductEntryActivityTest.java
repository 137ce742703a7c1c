package com.sc.lazada.addproduct;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.global.seller.center.home.SsuToolsFragment;
import com.global.seller.center.image.picker.MediaStoreGallery;
import com.global.seller.center.image.picker.PhotoPickerActivity;
import com.global.seller.center.middleware.core.nav.Dragon;
import com.global.seller.center.middleware.core.nav.NavUri;
import com.microsoft.clarity.l00.y;
import com.sc.lazada.addproduct.bean.ImageBean;
import com.sc.lazada.app.activity.main.MainActivity;

import mtopsdk.mtop.domain.MtopRequest;
import mtopsdk.mtop.intf.MtopReplies;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AddProductEntryActivityTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private AddProductEntryActivity openEntry() {
        com.microsoft.clarity.mk.CountryLanguageHelper.setCountry("pk");
        Intent intent = Dragon.navigation(RuntimeEnvironment.getApplication(), NavUri.get().scheme("lazadaseller")
                .host("com.sc.lazada").path("/lightpublish/newaddproduct")).getIntent(-1);
        assertEquals(AddProductEntryActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(AddProductEntryActivity.class, intent).setup().get();
    }

    /**
     * Tools > "Add products" > album, three photos: the editor shows the three, the first the main one, each uploaded and
     * shown from its URL; a draft saves their URLs.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void threeAlbumPhotosAreUploadedShownAndSaved() throws Exception {
        Files.write(new File(folder.getRoot(), "mtop.oblaren.merchant.product.publish.category.async.json").toPath(),
                "{\"ret\":[\"SUCCESS::ok\"],\"data\":{\"dataSource\":[{\"id\":6321,\"name\":\"Kettles\",\"leaf\":true,\"path\":[\"Home\",\"Kettles\"]}]}}".getBytes());
        Files.write(new File(folder.getRoot(), "mtop.oblaren.merchant.product.publish.async.json").toPath(),
                "{\"ret\":[\"SUCCESS::ok\"],\"data\":{\"data\":{\"spuProperty\":{}}}}".getBytes());
        System.setProperty(MtopReplies.FOLDER_PROPERTY, folder.getRoot().getPath());
        Robolectric.setupContentProvider(MediaStoreGallery.class, MediaStore.AUTHORITY);
        List<String> photos = new ArrayList<>();
        for (String name : new String[]{"a", "b", "c"}) {
            photos.add(MediaStoreGallery.add(folder.getRoot(), "Camera/" + name + ".jpg", 400, 400));
        }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(com.microsoft.clarity.zi.g.c());
        com.microsoft.clarity.mk.CountryLanguageHelper.setCountry("pk");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (Object[] tab : main.tabs) {
            if ("tools".equals(tab[0])) {
                main.tabBar.setSelectedItemId(main.tabs.indexOf(tab));
            }
        }
        SsuToolsFragment tools = (SsuToolsFragment) main.getSupportFragmentManager().findFragmentByTag("tools");
        tools.toolsList.measure(0, 0);
        tools.toolsList.layout(0, 0, 1080, 4000);
        for (int i = 0; i < tools.toolsAdapter.items.size(); i++) {
            if (SsuToolsFragment.ADD_PRODUCT_TOOL.equals(tools.toolsAdapter.items.get(i).id)) {
                tools.toolsList.findViewHolderForAdapterPosition(i).itemView.performClick();
            }
        }
        AddProductEntryActivity entry = Robolectric.buildActivity(AddProductEntryActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        entry.findViewById(R.id.tv_photo).performClick();
        ShadowActivity.IntentForResult opened = shadowOf(entry).getNextStartedActivityForResult();
        PhotoPickerActivity picker = MediaStoreGallery.open(opened.intent);
        RecyclerView album = picker.findViewById(R.id.recycler_view);
        for (String photo : photos) {
            tap(picker, album, photo);
        }
        picker.findViewById(R.id.tv_confirm).performClick();
        shadowOf(entry).receiveResult(opened.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        AddProductActivity editor = Robolectric.buildActivity(AddProductActivity.class, shadowOf(entry).getNextStartedActivity()).setup().get();
        for (int i = 0; i < 100 && !editor.photoItemView.allPhotoHasUpdated(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        List<ImageBean> shown = editor.photoItemView.obtainImageList();
        assertEquals(3, shown.size());
        List<String> urls = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            assertEquals(photos.get(i), shown.get(i).localPath);
            assertEquals(i == 0, shown.get(i).mainPhoto);
            assertTrue(shown.get(i).urlPath, new File(Uri.parse(shown.get(i).urlPath).getPath()).isFile());
            urls.add(shown.get(i).urlPath);
        }
        RecyclerView grid = editor.findViewById(R.id.product_photo_list);
        grid.measure(1080, 1920);
        grid.layout(0, 0, 1080, 1920);
        ImageView first = grid.getChildAt(0).findViewById(R.id.photo_item_img);
        Bitmap own = BitmapFactory.decodeFile(Uri.parse(urls.get(0)).getPath());
        for (int i = 0; i < 100 && !(first.getDrawable() instanceof BitmapDrawable && own.sameAs(((BitmapDrawable) first.getDrawable()).getBitmap())); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(own.sameAs(((BitmapDrawable) first.getDrawable()).getBitmap()));

        ((EditText) editor.findViewById(R.id.product_name_item_input)).setText("Red kettle");
        editor.categoryItemView.findViewById(R.id.product_listing_item_add).performClick();
        ShadowActivity.IntentForResult category = shadowOf(editor).getNextStartedActivityForResult();
        PlProductCategoryActivity categories = Robolectric.buildActivity(PlProductCategoryActivity.class, category.intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        shadowOf((ListView) categories.findViewById(R.id.category_list)).performItemClick(1);
        shadowOf(editor).receiveResult(category.intent, shadowOf(categories).getResultCode(), shadowOf(categories).getResultIntent());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        editor.draftMenuAction.d().performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        String save = MtopReplies.sent().stream().map(MtopRequest::getData).filter(data -> data.contains("saveDraft")).findFirst().orElse("").replace("\\/", "/");
        assertTrue(save, urls.stream().allMatch(save::contains));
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
        PhotoPickerActivity picker = MediaStoreGallery.open(opened.intent);
        RecyclerView photos = picker.findViewById(R.id.recycler_view);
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
