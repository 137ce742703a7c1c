/*
 * Registration input for choosing a seller type, personal ("1") or business ("0"), from the
 * options of a RegisterLayoutEntity. At construction it takes the selected option as the starting
 * value and keeps, for each type, the first action's param when that action targets "agreement".
 * Tapping the container opens a SellerTypeDialog. A pick there updates the shared mSellerType and
 * the text, calls the OnChangeListener, posts the kept param as JSON in a LocalMessage and closes
 * the dialog. The value is read back through the IInputItem methods.
 */
package com.global.seller.center.foundation.login.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.global.seller.center.foundation.login.IInputItem;
import com.global.seller.center.foundation.login.LoginResources;
import com.global.seller.center.foundation.login.OnChangeListener;
import com.global.seller.center.foundation.login.register.RegisterLayoutEntity;
import com.global.seller.center.middleware.core.event.LocalMessage;
import com.microsoft.clarity.oj.DisplayMetricsUtil;

public class SellerTypeSelectView extends FrameLayout implements IInputItem {
    /**
     * Compared against option.value, so options must carry exactly these strings to be recognised.
     */
    public static final String SELLER_TYPE_BUSINESS = "0";
    public static final String SELLER_TYPE_PERSONAL = "1";
    private TextView mSellerTypeTv;
    private TextView mErrorTv;
    /**
     * Null until an option is marked selected or the user picks in the dialog; isValid depends on
     * it.
     */
    private String mSellerType;
    private RegisterLayoutEntity mEntity;
    private OnChangeListener mOnChangeListener;
    /**
     * Set only in init. Each stays null when that type's first action is missing, has a target
     * other than "agreement" or has no param, and then no message is posted for that type.
     */
    private RegisterLayoutEntity.Option.Action.Param mPersonalParams, mBusinessParams;

    public SellerTypeSelectView(Context context, RegisterLayoutEntity entity) {
        super(context);
        mEntity = entity;
        init();
    }

    private void init() {
        inflate(getContext(), LoginResources.LayoutRes2.onboarding_seller_type_layout, this);
        mSellerTypeTv = findViewById(LoginResources.IdRes2.seller_type);
        mErrorTv = findViewById(LoginResources.IdRes2.error_info);
        // A new dialog is built on every tap, so its marks always come from the current
        // mSellerType when onCreate runs.
        findViewById(LoginResources.IdRes2.container).setOnClickListener(v -> {
                    SellerTypeDialog dialog = new SellerTypeDialog(getContext());
                    dialog.show();
                }
        );
        // Null or empty options leave mSellerType null and the text as inflated. With several
        // selected options the last one wins, and only actions[0] of each option is examined.
        RegisterLayoutEntity.Option[] options = mEntity.options;
        if (null != options && options.length > 0) {
            for (RegisterLayoutEntity.Option option : options) {
                if (option.selected) {
                    mSellerType = option.value;
                }
                if (SELLER_TYPE_PERSONAL.equals(option.value)) {
                    RegisterLayoutEntity.Option.Action[] actions = option.action;
                    if (null != actions && actions.length > 0) {
                        RegisterLayoutEntity.Option.Action action = actions[0];
                        if ("agreement".equals(action.target)) {
                            RegisterLayoutEntity.Option.Action.Param param = action.param;
                            if (null != param) {
                                mPersonalParams = param;
                            }
                        }
                    }
                } else if (SELLER_TYPE_BUSINESS.equals(option.value)) {
                    RegisterLayoutEntity.Option.Action[] actions = option.action;
                    if (null != actions && actions.length > 0) {
                        RegisterLayoutEntity.Option.Action action = actions[0];
                        if ("agreement".equals(action.target)) {
                            RegisterLayoutEntity.Option.Action.Param param = action.param;
                            if (null != param) {
                                mBusinessParams = param;
                            }
                        }
                    }
                }
            }
            setSellerTypeText(mSellerType);
        }
    }

    /**
     * Any other value, null included, leaves the text and color unchanged.
     */
    private void setSellerTypeText(String sellerType) {
        if (SELLER_TYPE_PERSONAL.equals(sellerType)) {
            mSellerTypeTv.setText(getResources().getString(LoginResources.StringRes2.lazada_login_select_seller_type_personal));
            mSellerTypeTv.setTextColor(0xFF333333);
        } else if (SELLER_TYPE_BUSINESS.equals(sellerType)) {
            mSellerTypeTv.setText(getResources().getString(LoginResources.StringRes2.lazada_login_select_seller_type_business));
            mSellerTypeTv.setTextColor(0xFF333333);
        }
    }

    @Override
    public String getStringContent() {
        return mSellerType;
    }

    /**
     * Ignores its argument; the value changes only through the dialog.
     */
    @Override
    public void setStringContent(String stringContent) {
    }

    /**
     * Always false; this item carries only a string value.
     */
    @Override
    public boolean getBooleanContent() {
        return false;
    }

    /**
     * Valid once a type is set, e.g. "1" is valid while null or "" is not.
     */
    @Override
    public boolean isValid() {
        return !TextUtils.isEmpty(mSellerType);
    }

    @Override
    public RegisterLayoutEntity getEntity() {
        return mEntity;
    }

    public void setOnChangeListener(OnChangeListener onChangeListener) {
        this.mOnChangeListener = onChangeListener;
    }

    /**
     * Inner class, so the picks write straight into the enclosing view's fields and listener.
     */
    public class SellerTypeDialog extends Dialog {
        public TextView personalText, businessText;
        public ImageView personalIcon, businessIcon;
        public View personalContainer, businessContainer;

        public SellerTypeDialog(Context context) {
            super(context);
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(LoginResources.LayoutRes2.onboarding_seller_type_dialog_layout);
            Window window = getWindow();
            WindowManager.LayoutParams attributes = window.getAttributes();
            // Fixed 327 by 201 size, each value passed through DisplayMetricsUtil.dpToPx. The transparent window
            // background lets the layout's own shape show.
            attributes.width = DisplayMetricsUtil.dpToPx(327);
            attributes.height = DisplayMetricsUtil.dpToPx(201);
            window.setAttributes(attributes);
            window.setBackgroundDrawable(new ColorDrawable(0x00000000));
            personalContainer = findViewById(LoginResources.IdRes2.personal_container);
            personalText = findViewById(LoginResources.IdRes2.personal);
            personalIcon = findViewById(LoginResources.IdRes2.personal_icon);
            businessContainer = findViewById(LoginResources.IdRes2.business_container);
            businessText = findViewById(LoginResources.IdRes2.business);
            businessIcon = findViewById(LoginResources.IdRes2.business_icon);
            personalContainer.setOnClickListener(this::selectPersonal);
            businessContainer.setOnClickListener(this::selectBusiness);
            // With no type set yet, neither row is marked.
            updateSelectedType(mSellerType);
        }

        /**
         * The type is set before notifying, so a listener reading getStringContent already gets
         * "1". onChanged and the message fire even if personal was already chosen. The message
         * needs both non-null options and a kept param; the dialog closes in every case.
         */
        private void selectPersonal(View v) {
            mSellerType = SELLER_TYPE_PERSONAL;
            setSellerTypeText(mSellerType);
            if (null != mOnChangeListener) {
                mOnChangeListener.onChanged();
            }
            if (null != mEntity.options) {
                if (null != mPersonalParams) {
                    LocalMessage eventMessage = new LocalMessage(28, JSON.toJSONString(mPersonalParams));
                    com.microsoft.clarity.qi.a.b().a(eventMessage);
                }
            }
            dismiss();
        }

        /**
         * Mirrors selectPersonal for "0", posting mBusinessParams instead.
         */
        private void selectBusiness(View v) {
            mSellerType = SELLER_TYPE_BUSINESS;
            setSellerTypeText(mSellerType);
            if (null != mOnChangeListener) {
                mOnChangeListener.onChanged();
            }
            if (null != mEntity.options) {
                if (null != mBusinessParams) {
                    LocalMessage eventMessage = new LocalMessage(28, JSON.toJSONString(mBusinessParams));
                    com.microsoft.clarity.qi.a.b().a(eventMessage);
                }
            }
            dismiss();
        }

        /**
         * Unknown or null types leave both rows as they are. Otherwise exactly one text is
         * selected and one icon visible, and the other icon is INVISIBLE so both rows keep their
         * size.
         */
        public final void updateSelectedType(String sellerType) {
            if (SELLER_TYPE_PERSONAL.equals(sellerType)) {
                personalText.setSelected(true);
                personalIcon.setVisibility(VISIBLE);
                businessText.setSelected(false);
                businessIcon.setVisibility(INVISIBLE);
            } else if (SELLER_TYPE_BUSINESS.equals(sellerType)) {
                personalText.setSelected(false);
                personalIcon.setVisibility(INVISIBLE);
                businessText.setSelected(true);
                businessIcon.setVisibility(VISIBLE);
            }
        }
    }
}
