/*
 * Loads the ads statement list for an IAdsStatementView, showing the loading indicator before the
 * request and hiding it on every outcome. A single repository call takes only the callback. A
 * success with a null list and any error both go to getStatementListError with the accompanying
 * message, while a non-null list goes to getStatementList.
 */
package com.global.seller.center.business.ads.presenter;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSONObject;
import com.global.seller.center.business.ads.data.model.AdsStatementItemInfo;
import com.global.seller.center.business.ads.view.itf.IAdsStatementView;
import com.global.seller.center.globalui.base.AbsBaseCompatActivity;
import com.global.seller.center.globalui.presenter.BaseLoadingPresenter;
import com.global.seller.center.middleware.net.mtop.fastjson.AbsCommonDataFastjsonMtopListener;
import com.microsoft.clarity.f9.c;

import java.util.List;

public class AdsStatementPresenter extends BaseLoadingPresenter<IAdsStatementView> {

    public final c adsRepository;

    public AdsStatementPresenter(AbsBaseCompatActivity activity) {
        super(activity);
        adsRepository = c.a();
    }

    public void loadStatements() {
        showLoading();
        adsRepository.d(new AbsCommonDataFastjsonMtopListener<List<AdsStatementItemInfo>>() {
            @Override
            public void onSuccess(@Nullable String code, @Nullable String message, @Nullable List<AdsStatementItemInfo> result) {
                // Each branch calls hideLoading before notifying the view, so every showLoading in
                // loadStatements is matched exactly once.
                hideLoading();
                if (result == null) {
                    view.getStatementListError(message);
                } else {
                    view.getStatementList(result);

                }

            }

            @Override
            public void onError(boolean result, @Nullable String code, @Nullable String message, @Nullable JSONObject errorData) {
                hideLoading();
                view.getStatementListError(message);
            }
        }).addToComposite(compositeDisposable);
    }
}
