/*
 * Remote-call listener that is also an RxJava Disposable, so a pending MtopBusiness request can be
 * cancelled along with other subscriptions; bindMtopBusiness must be called before dispose can
 * reach the request.
 */
package com.global.seller.center.middleware.net;

import io.reactivex.disposables.CompositeDisposable;
import com.taobao.tao.remotebusiness.IRemoteBaseListener;
import com.taobao.tao.remotebusiness.MtopBusiness;

import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;

/**
 * disposable listener
 *
 */
@Deprecated
public abstract class DisposableRemoteListener implements IRemoteBaseListener, Disposable {

    private volatile boolean mIsDisposed;

    /**
     * Held weakly, so the listener does not keep the request alive; once it has been collected,
     * the task counts as cancelled.
     */
    private WeakReference<MtopBusiness> mMtopBusiness;

    private boolean isTaskCanceled() {
        boolean isCanceled = false;
        MtopBusiness mtopBusiness = mMtopBusiness != null ? mMtopBusiness.get() : null;
        if (mtopBusiness == null){
            isCanceled = true;
        } else {
            isCanceled = mtopBusiness.G0();
        }
        return isCanceled;
    }

    @Override
    public void dispose() {
        MtopBusiness mtopBusiness = mMtopBusiness != null ? mMtopBusiness.get() : null;
        if (mtopBusiness != null) {
            if (!mtopBusiness.G0()) {
                mtopBusiness.s0();
            }

        }
        mIsDisposed = true;
    }

    @Override
    public boolean isDisposed() {
        return mIsDisposed || isTaskCanceled();
    }

    public Disposable addToComposite(CompositeDisposable disposableComposite) {
        disposableComposite.add(this);
        return this;
    }

    public void bindMtopBusiness(MtopBusiness mtopBusiness){
        mMtopBusiness = new WeakReference<>(mtopBusiness);
    }
}
