package com.sc.lazada.me.im;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.global.seller.center.middleware.ui.base.AbsBaseActivity;
import com.sc.lazada.R;
import com.sc.lazada.me.im.adminaccount.AdminAccountView;
import com.sc.lazada.me.im.worktime.WorkTimeView;
import com.zalnotra.msg.ui.component.bottomquickreply.ButtomQuickReplyDataManager;

/**
 * The IM settings detail page ("im_settings_detail"); the "k_im_settings" extra picks its part:
 * setting_im_admin the admin account, setting_im_work the work time, setting_im_q the quick replies
 * the chat offers (ButtomQuickReplyDataManager).
 */
public class ImSettingsDetailActivity extends AbsBaseActivity {
    public static final String KEY_SETTINGS = "k_im_settings";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String settings = getIntent().getStringExtra(KEY_SETTINGS);
        if ("setting_im_admin".equals(settings)) {
            new AdminAccountView(this);
        } else if ("setting_im_work".equals(settings)) {
            new WorkTimeView(this);
        } else if ("setting_im_q".equals(settings)) {
            setContentView(R.layout.me_im_quick_replies);
            LinearLayout replies = findViewById(R.id.im_quick_replies);
            ButtomQuickReplyDataManager.getInstance().requestQuickReplies(values -> {
                replies.removeAllViews();
                for (String value : values) {
                    TextView row = new TextView(this);
                    row.setText(value);
                    replies.addView(row);
                }
            }, false);
        }
    }
}
