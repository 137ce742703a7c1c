package com.sc.lazada.addproduct.advisor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.microsoft.clarity.aj.AppUriConfig;
import com.sc.lazada.R;
import com.sc.lazada.addproduct.adapter.delegate.ProductAdvisorDelegate;
import com.sc.lazada.addproduct.advisor.fragment.AdvisorFragment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import mtopsdk.mtop.domain.MtopRequest;
import mtopsdk.mtop.intf.MtopReplies;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdvisorActivityTest {
    @Rule
    public TemporaryFolder replies = new TemporaryFolder();

    @After
    public void defaultReplies() {
        System.clearProperty(MtopReplies.FOLDER_PROPERTY);
    }

    private void reply(String api, String data) throws Exception {
        Files.write(new File(replies.getRoot(), api + ".json").toPath(),
                ("{\"ret\":[\"SUCCESS::ok\"],\"data\":{\"model\":{\"success\":true,\"data\":" + data + "}}}")
                        .getBytes(StandardCharsets.UTF_8));
    }

    @Test
    public void welcomeLeadsToTheAdvisorWhoseShortTitleFixIsSentAndCounted() throws Exception {
        reply("mtop.oblaren.health.center.product.content.improvements",
                "{\"diagnosisProduct\":3,\"totalProduct\":10,\"shortName\":2,\"missingWhiteImage\":1,\"missingVideo\":0}");
        reply("mtop.oblaren.health.product.quality.listDiagnoseRecordByType",
                "{\"total\":2,\"pageSize\":10,\"currentPage\":1,\"dataSource\":[{\"id\":11,\"title\":\"Red shoe\"},{\"id\":12,\"title\":\"Cap\"}]}");
        reply("mtop.oblaren.health.product.quality.batchUpdateTitle", "[{\"productId\":11,\"success\":true}]");
        System.setProperty(MtopReplies.FOLDER_PROPERTY, replies.getRoot().getPath());
        MtopReplies.clear();
        Application app = RuntimeEnvironment.getApplication();

        Intent welcomeIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(AppUriConfig.getUrlPrefix() + "/advisor/welcome")).setPackage(app.getPackageName());
        assertEquals(AdvisorWelcomeActivity.class.getName(), app.getPackageManager().resolveActivity(welcomeIntent, 0).activityInfo.name);
        AdvisorWelcomeActivity welcome = Robolectric.buildActivity(AdvisorWelcomeActivity.class, welcomeIntent).setup().get();
        welcome.binding.welcomeViewPager.setCurrentItem(2, false);
        shadowOf(Looper.getMainLooper()).idle();
        welcome.binding.welcomeStartNowBt.performClick();
        Intent home = shadowOf(welcome).getNextStartedActivity();
        assertEquals(AdvisorActivity.class.getName(), app.getPackageManager().resolveActivity(home, 0).activityInfo.name);

        AdvisorActivity advisor = Robolectric.buildActivity(AdvisorActivity.class, home).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("3", advisor.binding.countText.getText().toString());
        assertEquals(2, advisor.binding.tabLayout.getTabCount());
        assertEquals("Short name (2)", advisor.binding.tabLayout.getTabAt(0).getText().toString());

        ProductAdvisorDelegate.ProductAdvisorViewHolder row = firstRow(advisor, 0);
        assertTrue(sent("listDiagnoseRecordByType").getData().contains("\"problemType\":\"shortName\""));
        assertEquals("Red shoe", row.binding.titleTv.getText().toString());

        EditText newName = row.binding.newNameEt;
        newName.setText("Red leather running shoe for men, size 42");
        row.binding.nameUpdateBtn.performClick();
        MtopRequest update = null;
        for (int wait = 0; update == null && wait < 200; wait++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            update = sent("batchUpdateTitle");
        }
        assertTrue(update.getData().contains("Red leather running shoe for men, size 42"));
        for (int wait = 0; !"Short name (1)".contentEquals(advisor.binding.tabLayout.getTabAt(0).getText()) && wait < 200; wait++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("Short name (1)", advisor.binding.tabLayout.getTabAt(0).getText().toString());
    }

    @Test
    public void shortNameAndWhiteImageRowsShowOnlyTheirOwnControls() throws Exception {
        reply("mtop.oblaren.health.center.product.content.improvements",
                "{\"diagnosisProduct\":2,\"totalProduct\":10,\"shortName\":1,\"missingWhiteImage\":1}");
        reply("mtop.oblaren.health.product.quality.listDiagnoseRecordByType",
                "{\"total\":1,\"pageSize\":10,\"currentPage\":1,\"dataSource\":[{\"id\":11,\"title\":\"Red shoe\",\"boostingScore\":2,\"fullScore\":5}]}");
        System.setProperty(MtopReplies.FOLDER_PROPERTY, replies.getRoot().getPath());
        MtopReplies.clear();
        Application app = RuntimeEnvironment.getApplication();
        Intent home = new Intent(Intent.ACTION_VIEW, Uri.parse(AppUriConfig.getUrlPrefix() + "/productAdvisor/homepage")).setPackage(app.getPackageName());
        assertEquals(AdvisorActivity.class.getName(), app.getPackageManager().resolveActivity(home, 0).activityInfo.name);
        AdvisorActivity advisor = Robolectric.buildActivity(AdvisorActivity.class, home).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        ProductAdvisorDelegate.ProductAdvisorViewHolder shortName = firstRow(advisor, 0);
        assertEquals(View.GONE, shortName.binding.actionLayout.getVisibility());
        assertEquals(View.GONE, shortName.binding.problemLayout.getVisibility());
        assertFalse(shortName.binding.negativeBtn.isShown());
        assertFalse(shortName.binding.problemNameTv.isShown());
        assertTrue(shortName.binding.nameUpdateBtn.isShown());
        assertEquals("Update name", shortName.binding.nameUpdateBtn.getText().toString());
        assertEquals(2f, shortName.binding.stepProgressBar.getStep(), 0f);

        advisor.binding.tabLayout.getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idle();
        ProductAdvisorDelegate.ProductAdvisorViewHolder whiteImage = firstRow(advisor, 1);
        assertEquals("missingWhiteImage", whiteImage.tabModel.key);
        assertFalse(whiteImage.binding.nameUpdateBtn.isShown());
        assertFalse(whiteImage.binding.newNameEt.isShown());
        assertTrue(whiteImage.binding.negativeBtn.isShown());
        assertTrue(whiteImage.binding.positiveBtn.isShown());
        assertTrue(whiteImage.binding.negativeBtn.getText().length() > 0);
        assertTrue(whiteImage.binding.positiveBtn.getText().length() > 0);
    }

    private static ProductAdvisorDelegate.ProductAdvisorViewHolder firstRow(AdvisorActivity advisor, int tab) throws Exception {
        AdvisorFragment page = (AdvisorFragment) advisor.getSupportFragmentManager().getFragments().get(tab);
        RecyclerView list = page.requireView().findViewById(R.id.recycler_view);
        ProductAdvisorDelegate.ProductAdvisorViewHolder row = null;
        for (int wait = 0; row == null && wait < 200; wait++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            for (int i = 0; row == null && i < list.getAdapter().getItemCount(); i++) {
                RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
                if (holder instanceof ProductAdvisorDelegate.ProductAdvisorViewHolder) {
                    row = (ProductAdvisorDelegate.ProductAdvisorViewHolder) holder;
                }
            }
        }
        return row;
    }

    private static MtopRequest sent(String api) {
        MtopRequest found = null;
        for (MtopRequest request : MtopReplies.sent()) {
            if (request.getApiName().endsWith(api)) {
                found = request;
            }
        }
        return found;
    }
}
