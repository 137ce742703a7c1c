package com.sc.lazada.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sc.lazada.bean.ItemBean;
import com.sc.lazada.storebuilder.R;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import mtopsdk.mtop.intf.MtopReplies;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The store builder's item picker and product cards, on product replies the test writes. */
@RunWith(RobolectricTestRunner.class)
public class ItemSelectDialogTest {

    @Rule
    public TemporaryFolder replies = new TemporaryFolder();

    @Before
    public void setUp() throws Exception {
        System.setProperty(MtopReplies.FOLDER_PROPERTY, replies.getRoot().getPath());
        MtopReplies.clear();
        Files.write(new File(replies.getRoot(), "mtop.lazada.lsms.feeds.newArrival.product.list.json").toPath(),
                ("{\"ret\":[\"SUCCESS::ok\"],\"data\":{\"data\":["
                        + "{\"auctionId\":\"11\",\"skuId\":\"s11\",\"title\":\"Red kettle\",\"price\":\"80\",\"priceFormatted\":\"RM80\","
                        + "\"discountPrice\":\"60\",\"discountPriceFormatted\":\"RM60\"},"
                        + "{\"auctionId\":\"12\",\"skuId\":\"s12\",\"title\":\"Green cup\",\"price\":\"10\",\"priceFormatted\":\"RM10\","
                        + "\"discountPriceFormatted\":\"RM9\"}]}}").getBytes(StandardCharsets.UTF_8));
    }

    private static void texts(View view, List<String> out) {
        if (view instanceof TextView && view.isShown()) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    @Test
    public void picksProductsUpToTheLimitAndHandsThemOn() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ItemSelectDialog dialog = new ItemSelectDialog(activity, ItemSelectDialog.SelectType.PRODUCT);
        dialog.removeItem(1);
        List<Object> submitted = new ArrayList<>();
        dialog.setSubmitListener(submitted::addAll);
        dialog.show();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(MtopReplies.sent().get(0).getData().contains("\"offset\":\"0\""));
        List<String> shown = new ArrayList<>();
        texts(dialog.recyclerView, shown);
        assertTrue(shown.toString(), shown.contains("Red kettle") && shown.contains("RM9"));

        dialog.recyclerView.getChildAt(0).performClick();
        dialog.recyclerView.getChildAt(1).performClick();
        dialog.findViewById(R.id.btn_submit).performClick();

        assertEquals(1, submitted.size());
        ItemBean picked = (ItemBean) submitted.get(0);
        assertEquals("s11", picked.getSkuId());

        ProductHighLightView highlight = new ProductHighLightView(activity);
        highlight.initData(new ArrayList<>(List.of(picked)));
        List<String> card = new ArrayList<>();
        activity.setContentView(highlight);
        texts(highlight, card);
        assertTrue(card.toString(), card.contains("RM60") && card.contains("-25%"));
    }
}
