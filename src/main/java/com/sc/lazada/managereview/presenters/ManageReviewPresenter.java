package com.sc.lazada.managereview.presenters;

import com.global.seller.center.middleware.net.NetUtil;
import com.global.seller.center.middleware.net.mtop.AbsMtopListener;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Loads one page of reviews from the view's API: params page and pageSize, reply data.list and
 * data.total.
 */
public class ManageReviewPresenter implements IManageReviewMain.IManageReviewPresenter {
    public static final int PAGE_SIZE = 20;
    private final IManageReviewMain.IManageReviewView view;
    private final List<IManageReviewMain.Review> reviews = new ArrayList<>();
    private int page = 0;

    public ManageReviewPresenter(IManageReviewMain.IManageReviewView view) {
        this.view = view;
    }

    @Override
    public void loadReviews(final boolean reset) {
        final int nextPage = reset ? 1 : page + 1;
        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(nextPage));
        params.put("pageSize", String.valueOf(PAGE_SIZE));
        NetUtil.o(view.getApiName(), params, new AbsMtopListener() {
            @Override
            public void onResponseSuccess(String retCode, String retMsg, JSONObject data) {
                if (reset) {
                    reviews.clear();
                }
                page = nextPage;
                JSONArray list = data == null ? null : data.optJSONArray("list");
                for (int i = 0; list != null && i < list.length(); i++) {
                    JSONObject item = list.optJSONObject(i);
                    IManageReviewMain.Review review = new IManageReviewMain.Review();
                    review.productTitle = item.optString("productTitle");
                    review.buyerName = item.optString("buyerName");
                    review.content = item.optString("content");
                    review.reviewTime = item.optString("reviewTime");
                    review.rating = item.optInt("rating");
                    reviews.add(review);
                }
                int total = data == null ? 0 : data.optInt("total", reviews.size());
                view.showReviews(new ArrayList<>(reviews), reviews.size() < total);
            }

            @Override
            public void onResponseError(String retCode, String retMsg, JSONObject data) {
                view.showError(retMsg);
            }
        });
    }
}
