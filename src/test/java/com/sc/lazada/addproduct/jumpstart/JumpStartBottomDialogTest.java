package com.sc.lazada.addproduct.jumpstart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.sc.lazada.addproduct.PlProductCategoryActivity;
import com.sc.lazada.addproduct.R;
import com.sc.lazada.addproduct.bean.Category;
import com.sc.lazada.addproduct.revamppage.ProductListingActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import mtopsdk.mtop.domain.MtopRequest;
import mtopsdk.mtop.intf.MtopReplies;

@RunWith(RobolectricTestRunner.class)
public class JumpStartBottomDialogTest {
    @Rule
    public TemporaryFolder replies = new TemporaryFolder();

    @After
    public void defaultReplies() {
        System.clearProperty(MtopReplies.FOLDER_PROPERTY);
    }

    private static void idle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /**
     * A new product: the category picked offers its template products, and copying one loads it into the form. The
     * publish API's one reply holds the category's (empty) form and the templates.
     */
    @Test
    public void pickedCategoryOffersTemplateToCopy() throws Exception {
        Files.write(new File(replies.getRoot(), "mtop.oblaren.merchant.product.publish.async.json").toPath(),
                ("{\"ret\":[\"SUCCESS::ok\"],\"data\":{\"data\":{\"spuProperty\":{},\"number\":\"1\",\"dataSource\":"
                        + "[{\"productId\":\"777\",\"title\":\"Steel Kettle 1.7L\",\"price\":\"59.00\"}]}}}").getBytes(StandardCharsets.UTF_8));
        System.setProperty(MtopReplies.FOLDER_PROPERTY, replies.getRoot().getPath());
        MtopReplies.clear();
        ProductListingActivity activity = Robolectric.buildActivity(ProductListingActivity.class).setup().get();
        activity.categoryItemView.findViewById(R.id.product_listing_item_add).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(PlProductCategoryActivity.class.getName(), picker.intent.getComponent().getClassName());
        Category kettles = new Category();
        kettles.id = 6321;
        kettles.name = "Kettles";
        kettles.path = Arrays.asList("Home", "Kettles");
        kettles.idpath = Arrays.asList(11, 6321);
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putExtra("resultCategory", kettles));
        idle();
        List<MtopRequest> sent = MtopReplies.sent();
        assertTrue(sent.toString(), sent.stream().anyMatch(r -> r.getData().contains("queryJumpStartTemplate") && r.getData().contains("6321")));
        JumpStartBottomDialog dialog = (JumpStartBottomDialog) activity.getSupportFragmentManager().findFragmentByTag("jumpStart");
        assertNotNull(dialog);
        View row = dialog.productList.getLayoutManager().findViewByPosition(0);
        assertEquals("Steel Kettle 1.7L", ((TextView) row.findViewById(R.id.jump_start_product_name)).getText().toString());
        row.findViewById(R.id.jump_start_copy).performClick();
        idle();
        MtopRequest copy = MtopReplies.sent().get(MtopReplies.sent().size() - 1);
        assertTrue(copy.getData(), copy.getData().contains("\"productId\":\"777\"") && copy.getData().contains("\"render\""));
    }
}
