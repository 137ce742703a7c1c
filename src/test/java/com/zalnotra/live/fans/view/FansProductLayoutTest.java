package com.zalnotra.live.fans.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.sc.lazada.R;
import com.taobao.taolive.sdk.model.message.TBLiveMessage;
import com.zalnotra.android.uikit.view.image.TUrlImageView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The live room's product card: shown, widened, and hidden 15 seconds after its last product. */
@RunWith(RobolectricTestRunner.class)
public class FansProductLayoutTest {

    private static View withId(View view, int id) {
        view.setId(id);
        return view;
    }

    private static TBLiveMessage.ShareGood good(String name) {
        TBLiveMessage.ShareGood good = new TBLiveMessage.ShareGood();
        good.itemName = name;
        return good;
    }

    @Test
    public void aNewProductGetsItsFullTimeAndACancelledCardStaysHidden() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FansProductLayout card = new FansProductLayout(activity, null);
        card.addView(withId(new TUrlImageView(activity), R.id.product_image));
        card.addView(withId(new TextView(activity), R.id.product_title));
        card.addView(withId(new TextView(activity), R.id.product_price));
        card.onFinishInflate();
        activity.setContentView(card);

        card.bindProduct(good("Shoe"), 0, null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        card.bindProduct(good("Bag"), 0, null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(View.VISIBLE, card.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        assertEquals(View.GONE, card.getVisibility());

        card.bindProduct(good("Hat"), 0, null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        card.cancelAnimators();
        card.setVisibility(View.GONE);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        assertEquals(View.GONE, card.getVisibility());
    }
}
