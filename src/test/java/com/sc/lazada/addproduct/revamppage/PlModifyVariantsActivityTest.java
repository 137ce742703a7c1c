package com.sc.lazada.addproduct.revamppage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.global.seller.center.image.picker.MediaStoreGallery;

import com.sc.lazada.addproduct.R;
import com.sc.lazada.addproduct.bean.revamp.ProductPropertyMember;
import com.sc.lazada.addproduct.revamppage.bean.PlPropertyOptions;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

import mtopsdk.mtop.intf.MtopReplies;

@RunWith(RobolectricTestRunner.class)
public class PlModifyVariantsActivityTest {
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

    private static PlPropertyOptions option(String text) {
        PlPropertyOptions option = new PlPropertyOptions();
        option.text = text;
        option.value = text;
        return option;
    }

    /** Opens the listing editor on a product whose publish reply has this SKU property, and taps its variants row. */
    private ProductListingActivity openVariantsOnReply(String skuProperty) throws Exception {
        Files.write(new File(replies.getRoot(), "mtop.oblaren.merchant.product.publish.async.json").toPath(),
                ("{\"ret\":[\"SUCCESS::ok\"],\"data\":{\"data\":{\"spuProperty\":{},"
                        + "\"categoryProperty\":{\"categoryPath\":{\"id\":6321,\"path\":[\"Home\",\"Kettles\"]}},"
                        + skuProperty)
                        .getBytes(StandardCharsets.UTF_8));
        System.setProperty(MtopReplies.FOLDER_PROPERTY, replies.getRoot().getPath());
        MtopReplies.clear();
        ProductListingActivity listing = Robolectric.buildActivity(ProductListingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ProductListingActivity.class).putExtra("id", "1001")).setup().get();
        idle();
        listing.variantsItemView.findViewById(R.id.variant_item_add_tv).performClick();
        return listing;
    }

    /** The variants row opens the variant values; the colours chosen there make one SKU row each, with its price and special price. */
    @Test
    public void chosenColoursMakeSkuRows() throws Exception {
        ProductListingActivity listing = openVariantsOnReply("\"skuProperty\":{\"member\":[{\"id\":2,\"name\":\"color_family\",\"label\":\"Color\",\"uiType\":\"multiEnumInput\"}],"
                + "\"subProps\":[{\"id\":3,\"name\":\"special_price\",\"uiType\":\"SpecialPrice\",\"discountRateMax\":\"0.95\"}]}}}}");
        ShadowActivity.IntentForResult open = shadowOf(listing).getNextStartedActivityForResult();
        assertEquals(PlModifyVariantsActivity.class.getName(), open.intent.getComponent().getClassName());

        // The variants screen hands back its member with the values picked.
        ProductPropertyMember color = (ProductPropertyMember) open.intent.getSerializableExtra("input_product_variant_data");
        color.resultProperty = new ArrayList<>();
        color.resultProperty.add(option("Red"));
        color.resultProperty.add(option("Blue"));
        shadowOf(listing).receiveResult(open.intent, Activity.RESULT_OK,
                new Intent(open.intent).putExtra("input_product_variant_data", color));
        idle();
        assertEquals(2, listing.skuVariationLayout.obtainResult().size());

        // A SKU row's special price above its price is flagged; a lower one is kept in the SKU.
        ((EditText) listing.skuVariationLayout.findViewById(R.id.et_price)).setText("100");
        // The special price fields start folded; the first tap on the special price line opens them.
        View fields = listing.skuVariationLayout.findViewById(R.id.sku_item_special_price_input_line);
        assertEquals(View.GONE, fields.getVisibility());
        listing.skuVariationLayout.findViewById(R.id.sku_item_special_price_line).performClick();
        assertEquals(View.VISIBLE, fields.getVisibility());
        EditText special = listing.skuVariationLayout.findViewById(R.id.sku_item_special_price_input_ev);
        special.setText("120");
        View tip = listing.skuVariationLayout.findViewById(R.id.sku_item_special_price_error_tip);
        assertEquals(View.VISIBLE, tip.getVisibility());
        special.setText("80");
        assertEquals(View.GONE, tip.getVisibility());
        assertEquals("80", listing.skuVariationLayout.obtainResult().get(0).special_price.value);
    }

    /** A price typed so far as a lone point, while a special price is set, is no number yet: the row keeps it, with no range tip. */
    @Test
    public void unfinishedPriceIsKept() throws Exception {
        ProductListingActivity listing = openVariantsOnReply("\"skuProperty\":{\"member\":[{\"id\":2,\"name\":\"color_family\",\"label\":\"Color\",\"uiType\":\"multiEnumInput\"}]}}}}");
        Intent open = shadowOf(listing).getNextStartedActivityForResult().intent;
        ProductPropertyMember color = (ProductPropertyMember) open.getSerializableExtra("input_product_variant_data");
        color.resultProperty = new ArrayList<>(Collections.singletonList(option("Red")));
        shadowOf(listing).receiveResult(open, Activity.RESULT_OK, new Intent(open).putExtra("input_product_variant_data", color));
        idle();
        listing.skuVariationLayout.findViewById(R.id.sku_item_special_price_line).performClick();
        ((EditText) listing.skuVariationLayout.findViewById(R.id.sku_item_special_price_input_ev)).setText("80");
        ((EditText) listing.skuVariationLayout.findViewById(R.id.et_price)).setText(".");
        assertEquals(".", listing.skuVariationLayout.obtainResult().get(0).price);
        assertEquals(View.GONE, listing.skuVariationLayout.findViewById(R.id.sku_item_special_price_error_tip).getVisibility());
    }

    /** Opens the variants screen of an image colour holding these values (stored JSON) and lays out its photo rows. */
    private PlModifyVariantsActivity openPhotoRows(String values) throws Exception {
        ProductListingActivity listing = openVariantsOnReply("\"skuProperty\":{\"member\":[{\"id\":2,\"name\":\"color_family\",\"label\":\"Color\",\"uiType\":\"multiEnumInput\",\"hasImage\":true}]}}}}");
        Intent open = shadowOf(listing).getNextStartedActivityForResult().intent;
        ProductPropertyMember color = (ProductPropertyMember) open.getSerializableExtra("input_product_variant_data");
        color.value = values;
        PlModifyVariantsActivity variants = Robolectric.buildActivity(PlModifyVariantsActivity.class,
                new Intent(open).putExtra("input_product_variant_data", color)).setup().get();
        idle();
        layOut(variants.findViewById(R.id.variant_edit_add_photo_list));
        return variants;
    }

    private static void layOut(View photos) throws InterruptedException {
        for (int pass = 0; pass < 2; pass++) {
            // The value rows are laid out first, then the photo list each row binds.
            photos.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
            photos.layout(0, 0, 1080, photos.getMeasuredHeight());
            idle();
        }
    }

    /** A colour whose values carry images gets a photo row a value on the variants screen, each starting with its add slot. */
    @Test
    public void imageColourShowsAPhotoRowPerValue() throws Exception {
        PlModifyVariantsActivity variants = openPhotoRows("[{\"text\":\"Red\",\"value\":\"Red\"}]");
        assertEquals(View.VISIBLE, variants.findViewById(R.id.variant_edit_add_photo_layout).getVisibility());
        View photos = variants.findViewById(R.id.variant_edit_add_photo_list);
        ImageView addSlot = photos.findViewById(R.id.variant_photo_item);
        assertNotNull(addSlot);
        assertNotNull(addSlot.getDrawable());
    }

    /** A colour the seller typed (its value a negative hash) gets the photo picked from the album in its row, and a new add slot. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void typedColourGetsItsAlbumPhoto() throws Exception {
        PlModifyVariantsActivity variants = openPhotoRows("[{\"text\":\"Sky\",\"value\":\"-83\"}]");
        View photos = variants.findViewById(R.id.variant_edit_add_photo_list);
        ((View) photos.findViewById(R.id.variant_photo_item).getParent()).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_photo).performClick();
        idle();
        Intent pick = shadowOf(variants).getNextStartedActivityForResult().intent;
        Robolectric.setupContentProvider(MediaStoreGallery.class, MediaStore.AUTHORITY);
        String photo = MediaStoreGallery.add(replies.getRoot(), "Camera/sky.jpg", 400, 400);
        shadowOf(variants).receiveResult(pick, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("k_photo_list", new ArrayList<>(Collections.singletonList(photo))));
        for (int i = 0; i < 50; i++) {
            idle();
        }
        layOut(photos);
        RecyclerView row = photos.findViewById(R.id.variant_photo_all_list_item_list);
        assertEquals(2, row.getAdapter().getItemCount());
    }
}
