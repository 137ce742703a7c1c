package com.zalnotra.android.videoproduction.tixel.spielplatz.dlc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import androidx.databinding.Observable;

import com.zalnotra.android.videoproduction.tixel.dlc.ContentNode;
import com.zalnotra.android.videoproduction.tixel.dlc.DirectoryContentNode;
import com.zalnotra.android.videoproduction.tixel.dlc.DownloadableContentCatalog;
import com.zalnotra.android.videoproduction.tixel.dlc.DownloadableContentService;
import com.zalnotra.android.videoproduction.tixel.dlc.data.ContentCategory;

import io.reactivex.Single;

import java.io.IOException;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Walking the content catalog: a sticker channel's categories, and the shown directory told to bound views. */
@RunWith(RobolectricTestRunner.class)
public class CatalogNavigationTest {

    private static DownloadableContentService serving(ContentCategory... categories) {
        return (DownloadableContentService) Proxy.newProxyInstance(DownloadableContentService.class.getClassLoader(),
            new Class<?>[] {DownloadableContentService.class},
            (proxy, method, args) -> method.getName().equals("getCategoryList")
                ? Single.just(categories) : Single.error(new IOException("none")));
    }

    @Test
    public void enteringAStickerChannelListsItsCategories() {
        ContentCategory faces = new ContentCategory();
        faces.id = 31;
        ContentCategory hats = new ContentCategory();
        hats.id = 32;
        DownloadableContentCatalog catalog = new DownloadableContentCatalog(serving(faces, hats), null);
        catalog.addStickerChannel(DownloadableContentCatalog.CHANNEL_ZHIBO);
        CatalogNavigation navigation = new CatalogNavigation(catalog);

        ContentNode channel = navigation.getChild(2);
        navigation.load(2, channel);

        assertSame(channel, navigation.getCurrentDirectory());
        assertEquals(2, navigation.getChildCount());
        assertSame(channel, navigation.getChild(1).getParentNode());
    }

    @Test
    public void enteringAndLeavingADirectoryTellsBoundViews() {
        DownloadableContentCatalog catalog = new DownloadableContentCatalog(serving(), null);
        CatalogNavigation navigation = new CatalogNavigation(catalog);
        List<DirectoryContentNode> shown = new ArrayList<>();
        navigation.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                shown.add(navigation.getCurrentDirectory());
            }
        });

        navigation.load(0, catalog.getStickerDir());
        navigation.back();

        assertEquals(Arrays.asList(catalog.getStickerDir(), catalog.getRootDirectory()), shown);
    }
}
