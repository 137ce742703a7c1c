package com.global.seller.center.globalui.presenter;

import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.global.seller.center.globalui.base.AbsBaseActivity;
import com.global.seller.center.globalui.base.AbsBaseCompatActivity;
import com.global.seller.center.globalui.base.LoadingHost;
import com.global.seller.center.globalui.base.LoadingObserver;
import com.global.seller.center.globalui.base.ToastHost;
import com.global.seller.center.middleware.core.presenter.BaseLifecyclePresenter;

/**
 * Presenter that can drive a loading indicator and toasts on its host. Both of these are optional.
 */
public abstract class BaseLoadingPresenter<T> extends BaseLifecyclePresenter<T> {

    /**
     * Stays null until observeLoading runs, so any show or hide call before then is dropped.
     */
    public MutableLiveData<Object> loadingState;

    @Nullable
    public final ToastHost toastHost;

    /**
     * Fragment 同时作为 LifecycleOwner 和代理；若实现了 ToastHost 则接受 Toast 事件
     *
     * @param host 绑定 BaseLoadingPresenter 的生命周期
     */
    @SuppressWarnings("unused")
    public BaseLoadingPresenter(Fragment host) {
        // A Fragment gets no loading observer, and it gets toasts only if it implements ToastHost.
        // The cast to T is unchecked, so the host must really be a T.
        this(host, (T) host, null, host instanceof ToastHost ? (ToastHost) host : null);
    }

    /**
     * 所有参数都是 LifecycleOwner，且所有参数都是同一个
     *
     * @param host 接受 BaseLoadingPresenter 的状态
     */
    @SuppressWarnings("unused")
    public BaseLoadingPresenter(AbsBaseActivity host) {
        // The activity acts as lifecycle owner, delegate, loading host and toast host.
        this(host, (T) host, host, host);
    }

    /**
     * 所有参数都是 LifecycleOwner，且所有参数都是同一个
     *
     * @param host 接受 BaseLoadingPresenter 的状态
     */
    @SuppressWarnings("unused")
    public BaseLoadingPresenter(AbsBaseCompatActivity host) {
        this(host, (T) host, host, host);
    }

    /**
     * @param lifecycleOwner 绑定 BaseLoadingPresenter 的生命周期
     * @param delegate       代理类
     */
    @SuppressWarnings("unused")
    public BaseLoadingPresenter(LifecycleOwner lifecycleOwner, T delegate) {
        this(lifecycleOwner, delegate, null);
    }

    /**
     * @param lifecycleOwner 绑定 BaseLoadingPresenter 的生命周期
     * @param delegate       代理类
     * @param loadingHost    接受 BaseLoadingPresenter 的状态
     */
    @SuppressWarnings("WeakerAccess")
    public BaseLoadingPresenter(LifecycleOwner lifecycleOwner, T delegate, LoadingHost loadingHost) {
        this(lifecycleOwner, delegate, loadingHost, null);
    }

    /**
     * @param lifecycleOwner 绑定 BaseLoadingPresenter 的生命周期
     * @param delegate       代理类
     * @param loadingHost    接受 LoadingObserver 的状态
     * @param toastHost      接受 ToastHost 的事件
     */
    @SuppressWarnings("WeakerAccess")
    public BaseLoadingPresenter(LifecycleOwner lifecycleOwner, T delegate, LoadingHost loadingHost, ToastHost toastHost) {
        super(lifecycleOwner, delegate);
        this.toastHost = toastHost;
        // Without a loadingHost nothing observes the state, and all loading calls do nothing.
        if (loadingHost != null) {
            observeLoading(lifecycleOwner, loadingHost);
        }
    }

    /**
     * 隐藏 loading
     */
    @SuppressWarnings("unused")
    public final void hideLoading() {
        if (loadingState != null) {
            loadingState.setValue(false);
        }
    }

    /**
     * 显示 loading
     */
    @SuppressWarnings("unused")
    public final void showLoading() {
        if (loadingState != null) {
            loadingState.setValue(true);
        }
    }

    /**
     * 显示且阻塞式 loading
     */
    @SuppressWarnings("unused")
    public final void showBlockingLoading() {
        if (loadingState != null) {
            // The blocking variant posts a LoadingState object, while the other two methods post a
            // Boolean. LoadingObserver receives both kinds.
            loadingState.setValue(new LoadingObserver.LoadingState(true));
        }
    }

    /**
     * 观察loading状态变化
     * @param owner lifecycleOwner
     */
    @SuppressWarnings("unused")
    /**
     * Shows the loading state in the given host while owner lives: the host itself when it is a
     * LoadingHost, else the screen of a fragment host when that screen is one.
     */
    public final void observe(LifecycleOwner owner, Object host) {
        if (host instanceof Fragment && !(host instanceof LoadingHost)) {
            host = ((Fragment) host).getActivity();
        }
        if (host instanceof LoadingHost) {
            observeLoading(owner, (LoadingHost) host);
        }
    }

    public final void observeLoading(LifecycleOwner owner, LoadingHost loadingHost) {
        // Repeated calls reuse the same LiveData, and each call adds one more observer.
        if (loadingState == null) {
            loadingState = new MutableLiveData<>();
        }
        loadingState.observe(owner, new LoadingObserver(loadingHost));
    }

    /**
     * 唤起 ToastHost 显示 Toast
     */
    @SuppressWarnings("unused")
    public void showToastRes(@StringRes int resId) {
        // A resId of 0 is treated as no text and ignored.
        if (toastHost != null && resId != 0) {
            toastHost.showToast(resId);
        }
    }

    /**
     * 唤起 ToastHost 显示 Toast
     */
    @SuppressWarnings("unused")
    public void showToastText(CharSequence text) {
        // Null or empty text is ignored.
        if (toastHost != null && !TextUtils.isEmpty(text)) {
            toastHost.showToast(text);
        }
    }


}
