package com.sc.lazada.addproduct.revamppage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;

import com.sc.lazada.addproduct.R;
import com.sc.lazada.addproduct.bean.BrandBean;
import com.sc.lazada.addproduct.bean.revamp.ProductPropertyMember;
import com.sc.lazada.addproduct.bean.revamp.property.ProductListingCategoryProperty;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

import mtopsdk.mtop.domain.MtopRequest;
import mtopsdk.mtop.intf.MtopReplies;

@RunWith(RobolectricTestRunner.class)
public class PlProductBrandActivityTest {
    @Rule
    public TemporaryFolder replies = new TemporaryFolder();

    @After
    public void defaultReplies() {
        System.clearProperty(MtopReplies.FOLDER_PROPERTY);
    }

    /** The brand row of the specifications opens the brand search: a search shows the brands found, a tap hands one back to the row. */
    @Test
    public void searchAndPickBrand() throws Exception {
        Files.write(new File(replies.getRoot(), "mtop.oblaren.merchant.product.publish.async.json").toPath(),
                "{\"ret\":[\"SUCCESS::ok\"],\"data\":{\"data\":[{\"value\":101,\"text\":\"Acme\"},{\"value\":0,\"text\":\"New\",\"createOption\":true}]}}"
                        .getBytes(StandardCharsets.UTF_8));
        System.setProperty(MtopReplies.FOLDER_PROPERTY, replies.getRoot().getPath());
        MtopReplies.clear();
        ProductPropertyMember brand = new ProductPropertyMember();
        brand.id = 20000;
        brand.name = "p-20000";
        brand.label = "Brand";
        brand.uiType = "searchSelect";
        brand.required = true;
        ProductListingCategoryProperty specifics = new ProductListingCategoryProperty();
        specifics.member = new ArrayList<>(Collections.singletonList(brand));
        SpecificationActivity specification = Robolectric.buildActivity(SpecificationActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                SpecificationActivity.class).putExtra("input_product_specific_data", specifics)).setup().get();
        specification.requiredItemsLayout.getChildAt(0).performClick();
        ShadowActivity.IntentForResult open = shadowOf(specification).getNextStartedActivityForResult();
        PlProductBrandActivity activity = Robolectric.buildActivity(PlProductBrandActivity.class, open.intent).setup().get();
        ((EditText) activity.findViewById(R.id.et_search)).setText("Ac");
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        MtopRequest search = MtopReplies.sent().get(MtopReplies.sent().size() - 1);
        assertTrue(search.getData(), search.getData().contains("searchBrandAsyncOpt") && search.getData().contains("Ac"));
        ListView list = activity.findViewById(R.id.brand_list);
        assertEquals(1, list.getAdapter().getCount());
        shadowOf(list).performItemClick(0);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        BrandBean picked = (BrandBean) shadowOf(activity).getResultIntent().getSerializableExtra("result");
        assertEquals("Acme", picked.text);
        assertEquals(101L, picked.id);
        shadowOf(specification).receiveResult(open.intent, Activity.RESULT_OK, shadowOf(activity).getResultIntent());
        assertTrue(specification.specificationProperty.member.get(0).value, specification.specificationProperty.member.get(0).value.contains("Acme"));
    }
}
