/*
 * Renders one text field of a profile form as an EditText with a label that shrinks and rises once
 * there is text or focus. Typing copies the text into the shared UIBean's result; losing focus
 * asks UIHelper to refresh related fields and checks the text against the first validation rule.
 * Seller-editable rows in group "1" are not typed into: the whole row becomes clickable and opens
 * a store profile page, a verification screen or a separate edit screen. While attached, msg 2
 * events on EventBus can replace the value and mandatory flag.
 */
package com.sc.lazada.me.widget;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.net.Uri;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.global.seller.center.middleware.core.nav.NavUri;
import com.global.seller.center.router.api.INavigatorService;
import com.microsoft.clarity.a30.d;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sc.lazada.R;
import com.sc.lazada.me.model.OtpType;
import com.sc.lazada.me.model.ProfileMsgEvent;
import com.sc.lazada.me.model.UIBean;
import com.sc.lazada.me.model.ValidateRule;
import com.sc.lazada.me.ui.LazProfileModifyOtherActivity;
import com.sc.lazada.me.ui.LazProfileModifyVerifyActivity;
import com.sc.lazada.me.utils.UIHelper;

import java.util.List;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UIInputView extends FrameLayout implements IUIView,View.OnClickListener{
    private UIBean mUIBean;
    private EditText mEditText;
    private ImageView mIvArrow;
    private TextView mTvLabel;
    private TextView mTvError;
    private View mRootView;
    private Context mContext;
    public UIInputView(@NonNull Context context, UIBean uiBean) {
        super(context);
        this.mContext = context;
        this.mUIBean = uiBean;
        init();
    }

    /**
     * Picks the account to show for verification: an sms entry with nation code and phone gives
     * "+code phone", an email entry gives its address, and a phone wins over email. Of several
     * qualifying entries of a type, the last is kept. Example: nationCode 66 and phone 812345
     * yield "+66 812345". Returns null for a null or empty list or when nothing qualifies.
     */
    private String getVerifyAccount(List<OtpType> otpTypeList) {
        String phone = null;
        String email = null;
        if(otpTypeList == null || otpTypeList.size() == 0) {
            return null;
        }
        for(OtpType otpType : otpTypeList) {
            if("sms".equals(otpType.type) && !TextUtils.isEmpty(otpType.nationCode) && !TextUtils.isEmpty(otpType.phone)) {
                phone = "+" + otpType.nationCode + " " + otpType.phone;
            } else if("email".equals(otpType.type) && !TextUtils.isEmpty(otpType.email)) {
                email = otpType.email;
            }
        }
        if(!TextUtils.isEmpty(phone)) {
            return phone;
        } else {
            return email;
        }
    }
    private void init() {
        mRootView = View.inflate(getContext(), R.layout.ui_input_view, this);
        mTvLabel = mRootView.findViewById(R.id.tv_label);
        initLabelView();
        mEditText = mRootView.findViewById(R.id.et_content);
        mIvArrow = mRootView.findViewById(R.id.iv_arrow);
        mTvError = mRootView.findViewById(R.id.tv_error);
        // The initial value is written before the TextWatcher is added, so it does not overwrite
        // result; result keeps what the bean held until the user types or an event arrives.
        if(!TextUtils.isEmpty(mUIBean.fieldValue)) {
            setTextView(mUIBean.fieldValue);
        }
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Stores the whole untrimmed text, including any "+code " prefix that setTextView
                // adds for phone values.
                mUIBean.result = mEditText.getText().toString();
            }
        });
        mEditText.setOnFocusChangeListener((v, hasFocus) -> {
            // The label moves only for an empty field, since with text it is already raised.
            int length = mEditText.getText().length();
            if(hasFocus) {
                if(length <= 0) {
                    moveUp(mTvLabel);
                }
            } else {
                if(length <= 0) {
                    moveDown(mTvLabel);
                }

                String inputText = mEditText.getText().toString().trim();
                if(!TextUtils.isEmpty(inputText)) {
                    // Refresh uses the trimmed text and runs only when it is non-empty, so
                    // clearing the field triggers none.
                    UIHelper.requestFieldRefresh(mUIBean, inputText);
                }

                if(!TextUtils.isEmpty(inputText)
                    && mUIBean != null
                    && mUIBean.validateRuleList != null
                    && !mUIBean.validateRuleList.isEmpty()) {
                    // Only the first rule is checked, and only when it is of type "regex" with
                    // both an expression and a message. Pattern.matches needs the whole text to
                    // match: with "[0-9]+", the input "12a" fails and shows the message. The
                    // return keeps the error visible; every other path clears it.
                    ValidateRule validateRule = mUIBean.validateRuleList.get(0);
                    if("regex".equals(validateRule.type)
                        && !TextUtils.isEmpty(validateRule.expression)
                        && !TextUtils.isEmpty(validateRule.errorMsg)
                        && !Pattern.matches(validateRule.expression, inputText)) {
                        mTvError.setText(validateRule.errorMsg);
                        mTvError.setVisibility(VISIBLE);
                        return;
                    }
                }

                mTvError.setText("");
                mTvError.setVisibility(GONE);
            }
        });
        LazProfileTipsView lazProfileTipsView = (LazProfileTipsView)findViewById(R.id.profile_tips_view);
        lazProfileTipsView.init(mUIBean);
        initStatus();
    }

    private void initLabelView() {
        String title = mUIBean.fieldLabel;
        String htmlStr;
        if ("1".equals(mUIBean.isMandatory)) {
            htmlStr = "<font color='#FF0000'>*</font>" + title;
        } else {
            htmlStr = title;
        }
        mTvLabel.setText(Html.fromHtml(htmlStr));
    }

    private void initStatus() {
        // Only the exact string "1" enables editing. In group "1" the EditText is disabled anyway
        // and the row itself takes clicks, handing editing to onClick, with the arrow as the cue.
        if("1".equals(mUIBean.isEditableBySeller)) {
            mEditText.setEnabled(true);
            mEditText.setTextColor(0xFF333333);
            mTvLabel.setTextColor(0xFF8A8CA2);
            if ("1".equals(mUIBean.groupId)) {
                mIvArrow.setVisibility(View.VISIBLE);
                mEditText.setEnabled(false);
                mRootView.setOnClickListener(this);
            } else {
                mIvArrow.setVisibility(View.GONE);
            }
        } else {
            mEditText.setEnabled(false);
            mEditText.setTextColor(0xFFD1D1D6);
            mTvLabel.setTextColor(0xFFD1D1D6);
        }
    }

    private void moveDown(TextView targetView) {
        // A top-left pivot keeps the label anchored at its left edge while scaling. This returns Y
        // to the layout top, undoing moveUp's move to Y 10, and scales from 0.8 back to 1 over 300
        // ms.
        targetView.setPivotX(0);
        targetView.setPivotY(0);
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator move = ObjectAnimator.ofFloat(targetView,
            View.Y, targetView.getTop());
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(targetView,
            View.SCALE_X, 0.8f, 1f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(targetView,
            View.SCALE_Y, 0.8f, 1f);
        animatorSet.play(move).with(scaleX).with(scaleY);
        animatorSet.setDuration(300);
        animatorSet.setInterpolator(new DecelerateInterpolator());
        animatorSet.start();
    }
    /**
     * Lifts the label to Y 10 in its parent and shrinks it to 80% so it sits above the typed text.
     */
    private void moveUp(TextView targetView) {
        targetView.setPivotX(0);
        targetView.setPivotY(0);
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator move = ObjectAnimator.ofFloat(targetView,
            View.Y, 10);
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(targetView,
            View.SCALE_X, 1f, 0.8f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(targetView,
            View.SCALE_Y, 1f, 0.8f);
        animatorSet.play(move).with(scaleX).with(scaleY);
        animatorSet.setDuration(300);
        animatorSet.setInterpolator(new DecelerateInterpolator());
        animatorSet.start();
    }

    private void setTextView(String value) {
        if(TextUtils.isEmpty(value)) {
            moveDown(mTvLabel);
            mEditText.setText("");
        } else {
            moveUp(mTvLabel);
            mEditText.setText(value);
            // For phone values with a nation code the text is replaced by "+code value", e.g. 66
            // and 812345 show "+66 812345"; once the watcher is attached it stores that full
            // string in result.
            if (mUIBean.props != null && "phone".equals(mUIBean.props.valueType)
                    && !TextUtils.isEmpty(mUIBean.props.nationCode)) {
                String account = "+" + mUIBean.props.nationCode + " " + value;
                mEditText.setText(account);
            }
        }
    }
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        EventBus.getDefault().register(this);
    }
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ProfileMsgEvent event) {
        // Handles msg 2 events for the same fieldName. setTextView runs first, so the value, not
        // the shown text with a phone's "+code " prefix, ends in result. A null fieldValue skips
        // the direct assignment, but setTextView(null) still empties the text, and the watcher
        // then sets result to "".
        if(event.getMsg() == 2 && event.uiBean != null && event.uiBean.fieldName.equals(mUIBean.fieldName)){
            /* 字段相互关联修改 */
            setTextView(event.uiBean.fieldValue);
            if (event.uiBean.fieldValue != null) {
                mUIBean.result = event.uiBean.fieldValue;
            }
            if (event.uiBean.isMandatory != null) {
                mUIBean.isMandatory = event.uiBean.isMandatory;
            }
            // Rebuilds the label so the asterisk follows a mandatory flag the event may have just
            // changed.
            initLabelView();
        }
    }

    @Override
    public void setEditable(boolean editable) {
        if(mEditText != null) {
            // Only seller-editable fields follow the flag; read-only ones stay disabled whatever
            // is passed.
            if ("1".equals(mUIBean.isEditableBySeller)) {
                mEditText.setEnabled(editable);
            }
        }
    }

    @Override
    public UIBean getUIBean() {
        return mUIBean;
    }

    @Override
    public void onClick(View v) {
        // The root view is given this listener only for seller-editable group "1" fields, so only
        // those reach here.
        if (v == mRootView) {
            if (mUIBean != null) {
                // Any field name containing "shop_name" opens the store profile page built from
                // the app's scheme and host instead of an edit screen.
                if (!TextUtils.isEmpty(mUIBean.fieldName) && mUIBean.fieldName.contains("shop_name")) {
                    Uri previewUri = NavUri.get().scheme(com.microsoft.clarity.aj.AppUriConfig.getScheme()).host(com.microsoft.clarity.aj.AppUriConfig.getHost())
                        .path("/storeprofile/main").build();
                    ARouter.getInstance().navigation(INavigatorService.class)
                        .navigate(v.getContext(), previewUri.toString());
                    return;
                }
                //校验下联系方式
                if (mUIBean.props != null && "1".equals(mUIBean.props.needOtp)) {
                    // needOtp "1" sends the user through verification first; the scene, and with
                    // it the title, comes from valueType, and every non-phone type is treated as
                    // email. Otherwise the bean goes straight to the edit screen.
                    String vScene = "phone".equals(mUIBean.props.valueType) ? "modify_contact_phone"
                        : "modify_contact_email";
                    String title = d.g(getContext(), vScene);
                    LazProfileModifyVerifyActivity.startWithoutModifyType(getContext(),
                        1002, title,
                        mUIBean.otpTypeList, mUIBean);
                } else {
                    LazProfileModifyOtherActivity.start(getContext(), mUIBean);
                }
            }
        }
    }
}
