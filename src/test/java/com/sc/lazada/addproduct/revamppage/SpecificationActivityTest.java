package com.sc.lazada.addproduct.revamppage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.sc.lazada.addproduct.R;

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
import java.util.ArrayList;

import mtopsdk.mtop.intf.MtopReplies;

@RunWith(RobolectricTestRunner.class)
public class SpecificationActivityTest {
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

    /** The specifications row opens the attributes; a value typed there comes back to the product through Done. */
    @Test
    public void fillSpecification() throws Exception {
        Files.write(new File(replies.getRoot(), "mtop.oblaren.merchant.product.publish.async.json").toPath(),
                ("{\"ret\":[\"SUCCESS::ok\"],\"data\":{\"data\":{\"spuProperty\":{},\"categoryProperty\":{"
                        + "\"categoryPath\":{\"id\":6321,\"path\":[\"Home\",\"Kettles\"]},"
                        + "\"member\":[{\"id\":1,\"name\":\"model\",\"label\":\"Model\",\"uiType\":\"input\",\"required\":true}]}}}}")
                        .getBytes(StandardCharsets.UTF_8));
        System.setProperty(MtopReplies.FOLDER_PROPERTY, replies.getRoot().getPath());
        MtopReplies.clear();
        ProductListingActivity listing = Robolectric.buildActivity(ProductListingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ProductListingActivity.class).putExtra("id", "1001")).setup().get();
        idle();
        listing.specificationItemView.findViewById(R.id.product_listing_item_add).performClick();
        ShadowActivity.IntentForResult open = shadowOf(listing).getNextStartedActivityForResult();
        assertEquals(SpecificationActivity.class.getName(), open.intent.getComponent().getClassName());

        SpecificationActivity specification = Robolectric.buildActivity(SpecificationActivity.class, open.intent).setup().get();
        ((EditText) specification.findViewById(R.id.et_content)).setText("KT-200");
        // The title bar's Done is drawn in a colour that shows.
        ArrayList<View> done = new ArrayList<>();
        specification.findViewById(R.id.title_bar).findViewsWithText(done, specification.getString(R.string.product_listing_done), View.FIND_VIEWS_WITH_TEXT);
        assertTrue(Color.alpha(((TextView) done.get(0)).getCurrentTextColor()) > 0x80);
        done.get(0).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(specification).getResultCode());

        shadowOf(listing).receiveResult(open.intent, Activity.RESULT_OK, shadowOf(specification).getResultIntent());
        idle();
        assertEquals("KT-200", listing.productViewModel.listingData.categoryProperty.member.get(0).value);
    }
}
