package com.zalnotra.live.anchor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.sc.lazada.R;
import com.zalnotra.live.anchor.model.ProductItem;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import mtopsdk.mtop.intf.MtopReplies;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Picking products for a live: shop categories as tabs, products by category, a cap, the pick. */
@RunWith(RobolectricTestRunner.class)
public class ProductSelectorActivityTest {

    @Rule
    public TemporaryFolder replies = new TemporaryFolder();

    private void reply(String api, String data) throws Exception {
        Files.write(new File(replies.getRoot(), api + ".json").toPath(),
            ("{\"ret\":[\"SUCCESS::ok\"],\"data\":" + data + "}").getBytes(StandardCharsets.UTF_8));
    }

    @Test
    public void picksProductsUpToTheCap() throws Exception {
        System.setProperty(MtopReplies.FOLDER_PROPERTY, replies.getRoot().getPath());
        MtopReplies.clear();
        reply("mtop.lazada.live.shopcategory", "{\"data\":[{\"id\":7,\"name\":\"Phones\"},{\"id\":8,\"name\":\"Cases\"}]}");
        reply("mtop.lazada.live.queryproduct", "{\"data\":[{\"auctionId\":11,\"title\":\"Phone A\",\"originPrice\":\"100\"},"
            + "{\"auctionId\":12,\"title\":\"Phone B\"}]}");

        Intent intent = ProductSelectorActivity.createIntent(RuntimeEnvironment.getApplication(), null, "live-1", 1, false);
        ActivityController<ProductSelectorActivity> controller = Robolectric.buildActivity(ProductSelectorActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        ProductSelectorActivity activity = controller.get();

        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        assertEquals("Phones", tabs.getTabAt(0).getText().toString());
        assertEquals("Cases", tabs.getTabAt(1).getText().toString());
        assertTrue(MtopReplies.sent().get(1).getData().contains("\"categoryId\":7"));
        assertTrue(MtopReplies.sent().get(1).getData().contains("\"liveUuid\":\"live-1\""));

        RecyclerView list = activity.findViewById(R.id.recyclerView);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals("Phone A", ((TextView) list.getChildAt(0).findViewById(R.id.nameTextView)).getText().toString());
        list.getChildAt(0).performClick();
        list.getChildAt(1).performClick();
        assertTrue(((CheckBox) list.getChildAt(0).findViewById(R.id.checkBox)).isChecked());
        assertFalse(((CheckBox) list.getChildAt(1).findViewById(R.id.checkBox)).isChecked());
        assertEquals("1/1", ((TextView) activity.findViewById(R.id.totalTextView)).getText().toString());

        activity.findViewById(R.id.okButton).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        List<ProductItem> picked = ProductBaseActivity.getSelectedProducts(shadowOf(activity).getResultIntent());
        assertEquals(1, picked.size());
        assertEquals(11, picked.get(0).auctionId);
    }

    @Test
    public void searchesOnARecreatedSearchScreen() throws Exception {
        System.setProperty(MtopReplies.FOLDER_PROPERTY, replies.getRoot().getPath());
        MtopReplies.clear();
        Intent intent = ProductSearchActivity.createIntent(RuntimeEnvironment.getApplication(), null, "live-1", 1, false);
        ActivityController<ProductSearchActivity> controller = Robolectric.buildActivity(ProductSearchActivity.class, intent).setup().recreate();
        shadowOf(Looper.getMainLooper()).idle();
        ((TextView) controller.get().findViewById(R.id.searchText)).setText("shoe");
        controller.get().findViewById(R.id.searchBtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
