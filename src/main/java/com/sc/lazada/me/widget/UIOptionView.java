/*
 * Renders one choice field of a profile form: tapping the row opens an OptionListDialog over the
 * bean's alternativeList, and the picked option's value goes into the shared UIBean's result while
 * its text is shown. Stored values are displayed by their option text when one matches. While
 * attached, msg 2 events on EventBus for the same fieldName can replace the options, refresh
 * parameters, value and mandatory flag.
 */
package com.sc.lazada.me.widget;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.sc.lazada.R;
import com.sc.lazada.me.model.ProfileMsgEvent;
import com.sc.lazada.me.model.UIBean;
import com.sc.lazada.me.utils.UIHelper;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UIOptionView extends FrameLayout implements IUIView{
    private Context mContext;
    private UIBean mUIBean;
    private TextView mTvName;
    private TextView mTvValue;
    private View mRootView;
    private ImageView mIvArrow;
    public UIOptionView(@NonNull Context context, UIBean uiBean) {
        super(context);
        this.mContext = context;
        this.mUIBean = uiBean;
        init();
    }

    private void init() {
        mRootView = View.inflate(getContext(), R.layout.ui_option_view, this);
        mRootView.setOnClickListener((View v) -> {
            // With no alternatives the tap does nothing, so such a row cannot be changed here.
            if(mUIBean.alternativeList == null || mUIBean.alternativeList.isEmpty()) {
                return;
            }
            OptionListDialog optionListDialog = new OptionListDialog(mContext,mUIBean.fieldLabel, mUIBean.alternativeList, (option) -> {
                // result keeps the option's value while the display shows its text; the refresh
                // request also uses the value.
                mUIBean.result = option.value;
                setTextView(option.text);
                // 刷新ui
                UIHelper.requestFieldRefresh(mUIBean,option.value);
            });
            optionListDialog.show();
        });
        mTvName = findViewById(R.id.tv_list_name);
        String title = mUIBean.fieldLabel;
        String htmlStr;
        if ("1".equals(mUIBean.isMandatory)) {
            htmlStr = "<font color='#FF0000'>*</font>" + title;
        } else {
            htmlStr = title;
        }
        mTvName.setText(Html.fromHtml(htmlStr));
        mTvValue = findViewById(R.id.tv_list_value);
        mIvArrow = findViewById(R.id.iv_arrow);
        // Only the display is set from fieldValue; result is not touched at construction.
        setUIValue(mUIBean.fieldValue);
        LazProfileTipsView lazProfileTipsView = (LazProfileTipsView)findViewById(R.id.profile_tips_view);
        lazProfileTipsView.init(mUIBean);
    }

    private void setTextView(String value) {
        // An empty value clears the text and animates the label back in; otherwise the label
        // animates out to make room for the value.
        if(TextUtils.isEmpty(value)) {
            UIHelper.animateTextIn(mTvName);
            mTvValue.setText("");
        } else {
            UIHelper.animateTextOut(mTvName);
            mTvValue.setText(value);
        }
    }
    private void setUIValue(String value) {
        if(!TextUtils.isEmpty(value)) {
            // Maps a stored value to its option text; with no match the raw value is shown, and if
            // several options match, the last one wins. An empty value changes nothing.
            if (mUIBean.alternativeList != null && !mUIBean.alternativeList.isEmpty()) {
                for (UIBean.Option option : mUIBean.alternativeList) {
                    if (option.value.equals(value)) {
                        value = option.text;
                    }
                }
            }
            setTextView(value);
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
        if(event.getMsg() == 2 && event.uiBean != null && event.uiBean.fieldName.equals(mUIBean.fieldName)) {
            /* 字段相互关联修改 */
            if (event.uiBean.alternativeList != null) {
                mUIBean.alternativeList = event.uiBean.alternativeList;
            }
            if (event.uiBean.refreshMtopExtParam != null) {
                mUIBean.refreshMtopExtParam = event.uiBean.refreshMtopExtParam;
            }
            if (event.uiBean.fieldValue != null) {
                mUIBean.result = event.uiBean.fieldValue;
            }
            if (event.uiBean.isMandatory != null) {
                mUIBean.isMandatory = event.uiBean.isMandatory;
            }
            if (!TextUtils.isEmpty(event.uiBean.fieldValue)) {
                setUIValue(event.uiBean.fieldValue);
            } else {
                setTextView("");
            }
        }
    }

    @Override
    public void setEditable(boolean editable) {
        if (mRootView != null) {
            // A non-clickable row no longer fires its click listener, so the dialog cannot open;
            // the arrow is hidden along with it.
            mRootView.setClickable(editable);
        }
        if (mIvArrow != null) {
            mIvArrow.setVisibility(editable ? VISIBLE : GONE);
        }
    }

    @Override
    public UIBean getUIBean() {
        return mUIBean;
    }
}
