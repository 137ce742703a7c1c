package com.sc.lazada.addproduct.advisor;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import com.sc.lazada.R;

import mtopsdk.mtop.domain.MtopRequest;
import mtopsdk.mtop.intf.MtopReplies;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdvisorSearchActivityTest {

    @Test
    public void productIdChosenInTheChooserIsSentAsProductId() throws Exception {
        MtopReplies.clear();
        Application app = RuntimeEnvironment.getApplication();
        AdvisorSearchActivity search = Robolectric.buildActivity(AdvisorSearchActivity.class,
                new Intent(app, AdvisorSearchActivity.class)).setup().get();
        Spinner chooser = search.findViewById(R.id.type_spinner);
        chooser.performClick();
        ListView dropDown = (ListView) shadowOf(app).getLatestPopupWindow().getContentView();
        dropDown.performItemClick(dropDown.getChildAt(1), 1, 1);
        shadowOf(Looper.getMainLooper()).idle();

        EditText field = search.findViewById(R.id.search_et);
        field.setText("1001");
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        MtopRequest list = null;
        for (int wait = 0; list == null && wait < 200; wait++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            for (MtopRequest request : MtopReplies.sent()) {
                if (request.getApiName().endsWith("listDiagnoseRecordByType")) list = request;
            }
        }
        assertTrue(list.getData().contains("\"productId\":\"1001\""));
        assertFalse(list.getData().contains("productName"));
    }
}
