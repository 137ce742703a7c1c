package com.sc.lazada.addproduct.revamppage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.sc.lazada.addproduct.R;
import com.sc.lazada.addproduct.bean.revamp.ProductPropertyMember;
import com.sc.lazada.addproduct.bean.revamp.property.ProductListingOther;
import com.sc.lazada.addproduct.input.PlDynamicItemSelectActivity;
import com.sc.lazada.addproduct.revamppage.bean.PlPropertyOptions;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class WarrantyModifyActivityTest {
    static ProductPropertyMember member(String name, String label, String dataSource) {
        ProductPropertyMember member = new ProductPropertyMember();
        member.name = name;
        member.label = label;
        member.visible = true;
        member.dataSource = dataSource;
        return member;
    }

    /** The warranty row of the listing: a type needs a period, picked on the item selector, and both go back; no policy member, no policy section. */
    @Test
    public void typeAndPeriodGoBack() {
        ProductListingOther warranty = new ProductListingOther();
        warranty.member = new ArrayList<>(Arrays.asList(
                member("warrantyType", "Warranty type", "[{\"value\":\"1\",\"text\":\"Local warranty\"},{\"value\":\"4498\",\"text\":\"No Warranty\"}]"),
                member("warrantyPeriod", "Warranty period", "[{\"value\":\"12\",\"text\":\"1 year\"}]")));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WarrantyModifyActivity.class)
                .putExtra("input_product_warranty_data", warranty);
        WarrantyModifyActivity activity = Robolectric.buildActivity(WarrantyModifyActivity.class, intent).setup().get();
        assertEquals(View.GONE, activity.findViewById(R.id.warranty_policy_layout).getVisibility());

        activity.submitWarranty();
        assertEquals("Please choose the warranty period", ShadowToast.getTextOfLatestToast());

        activity.findViewById(R.id.warranty_duration_tv).performClick();
        Intent selector = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlDynamicItemSelectActivity.class.getName(), selector.getComponent().getClassName());
        PlPropertyOptions year = new PlPropertyOptions("1 year");
        year.value = "12";
        shadowOf(activity).receiveResult(selector, Activity.RESULT_OK, new Intent().putExtra("result", year));

        activity.submitWarranty();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        ProductListingOther result = (ProductListingOther) shadowOf(activity).getResultIntent().getSerializableExtra("input_product_warranty_data");
        assertEquals("1", JSON.parseObject(result.member.get(0).value).getString("value"));
        assertTrue(result.member.get(1).value, result.member.get(1).value.contains("\"12\""));
    }
}
