package com.global.seller.center.business.dynamic.framework.base;

/**
 * A card's presenter: it holds the card's model, passes it the API and params the card names and
 * starts its load; the model's result comes back to the presenter's own callback.
 */
public class BasePresenter2 implements IPresenter {

    public com.microsoft.clarity.u9.BaseWidgetModel model;

    public void loadData(boolean useCache) {
        if (model != null) {
            model.loadData(useCache);
        }
    }

    public void setMtopApi(String mtopApi) {
        if (model != null) {
            model.mMtopApi = mtopApi;
        }
    }

    public void setMtopParams(String mtopParams) {
        if (model != null) {
            model.mMtopParams = mtopParams;
        }
    }
}
