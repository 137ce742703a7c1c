package com.sc.lazada.addproduct.bean.revamp.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import com.sc.lazada.addproduct.R;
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

import mtopsdk.mtop.intf.MtopReplies;

@RunWith(RobolectricTestRunner.class)
public class PlRichEditorActivityTest {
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

    /** The listing of the publish API's reply, with the given spuProperty. */
    private ProductListingActivity listing(String spu) throws Exception {
        Files.write(new File(replies.getRoot(), "mtop.oblaren.merchant.product.publish.async.json").toPath(),
                ("{\"ret\":[\"SUCCESS::ok\"],\"data\":{\"data\":{\"spuProperty\":" + spu + ","
                        + "\"categoryProperty\":{\"categoryPath\":{\"id\":6321,\"path\":[\"Home\",\"Kettles\"]}}}}}")
                        .getBytes(StandardCharsets.UTF_8));
        System.setProperty(MtopReplies.FOLDER_PROPERTY, replies.getRoot().getPath());
        MtopReplies.clear();
        ProductListingActivity listing = Robolectric.buildActivity(ProductListingActivity.class,
                new android.content.Intent(RuntimeEnvironment.getApplication(), ProductListingActivity.class)
                        .putExtra("id", "1001")).setup().get();
        idle();
        return listing;
    }

    /** Taps the row's add entry, writes the html in the rich editor it opens and goes back to the listing with it. */
    private void write(ProductListingActivity listing, android.view.View row, String html) throws Exception {
        row.findViewById(R.id.product_listing_item_add).performClick();
        ShadowActivity.IntentForResult open = shadowOf(listing).getNextStartedActivityForResult();
        assertEquals(PlRichEditorActivity.class.getName(), open.intent.getComponent().getClassName());
        PlRichEditorActivity editor = Robolectric.buildActivity(PlRichEditorActivity.class, open.intent).setup().get();
        // The editor page reports what the seller typed through its callback URL.
        shadowOf(editor.descriptionEditor).getWebViewClient().shouldOverrideUrlLoading(editor.descriptionEditor,
                "re-callback://" + Uri.encode(html));
        editor.onBackPressed();
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        shadowOf(listing).receiveResult(open.intent, Activity.RESULT_OK, shadowOf(editor).getResultIntent());
        idle();
    }

    /** The description row opens the rich editor; the text written there comes back to the row. */
    @Test
    public void writeDescription() throws Exception {
        ProductListingActivity listing = listing("{}");
        write(listing, listing.descriptionItemView, "<p>Boils in two minutes</p>");
        assertEquals("<p>Boils in two minutes</p>", listing.productViewModel.getEnDescription());
        assertEquals("Boils in two minutes", ((TextView) listing.findViewById(R.id.product_listing_description_content))
                .getText().toString().trim());
    }

    /** The highlights row: the text written comes back as the English highlights, shown and sent. */
    @Test
    public void writeHighlights() throws Exception {
        ProductListingActivity listing = listing("{\"shortDescription\":{\"name\":\"shortDescription\",\"label\":\"Highlights\"}}");
        write(listing, listing.highlightItemView, "<ul><li>Boils fast</li></ul>");
        assertEquals("<ul><li>Boils fast</li></ul>", listing.productViewModel.getShortDescriptionValues().get(0).value);
        assertFalse(listing.highlightItemView.isEmpty());
    }
}
