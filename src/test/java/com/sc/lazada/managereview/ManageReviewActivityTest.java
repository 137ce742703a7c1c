package com.sc.lazada.managereview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.microsoft.clarity.aj.AppUriConfig;
import com.sc.lazada.R;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import mtopsdk.mtop.domain.MtopRequest;
import mtopsdk.mtop.intf.MtopReplies;

@RunWith(RobolectricTestRunner.class)
public class ManageReviewActivityTest {
    @Rule
    public TemporaryFolder replies = new TemporaryFolder();

    @After
    public void defaultReplies() {
        System.clearProperty(MtopReplies.FOLDER_PROPERTY);
    }

    private void reply(String api, String data) throws Exception {
        Files.write(new File(replies.getRoot(), api + ".json").toPath(),
                ("{\"ret\":[\"SUCCESS::ok\"],\"data\":" + data + "}").getBytes(StandardCharsets.UTF_8));
    }

    @Test
    public void routeShowsProductAndSellerReviews() throws Exception {
        reply("mtop.oblaren.app.seller.product.review", "{\"total\":1,\"list\":[{\"productTitle\":\"Red kettle\","
                + "\"buyerName\":\"Ann\",\"content\":\"Boils fast\",\"reviewTime\":\"2026-12-01\",\"rating\":4}]}");
        reply("mtop.oblaren.app.seller.seller.review", "{\"total\":1,\"list\":[{\"buyerName\":\"Bo\","
                + "\"content\":\"Quick delivery\",\"reviewTime\":\"2026-12-02\",\"rating\":5}]}");
        System.setProperty(MtopReplies.FOLDER_PROPERTY, replies.getRoot().getPath());
        MtopReplies.clear();
        Application app = RuntimeEnvironment.getApplication();

        // the route the tools tab opens, resolved as Dragon resolves it: by the manifest's filter
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(AppUriConfig.getUrlPrefix() + "/managereview")).setPackage(app.getPackageName());
        ResolveInfo screen = app.getPackageManager().resolveActivity(intent, 0);
        assertEquals(ManageReviewActivity.class.getName(), screen.activityInfo.name);
        ManageReviewActivity activity = Robolectric.buildActivity(ManageReviewActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Boils fast", firstReview(activity, R.id.review_content));
        assertEquals("Rating: 4 / 5", firstReview(activity, R.id.review_rating));

        ((ViewPager) activity.findViewById(R.id.review_pager)).setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Quick delivery", firstReview(activity, R.id.review_content));
        List<MtopRequest> sent = MtopReplies.sent();
        assertEquals("mtop.oblaren.app.seller.seller.review", sent.get(sent.size() - 1).getApiName());
        assertTrue(sent.get(0).getData().contains("\"page\":\"1\""));
    }

    private static String firstReview(ManageReviewActivity activity, int id) {
        ViewPager pager = activity.findViewById(R.id.review_pager);
        RecyclerView list = activity.getSupportFragmentManager().getFragments().get(pager.getCurrentItem())
                .requireView().findViewById(R.id.review_list);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return ((TextView) list.getChildAt(0).findViewById(id)).getText().toString();
    }
}
