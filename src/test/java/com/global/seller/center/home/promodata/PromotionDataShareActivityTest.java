package com.global.seller.center.home.promodata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.global.seller.center.home.HomeScreens;
import com.global.seller.center.home.R;

import java.io.File;
import java.nio.file.Files;

import mtopsdk.mtop.domain.MtopRequest;
import mtopsdk.mtop.intf.MtopReplies;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PromotionDataShareActivityTest {

    @Rule
    public TemporaryFolder replies = new TemporaryFolder();

    @Test
    public void reportPageAsksForTheReportImageAndCanShareItOnceItCame() throws Exception {
        Files.write(new File(replies.getRoot(), "mtop.global.merchant.campaign.report.link.json").toPath(),
                "{\"ret\":[\"SUCCESS::ok\"],\"data\":{\"model\":\"https://img.example/report.png\"}}".getBytes());
        System.setProperty(MtopReplies.FOLDER_PROPERTY, replies.getRoot().getPath());

        PromotionDataShareActivity page = Robolectric.buildActivity(PromotionDataShareActivity.class).setup().get();
        HomeScreens.idle();

        MtopRequest last = MtopReplies.sent().get(MtopReplies.sent().size() - 1);
        assertEquals("mtop.global.merchant.campaign.report.link", last.getApiName());
        assertEquals("https://img.example/report.png", page.reportLink);
        assertTrue(page.findViewById(R.id.share_btn).isEnabled());
    }
}
