package com.global.seller.center.products;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.microsoft.clarity.aj.c;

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
import java.util.List;

import mtopsdk.mtop.domain.MtopRequest;
import mtopsdk.mtop.intf.MtopReplies;

@RunWith(RobolectricTestRunner.class)
public class AllProductActivityTest {
    static final String COUNT = "mtop.oblaren.merchant.product.web.simple.manager.getcount";
    static final String LIST = "mtop.oblaren.merchant.product.web.simple.manager.render.list";

    @Rule
    public TemporaryFolder replies = new TemporaryFolder();

    void reply(String api, String data) throws Exception {
        Files.write(new File(replies.getRoot(), api + ".json").toPath(),
                ("{\"ret\":[\"SUCCESS::ok\"],\"data\":" + data + "}").getBytes(StandardCharsets.UTF_8));
        System.setProperty(MtopReplies.FOLDER_PROPERTY, replies.getRoot().getPath());
    }

    /** Opens "products/home" as the tools tab does, on one product on sale. */
    AllProductActivity openProducts() throws Exception {
        reply(COUNT, "{\"data\":[{\"tabName\":\"online\",\"count\":1,\"childSimpleTabCountVOList\":"
                + "[{\"tabName\":\"inSelling\",\"count\":1}]}]}");
        reply(LIST, "{\"data\":{\"pageNo\":1,\"pageSize\":20,\"total\":1,\"productList\":[{\"productId\":1001,"
                + "\"localeTitle\":\"Red kettle\",\"enTitle\":\"Red kettle\",\"status\":\"inSelling\",\"skuNumber\":1,"
                + "\"skuList\":[{\"skuId\":\"11\",\"sellerSku\":\"RK-1\",\"skuPrice\":{\"currency\":\"USD\",\"originalPrice\":1500},"
                + "\"skuStock\":{\"stock\":7}}]}]}}");
        MtopReplies.clear();
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(c.e() + "/products/home")).setPackage(app.getPackageName());
        assertEquals(AllProductActivity.class.getName(), app.getPackageManager().resolveActivity(intent, 0).activityInfo.name);
        AllProductActivity activity = Robolectric.buildActivity(AllProductActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    static void idle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    static RecyclerView productList(AllProductActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment.isResumed() && fragment.getView() != null) {
                RecyclerView list = fragment.requireView().findViewById(R.id.recycler_view);
                list.measure(0, 0);
                list.layout(0, 0, 1080, 1920);
                return list;
            }
        }
        throw new AssertionError("no product page");
    }

    static MtopRequest last(String api) {
        List<MtopRequest> sent = MtopReplies.sent();
        for (int i = sent.size() - 1; i >= 0; i--) {
            if (api.equals(sent.get(i).getApiName())) {
                return sent.get(i);
            }
        }
        throw new AssertionError(api + " not sent");
    }

    @Test
    public void listShowsTheProductsOfTheTab() throws Exception {
        AllProductActivity activity = openProducts();

        RecyclerView list = productList(activity);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Red kettle", ((TextView) list.getChildAt(0).findViewById(R.id.name_tv)).getText().toString());
        String query = last(LIST).getData();
        assertTrue(query, query.contains("\"tab\":\"inSelling\"") && query.contains("\"pageNo\":\"1\""));
    }
}
