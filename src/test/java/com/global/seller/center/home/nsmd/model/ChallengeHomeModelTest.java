package com.global.seller.center.home.nsmd.model;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.global.seller.center.home.nsmd.dto.ChallengeStatus;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import mtopsdk.mtop.domain.MtopRequest;
import mtopsdk.mtop.intf.MtopReplies;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The growth challenge list: the request ChallengeHomeModel sends and the list it hands on. */
@RunWith(RobolectricTestRunner.class)
public class ChallengeHomeModelTest {

    private static final String API = "mtop.oblaren.merchant.growth.home.allchallenges";

    @Rule
    public TemporaryFolder replies = new TemporaryFolder();

    private final List<String> told = new ArrayList<>();

    @Before
    public void serveReplies() {
        System.setProperty(MtopReplies.FOLDER_PROPERTY, replies.getRoot().getPath());
        MtopReplies.clear();
    }

    private void load(String body) throws Exception {
        Files.write(new File(replies.getRoot(), API + ".json").toPath(), body.getBytes("UTF-8"));
        new ChallengeHomeModel().obtainChallengeData(ChallengeStatus.TAKEN, (ok, data, msg) -> {
            told.add(ok + " " + msg);
            if (data != null) data.forEach(item -> told.add(item.id + " " + item.title + " " + item.status));
        });
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void takenChallengesAreListed() throws Exception {
        load("{\"ret\":[\"SUCCESS::ok\"],\"data\":{\"data\":{\"dataSource\":[{\"id\":7908,\"title\":\"Join a campaign\",\"status\":\"taken\"}]}}}");
        assertEquals(List.of("true ", "7908 Join a campaign taken"), told);
        MtopRequest sent = MtopReplies.sent().get(0);
        assertEquals("2.0", sent.getVersion());
        assertEquals("taken", new JSONObject(sent.getData()).getString("status"));
    }

    @Test
    public void replyWithoutDataSourceIsAnError() throws Exception {
        load("{\"ret\":[\"SUCCESS::ok\"],\"data\":{\"data\":{}}}");
        assertEquals(List.of("false response error"), told);
    }
}
