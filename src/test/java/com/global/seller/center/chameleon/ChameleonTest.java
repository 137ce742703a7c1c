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
import com.global.seller.center.chameleon.ability.LazMtopAbility;
import com.global.seller.center.chameleon.view.ChameleonContainer;
import com.global.seller.center.container.h5.H5Activity;
import com.taobao.android.dinamicx.DXRootView;
import com.taobao.android.dinamicx.DXRuntimeContext;
import com.taobao.android.dinamicx.widget.DXWidgetNode;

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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import abilitybase.AbilityParams;
import abilitybase.PlaceholderUtils;
import mtopsdk.mtop.domain.MtopRequest;
import mtopsdk.mtop.intf.MtopReplies;
import q00.j_2;

/**
 * A Chameleon template of the "home" domain, named by the preset configuration: it shows its data,
 * and its events navigate, toast, open a dialog and call mtop.
 */
@RunWith(RobolectricTestRunner.class)
public class ChameleonTest {

    @Rule
    public TemporaryFolder replies = new TemporaryFolder();

    private static final String PRESET = "{\"templateConfiguration\":{\"all\":{\"tips_card\":{\"name\":\"homepage_tips\","
            + "\"version\":3,\"url\":\"https://templates.example/homepage_tips.zip\"}}}}";

    @Test
    public void aTemplateShowsItsDataAndItsEventsNavigateToastAndOpenADialog() {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        Chameleon chameleon = new Chameleon("home");
        chameleon.setPresetTemplateConfiguration(PRESET);
        ChameleonContainer container = new ChameleonContainer(home);
        home.setContentView(container);

        assertTrue(container.createTemplateView(chameleon, new CMLTemplateRequester(new CMLTemplateLocator("home", "tips_card"))));
        assertTrue(container.bindBizData(JSON.parseObject("{\"data\":{\"title\":\"Ship 3 orders today\"}}")));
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
