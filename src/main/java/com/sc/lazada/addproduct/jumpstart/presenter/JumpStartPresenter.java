/*
 * Builds a paged, filtered template-list request and routes its outcome to an IJumpStartView.
 * loadTemplates puts the keyword and category ids into a filter and pairs it with a pagination of
 * fixed size 10. It serializes both with fastjson into the single "jsonBody" parameter and passes
 * that to mtopClient. The listener reports a response with a dataSource through
 * obtainTemplateList, and everything else through obtainTemplateListError, passing isLoadMore
 * through unchanged in every case.
 */
package com.sc.lazada.addproduct.jumpstart.presenter;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.global.seller.center.middleware.core.presenter.BaseLifecyclePresenter;
import com.global.seller.center.middleware.net.mtop.fastjson.AbsCommonDataFastjsonMtopListener;
import com.microsoft.clarity.b10.c;
import com.sc.lazada.addproduct.jumpstart.dto.JumpStartRequestBody;
import com.sc.lazada.addproduct.jumpstart.dto.JumpStartTemplateFilter;
import com.sc.lazada.addproduct.jumpstart.dto.JumpStartTemplateListResponse;
import com.sc.lazada.addproduct.jumpstart.view.IJumpStartView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JumpStartPresenter extends BaseLifecyclePresenter<IJumpStartView> {
    /**
     * Every request asks for 10 items per page, whatever page the caller requests.
     */
    public final int pageSize = 10;
    public c mtopClient;

    public JumpStartPresenter(Fragment fragment) {
        super(fragment);
        mtopClient = c.a();
    }

    public JumpStartPresenter(LifecycleOwner owner, IJumpStartView view) {
        super(owner, view);
        mtopClient = c.a();
    }

    /**
     * pageIndex is sent as-is as pagination.current, so the caller owns page counting and this
     * presenter keeps no page state.
     */
    public void loadTemplates(String key, List<Integer> secondCategoryId, long firstCategoryId, int pageIndex, final boolean isLoadMore) {
        Map<String, String> params = new HashMap<>();
        JumpStartTemplateFilter filter = new JumpStartTemplateFilter();
        filter.categoryId = firstCategoryId;
        filter.categoryIds = secondCategoryId;
        filter.title = key;


        JumpStartRequestBody jumpStartRequestBody = new JumpStartRequestBody();
        JumpStartRequestBody.Pagination pagination = new JumpStartRequestBody.Pagination();
        pagination.current = pageIndex;
        pagination.pageSize = pageSize;

        jumpStartRequestBody.pagination = pagination;
        jumpStartRequestBody.filter = filter;
        // The whole request body goes out as one JSON string under the key "jsonBody", not as
        // separate parameters.
        params.put("jsonBody", JSON.toJSONString(jumpStartRequestBody));


        mtopClient.b(params, new AbsCommonDataFastjsonMtopListener<JumpStartTemplateListResponse>() {

            @Override
            public void onSuccess(@Nullable String requestId, @Nullable String responseStr, @Nullable JumpStartTemplateListResponse obj) {
                // A success callback with no parsed object or no dataSource is treated as a
                // failure and passes the raw responseStr as the error text.
                if (obj == null || obj.dataSource == null) {
                    view.obtainTemplateListError(responseStr, isLoadMore);
                    return;
                }
                view.obtainTemplateList(obj, isLoadMore);
            }

            @Override
            public void onError(boolean resultOk, @Nullable String code, @Nullable String message, @Nullable JSONObject obj) {
                // Only the message reaches the view; the result code and the error payload are
                // dropped.
                view.obtainTemplateListError(message, isLoadMore);
            }
        }).addToComposite(compositeDisposable);


    }


}
