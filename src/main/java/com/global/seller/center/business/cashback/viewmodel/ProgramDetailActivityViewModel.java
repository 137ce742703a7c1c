/*
 * Runs a join or deactivate operation on one program and reports the outcome twice: a message
 * through the inherited common-info channel and a UiResult carrying the action through
 * operationResult. Loading is shown before the request and hidden on both success and error.
 */
package com.global.seller.center.business.cashback.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.global.seller.center.business.cashback.data.model.req.OperateReq;
import com.global.seller.center.globalui.viewmodel.LoadingRxAndroidViewModel;
import com.sc.lazada.R;
import com.microsoft.clarity.p9.a;
import com.microsoft.clarity.ri.UiResult;
import com.microsoft.clarity.zj.BaseApiObserver;

public class ProgramDetailActivityViewModel extends LoadingRxAndroidViewModel {
    public final MutableLiveData<UiResult<Integer>> operationResult = new MutableLiveData<>();
    public final a repository;

    public ProgramDetailActivityViewModel(@NonNull Application application) {
        super(application);
        this.repository = a.b();
    }

    /**
     * Action 1 selects the join messages; any other value selects the deactivate messages.
     */
    public void operateProgram(long activityId, int action) {
        OperateReq param = new OperateReq(activityId);
        param.action = action;
        showLoading();
        repository.e(param)
                .subscribeWith(new BaseApiObserver<Boolean>() {

                    @Override
                    public void onError(boolean silence, @Nullable String errorCode, @Nullable String errorMsg, @Nullable Object messageDetail) {
                        ProgramDetailActivityViewModel.this.hideLoading();
                        // On error only the message is shown; operationResult is not updated.
                        ProgramDetailActivityViewModel.this.showCommonInfo(silence, errorCode, errorMsg);
                    }

                    @Override
                    public void onSuccess(Boolean keepFlag) {
                        ProgramDetailActivityViewModel.this.hideLoading();
                        // A null or false reply counts as failure: for example, action 1 with
                        // false shows cashback_error_join and posts UiResult.error(1). Posting the
                        // action lets the observer tell which operation finished.
                        if (keepFlag != null && keepFlag) {
                            ProgramDetailActivityViewModel.this.showCommonInfo(action == 1 ? R.string.cashback_success_join : R.string.cashback_success_deactivate);
                            operationResult.setValue(UiResult.success(action));
                        } else {
                            ProgramDetailActivityViewModel.this.showCommonInfo(action == 1 ? R.string.cashback_error_join : R.string.cashback_error_deactivate);
                            operationResult.setValue(UiResult.error(action));
                        }
                    }
                })
                .addToComposite(copyButton);
    }

    public LiveData<UiResult<Integer>> getOperationResult() {
        return operationResult;
    }
}
