/*
 * A two-line info row inflated into this LinearLayout: a title on top, and below it either a
 * content value or an error message, with setContent and setContentErrorTips each showing one of
 * the two and hiding the other. Every constructor passes through to the three-argument one, which
 * stores the context and inflates the layout.
 */
package com.global.seller.center.business.wallet.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.global.seller.center.business.wallet.WalletResources;

public class CommonInfoItemView extends LinearLayout {

    private TextView tvTitle;
    private Context mContext;
    private TextView tvContent;
    private TextView tvError;

    public CommonInfoItemView(Context context) {
        this(context,null);
    }

    private void initView(){
        View view = LayoutInflater.from(mContext).inflate(WalletResources.LayoutRes2.item_common_two_lines,this,true);
        tvTitle = view.findViewById(WalletResources.IdRes2.item_tv_title);
        tvContent = view.findViewById(WalletResources.IdRes2.item_tv_content);
        tvError = view.findViewById(WalletResources.IdRes2.item_tv_error);
    }

    /**
     * Null or empty content counts as missing: the content line is hidden and the error line shows
     * the fixed can't-be-empty string, so callers can pass raw form values. The null check covers
     * a layout without item_tv_content.
     */
    public void setContent(String content){
        if (tvContent == null){
            return;
        }
        if (!TextUtils.isEmpty(content)){
            tvContent.setVisibility(View.VISIBLE);
            tvContent.setText(content);
            tvError.setVisibility(GONE);
        }else {
            tvContent.setVisibility(GONE);
            tvError.setVisibility(VISIBLE);
            tvError.setText(mContext.getString(WalletResources.StringRes2.lazada_wallet_this_cant_be_empty));
        }
    }

    public void setContentErrorTips(String tips){
        tvError.setVisibility(VISIBLE);
        tvError.setText(tips);
        tvContent.setVisibility(GONE);
    }

    public void setTitle(String title){
        if (tvTitle == null){
            return;
        }
        // A null or empty title leaves the text the title view already had.
        if (!TextUtils.isEmpty(title)){
            tvTitle.setText(title);
        }
    }

    public CommonInfoItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public CommonInfoItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // mContext must be set before initView, which inflates from it; setContent later reads its
        // string through it too.
        mContext = context;
        initView();
    }
}
