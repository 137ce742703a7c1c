package com.sc.lazada.addproduct.revamppage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sc.lazada.addproduct.R;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import mtopsdk.mtop.domain.MtopRequest;
import mtopsdk.mtop.intf.MtopReplies;

@RunWith(RobolectricTestRunner.class)
public class ProductListingActivityTest {
    @Rule
    public TemporaryFolder replies = new TemporaryFolder();

    @After
    public void defaultReplies() {
        System.clearProperty(MtopReplies.FOLDER_PROPERTY);
    }

    private void reply(String api, String body) throws Exception {
        Files.write(new File(replies.getRoot(), api + ".json").toPath(), body.getBytes(StandardCharsets.UTF_8));
    }

    private static void idle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /** The publish API answers with a product titled "Red Electric Kettle" (Malay "Cerek Elektrik Merah"), with one photo, in category Home>Kettles. */
    private void replyProduct() throws Exception {
        replyProduct("");
    }

    /** The same product, with more parts of the listing (",\"part\":{...}") after its category. */
    private void replyProduct(String more) throws Exception {
        reply("mtop.oblaren.merchant.product.publish.async", "{\"ret\":[\"SUCCESS::ok\"],\"data\":{\"data\":{"
                + "\"spuProperty\":{\"mainImageUrls\":[{\"url\":\"https://img.example/kettle.jpg\"}],\"title\":\"{\\\"name\\\":\\\"name\\\",\\\"value\\\":\\\"[{\\\\\\\"key\\\\\\\":\\\\\\\"en_US\\\\\\\",\\\\\\\"label\\\\\\\":\\\\\\\"English\\\\\\\",\\\\\\\"value\\\\\\\":\\\\\\\"Red Electric Kettle\\\\\\\"},{\\\\\\\"key\\\\\\\":\\\\\\\"ms_MY\\\\\\\",\\\\\\\"label\\\\\\\":\\\\\\\"Malay\\\\\\\",\\\\\\\"value\\\\\\\":\\\\\\\"Cerek Elektrik Merah\\\\\\\"}]\\\"}\"},"
                + "\"categoryProperty\":{\"categoryPath\":{\"id\":6321,\"name\":\"Kettles\",\"path\":[\"Home\",\"Kettles\"]}}" + more + "}}}");
        System.setProperty(MtopReplies.FOLDER_PROPERTY, replies.getRoot().getPath());
        MtopReplies.clear();
    }

    /** "/product/editProduct" with a product id renders the product the publish API returns. */
    @Test
    public void editRouteRendersProduct() throws Exception {
        replyProduct();
        Postcard postcard = ARouter.getInstance().build("/product/editProduct");
        LogisticsCenter.completion(postcard);
        assertEquals(ProductListingActivity.class, postcard.getDestination());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductListingActivity.class).putExtra("id", "1001");
        ProductListingActivity activity = Robolectric.buildActivity(ProductListingActivity.class, intent).setup().get();
        idle();
        MtopRequest render = MtopReplies.sent().get(0);
        assertTrue(render.getData(), render.getData().contains("\"productId\":\"1001\""));
        assertEquals("Red Electric Kettle", ((EditText) activity.findViewById(R.id.product_name_item_input)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.product_render_by_category_layout).getVisibility());
    }

    /** A copied product is saved as a draft from the title bar: its title goes out and the editor closes. */
    @Test
    public void cloneSavesDraft() throws Exception {
        replyProduct();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductListingActivity.class)
                .putExtra("id", "1001").putExtra("type", "clone");
        ProductListingActivity activity = Robolectric.buildActivity(ProductListingActivity.class, intent).setup().get();
        idle();
        activity.draftMenuAction.d().performClick();
        idle();
        MtopRequest save = MtopReplies.sent().get(MtopReplies.sent().size() - 1);
        assertTrue(save.getData(), save.getData().contains("saveDraft") && save.getData().contains("Red Electric Kettle")
                && save.getData().contains("1001"));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }

    /** With name, category and photos filled, preview opens the buyer's view of the listing. */
    @Test
    public void previewShowsListing() throws Exception {
        replyProduct();
        ProductListingActivity activity = Robolectric.buildActivity(ProductListingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ProductListingActivity.class).putExtra("id", "1001")).setup().get();
        idle();
        // The required-field check runs 100 ms after the last change.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
        assertTrue(activity.previewButton.isEnabled());
        activity.previewButton.performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProductListingPreviewActivity.class.getName(), open.getComponent().getClassName());
        ProductListingPreviewActivity preview = Robolectric.buildActivity(ProductListingPreviewActivity.class, open).setup().get();
        assertEquals("Red Electric Kettle", ((TextView) preview.findViewById(R.id.preview_product_name_tv)).getText().toString());
    }

    /** Publishing checks the form first: a product without highlights is not sent. */
    @Test
    public void submitRefusedWithoutHighlights() throws Exception {
        replyProduct();
        ProductListingActivity activity = Robolectric.buildActivity(ProductListingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ProductListingActivity.class).putExtra("id", "1001")).setup().get();
        idle();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
        int sent = MtopReplies.sent().size();
        activity.submitButton.performClick();
        assertEquals(activity.getString(R.string.product_listing_error_highlights), ShadowToast.getTextOfLatestToast());
        assertEquals(sent, MtopReplies.sent().size());
        assertFalse(activity.isFinishing());
    }

    /** A rejected product ("fix now", type reject) shows the reasons the reject API gives: one on its field, one at the top. */
    @Test
    public void rejectShowsReasons() throws Exception {
        replyProduct();
        reply("mtop.oblaren.merchant.product.publish.reject.reason", "{\"ret\":[\"SUCCESS::ok\"],\"data\":{\"data\":{\"rejectReasons\":["
                + "{\"reasonName\":\"Wrong brand\",\"recommendation\":\"Use the brand on the box\",\"compName\":\"store\"},{\"reasonName\":\"Blurry photo\",\"compName\":\"mainImage#1\"}]}}}");
        ProductListingActivity activity = Robolectric.buildActivity(ProductListingActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                ProductListingActivity.class).putExtra("id", "1001").putExtra("type", "reject")).setup().get();
        idle();
        assertTrue(MtopReplies.sent().stream().anyMatch(r -> r.getApiName().endsWith("reject.reason") && r.getData().contains("1001")));
        assertEquals("Wrong brand\nUse the brand on the box", ((TextView) activity.commonErrorTipView.findViewById(R.id.product_common_error_tip_text)).getText().toString());
        assertEquals("Blurry photo", ((TextView) activity.photoItemView.findViewById(R.id.product_common_error_tip_text)).getText().toString());
    }

    /** A new product (here a copy) published: the result screen follows, and its "add another product" opens an empty editor. */
    @Test
    public void publishShowsResult() throws Exception {
        replyProduct();
        ProductListingActivity activity = Robolectric.buildActivity(ProductListingActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                ProductListingActivity.class).putExtra("id", "1001").putExtra("type", "clone")).setup().get();
        idle();
        activity.submitProduct();
        idle();
        MtopRequest submit = MtopReplies.sent().get(MtopReplies.sent().size() - 1);
        assertTrue(submit.getData(), submit.getData().contains("Red Electric Kettle") && !submit.getData().contains("saveDraft"));
        assertTrue(activity.isFinishing());
        Intent result = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlResultActivity.class.getName(), result.getComponent().getClassName());
        PlResultActivity screen = Robolectric.buildActivity(PlResultActivity.class, result).setup().get();
        screen.findViewById(R.id.tv_add_product).performClick();
        assertEquals(ProductListingActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    /** Box contents added to a product that had none are published with it. */
    @Test
    public void boxContentsAddedArePublished() throws Exception {
        replyProduct();
        reply("mtop.oblaren.merchant.product.publish.async", new String(Files.readAllBytes(new File(replies.getRoot(),
                "mtop.oblaren.merchant.product.publish.async.json").toPath()), StandardCharsets.UTF_8)
                .replace("\"spuProperty\":{", "\"spuProperty\":{\"packageContent\":{\"name\":\"packageContent\",\"value\":\"\"},"));
        ProductListingActivity activity = Robolectric.buildActivity(ProductListingActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                ProductListingActivity.class).putExtra("id", "1001").putExtra("type", "clone")).setup().get();
        idle();
        activity.whatsInBoxItemView.findViewById(R.id.product_listing_item_add).performClick();
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.box_dialog_edit)).setText("1 kettle, 1 base");
        dialog.findViewById(R.id.box_dialog_done).performClick();
        activity.submitProduct();
        idle();
        String submit = MtopReplies.sent().get(MtopReplies.sent().size() - 1).getData();
        assertTrue(submit, submit.contains("1 kettle, 1 base"));
    }

    /** A product with no warranty type chosen, whose package asks no dangerous goods (not in its category), shows and publishes. */
    @Test
    public void packageWithoutDangerousGoodsPublishes() throws Exception {
        replyProduct(",\"packageProperty\":{\"member\":[{\"name\":\"length\",\"label\":\"Length\",\"value\":\"20\"}]}"
                + ",\"otherProperty\":{\"member\":[{\"name\":\"warrantyType\",\"label\":\"Warranty type\",\"value\":\"\"}]}");
        ProductListingActivity activity = Robolectric.buildActivity(ProductListingActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                ProductListingActivity.class).putExtra("id", "1001").putExtra("type", "clone")).setup().get();
        idle();
        activity.submitProduct();
        idle();
        String submit = MtopReplies.sent().get(MtopReplies.sent().size() - 1).getData();
        assertTrue(submit, java.util.regex.Pattern.compile("length[\\\\\":]+20").matcher(submit).find());
        assertTrue(activity.isFinishing());
    }
}
