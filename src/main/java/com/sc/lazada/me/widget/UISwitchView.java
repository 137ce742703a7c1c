/*
 * Builds one form row for a UIBean: an HTML label and an on/off image button, with a tips view
 * below. The initial state comes from fieldValue. Each click flips the button's tag and image,
 * writes "1" or "0" into the bean's result, and passes the bean and that result to
 * UIHelper.requestFieldRefresh. setEditable enables or disables only the button.
 */
package com.sc.lazada.me.widget;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.sc.lazada.R;
import com.sc.lazada.me.model.UIBean;
import com.sc.lazada.me.utils.UIHelper;

public class UISwitchView extends FrameLayout implements IUIView {

    private ImageButton mIbtnSwitch;
    private TextView mTvName;
    private Context mContext;
    private UIBean mUIBean;

    public UISwitchView(@NonNull Context context, UIBean UIBean) {
        super(context);
        this.mContext = context;
        this.mUIBean = UIBean;
        init();

    }

    private void init() {
        inflate(getContext(), R.layout.ui_switch_view, this);
        mTvName = findViewById(R.id.tv_switch_name);
        String fieldLabel = mUIBean.fieldLabel;
        // Only the exact string "1" marks the field as mandatory, so a null or any other value
        // gives a plain label.
        if ("1".equals(mUIBean.isMandatory)) {
            fieldLabel = "<font color='#FF0000'>*</font>" + fieldLabel;
        }
        // The whole label is parsed as HTML, so markup inside fieldLabel is rendered as well as
        // the red asterisk tag.
        mTvName.setText(Html.fromHtml(fieldLabel));

        // The tag holds the current switch state: "1" on, "0" off
        mIbtnSwitch = (ImageButton) findViewById(R.id.ibtn_switch);
        // Any fieldValue other than "1", including null, starts the switch in the off state.
        if ("1".equals(mUIBean.fieldValue)) {
            mIbtnSwitch.setTag("1");
            mIbtnSwitch.setImageResource(R.drawable.profile_switch_on);
        } else {
            mIbtnSwitch.setTag("0");
            mIbtnSwitch.setImageResource(R.drawable.profile_switch_off);

        }

        // result is written only here, so it stays as the bean had it until the first click.
        mIbtnSwitch.setOnClickListener(v -> {
            if ("1".equals((String) mIbtnSwitch.getTag())) {
                mUIBean.result = "0";
                mIbtnSwitch.setTag("0");
                mIbtnSwitch.setImageResource(R.drawable.profile_switch_off);
            } else {
                mUIBean.result = "1";
                mIbtnSwitch.setTag("1");
                mIbtnSwitch.setImageResource(R.drawable.profile_switch_on);
            }
            // Runs after the tag, image and result are updated, so the refresh sees the new value.
            UIHelper.requestFieldRefresh(mUIBean, mUIBean.result);
        });

        // The tips view is given the same bean, so it reads the same field data as the label.
        LazProfileTipsView tipsView = findViewById(R.id.profile_tips_view);
        tipsView.init(mUIBean);
    }

    @Override
    public void setEditable(boolean editable) {
        if (mIbtnSwitch != null) {
            mIbtnSwitch.setEnabled(editable);
        }

    }

    @Override
    public UIBean getUIBean() {
        return mUIBean;
    }
}
