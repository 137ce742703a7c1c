/*
 * Shows a tappable banner with a quality-check tip and, when tapped, shows a dialog of progress
 * items built from the response that reaches a listener. init inflates the tips layout, fills the
 * text from the bean's HTML content and picks an icon and background by tip type; if there are no
 * props or the content is empty, the banner is hidden. A tap runs checkProgress, which shows the
 * host activity's loading indicator and passes a listener to h.l. That listener hides the
 * indicator on either outcome and opens a CheckProgressDialog only for a non-empty "model" list.
 */
package com.sc.lazada.me.widget;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.global.seller.center.globalui.base.AbsBaseActivity;
import com.global.seller.center.middleware.net.mtop.AbsMtopListener;
import com.microsoft.clarity.a30.h;
import com.sc.lazada.R;
import com.sc.lazada.me.model.QCProgress;
import com.sc.lazada.me.model.UIBean;

import java.util.List;

import org.json.JSONObject;

public class LazProfileTipsView extends FrameLayout {

    private Context mContext;
    private UIBean mUIBean;

    public LazProfileTipsView(Context context) {
        this(context, null);
    }

    public LazProfileTipsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LazProfileTipsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Kept so checkProgress can cast it to AbsBaseActivity; the view must therefore be created
        // with such an activity as its context, or the tap throws ClassCastException.
        mContext = context;
    }

    private void checkProgress() {
        ((AbsBaseActivity)mContext).showLazLoading();
        // Both callbacks hide the loading indicator first, so it never stays on screen after a
        // response of either kind.
        h.l(new AbsMtopListener() {
            @Override
            public void onResponseError(String action, String errCode, JSONObject errMsg) {
                ((AbsBaseActivity)mContext).hideLazLoading();
            }

            @Override
            public void onResponseSuccess(String action, String errCode, JSONObject result) {
                ((AbsBaseActivity)mContext).hideLazLoading();
                // A response without a "model" array yields null, and an empty array yields an
                // empty list; neither opens a dialog. A two-element array opens one dialog with
                // two QCProgress rows.
                List<QCProgress> qcItems = result.optJSONArray("model") == null ? null : JSON.parseArray(result.optJSONArray("model").toString(), QCProgress.class);
                if (qcItems != null && !qcItems.isEmpty()){
                    new CheckProgressDialog(mContext, qcItems).show();
                }
            }
        });
    }

    public void init(final UIBean uiBean) {
        mUIBean = uiBean;
        View.inflate(getContext(), R.layout.ui_view_tips, this);
        LinearLayout linearLayout = (LinearLayout)findViewById(R.id.llyt_tips);
        ImageView ivType = (ImageView)findViewById(R.id.iv_type);
        TextView tvTips = (TextView)findViewById(R.id.tv_tips);

        UIBean.Props props = mUIBean.props;
        if (props != null && !TextUtils.isEmpty(props.qcContent)) {
            linearLayout.setVisibility(View.VISIBLE);
            tvTips.setText(Html.fromHtml(mUIBean.props.qcContent));
            // The match is exact and case-sensitive: only "error" gets the rejected icon and error
            // background, while any other value, null included, gets the pending look.
            if ("error".equals(mUIBean.props.qcTipsType)) {
                ivType.setImageResource(R.drawable.profile_qc_rejected);
                linearLayout.setBackgroundResource(R.drawable.profile_qc_error_bg);
            } else {
                ivType.setImageResource(R.drawable.profile_qc_pending);
                linearLayout.setBackgroundResource(R.drawable.profile_qc_warning_bg);
            }
            // The click listener is only attached when there is content, so a hidden banner never
            // starts checkProgress.
            linearLayout.setOnClickListener(v -> checkProgress());
        } else {
            linearLayout.setVisibility(View.GONE);
        }
    }
}
