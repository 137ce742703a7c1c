package com.zalnotra.live.anchor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.microsoft.clarity.oe0.f;
import com.sc.lazada.R;
import com.taobao.living.internal.TBMediaSDKEngineImpl;
import com.zalnotra.live.anchor.fragment.live.BasketProductPageFragment;
import com.zalnotra.live.anchor.fragment.live.BasketPromotionPageFragment;
import com.zalnotra.live.anchor.fragment.live.LiveControllerFragment;
import com.zalnotra.live.anchor.model.LiveItem;
import com.zalnotra.live.anchor.model.ProductItem;
import com.zalnotra.live.anchor.presenter.live.AnchorLiveService;
import com.zalnotra.live.anchor.presenter.manager.AnchorMgrPresenter;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.function.Predicate;

import mtopsdk.mtop.domain.MtopRequest;
import mtopsdk.mtop.intf.MtopReplies;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** While live: the basket lists products and promotions, sends a product to the room, pins a promotion, adds products; the settings menu turns beauty off. */
@RunWith(RobolectricTestRunner.class)
public class AnchorBasketTest {

    @Rule
    public TemporaryFolder replies = new TemporaryFolder();

    private void reply(String api, String data) throws Exception {
        Files.write(new File(replies.getRoot(), api + ".json").toPath(),
            ("{\"ret\":[\"SUCCESS::ok\"],\"data\":" + data + "}").getBytes(StandardCharsets.UTF_8));
    }

    private static MtopRequest await(String api, Predicate<MtopRequest> match) throws Exception {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            for (MtopRequest request : new ArrayList<>(MtopReplies.sent())) {
                if (request.getApiName().equals(api) && match.test(request)) {
                    shadowOf(Looper.getMainLooper()).idle();
                    return request;
                }
            }
            Thread.sleep(20);
        }
        throw new AssertionError(api + " not sent");
    }

    private static RecyclerView rows(Fragment page) {
        RecyclerView list = page.getView().findViewById(R.id.recyclerView);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    private AnchorLiveActivity goLive() throws Exception {
        System.setProperty(MtopReplies.FOLDER_PROPERTY, replies.getRoot().getPath());
        MtopReplies.clear();
        reply("mtop.lazada.live.start", "{}");
        reply("mtop.lazada.live.keepalive", "{}");
        LiveItem item = JSON.parseObject("{\"uuid\":\"room-5\",\"roomId\":5,\"roomStatus\":\"Notice\",\"startTime\":\"1700000000000\","
            + "\"streamInfo\":{\"inputStreamUrl\":\"rtmp://push.example/live/room-5\"}}", LiveItem.class);
        Intent intent = new Intent(AnchorMgrPresenter.ACTION_PUSH_LIVE).putExtra("KEY_LIVE_ITEM", item)
            .setClass(RuntimeEnvironment.getApplication(), AnchorLiveActivity.class);
        AnchorLiveActivity activity = Robolectric.buildActivity(AnchorLiveActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.startButton).performClick();
        await("mtop.lazada.live.start", r -> true);
        return activity;
    }

    @Test
    public void basketSendsProductPinsPromotionAndAddsProducts() throws Exception {
        AnchorLiveActivity activity = goLive();
        reply("mtop.lazada.live.queryproduct", "{\"totalCount\":1,\"data\":[{\"auctionId\":31,\"title\":\"Red shoes\",\"picUrl\":\"https://img.example/31.jpg\",\"originPrice\":\"9\",\"discountPriceFormatted\":\"$9\"}]}");
        reply("mtop.lazada.live.interactive.fix.query", "{\"data\":[{\"type\":\"VOUCHER\",\"resourceKey\":\"v7\",\"fixStatus\":\"UNFIXED\","
            + "\"voucher\":{\"title\":\"Ten off\",\"discountInfo\":\"$10 off\"}}]}");
        reply("mtop.lazada.live.interactive.fix.status.update", "{}");
        reply("mtop.lazada.live.product.add", "{}");
        LiveControllerFragment controller = (LiveControllerFragment) activity.getSupportFragmentManager().findFragmentByTag("NativeFragment");
        activity.findViewById(R.id.liveBasketButton).performClick();
        await("mtop.lazada.live.queryproduct", r -> r.getData().contains("room-5"));
        await("mtop.lazada.live.interactive.fix.query", r -> true);
        Fragment basket = controller.getChildFragmentManager().findFragmentByTag("BasketFragment");
        Fragment products = null, promotions = null;
        for (Fragment page : basket.getChildFragmentManager().getFragments()) {
            if (page instanceof BasketProductPageFragment) products = page;
            if (page instanceof BasketPromotionPageFragment) promotions = page;
        }

        View product = rows(products).getChildAt(0);
        assertEquals("Red shoes", ((TextView) product.findViewById(R.id.titleTextView)).getText().toString());
        product.findViewById(R.id.sendButton).performClick();
        com.microsoft.clarity.oe0.PowerMessage shared = f.sent.get(f.sent.size() - 1);
        assertEquals(10003, shared.a_9);
        assertEquals("room-5", shared.c_4);

        View promotion = rows(promotions).getChildAt(0);
        assertEquals("Ten off", ((TextView) promotion.findViewById(R.id.titleTextView)).getText().toString());
        promotion.findViewById(R.id.pinButton).performClick();
        await("mtop.lazada.live.interactive.fix.status.update", r -> r.getData().contains("\"fixStatus\":\"FIXED\"") && r.getData().contains("v7"));
        assertTrue(rows(promotions).getChildAt(0).findViewById(R.id.pinButton).isSelected());

        activity.findViewById(R.id.selectProductButton).performClick();
        Intent selector = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(ProductSelectorActivity.class.getName(), selector.getComponent().getClassName());
        ArrayList<ProductItem> chosen = new ArrayList<>();
        chosen.add(JSON.parseObject("{\"auctionId\":41,\"title\":\"Blue hat\"}", ProductItem.class));
        chosen.add(JSON.parseObject("{\"auctionId\":42,\"title\":\"Green hat\"}", ProductItem.class));
        shadowOf(activity).receiveResult(selector, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra(ProductBaseActivity.EXTRA_PRODUCT_SELECTED_SET, chosen));
        await("mtop.lazada.live.product.add", r -> r.getData().contains("\"productIds\":\"41,42\"") && r.getData().contains("room-5"));
    }

    @Test
    public void settingsMenuTurnsBeautyOffAndOn() throws Exception {
        AnchorLiveActivity activity = goLive();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        activity.findViewById(R.id.settingButton).performClick();
        ListView menu = settingsMenu();
        assertEquals("Turn beauty off", ((MenuItem) menu.getAdapter().getItem(0)).getTitle().toString());
        menu.performItemClick(null, 0, 0);
        LiveControllerFragment controller = (LiveControllerFragment) activity.getSupportFragmentManager().findFragmentByTag("NativeFragment");
        Field service = controller.getLiveControllerPresenter().getClass().getDeclaredField("liveService");
        service.setAccessible(true);
        assertFalse(((TBMediaSDKEngineImpl) ((AnchorLiveService) service.get(controller.getLiveControllerPresenter())).engine).faceBeauty);
        activity.findViewById(R.id.settingButton).performClick();
        assertEquals("Turn beauty on", ((MenuItem) settingsMenu().getAdapter().getItem(0)).getTitle().toString());
    }

    private static ListView settingsMenu() {
        shadowOf(Looper.getMainLooper()).idle();
        return (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }
}
