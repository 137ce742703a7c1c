package com.sc.lazada.addproduct;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sc.lazada.addproduct.bean.PropertyMember;
import com.sc.lazada.addproduct.bean.PropertyOptions;
import com.sc.lazada.addproduct.bean.revamp.ProductPropertyMember;
import com.sc.lazada.addproduct.revamppage.PlModifyVariantsActivity;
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
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import mtopsdk.mtop.intf.MtopReplies;

@RunWith(RobolectricTestRunner.class)
public class ColorLibraryDialogTest {
    @Rule
    public TemporaryFolder replies = new TemporaryFolder();

    @After
    public void defaultReplies() {
        System.clearProperty(MtopReplies.FOLDER_PROPERTY);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void tapRow(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 600, 800);
        list.getChildAt(position).performClick();
        idle();
    }

    /** The colour family's values come from the colour library: a group, then its colours; after Done the listing keeps them. */
    @Test
    public void coloursPickedFromTheLibraryBecomeTheVariant() throws Exception {
        String library = "[{\\\"text\\\":\\\"Red\\\",\\\"value\\\":\\\"1\\\",\\\"color\\\":\\\"#FF0000\\\",\\\"children\\\":[{\\\"text\\\":\\\"Crimson\\\",\\\"value\\\":\\\"11\\\",\\\"color\\\":\\\"#DC143C\\\"},"
                + "{\\\"text\\\":\\\"Scarlet\\\",\\\"value\\\":\\\"12\\\",\\\"color\\\":\\\"#FF2400\\\"}]},"
                + "{\\\"text\\\":\\\"Blue\\\",\\\"value\\\":\\\"2\\\",\\\"color\\\":\\\"#0000FF\\\",\\\"children\\\":[{\\\"text\\\":\\\"Navy\\\",\\\"value\\\":\\\"21\\\",\\\"color\\\":\\\"#000080\\\"}]}]";
        Files.write(new File(replies.getRoot(), "mtop.oblaren.merchant.product.publish.async.json").toPath(),
                ("{\"ret\":[\"SUCCESS::ok\"],\"data\":{\"data\":{\"spuProperty\":{},"
                        + "\"categoryProperty\":{\"categoryPath\":{\"id\":6321,\"path\":[\"Fashion\",\"Shirts\"]}},"
                        + "\"skuProperty\":{\"member\":[{\"id\":2,\"name\":\"p-30129\",\"label\":\"Color family\",\"uiType\":\"multiEnumInput\","
                        + "\"cascadeDataSource\":\"" + library + "\"}]}}}}").getBytes(StandardCharsets.UTF_8));
        System.setProperty(MtopReplies.FOLDER_PROPERTY, replies.getRoot().getPath());
        MtopReplies.clear();
        ProductListingActivity listing = Robolectric.buildActivity(ProductListingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ProductListingActivity.class).putExtra("id", "1001")).setup().get();
        idle();
        listing.variantsItemView.findViewById(R.id.variant_item_add_tv).performClick();
        ShadowActivity.IntentForResult open = shadowOf(listing).getNextStartedActivityForResult();
        PlModifyVariantsActivity variants = Robolectric.buildActivity(PlModifyVariantsActivity.class, open.intent).setup().get();
        tapRow(variants.findViewById(R.id.variant_edit_lv), 0);

        ColorLibraryDialog dialog = (ColorLibraryDialog) ShadowDialog.getLatestDialog();
        RecyclerView colours = dialog.findViewById(R.id.dialog_options_select_recycler_view);
        tapRow(colours, 0);
        tapRow(dialog.findViewById(R.id.dialog_options_select_group_recycler_view), 1);
        tapRow(colours, 0);
        assertEquals("Color family (2/3)", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        // A search keeps the groups with a matching colour.
        ((EditText) dialog.findViewById(R.id.dialog_options_select_input)).setText("scar");
        assertEquals(1, colours.getAdapter().getItemCount());
        dialog.findViewById(R.id.tv_save).performClick();
        idle();
        assertTrue(!dialog.isShowing());

        ArrayList<View> done = new ArrayList<>();
        variants.findViewById(R.id.title_bar).findViewsWithText(done, variants.getString(R.string.product_listing_done), View.FIND_VIEWS_WITH_TEXT);
        done.get(0).performClick();
        ProductPropertyMember colour = (ProductPropertyMember) shadowOf(variants).getResultIntent().getSerializableExtra("input_product_variant_data");
        assertEquals(2, colour.resultProperty.size());
        assertEquals("Crimson", colour.resultProperty.get(0).text);
        assertEquals("Navy", colour.resultProperty.get(1).text);
        shadowOf(listing).receiveResult(open.intent, Activity.RESULT_OK, shadowOf(variants).getResultIntent());
        idle();
        assertEquals(2, listing.skuVariationLayout.obtainResult().size());

        // The variants item lists the colours, and its edit opens the variants page on them again.
        assertEquals("Crimson,Navy", ((TextView) listing.variantsItemView.findViewById(R.id.variant_item_value_tv)).getText().toString());
        listing.variantsItemView.findViewById(R.id.variant_item_edit_bt).performClick();
        PlModifyVariantsActivity again = Robolectric.buildActivity(PlModifyVariantsActivity.class,
                shadowOf(listing).getNextStartedActivityForResult().intent).setup().get();
        RecyclerView values = again.findViewById(R.id.variant_edit_lv);
        values.measure(0, 0);
        values.layout(0, 0, 600, 100);
        assertEquals("Navy", ((TextView) values.getChildAt(1).findViewById(R.id.item_variant_value)).getText().toString());
    }

    /** At the limit a further colour is refused; a typed colour is added once, with a custom value. */
    @Test
    public void limitAndCustomColours() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PropertyMember member = new PropertyMember();
        member.label = "Color family";
        member.customize = true;
        member.cascadeDataSource = "[{\"text\":\"Red\",\"value\":\"1\",\"children\":[{\"text\":\"Crimson\",\"value\":\"11\"},{\"text\":\"Scarlet\",\"value\":\"12\"}]}]";
        List<List<PropertyOptions>> saved = new ArrayList<>();
        ColorLibraryDialog.showColorDialog(activity, member, new ArrayList<>(), 2, saved::add);
        ColorLibraryDialog dialog = (ColorLibraryDialog) ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.dialog_options_select_add_text).performClick();
        EditText input = dialog.findViewById(R.id.dialog_options_select_add_input);
        input.setText("Rose");
        dialog.findViewById(R.id.dialog_options_select_add_done).performClick();
        input.setText("Rose");
        dialog.findViewById(R.id.dialog_options_select_add_done).performClick();
        RecyclerView colours = dialog.findViewById(R.id.dialog_options_select_recycler_view);
        tapRow(colours, 0);
        tapRow(colours, 1);
        dialog.findViewById(R.id.tv_save).performClick();
        assertEquals(2, saved.get(0).size());
        assertEquals("Rose", saved.get(0).get(0).text);
        assertEquals("0", saved.get(0).get(0).value);
        assertEquals("Crimson", saved.get(0).get(1).text);
    }
}
