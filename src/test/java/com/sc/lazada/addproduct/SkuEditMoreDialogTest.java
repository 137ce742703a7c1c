package com.sc.lazada.addproduct;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.sc.lazada.addproduct.bean.SkuItem;
import com.sc.lazada.addproduct.bean.SpecialPrice;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SkuEditMoreDialogTest {

    private static SkuEditMoreDialog open(SkuItem sku, List<String[]> saved) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SkuEditMoreDialog dialog = new SkuEditMoreDialog(activity, sku);
        dialog.setCallback(saved::add);
        dialog.show();
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    private static SkuItem sku() {
        SkuItem sku = new SkuItem();
        sku.price = "10";
        sku.special_price = new SpecialPrice();
        sku.special_price.value = "9";
        sku.special_price.start = new SkuEditMoreDialog.DateValue("2026-01-02 00:00").calendar.getTimeInMillis();
        sku.special_price.end = new SkuEditMoreDialog.DateValue("2026-02-03 00:00").calendar.getTimeInMillis();
        return sku;
    }

    /** The SKU's special price and dates show; a new lower price is saved with them into the SKU. */
    @Test
    public void editsTheSpecialPriceOfASku() {
        SkuItem sku = sku();
        List<String[]> saved = new ArrayList<>();
        SkuEditMoreDialog dialog = open(sku, saved);
        assertEquals("9", dialog.promotionPriceInput.getText().toString());
        assertEquals("2026-01-02", dialog.startDateView.getText().toString());

        dialog.promotionPriceInput.setText("8");
        dialog.findViewById(R.id.tv_save).performClick();

        assertEquals(1, saved.size());
        assertEquals("8", saved.get(0)[0]);
        assertEquals("2026-01-02 00:00", saved.get(0)[1]);
        assertEquals("2026-02-03 00:00", saved.get(0)[2]);
        assertEquals("8", sku.special_price.value);
    }

    /** A special price not below the price is refused; clearing it saves no special price. */
    @Test
    public void refusesAPriceNotBelowThePriceAndClears() {
        SkuItem sku = sku();
        List<String[]> saved = new ArrayList<>();
        SkuEditMoreDialog dialog = open(sku, saved);
        dialog.promotionPriceInput.setText("10");
        dialog.findViewById(R.id.tv_save).performClick();
        assertTrue(saved.isEmpty() && dialog.isShowing());

        dialog.deleteIcon.performClick();
        dialog.findViewById(R.id.tv_save).performClick();
        assertEquals("-1", saved.get(0)[0]);
        assertNull(saved.get(0)[1]);
        assertEquals(0, sku.special_price.start);
    }
}
