package com.global.seller.center.home.functioncard;

import static com.global.seller.center.home.HomeScreens.idle;
import static com.global.seller.center.home.HomeScreens.param;
import static com.global.seller.center.home.HomeScreens.screen;
import static com.global.seller.center.home.HomeScreens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.global.seller.center.middleware.core.nav.Dragon;
import com.global.seller.center.middleware.core.nav.NavUri;

import java.io.File;
import java.nio.charset.StandardCharsets;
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
public class VerifyBrandActivityTest {

    @Rule
    public TemporaryFolder replies = new TemporaryFolder();

    private void reply(String api, String data) throws Exception {
        Files.write(new File(replies.getRoot(), api + ".json").toPath(),
                ("{\"ret\":[\"SUCCESS::ok\"],\"data\":" + data + "}").getBytes(StandardCharsets.UTF_8));
    }

    private static void fill(View view) {
        if (view instanceof EditText && ((EditText) view).getText().length() == 0) {
            ((EditText) view).setText(String.valueOf(view.getTag()).toUpperCase());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                fill(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    @Test
    public void brandSearchSendsTheNameTypedAndClosesOnTheBrandTapped() throws Exception {
        System.setProperty(MtopReplies.FOLDER_PROPERTY, replies.getRoot().getPath());
        MtopReplies.clear();
        reply("mtop.oblaren.merchant.onboard.mission.todo.brands", "{\"data\":\"[{\\\"label\\\":\\\"Kopi King\\\",\\\"value\\\":\\\"88\\\"}]\"}");
        BrandChooseActivity activity = search("Kopi");

        assertEquals("Kopi", param("mtop.oblaren.merchant.onboard.mission.todo.brands", "brandName"));
        tap(activity, "Kopi King");
        assertTrue(activity.isFinishing());
    }

    @Test
    public void brandSearchWithNoMatchShowsNoBrand() throws Exception {
        System.setProperty(MtopReplies.FOLDER_PROPERTY, replies.getRoot().getPath());
        MtopReplies.clear();
        reply("mtop.oblaren.merchant.onboard.mission.todo.brands", "{\"data\":\"\"}");
        assertEquals(0, search("Zzz").brandList.getChildCount());
    }

    /** Opens the brand search, types the name and lays out the brands found. */
    private static BrandChooseActivity search(String name) {
        BrandChooseActivity activity = Robolectric.buildActivity(BrandChooseActivity.class).setup().get();
        activity.searchInput.setText(name);
        idle();
        activity.brandList.measure(0, 0);
        activity.brandList.layout(0, 0, 1080, 1920);
        return activity;
    }

    @Test
    public void brandFormShowsTheSavedFieldsAndSubmitsWhatTheSellerEnters() throws Exception {
        System.setProperty(MtopReplies.FOLDER_PROPERTY, replies.getRoot().getPath());
        MtopReplies.clear();
        reply("mtop.oblaren.merchant.onboard.mission.apply.dmall.form", "{\"data\":{\"sellerChoiceType\":\"INDIVIDUAL\","
                + "\"brandRelation\":[{\"label\":\"Brand owner\",\"value\":\"owner\"}],"
                + "\"requiredFieldsMap\":{\"name_company\":\"Kopi Corner Ltd\",\"relationshipWithBrand\":\"owner\"}}}");
        reply("mtop.oblaren.merchant.onboard.mission.apply.dmall.submit", "{\"success\":true}");
        Dragon.navigation(RuntimeEnvironment.getApplication(), NavUri.get().scheme(com.microsoft.clarity.aj.AppUriConfig.getScheme())
                .host(com.microsoft.clarity.aj.AppUriConfig.getHost()).path("/ssu/verify_brand")).start();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(VerifyBrandActivity.class.getName(), started.getComponent().getClassName());
        VerifyBrandActivity activity = Robolectric.buildActivity(VerifyBrandActivity.class, started).setup().get();
        idle();

        assertTrue(screen(activity).toString(), screen(activity).containsAll(java.util.Arrays.asList("Kopi Corner Ltd", "Brand owner")));
        fill(activity.getWindow().getDecorView());
        idle();
        tap(activity, "Submit");

        String sent = param("mtop.oblaren.merchant.onboard.mission.apply.dmall.submit", "paramsMap");
        assertTrue(sent, sent.contains("\"trademarkNumber\":\"TRADEMARKNUMBER\"") && sent.contains("\"business_reg_number\":\"BUSINESS_REG_NUMBER\""));
        assertEquals("com.sc.lazada.me.ui.VerifySuccessActivity",
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }
}
