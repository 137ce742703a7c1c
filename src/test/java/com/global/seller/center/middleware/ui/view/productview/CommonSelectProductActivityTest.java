package com.global.seller.center.middleware.ui.view.productview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;

import com.global.seller.center.middleware.net.NetUtil;
import com.global.seller.center.middleware.net.mtop.AbsMtopListener;
import com.global.seller.center.middleware.ui.view.productview.dto.CommonSelectProductItemData;
import com.global.seller.center.middleware.ui.view.productview.model.ICommonSelectProductModel;
import com.global.seller.center.middleware.ui.view.productview.model.ISelectProductListener;
import com.sc.lazada.R;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mtopsdk.mtop.domain.MtopRequest;
import mtopsdk.mtop.intf.MtopReplies;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The shared product picker, with a model of the kind the areas pass in by class name. */
@RunWith(RobolectricTestRunner.class)
public class CommonSelectProductActivityTest {

    @Rule
    public TemporaryFolder replies = new TemporaryFolder();

    /** Loads products from one API and submits the selected ones to another. */
    public static class ReplyModel implements ICommonSelectProductModel {

        private transient ISelectProductListener listener;

        @Override
        public void requestProductList(String key, int page, int pageSize, boolean loadMore, Map<String, String> params) {
            Map<String, String> request = new HashMap<>();
            request.put("keyword", key);
            request.put("page", String.valueOf(page));
            NetUtil.request("mtop.seller.product.list", request, new AbsMtopListener() {
                @Override
                public void onResponseSuccess(String code, String message, JSONObject data) {
                    List<CommonSelectProductItemData> items = new ArrayList<>();
                    JSONArray products = data.optJSONArray("products");
                    for (int i = 0; i < products.length(); i++) {
                        CommonSelectProductItemData item = new CommonSelectProductItemData();
                        item.id = products.optJSONObject(i).optString("id");
                        item.skuName = products.optJSONObject(i).optString("name");
                        items.add(item);
                    }
                    listener.obtainProductList(true, page, items, "", data.optBoolean("hasMore"));
                }

                @Override
                public void onResponseError(String code, String message, JSONObject data) {
                    // as the areas' models do, a failed pull-up reports that more data is expected
                    listener.obtainProductList(false, page, null, message, loadMore);
                }
            });
        }

        @Override
        public boolean doDeleteItem(CommonSelectProductItemData itemData) {
            return false;
        }

        @Override
        public void doSubmitAction(Map<String, String> header, List<CommonSelectProductItemData> list) {
            StringBuilder ids = new StringBuilder();
            for (CommonSelectProductItemData item : list) {
                ids.append(ids.length() == 0 ? "" : ",").append(item.id);
            }
            Map<String, String> request = new HashMap<>();
            request.put("ids", ids.toString());
            NetUtil.request("mtop.seller.product.join", request, new AbsMtopListener() {
                @Override
                public void onResponseSuccess(String code, String message, JSONObject data) {
                    listener.afterAction(true, "");
                }

                @Override
                public void onResponseError(String code, String message, JSONObject data) {
                    listener.afterAction(false, message);
                }
            });
        }

        @Override
        public void setSelectProductListener(ISelectProductListener listener) {
            this.listener = listener;
        }
    }

    private void reply(String api, String body) throws Exception {
        Files.write(new File(replies.getRoot(), api + ".json").toPath(), body.getBytes("UTF-8"));
    }

    /** Opens the picker on the first page of products the list API answers with. */
    private CommonSelectProductActivity open(String firstPage) throws Exception {
        System.setProperty(MtopReplies.FOLDER_PROPERTY, replies.getRoot().getPath());
        MtopReplies.clear();
        reply("mtop.seller.product.list", "{\"ret\":[\"SUCCESS::ok\"],\"data\":" + firstPage + "}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommonSelectProductActivity.class)
                .putExtra(CommonSelectProductActivity.INTENT_PARAM_MODEL, ReplyModel.class.getName());
        CommonSelectProductActivity picker = Robolectric.buildActivity(CommonSelectProductActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return picker;
    }

    @Test
    public void pickerListsTheModelsProductsAndSubmitsTheSelectedOnes() throws Exception {
        CommonSelectProductActivity picker = open("{\"products\":["
                + "{\"id\":\"11\",\"name\":\"Rice cooker\"},{\"id\":\"12\",\"name\":\"Kettle\"}]}");
        reply("mtop.seller.product.join", "{\"ret\":[\"SUCCESS::ok\"],\"data\":{}}");

        List<CommonSelectProductItemData> shown = picker.selectProductView.getData();
        assertEquals(2, shown.size());
        assertEquals("Kettle", shown.get(1).skuName);

        ((CheckBox) picker.findViewById(R.id.select_product_select_all_box)).performClick();
        picker.findViewById(R.id.select_product_submit_bt).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        List<MtopRequest> sent = MtopReplies.sent();
        MtopRequest join = sent.get(sent.size() - 1);
        assertEquals("mtop.seller.product.join", join.getApiName());
        assertEquals("11,12", new JSONObject(join.getData()).getString("ids"));
        assertTrue(picker.isFinishing());
    }

    /** A pull-up that fails asks for the same page on the next pull-up, so no page is skipped. */
    @Test
    public void aPullUpAfterAFailedOneAsksForTheSamePage() throws Exception {
        CommonSelectProductActivity picker = open("{\"hasMore\":true,\"products\":[{\"id\":\"11\",\"name\":\"Rice cooker\"}]}");
        View list = picker.findViewById(R.id.select_product_list_refresh_view);

        reply("mtop.seller.product.list", "{\"ret\":[\"FAIL_BIZ_BUSY::Try again\"],\"data\":{}}");
        pullUp(list);
        reply("mtop.seller.product.list", "{\"ret\":[\"SUCCESS::ok\"],\"data\":{\"products\":[{\"id\":\"12\",\"name\":\"Kettle\"}]}}");
        pullUp(list);

        List<MtopRequest> sent = MtopReplies.sent();
        assertEquals("2", new JSONObject(sent.get(sent.size() - 2).getData()).getString("page"));
        assertEquals("2", new JSONObject(sent.get(sent.size() - 1).getData()).getString("page"));
    }

    /** The user drags the list up past its end and lets go. */
    private static void pullUp(View list) {
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 400, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 100, 0, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 100, 0, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
