package com.microsoft.clarity.wa;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.global.seller.center.business.message.component.messagepanel.dxextend.fragment.ImExtendToolDxFragment;
import com.global.seller.center.business.message.component.messagepanel.dxextend.fragment.ImExtendToolVoucherTabFragment;
import com.global.seller.center.business.message.component.messagepanel.dxextend.repository.IVoucherRepository;
import com.global.seller.center.business.message.component.messagepanel.dxextend.repository.VoucherRepositoryImpl;
import com.global.seller.center.home.voucher.mode.req.VoucherReq;
import com.global.seller.center.middleware.net.mtop.AbsMtopListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the voucher tool's rows of one tab (voucherType: collectable or code): the seller's active
 * vouchers of that type, a keyword searching their names, filtered by the panel's extendData
 * (discountType, campaignType, productId) where it gives them. Each row is a voucher as the list
 * reply holds it, the data of the voucher card it is sent as.
 */
public class b implements ImExtendToolDxFragment.Presenter {
    public static final int PAGE_SIZE = 20;
    public final ImExtendToolDxFragment<?> view;
    public final String sellerId;
    public final JSONObject extendData;
    public final String voucherType;
    public final IVoucherRepository repository = new VoucherRepositoryImpl();

    public b(ImExtendToolDxFragment<?> view, String sellerId, JSONObject extendData, String voucherType) {
        this.view = view;
        this.sellerId = sellerId;
        this.extendData = extendData;
        this.voucherType = voucherType;
    }

    @Override
    public void query(String keyword, int pageNo) {
        repository.query(sellerId, voucherType, keyword, extendData.getString("discountType"), extendData.getString("campaignType"),
                extendData.getString("productId"), VoucherReq.STATUS_ACTIVE, pageNo, PAGE_SIZE,
                ImExtendToolVoucherTabFragment.TAB_COLLECTABLE.equals(voucherType), new AbsMtopListener() {
                    @Override
                    public void onResponseSuccess(String code, String message, org.json.JSONObject data) {
                        JSONObject page = data == null ? null : JSON.parseObject(data.toString()).getJSONObject("model");
                        JSONArray list = page == null ? null : page.getJSONArray("dataList");
                        List<JSONObject> items = list == null ? new ArrayList<>() : list.toJavaList(JSONObject.class);
                        view.showPage(pageNo, items, page != null && pageNo * PAGE_SIZE < page.getIntValue("total"));
                    }

                    @Override
                    public void onResponseError(String code, String message, org.json.JSONObject data) {
                        view.showError(message);
                    }
                });
    }
}
