package com.global.seller.center.home.my_performance;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import java.io.File;
import java.nio.file.Files;

import mtopsdk.mtop.intf.MtopReplies;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SsuStorePerformanceActivityTest {

    @Rule
    public TemporaryFolder replies = new TemporaryFolder();

    /** Opens the performance detail route on a reply whose model.data holds the given groups. */
    private SsuStorePerformanceActivity open(String groups) throws Exception {
        Files.write(new File(replies.getRoot(), "mtop.oblaren.merchant.homepage.plugin.performance.extdata.json").toPath(),
                ("{\"ret\":[\"SUCCESS::ok\"],\"data\":{\"model\":{\"data\":{" + groups + "}}}}").getBytes());
        System.setProperty(MtopReplies.FOLDER_PROPERTY, replies.getRoot().getPath());

        Intent route = new Intent(Intent.ACTION_VIEW, Uri.parse("lazadaseller://com.sc.lazada/performanceDetail"))
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(SsuStorePerformanceActivity.class.getName(),
                RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(route, 0).activityInfo.name);
        SsuStorePerformanceActivity page = Robolectric.buildActivity(SsuStorePerformanceActivity.class, route).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return page;
    }

    @Test
    public void performanceDetailShowsEachMetricOfItsGroupAndDashesForAnEmptyOne() throws Exception {
        SsuStorePerformanceActivity page = open(
                "\"chat\":[{\"code\":\"chatResponseRate\",\"value\":\"95%\"},{\"code\":\"chatResponseTime\",\"value\":\"\"}],"
                        + "\"orders\":[{\"code\":\"shippedOnTime\",\"value\":\"98%\"},{\"code\":\"productRating\",\"value\":\"4.9\"}],"
                        + "\"ratings\":[{\"code\":\"positiveSellerRating\",\"value\":\"90%\"}]");

        assertEquals("95%", page.chatResponseRateView.getText().toString());
        assertEquals("--", page.chatResponseTimeView.getText().toString());
        assertEquals("98%", page.shippedOnTimeView.getText().toString());
        assertEquals("90%", page.positiveSellerRatingView.getText().toString());
        assertEquals("a rating sent in the orders group is not shown", "", page.productRatingView.getText().toString());
    }

    @Test
    public void performanceDetailWithoutAChatGroupStillShowsTheOtherGroups() throws Exception {
        SsuStorePerformanceActivity page = open("\"orders\":[{\"code\":\"shippedOnTime\",\"value\":\"98%\"}],"
                + "\"ratings\":[{\"code\":\"positiveSellerRating\",\"value\":\"90%\"}]");

        assertEquals("98%", page.shippedOnTimeView.getText().toString());
        assertEquals("90%", page.positiveSellerRatingView.getText().toString());
    }
}
