package com.global.seller.center.foundation.login;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.rules.TemporaryFolder;

import mtopsdk.mtop.domain.MtopRequest;
import mtopsdk.mtop.intf.MtopReplies;

/** The login tests' reply folder: each test writes the replies its requests get. */
public class LoginTestReplies extends TemporaryFolder {
    @Override
    protected void before() throws Throwable {
        super.before();
        System.setProperty(MtopReplies.FOLDER_PROPERTY, getRoot().getPath());
        MtopReplies.clear();
    }

    public void reply(String api, String dataJson) throws Exception {
        String body = "{\"ret\":[\"SUCCESS::ok\"],\"data\":" + dataJson + "}";
        Files.write(new File(getRoot(), api + ".json").toPath(), body.getBytes(StandardCharsets.UTF_8));
    }

    public void fail(String api, String code, String dataJson) throws Exception {
        String body = "{\"ret\":[\"" + code + "::failed\"],\"data\":" + dataJson + "}";
        Files.write(new File(getRoot(), api + ".json").toPath(), body.getBytes(StandardCharsets.UTF_8));
    }

    /** The last request sent to api, or null. */
    public MtopRequest last(String api) {
        List<MtopRequest> sent = MtopReplies.sent();
        for (int i = sent.size() - 1; i >= 0; i--) {
            if (api.equals(sent.get(i).getApiName())) {
                return sent.get(i);
            }
        }
        return null;
    }

    /** Runs the main looper until done holds, for work that ends on another thread. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
