/*
 * Fetches pages of product items for a keyword and pushes them to the attached view. Each call to
 * remoteGetProductsList increments requestSeq and creates a new MtopListener that records that
 * number, so responses to older requests are ignored once a newer one starts. The paging cursor
 * attachInfo is reset for a new search and replaced by the value from each accepted response, so
 * load-more requests continue from the last page. setBottomItemView must be called before any
 * response arrives, because both callbacks use view directly.
 */
package com.global.seller.center.business.feed.newitems.presenters;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.global.seller.center.business.feed.newitems.beans.ItemBean;
import com.global.seller.center.business.feed.newitems.beans.ProductItem;
import com.global.seller.center.foundation.session.LoginModule;
import com.global.seller.center.middleware.log.AppLogger;
import com.global.seller.center.middleware.log.LZDLogBase;
import com.global.seller.center.middleware.net.NetUtil;
import com.global.seller.center.middleware.net.mtop.DegradeMtopListener;
import com.microsoft.clarity.mk.CountryLanguageHelper;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class BottomItemViewPresenter implements BottomItemView.IBottomItemViewPresenter {


    /**
     * Paging cursor sent with each request. It is empty for a first page and afterwards taken from
     * each accepted response.
     */
    public String attachInfo;

    /**
     * Mode of the latest request. It is read when a response arrives, to tell the view whether to
     * append rows or replace them.
     */
    public boolean loadMore;

    /**
     * Raised before each request; a listener whose snapshot differs from it is stale.
     */
    private int requestSeq;

    public BottomItemView.IBottomItemView view;

    public final String productListApi = "mtop.lazada.lsms.feeds.newArrival.product.list";

    public MtopListener listener;

    public List<ItemBean> items;

    public BottomItemViewPresenter(Context context) {
        this.context = context;
        listener = new BottomItemViewPresenter.MtopListener();
    }

    public Context context;


    @Override
    public void setBottomItemView(BottomItemView.IBottomItemView iBottomItemView) {
        view = iBottomItemView;
    }


    public class MtopListener extends DegradeMtopListener {

        /**
         * Captured when the listener is built, right after requestSeq++. For example, typing "a"
         * then "ab" sends requests 1 and 2; if response 1 arrives late, seq 1 differs from
         * requestSeq 2, so it is discarded.
         */
        private final int seq = requestSeq;

        @Override
        public void onResponseSuccess(String apiName, String v, JSONObject jsonObject) {
            AppLogger.log(LZDLogBase.Module.HOME,"Feed","success:"+jsonObject.toString());
            // The log line comes before this check, so stale responses still appear in the log.
            if (seq != requestSeq) {
                return;
            }
            ProductItem productItem = JSON.parseObject(jsonObject.toString(),ProductItem.class);
            // A null body or null model leaves attachInfo and the view unchanged: no refresh
            // happens and no error page is shown.
            if(productItem!=null && productItem.getModel()!=null){
                attachInfo = productItem.getAttachInfo();
                view.refreshRecylerView(productItem.getModel(),loadMore);
            }
        }

        @Override
        public void onResponseError(String errorCode, String retMsg, JSONObject jsonObject) {
            AppLogger.log(LZDLogBase.Module.HOME,"Feed","error:"+errorCode+" retMsg："+retMsg);
            if (seq != requestSeq) {
                return;
            }
            view.showErrorPage();
        }
    }


    @Override
    public void remoteGetProductsList(String keyword, boolean loadMore) {
        this.loadMore = loadMore;
        if (!loadMore) {
            attachInfo = "";
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("keyword", keyword);
        params.put("venture", CountryLanguageHelper.getCountryCode());
        params.put("language", CountryLanguageHelper.getLanguageCode());
        params.put("sellerId", LoginModule.getInstance().getRealSellerId());
        params.put("shopId", "");
        params.put("feedType", "");
        params.put("attachInfo", attachInfo);
        AppLogger.log(LZDLogBase.Module.HOME,"Feed","ProductsList keyword:"+keyword+" attachInfo："+attachInfo);
        // The counter must rise before the new listener is created, so that the listener records
        // the new value.
        requestSeq++;
        listener = new BottomItemViewPresenter.MtopListener();
        NetUtil.requestMtop(productListApi, params, listener);
    }

}
