package com.global.seller.center.home.nsmd;

import static org.junit.Assert.assertEquals;
import static com.global.seller.center.home.HomeScreens.*;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.global.seller.center.middleware.core.nav.Dragon;
import com.global.seller.center.middleware.core.nav.NavUri;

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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The growth challenges, opened by their route as the home card opens them. */
@RunWith(RobolectricTestRunner.class)
public class ChallengeHomeTest {

    @Rule
    public TemporaryFolder replies = new TemporaryFolder();

    @Before
    public void setUp() {
        System.setProperty(MtopReplies.FOLDER_PROPERTY, replies.getRoot().getPath());
        MtopReplies.clear();
    }

    private void reply(String api, String data) throws Exception {
        Files.write(new File(replies.getRoot(), api + ".json").toPath(),
                ("{\"ret\":[\"SUCCESS::ok\"],\"data\":" + data + "}").getBytes(StandardCharsets.UTF_8));
    }

    private static <T extends Activity> T open(String path, Class<T> type) {
        Application app = RuntimeEnvironment.getApplication();
        Dragon.navigation(app, NavUri.get().url(com.microsoft.clarity.aj.AppUriConfig.getScheme() + "://" + com.microsoft.clarity.aj.AppUriConfig.getHost() + path)).start();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(type.getName(), started.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, started).setup().get();
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        return activity;
    }

    @Test
    public void challengeHomeListsTheChallengesOfTheReply() throws Exception {
        reply("mtop.oblaren.merchant.growth.home.allchallenges", "{\"data\":{\"dataSource\":[{\"id\":7908,"
                + "\"title\":\"Join a campaign\",\"status\":\"taken\",\"action\":\"View Details\",\"progress\":0.5,"
                + "\"rewardVO\":{\"title\":\"Free shipping for a month\",\"type\":\"freeshipping\"}}]}}");
        Activity home = open("/nsmd/challenge_home", ChallengeHomeActivity.class);
        List<String> shown = new ArrayList<>();
        texts(home.getWindow().getDecorView(), shown);
        assertTrue(shown.toString(), shown.contains("Join a campaign"));
        assertTrue(shown.toString(), shown.contains("Free shipping for a month"));
        assertEquals("mtop.oblaren.merchant.growth.home.allchallenges", MtopReplies.sent().get(0).getApiName());
    }

    @Test
    public void anEmptyOngoingListSaysSoAndStillLeadsToAllChallenges() throws Exception {
        reply("mtop.oblaren.merchant.growth.home.allchallenges", "{\"data\":{\"dataSource\":[]}}");
        Activity home = open("/nsmd/challenge_home", ChallengeHomeActivity.class);
        List<String> shown = new ArrayList<>();
        texts(home.getWindow().getDecorView(), shown);
        assertTrue(shown.toString(), shown.contains(home.getString(com.global.seller.center.home.R.string.custom_return_data_empty)));

        tap(home, home.getString(com.global.seller.center.home.R.string.nsmd_challenge_list_see_all));
        String sent = MtopReplies.sent().get(MtopReplies.sent().size() - 1).getData();
        assertTrue(sent, sent.contains("\"status\":\"unfinished\""));
    }

    @Test
    public void freeShippingAppliedAfterTheUserLeftTheRewardsPageShowsNoSheet() throws Exception {
        reply("mtop.oblaren.merchant.growth.challenge.rewards", "{\"data\":{\"freeshipping\":{\"lock\":false,\"quota\":3,\"usedQuota\":1,\"unit\":\"$\"}}}");
        reply("mtop.oblaren.merchant.growth.challenge.use.rewards.freeshipping", "{}");
        Application app = RuntimeEnvironment.getApplication();
        Dragon.navigation(app, NavUri.get().scheme(com.microsoft.clarity.aj.AppUriConfig.getScheme()).host(com.microsoft.clarity.aj.AppUriConfig.getHost())
                .path("/nsmd/challenge_home")).thenExtra().putString("open_challenge_or_reward_tab", "open_reward").start();
        ActivityController<ChallengeHomeActivity> home = Robolectric.buildActivity(ChallengeHomeActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        shadowOf(Looper.getMainLooper()).idle();
        home.get().findViewById(com.global.seller.center.home.R.id.reward_item_freeshipping)
                .findViewById(com.global.seller.center.home.R.id.rewards_list_item_action).performClick();
        home.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("mtop.oblaren.merchant.growth.challenge.use.rewards.freeshipping",
                MtopReplies.sent().get(MtopReplies.sent().size() - 1).getApiName());
        assertNull(ShadowDialog.getLatestDialog());
    }

    private Activity detail;

    private List<String> openDetail(String tasks) throws Exception {
        reply("mtop.oblaren.merchant.growth.challenge.detail.v2", "{\"data\":{\"title\":\"Join a campaign\","
                + "\"description\":\"Sign up for one campaign this month\",\"status\":\"taken\",\"progress\":0.5,"
                + "\"rewardDTO\":{\"type\":\"freeshipping\",\"rewardValue\":\"30 days\"},\"tasks\":" + tasks + "}}");
        Application app = RuntimeEnvironment.getApplication();
        Dragon.navigation(app, NavUri.get().scheme(com.microsoft.clarity.aj.AppUriConfig.getScheme()).host(com.microsoft.clarity.aj.AppUriConfig.getHost())
                .path("/nsmd/challenge_detail")).thenExtra().putString("open_detail_param", "7908").start();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(ChallengeDetailActivity.class.getName(), started.getComponent().getClassName());
        detail = Robolectric.buildActivity(ChallengeDetailActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        List<String> shown = new ArrayList<>();
        texts(detail.getWindow().getDecorView(), shown);
        return shown;
    }

    @Test
    public void challengeDetailShowsTheChallengeAndItsTask() throws Exception {
        List<String> shown = openDetail("[{\"label\":\"Pick a campaign\",\"description\":\"Choose one from the list\","
                + "\"actions\":[{\"text\":\"Read more\",\"type\":\"secondary\",\"href\":\"https://example.com\"}]}]");
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("Join a campaign",
                "Sign up for one campaign this month", "Pick a campaign", "Choose one from the list", "Read more")));
        assertTrue(MtopReplies.sent().get(0).getData(), MtopReplies.sent().get(0).getData().contains("\"id\":\"7908\""));
    }

    @Test
    public void aTakenChallengeOpensItsLinkAndALaterMissingPageShowsNoReminder() throws Exception {
        String home = com.microsoft.clarity.aj.AppUriConfig.getScheme() + "://" + com.microsoft.clarity.aj.AppUriConfig.getHost();
        openDetail("[{\"label\":\"Pick a campaign\",\"actions\":[{\"text\":\"Go\",\"type\":\"primary\",\"href\":\"" + home + "/nsmd/challenge_home\"}]}]");
        detail.findViewById(com.global.seller.center.home.R.id.nsmd_challenge_detail_action).performClick();
        Application app = RuntimeEnvironment.getApplication();
        assertEquals(ChallengeHomeActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        int dialogs = ShadowDialog.getShownDialogs().size();

        Dragon.navigation(app, home + "/no/such/page").start();
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void challengeDetailWithNoTasksStillShowsTheChallenge() throws Exception {
        List<String> shown = openDetail("[]");
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("Join a campaign",
                "Sign up for one campaign this month")));
    }
}
