package com.sc.lazada.addproduct;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.sc.lazada.addproduct.bean.Category;
import com.sc.lazada.addproduct.revamppage.ProductListingActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

import mtopsdk.mtop.domain.MtopRequest;
import mtopsdk.mtop.intf.MtopReplies;

@RunWith(RobolectricTestRunner.class)
public class PlProductCategoryActivityTest {
    @Rule
    public TemporaryFolder replies = new TemporaryFolder();

    @After
    public void defaultReplies() {
        System.clearProperty(MtopReplies.FOLDER_PROPERTY);
    }

    private static void idle() throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /** The editor's category row opens the tree; a leaf picked there is shown and its form requested. */
    @Test
    public void pickLeafCategoryFromEditor() throws Exception {
        Files.write(new File(replies.getRoot(), "mtop.oblaren.merchant.product.publish.category.async.json").toPath(),
                ("{\"ret\":[\"SUCCESS::ok\"],\"data\":{\"dataSource\":[{\"id\":6321,\"name\":\"Kettles\",\"leaf\":true,"
                        + "\"path\":[\"Home\",\"Kettles\"]}]}}").getBytes(StandardCharsets.UTF_8));
        System.setProperty(MtopReplies.FOLDER_PROPERTY, replies.getRoot().getPath());
        MtopReplies.clear();
        ProductListingActivity editor = Robolectric.buildActivity(ProductListingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ProductListingActivity.class)).setup().get();
        editor.categoryItemView.findViewById(R.id.product_listing_item_add).performClick();
        ShadowActivity.IntentForResult open = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(PlProductCategoryActivity.class.getName(), open.intent.getComponent().getClassName());

        PlProductCategoryActivity picker = Robolectric.buildActivity(PlProductCategoryActivity.class, open.intent).setup().get();
        idle();
        ListView list = picker.findViewById(R.id.category_list);
        shadowOf(list).performItemClick(1);
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());

        shadowOf(editor).receiveResult(open.intent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        idle();
        assertEquals("Home>Kettles", ((TextView) editor.findViewById(R.id.product_category_display_tv)).getText().toString());
        MtopRequest render = MtopReplies.sent().get(MtopReplies.sent().size() - 1);
        assertEquals("mtop.oblaren.merchant.product.publish.async", render.getApiName());
        assertTrue(render.getData(), render.getData().contains("6321"));
    }

    /** The picker suggests categories for the product's title; a suggestion tapped is the category returned. */
    @Test
    public void pickRecommendedCategory() throws Exception {
        Files.write(new File(replies.getRoot(), "mtop.oblaren.merchant.product.publish.async.json").toPath(),
                ("{\"ret\":[\"SUCCESS::ok\"],\"data\":{\"data\":{\"dataSource\":[{\"id\":6321,\"name\":\"Kettles\",\"leaf\":true,"
                        + "\"path\":[\"Home\",\"Kettles\"]}]}}}").getBytes(StandardCharsets.UTF_8));
        System.setProperty(MtopReplies.FOLDER_PROPERTY, replies.getRoot().getPath());
        MtopReplies.clear();
        Intent open = new Intent(RuntimeEnvironment.getApplication(), PlProductCategoryActivity.class)
                .putExtra(PlProductCategoryActivity.EXTRA_CATEGORY_INPUT, "Red kettle");
        PlProductCategoryActivity picker = Robolectric.buildActivity(PlProductCategoryActivity.class, open).setup().get();
        idle();
        assertTrue(MtopReplies.sent().stream().anyMatch(r -> r.getApiName().equals("mtop.oblaren.merchant.product.publish.async")
                && r.getData().contains("Red kettle")));
        TextView suggestion = picker.findViewById(R.id.vw_recommend).findViewById(R.id.tv_first);
        assertEquals("Home>Kettles", suggestion.getText().toString());
        suggestion.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals(6321, ((Category) shadowOf(picker).getResultIntent()
                .getSerializableExtra("resultCategory")).id);
    }

    /** Typing in the search box narrows the level shown to the names holding the text; no match shows the empty result. */
    @Test
    public void searchFiltersLevel() throws Exception {
        Files.write(new File(replies.getRoot(), "mtop.oblaren.merchant.product.publish.category.async.json").toPath(),
                ("{\"ret\":[\"SUCCESS::ok\"],\"data\":{\"dataSource\":[{\"id\":6321,\"name\":\"Kettles\",\"leaf\":true},"
                        + "{\"id\":6322,\"name\":\"Toasters\",\"leaf\":true}]}}").getBytes(StandardCharsets.UTF_8));
        System.setProperty(MtopReplies.FOLDER_PROPERTY, replies.getRoot().getPath());
        MtopReplies.clear();
        PlProductCategoryActivity picker = Robolectric.buildActivity(PlProductCategoryActivity.class).setup().get();
        idle();
        ListView list = picker.findViewById(R.id.category_list);
        EditText search = picker.findViewById(R.id.category_search_edt);
        search.setText("TOAST");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(1, list.getAdapter().getCount() - list.getHeaderViewsCount());
        assertEquals("Toasters", ((Category) list.getAdapter().getItem(list.getHeaderViewsCount())).name);
        search.setText("blender");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(View.VISIBLE, picker.findViewById(R.id.empty_result_lyt).getVisibility());
    }

    /** The categories used lately are listed above the tree; one tapped is the category returned. */
    @Test
    public void pickRecentCategory() throws Exception {
        Files.write(new File(replies.getRoot(), "mtop.oblaren.merchant.product.publish.category.async.json").toPath(),
                ("{\"ret\":[\"SUCCESS::ok\"],\"data\":{\"dataSource\":[{\"id\":7001,\"name\":\"Toasters\",\"leaf\":true,"
                        + "\"path\":[\"Home\",\"Toasters\"]}]}}").getBytes(StandardCharsets.UTF_8));
        System.setProperty(MtopReplies.FOLDER_PROPERTY, replies.getRoot().getPath());
        MtopReplies.clear();
        PlProductCategoryActivity picker = Robolectric.buildActivity(PlProductCategoryActivity.class).setup().get();
        idle();
        assertTrue(MtopReplies.sent().stream().anyMatch(r -> r.getData().contains("queryCategoryHistory")));
        TextView recent = picker.findViewById(R.id.vw_recent).findViewById(R.id.tv_first);
        assertEquals("Home>Toasters", recent.getText().toString());
        recent.performClick();
        assertEquals(7001, ((Category) shadowOf(picker).getResultIntent().getSerializableExtra("resultCategory")).id);
    }
}
