package com.global.seller.center.business.wallet.finance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.global.seller.center.business.wallet.R;
import com.global.seller.center.foundation.router.service.settingsmenu.ISettingsMenuService;
import com.global.seller.center.middleware.net.NetUtil;
import com.taobao.qui.component.refresh.CoPullToRefreshView;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import mtopsdk.mtop.domain.MtopRequest;
import mtopsdk.mtop.intf.MtopReplies;
import service.ServiceLocator;

@RunWith(RobolectricTestRunner.class)
public class NewFinanceActivityTest {
    @Rule
    public TemporaryFolder replies = new TemporaryFolder();

    @After
    public void defaultReplies() {
        System.clearProperty(MtopReplies.FOLDER_PROPERTY);
    }

    private void reply(String api, String data) throws Exception {
        Files.write(new File(replies.getRoot(), api + ".json").toPath(),
                ("{\"ret\":[\"SUCCESS::ok\"],\"data\":" + data + "}").getBytes(StandardCharsets.UTF_8));
    }

    private static void settle(RecyclerView list) throws Exception {
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        list.measure(0, 0);
        list.layout(0, 0, 1080, 5000);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static MtopRequest last(String api) {
        MtopRequest found = null;
        for (MtopRequest request : MtopReplies.sent()) {
            if (api.equals(request.getApiName())) {
                found = request;
            }
        }
        return found;
    }

    /** The me menu's account statement: earnings, wallet, the seller loan, a statement's breakdown, the paid tab. */
    @Test
    public void statementsWithWalletHeaderAndSellerLoan() throws Exception {
        String style = "\"style\":{\"textColor\":\"#333333\",\"background\":\"#FFFFFF\",\"fontWeight\":\"normal\"}";
        reply("mtop.lazada.lsms.finance.statement", "{\"attachInfo\":\"p2\",\"model\":{\"activate\":true,"
                + "\"earnings\":{\"title\":\"Earnings\",\"tips\":\"This month\",\"currency\":\"SGD\",\"amount\":\"3,671.08\"},"
                + "\"wallet\":{\"title\":\"Wallet\",\"tips\":\"Available\",\"currency\":\"SGD\",\"amount\":\"120.00\"},"
                + "\"statementData\":[{\"statementNo\":\"ST-9\",\"statementPeriod\":\"1 - 7 Nov\",\"amount\":\"1,856.00\",\"currency\":\"SGD\","
                + "\"statementRows\":[{\"name\":\"Orders\",\"value\":\"1,900.00\"," + style + "},{\"name\":\"Fees\",\"value\":\"-44.00\"," + style + "}]}]}}");
        reply("mtop.lazada.lsms.wallet.available", "{\"model\":true}");
        reply("mtop.lazada.lsms.wallet.loan.available", "{\"model\":true}");
        reply("mtop.lazada.lsms.wallet.loan.register", "{\"model\":true}");
        System.setProperty(MtopReplies.FOLDER_PROPERTY, replies.getRoot().getPath());
        MtopReplies.clear();
        Application app = RuntimeEnvironment.getApplication();

        ServiceLocator.getInstance().getService(ISettingsMenuService.class).getFinanceMenu(app).getAction().execute();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(NewFinanceActivity.class.getName(), app.getPackageManager().resolveActivity(opened, 0).activityInfo.name);
        NewFinanceActivity activity = Robolectric.buildActivity(NewFinanceActivity.class, opened).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        settle(list);

        View header = list.getChildAt(0);
        assertEquals("3,671.08", text(header, R.id.tv_earnings));
        assertEquals("This month(SGD)", text(header, R.id.tv_desc_earning));
        assertEquals(View.VISIBLE, header.findViewById(R.id.layout_wallet).getVisibility());
        assertEquals("120.00", text(header, R.id.tv_wallet));
        View loan = header.findViewById(R.id.seller_loan);
        assertEquals(View.VISIBLE, loan.getVisibility());
        loan.performClick();
        settle(list);
        assertTrue(last("mtop.lazada.lsms.wallet.loan.register") != null);
        assertTrue(String.valueOf(shadowOf(app).getNextStartedActivity().getExtras()).contains("gloanweb"));

        View statement = list.getChildAt(1);
        assertEquals("ST-9", text(statement, R.id.tv_order_number));
        assertEquals("SGD1,856.00", text(statement, R.id.tv_total_money));
        statement.performClick();
        settle(list);
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals("Orders", text(list.getChildAt(2), R.id.first_item_content));
        assertEquals("(SGD)", text(list.getChildAt(2), R.id.unit));
        assertEquals("-44.00", text(list.getChildAt(3), R.id.item_num));

        header.findViewById(R.id.tab_paid).performClick();
        settle(list);
        assertTrue(last("mtop.lazada.lsms.finance.statement").getData().contains("\"tabName\":\"paid\""));
    }

    /** A first answer without earnings shows the empty view; a pull down then shows the statements. */
    @Test
    public void pullDownAfterAnEmptyAnswerShowsStatements() throws Exception {
        reply("mtop.lazada.lsms.finance.statement", "{\"model\":{}}");
        System.setProperty(MtopReplies.FOLDER_PROPERTY, replies.getRoot().getPath());
        NetUtil.clearCache();
        NewFinanceActivity activity = Robolectric.buildActivity(NewFinanceActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        settle(list);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.no_data_view).getVisibility());

        reply("mtop.lazada.lsms.finance.statement", "{\"model\":{\"earnings\":{\"currency\":\"SGD\",\"amount\":\"10.00\"},"
                + "\"statementData\":[{\"statementNo\":\"ST-9\",\"amount\":\"10.00\",\"currency\":\"SGD\"}]}}");
        ((CoPullToRefreshView) activity.findViewById(R.id.finance_pull)).setHeaderRefreshing();
        settle(list);
        assertEquals(View.GONE, activity.findViewById(R.id.no_data_view).getVisibility());
        assertEquals("ST-9", text(list.getChildAt(1), R.id.tv_order_number));
    }
}
