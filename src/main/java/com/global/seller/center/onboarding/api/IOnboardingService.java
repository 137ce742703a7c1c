package com.global.seller.center.onboarding.api;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.global.seller.center.onboarding.api.bean.TodoData;

/**
 * Extends ARouter's IProvider, so implementations can be looked up as ARouter provider services.
 */
public interface IOnboardingService extends IProvider {

    /**
     * 请求上架引导任务
     */
    void requestTodoTask(@NonNull Context context, @NonNull String requestSource,@Nullable IOnboardingCallback callback);

    /**
     * 请求上架引导任务
     */
    void requestTodoTask(@NonNull Context context,@NonNull String requestSource,@Nullable TodoData bean,@Nullable IOnboardingCallback callback);

    /**
     * 传入代办对象和代办类型，并返回UI view
     *
     * @param todoTaskStatus 上架代办的状态
     */
    View getTodoTaskView(@NonNull Context context, @Nullable TodoData todoData, @NonNull String todoTaskStatus);

    /**
     * 处理代办的点击事件
     */
    void handleAction(@NonNull final Context context, @NonNull final String action, @Nullable final TodoData todoData);

    /**
     * 当前或者待显示上架弹窗
     */
    boolean isPendingToDisplayOrDisplayingOnboardingDialog();


    void updateOnboardingStatus(@Nullable final TodoData todoData);

    /**
     * 上传图片
     */
    void uploadImg(@NonNull Context context, @NonNull String filePath, @Nullable IOnboardingMtopListener iOnboardingMtopListener);
}
