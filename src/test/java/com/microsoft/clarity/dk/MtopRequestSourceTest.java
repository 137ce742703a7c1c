package com.microsoft.clarity.dk;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.global.seller.center.middleware.net.mtop.rxjava2.exception.MtopResponseErrorException;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import mtopsdk.mtop.intf.MtopReplies;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** An mtop request as a stream: the parsed value, or the server's error code and message. */
@RunWith(RobolectricTestRunner.class)
public class MtopRequestSourceTest {

    @Rule
    public TemporaryFolder replies = new TemporaryFolder();

    private final List<String> told = new ArrayList<>();

    private void send(String api, String reply) throws Exception {
        Files.write(new File(replies.getRoot(), api + ".json").toPath(), reply.getBytes("UTF-8"));
        Observable.create(new a<Boolean>().i(api).h(Map.of("phone", "812345")).d(new com.microsoft.clarity.ek.a()).g(true).a())
                .subscribe(value -> told.add("value " + value), error -> told.add(error instanceof MtopResponseErrorException
                        ? ((MtopResponseErrorException) error).getCode() + " " + error.getMessage() : "other " + error));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void replyGivesTheValueAndAnErrorReplyTheServersCodeAndMessage() throws Exception {
        System.setProperty(MtopReplies.FOLDER_PROPERTY, replies.getRoot().getPath());
        send("mtop.lazada.lsms.wallet.sms.send", "{\"ret\":[\"SUCCESS::ok\"],\"data\":{\"model\":true}}");
        send("mtop.lazada.lsms.wallet.verify", "{\"ret\":[\"LSMS_USER_E0002::Wrong verification code\"],\"data\":{}}");
        assertEquals(List.of("value true", "LSMS_USER_E0002 Wrong verification code"), told);
    }
}
