package com.sc.lazada.share.dialog;

import android.app.AlertDialog;
import android.content.Context;

import com.global.seller.center.share.api.ProductInfo;
import com.sc.lazada.R;
import com.sc.lazada.share.facebook.ShareUtil;

/** Asks how a product is shared: its link through the share panel, or with a new voucher. */
public class ShareDialog extends AlertDialog {

    public ShareDialog(Context context, ProductInfo productInfo) {
        super(context);
        setTitle(R.string.share_type_title);
        setButton(BUTTON_POSITIVE, context.getString(R.string.share_type_product), (dialog, which) ->
                ShareUtil.shareWebWithoutPlatforms(context, productInfo.productUrl, 3300, productInfo.productName,
                        productInfo.imgUrl, productInfo.bizData, ""));
        setButton(BUTTON_NEUTRAL, context.getString(R.string.share_type_voucher), (dialog, which) ->
                CreateVoucherActivity.newInstance(context, productInfo));
    }
}
