package com.sc.lazada.addproduct.revamppage;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.sc.lazada.addproduct.R;
import com.sc.lazada.addproduct.bean.revamp.ProductPropertyMember;
import com.sc.lazada.addproduct.bean.revamp.property.ProductListingPackageProperty;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class DeliveryInfoActivityTest {
    static ProductPropertyMember member(String name, String label, String dataSource) {
        ProductPropertyMember member = new ProductPropertyMember();
        member.name = name;
        member.label = label;
        member.dataSource = dataSource;
        return member;
    }

    /** The delivery row of the listing: the package weight entered in its dialog, a delivery option and the dangerous goods picked go back. */
    @Test
    public void packageAndDeliveryGoBack() {
        ProductListingPackageProperty delivery = new ProductListingPackageProperty();
        delivery.member = new ArrayList<>(Arrays.asList(member("logisticsWeight", "Weight", null),
                member("deliveryStandard", "Standard", "[{\"value\":\"1\",\"text\":\"Yes\"},{\"value\":\"0\",\"text\":\"No\"}]"),
                member("dangerousGoods", "Dangerous goods", "[{\"value\":\"19955\",\"text\":\"None\"},{\"value\":\"7\",\"text\":\"Battery\"}]")));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DeliveryInfoActivity.class)
                .putExtra("input_product_delivery_data", delivery);
        DeliveryInfoActivity activity = Robolectric.buildActivity(DeliveryInfoActivity.class, intent).setup().get();

        TextView weightInfo = activity.findViewById(R.id.package_weight_info_tv);
        weightInfo.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_input)).setText("1.5");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1.5kg,", weightInfo.getText().toString());

        ((Switch) activity.findViewById(R.id.standard_switch)).setChecked(true);
        activity.dangerousGoodsList.measure(0, 0);
        activity.dangerousGoodsList.layout(0, 0, 600, 800);
        activity.dangerousGoodsList.getChildAt(1).performClick();
        activity.saveAndFinish();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        ProductListingPackageProperty result = (ProductListingPackageProperty) shadowOf(activity).getResultIntent()
                .getSerializableExtra("input_product_delivery_data");
        assertEquals("{\"weight\":\"1.5\"}", result.obtainMemberByName("logisticsWeight").value);
        assertEquals("1", result.obtainMemberByName("deliveryStandard").value);
        assertEquals("[{\"text\":\"Battery\",\"value\":\"7\"}]", result.obtainMemberByName("dangerousGoods").value);
    }
}
