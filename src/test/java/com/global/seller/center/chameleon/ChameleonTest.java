package com.global.seller.center.chameleon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.global.seller.center.business.dynamic.framework.chameleon.ChameleonManager;
import com.global.seller.center.chameleon.ability.LazMtopAbility;
import com.global.seller.center.chameleon.template.CMLDXGlobalInitializer;
import com.global.seller.center.chameleon.view.ChameleonContainer;
import com.global.seller.center.container.h5.H5Activity;
import com.global.seller.center.foundation.session.LoginModule;
import com.global.seller.center.foundation.session.domain.Account;
import com.taobao.android.dinamicx.DXRootView;
import com.taobao.android.dinamicx.DXRuntimeContext;
import com.taobao.android.dinamicx.widget.DXWidgetNode;
import com.taobao.orange.OrangeConfig;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import abilitybase.AbilityParams;
import abilitybase.PlaceholderUtils;
import mtopsdk.mtop.domain.MtopRequest;
import mtopsdk.mtop.intf.MtopReplies;
import q00.j_2;

/**
 * A Chameleon template of the home page's domain, named by its preset configuration: it shows its data,
 * and its events navigate, toast, open a dialog, keep data and call mtop; the online configuration
 * names templates before the preset one.
 */
@RunWith(RobolectricTestRunner.class)
public class ChameleonTest {

    @Rule
    public TemporaryFolder replies = new TemporaryFolder();

    private static final String PRESET = "{\"templateConfiguration\":{\"all\":{\"tips_card\":{\"name\":\"homepage_tips\","
            + "\"version\":3,\"url\":\"https://templates.example/homepage_tips.zip\"}}}}";

    private ChameleonContainer show(Activity home, Chameleon chameleon, String element) {
        ChameleonContainer container = new ChameleonContainer(home);
        home.setContentView(container);
        assertTrue(container.createTemplateView(chameleon, new CMLTemplateRequester(new CMLTemplateLocator("home", element))));
        assertTrue(container.bindBizData(JSON.parseObject("{\"data\":{\"title\":\"Ship 3 orders today\"}}")));
        return container;
    }

    @Test
    public void aTemplateShowsItsDataAndItsEventsNavigateToastAndOpenADialog() {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        ChameleonManager manager = new ChameleonManager();
        assertEquals("homepage_sponsored_advice_smax_layout", manager.getTemplate("sponsored_suggestion_card").name);
        ChameleonContainer container = show(home, manager.getChameleon(), "sponsored_suggestion_card");
        assertEquals("Ship 3 orders today|", texts(container));

        DXRuntimeContext context = ((DXRootView) container.getDXRootView()).runtimeContext;
        context.q().get(-6117897360915637295L).handleEvent(null,
                new Object[] {"https://seller.shop.example/orders", "a211g0.home.tips", "", "", "", "", ""}, context);
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(H5Activity.class.getName(), started.getComponent().getClassName());
        assertEquals("https://seller.shop.example/orders?spm=a211g0.home.tips", started.getStringExtra("url"));

        context.q().get(4390587972157836122L).handleEvent(null, new Object[] {"Saved", "0", "1"}, context);
        assertEquals("Saved|", texts(ShadowToast.getLatestToast().getView()));

        context.q().get(-4228732354116670139L).handleEvent(null, new Object[] {"tips_dialog",
                JSON.parseObject("{\"name\":\"homepage_tips_dialog\",\"version\":\"2\",\"url\":\"https://templates.example/d.zip\"}"),
                "tips_dialog", null, JSON.parseObject("{\"tip\":\"Reply to your buyers\"}"), null, null, null}, context);
        ShadowLooper.idleMainLooper();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("Reply to your buyers|"));
    }

    @Test
    public void eventsWriteDataThatParsersReadAndObserversHear() {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        Chameleon chameleon = new Chameleon("home");
        chameleon.setPresetTemplateConfiguration(PRESET);
        DXRuntimeContext context = ((DXRootView) show(home, chameleon, "tips_card").getDXRootView()).runtimeContext;
        List<String> heard = new ArrayList<>();
        chameleon.observeLazEvent("cartChanged", (eventId, args) -> heard.add(eventId));

        context.q().get(-6909790774704673111L).handleEvent(null, new Object[] {"cartChanged", "cart.count", 3, ".count", 4}, context);
        context.q().get(2738321114560128872L).handleEvent(null, new Object[] {"chameleon_test", "tipShown", "boolean", true}, context);

        assertEquals(3, CMLDXGlobalInitializer.dxGlobalDataParser.get(3152438889005233049L).evalWithArgs(new Object[] {"cart.count"}, context));
        assertEquals("{\"cart\":{\"count\":3}}", chameleon.getMutableData().toJSONString());
        assertEquals(Arrays.asList("cartChanged"), heard);
        assertEquals(true, chameleon.readPersistenceData("chameleon_test", "tipShown", "boolean", false));

        // a template's placeholders: the seller's country and the app's language
        Account account = new Account();
        account.countryCode = "VN";
        LoginModule.getInstance().saveLoginAccount("seller@example.com", account);
        JSONObject params = (JSONObject) CMLDXGlobalInitializer.dxGlobalDataParser.get(4120143962847055238L)
                .evalWithArgs(new Object[] {"country", "@country", "lang", "@lang"}, context);
        LoginModule.getInstance().logout();
        assertEquals("vn", params.getString("country"));
        assertEquals("en", params.getString("lang"));
    }

    @Test
    public void theOnlineConfigurationWinsAndThePresetIsTheFallback() throws Exception {
        Files.write(new File(replies.getRoot(), "chameleon_template_config.json").toPath(), ("{\"orders\":\"{\\\"templateConfiguration\\\":"
                + "{\\\"all\\\":{\\\"banner\\\":{\\\"name\\\":\\\"orders_banner\\\",\\\"version\\\":5,\\\"url\\\":\\\"https://t.example/b5.zip\\\"}}}}\"}").getBytes("UTF-8"));
        System.setProperty(OrangeConfig.DIR_PROPERTY, replies.getRoot().getPath());
        OrangeConfig.getInstance().reload();
        Chameleon chameleon = new Chameleon("orders");
        chameleon.setPresetTemplateConfiguration("{\"templateConfiguration\":{\"all\":{\"banner\":{\"name\":\"orders_banner\",\"version\":4,"
                + "\"url\":\"https://t.example/b4.zip\"},\"tips\":{\"name\":\"orders_tips\",\"version\":1,\"url\":\"https://t.example/t1.zip\"}}}}");
        chameleon.forcePullOnlineConfiguration();
        CMLTemplateLocator banner = new CMLTemplateLocator("orders", "banner");
        CMLTemplateLocator tips = new CMLTemplateLocator("orders", "tips");

        assertEquals("5", chameleon.getPotentialTemplate(new CMLTemplateRequester(banner)).version);
        assertEquals(CMLTemplateFetchStatus.ONLINE, chameleon.getTemplateFetchStatus(banner));
        assertEquals("orders_tips", chameleon.getPotentialTemplate(new CMLTemplateRequester(tips)).name);
        assertTrue(chameleon.isTemplateAllowed(new CMLTemplateRequester(tips), true));
        assertTrue(!chameleon.isTemplateAllowed(new CMLTemplateRequester(tips), false));
        assertEquals("orders_banner_v6", chameleon.getPotentialTemplate(new CMLTemplateRequester(banner, JSON.parseObject(
                "{\"name\":\"orders_banner_v6\",\"version\":\"6\",\"url\":\"https://t.example/b6.zip\"}"))).name);
        assertEquals(CMLTemplateStatus.INVALID, chameleon.checkTemplateStatus(new CMLTemplateRequester(new CMLTemplateLocator("orders", "none"))));
    }

    @Test
    public void theMtopAbilitySendsItsRequestAndHandsOnTheReplyOrTheError() throws Exception {
        Files.write(new File(replies.getRoot(), "mtop.oblaren.seller.tips.get.json").toPath(),
                "{\"ret\":[\"SUCCESS::ok\"],\"data\":{\"tip\":\"Add photos\"}}".getBytes("UTF-8"));
        System.setProperty(MtopReplies.FOLDER_PROPERTY, replies.getRoot().getPath());
        MtopReplies.clear();
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        Map<String, JSONObject> results = new HashMap<>();
        j_2 abilityContext = new j_2(home, new DXWidgetNode());

        new LazMtopAbility.Builder().build(null).onExecuteWithData(new AbilityParams(JSON.parseObject(
                "{\"api\":\"mtop.oblaren.seller.tips.get\",\"version\":\"1.0\",\"apiParams\":{\"page\":2}}")),
                abilityContext, (type, result) -> results.put(type, result.getData()));
        new LazMtopAbility.Builder().build(null).onExecuteWithData(new AbilityParams(JSON.parseObject(
                "{\"api\":\"mtop.oblaren.seller.tips.none\",\"version\":\"1.0\"}")),
                abilityContext, (type, result) -> results.put(type, result.getData()));
        ShadowLooper.idleMainLooper();

        List<MtopRequest> sent = MtopReplies.sent();
        assertEquals("mtop.oblaren.seller.tips.get", sent.get(0).getApiName());
        assertEquals("{\"page\":2}", sent.get(0).getData());
        assertEquals("Add photos", results.get("success").getString("tip"));
        assertTrue(results.get("failure").getString("code").length() > 0);
        assertNull(results.get("failure").get("tip"));
    }

    private static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "|";
        }
        StringBuilder out = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }
}
