package com.global.seller.center.home.widgets.universityV2;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.global.seller.center.business.dynamic.framework.base.BasePresenter2;
import com.global.seller.center.business.dynamic.framework.base.BaseWidget;
import com.global.seller.center.home.widgets.CardModel;

/**
 * Loads other learning modules and shows them. On "load more" the card sends the modules it
 * shows as the params, and its button spins while the request runs.
 */
public class UniversityPresenterV2 extends BasePresenter2 {

    public final UniversityContractV2.View<UniversityCardEntityV2> view;
    public boolean loading;

    public UniversityPresenterV2(UniversityContractV2.View<UniversityCardEntityV2> view) {
        this.view = view;
        model = new CardModel((BaseWidget) view, result -> {
            if (loading) {
                loading = false;
                view.hideLoading();
            }
            JSONObject modelJson = result == null ? null : JSON.parseObject(result);
            if (modelJson != null && modelJson.getJSONArray("modules") != null) {
                view.showView(modelJson.getJSONArray("modules").toJavaList(UniversityCardEntityV2.class));
            }
        });
    }

    @Override
    public void loadData(boolean useCache) {
        loading = !TextUtils.isEmpty(model.mMtopApi) && !TextUtils.isEmpty(model.mMtopParams);
        if (loading) {
            view.showLoading();
        }
        super.loadData(useCache);
    }
}
