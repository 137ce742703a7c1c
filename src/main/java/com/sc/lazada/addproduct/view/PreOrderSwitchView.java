/*
 * A titled on/off switch for pre-order, configured from a PropertyMember that supplies its label,
 * visibility and help JSON. A question-mark icon opens a VariationTipsDialog. The dialog is built
 * once, on the first click after setData, from the member's label and the "help" field of its info
 * JSON, and is reused afterwards. The checked state can be saved to and read from per-user
 * preferences, keyed by the session's user id. Check changes are forwarded to a listener set by
 * the caller. The dialog is dismissed when the view leaves the window.
 */
package com.sc.lazada.addproduct.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import prefs.PrefsHolder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.global.seller.center.middleware.ui.view.CommonSwitchButton;
import com.global.seller.center.session.api.ISessionService;
import com.sc.lazada.addproduct.R;
import com.sc.lazada.addproduct.bean.PropertyMember;
import com.sc.lazada.addproduct.view.variation.dialog.VariationTipsDialog;

import locator.ServiceLocator;

/**
 * 预售开关
 *
 */

public class PreOrderSwitchView extends LinearLayout {
    /**
     * Preference key under which the switch state is saved, in a preferences store chosen per user
     * id.
     */
    private static final String SP_KEY_PRE_ORDER_SWITCH = "pre_order_switch";

    private CommonSwitchButton commonSwitchButton;
    private TextView tvTitle;
    private ImageView ivQuestionMark;

    private CompoundButton.OnCheckedChangeListener onCheckedChangeListener;
    private PropertyMember propertyMember;

    /**
     * Created lazily on the first question-mark click. Because it is never rebuilt, calling
     * setData again later does not change its title or help text.
     */
    private VariationTipsDialog variationTipsDialog;

    public PreOrderSwitchView(Context context) {
        this(context, null);
    }

    public PreOrderSwitchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PreOrderSwitchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.pre_order_switch, this, true);
        ivQuestionMark = findViewById(R.id.iv_question_mark);
        // Clicks before setData do nothing, since both the member and the dialog are still null.
        // If info does not parse to an object, help stays as "".
        ivQuestionMark.setOnClickListener(view -> {
            if (propertyMember != null && variationTipsDialog == null) {
                variationTipsDialog = new VariationTipsDialog(getContext());
                JSONObject jsonObject = JSON.parseObject(propertyMember.info);
                Object help = "";
                if (jsonObject != null) {
                    help = jsonObject.get("help");
                }
                variationTipsDialog.setTitleAndHelp(propertyMember.label, (String) help);
            }
            if (variationTipsDialog != null) {
                variationTipsDialog.show();
            }
        });
        commonSwitchButton = findViewById(R.id.switch_button);
        tvTitle = findViewById(R.id.tvTitle);
    }

    /**
     * Installs a wrapper on the inner switch that forwards to the given listener. The field keeps
     * a reference, but the forwarding uses the captured parameter. Returns this for chaining.
     */
    public PreOrderSwitchView setOnCheckedChangeListener(final CompoundButton.OnCheckedChangeListener onCheckedChangeListener) {
        this.onCheckedChangeListener = onCheckedChangeListener;
        commonSwitchButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (onCheckedChangeListener != null) {
                    onCheckedChangeListener.onCheckedChanged(buttonView, isChecked);
                }
            }
        });
        return this;
    }

    /**
     * Sets the inner switch's state through CommonSwitchButton's immediate setter rather than
     * setChecked.
     */
    public PreOrderSwitchView setCheckedImmediately(boolean checked) {
        commonSwitchButton.setCheckedImmediately(checked);
        return this;
    }

    public boolean getCheck() {
        return commonSwitchButton.isChecked();
    }

    /**
     * Reads the saved state for the current session user. It defaults to true when nothing has
     * been saved for that user yet.
     */
    public boolean getSavedStatus() {
        return PrefsHolder.getPrefs(ServiceLocator.getInstance().getService(ISessionService.class).getUserId())
                .getBoolean(SP_KEY_PRE_ORDER_SWITCH, true);
    }

    /**
     * Stores the switch's current checked state under the same per-user key that getSavedStatus
     * reads.
     */
    public void saveStatus() {
        PrefsHolder.getPrefs(ServiceLocator.getInstance().getService(ISessionService.class).getUserId())
                .putBoolean(SP_KEY_PRE_ORDER_SWITCH, getCheck());
    }

    /**
     * Stores the member for the help dialog, shows or hides the whole view from its visible flag,
     * and uses its label as the title.
     */
    public PreOrderSwitchView setData(@NonNull PropertyMember propertyMember) {
        this.propertyMember = propertyMember;
        if (propertyMember.visible) {
            setVisibility(VISIBLE);
        } else {
            setVisibility(GONE);
        }
        tvTitle.setText(propertyMember.label);
        return this;
    }

    /**
     * Propagates the enabled state to the inner switch so that it stops accepting toggles along
     * with the container.
     */
    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        commonSwitchButton.setEnabled(enabled);
    }

    public PreOrderSwitchView setTextColor(@ColorInt int color) {
        tvTitle.setTextColor(color);
        return this;
    }

    public PreOrderSwitchView setTextStyle(int style) {
        tvTitle.setTypeface(Typeface.DEFAULT, style);
        return this;
    }

    public CommonSwitchButton getCheckBox() {
        return commonSwitchButton;
    }

    /**
     * Dismisses an open help dialog when the view is detached from its window.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (variationTipsDialog != null) {
            variationTipsDialog.dismiss();
        }
    }
}
