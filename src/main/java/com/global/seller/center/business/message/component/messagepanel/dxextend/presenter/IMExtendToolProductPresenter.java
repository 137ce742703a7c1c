package com.global.seller.center.business.message.component.messagepanel.dxextend.presenter;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSONObject;
import com.global.seller.center.business.message.component.messagepanel.dxextend.fragment.ImExtendToolDxFragment;
import com.global.seller.center.products.data.beans.Product;
import com.global.seller.center.products.data.beans.TabName;
import com.global.seller.center.products.data.beans.req.ProductReq;
import com.global.seller.center.products.data.beans.resp.ProductResp;
import com.microsoft.clarity.api.ProductApi;
import com.microsoft.clarity.network.ApiObserver;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the product tool's rows: the seller's products on sale (the product list's query), a title
 * keyword filtering them; each row holds the product's id, title, picture, price and page link, the
 * data of the product card it is sent as.
 */
public class IMExtendToolProductPresenter implements ImExtendToolDxFragment.Presenter {
    public final ImExtendToolDxFragment<?> view;
    public final JSONObject extendData;

    public IMExtendToolProductPresenter(ImExtendToolDxFragment<?> view, JSONObject extendData) {
        this.view = view;
        this.extendData = extendData;
    }

    @Override
    public void query(String keyword, int pageNo) {
        ProductReq req = new ProductReq(TabName.ONLINE);
        req.pageNo = pageNo;
        if (!TextUtils.isEmpty(keyword)) {
            req.localeTitle = req.enTitle = keyword;
        }
        ProductApi.getInstance().queryProducts(req).subscribeWith(new ApiObserver<ProductResp>() {
            @Override
            public void onSuccess(ProductResp resp) {
                List<JSONObject> items = new ArrayList<>();
                for (int i = 0; resp != null && resp.productList != null && i < resp.productList.size(); i++) {
                    Product product = resp.productList.get(i);
                    JSONObject item = new JSONObject();
                    item.put("productId", String.valueOf(product.productId));
                    item.put("title", product.getTitle());
                    item.put("imageUrl", product.imageUrl);
                    item.put("price", product.mixMinPriceRange);
                    item.put("url", product.pdpLink);
                    items.add(item);
                }
                view.showPage(pageNo, items, resp != null && resp.hasMore());
            }

            @Override
            public void onError(boolean isSystem, @Nullable String errorCode, @Nullable String errorMsg, @Nullable Object data) {
                view.showError(errorMsg);
            }
        });
    }
}
