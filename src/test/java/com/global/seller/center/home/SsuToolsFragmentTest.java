package com.global.seller.center.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import com.global.seller.center.home.tools.SsuToolsAdapter;
import com.sc.lazada.app.activity.main.MainActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import mtopsdk.mtop.intf.MtopReplies;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SsuToolsFragmentTest {

    @Rule
    public TemporaryFolder replies = new TemporaryFolder();

    @Test
    public void toolsTabShowsTheCountrysToolsAndSearchAdsAsksForTheVersionTheServerNames() throws Exception {
        Files.write(new File(replies.getRoot(), "mtop.oblaren.marketing.advertiser.account.check.json").toPath(),
                "{\"ret\":[\"SUCCESS::ok\"],\"data\":{\"data\":{\"hasPermission\":true,\"lowestAndroidAppVersion\":\"99.0\"}}}".getBytes());
        System.setProperty(MtopReplies.FOLDER_PROPERTY, replies.getRoot().getPath());
        com.microsoft.clarity.mk.CountryLanguageHelper.setCountry("pk");

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (Object[] tab : main.tabs) {
            if ("tools".equals(tab[0])) {
                main.tabBar.setSelectedItemId(main.tabs.indexOf(tab));
            }
        }
        SsuToolsFragment tools = (SsuToolsFragment) main.getSupportFragmentManager().findFragmentByTag("tools");
        List<String> ids = new ArrayList<>();
        for (SsuToolsAdapter.SsuToolsItem item : tools.toolsAdapter.items) {
            ids.add(item.id);
        }
        assertTrue(ids.contains("searchAds") && ids.contains("cashback") && ids.contains("dropoffs"));

        int searchAds = ids.indexOf("searchAds");
        tools.toolsList.measure(0, 0);
        tools.toolsList.layout(0, 0, 1080, 4000);
        SsuToolsAdapter.SsuToolsViewHolder holder =
                (SsuToolsAdapter.SsuToolsViewHolder) tools.toolsList.findViewHolderForAdapterPosition(searchAds);
        assertEquals(main.getString(R.string.ssu_tools_search_ads), holder.nameView.getText().toString());
        holder.itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("mtop.oblaren.marketing.advertiser.account.check",
                MtopReplies.sent().get(MtopReplies.sent().size() - 1).getApiName());
        Dialog upgrade = ShadowDialog.getLatestDialog();
        assertTrue(upgrade.isShowing());
        assertEquals(main.getString(R.string.ssu_tools_upgrade_tip),
                ((TextView) upgrade.findViewById(android.R.id.message)).getText().toString());
    }
}
