package com.taobao.tao.remotebusiness;

import mtopsdk.mtop.common.MtopListener;
import com.taobao.tao.remotebusiness.login.IRemoteLoginAdapter;
import com.taobao.tao.remotebusiness.login.RemoteLogin;
import com.taobao.tao.remotebusiness.login.onLoginListener;

import mtopsdk.mtop.domain.MtopRequest;
import mtopsdk.mtop.domain.MtopResponse;
import mtopsdk.mtop.intf.Mtop;
import mtopsdk.mtop.intf.MtopBuilder;

/**
 * Stand-in for the remote-business request: an mtop request whose reply goes to an
 * {@link IRemoteListener} (parsed first when it is an {@link IRemoteParserListener}); a system error
 * (no reply, invalid session, gateway or SDK error) goes to onSystemError of an {@link IRemoteBaseListener}.
 */
public class MtopBusiness extends MtopBuilder {

    public int retryTimes;
    public Class<?> outputClass;

    protected MtopBusiness(Mtop mtop, MtopRequest request, String ttid) {
        super(mtop, request, ttid);
    }

    public static MtopBusiness build(Mtop mtop, MtopRequest request) {
        return new MtopBusiness(mtop, request, mtop == null ? null : mtop.ttid);
    }

    /** Same as build. */
    public static MtopBusiness q0(Mtop mtop, MtopRequest request) {
        return build(mtop, request);
    }

    /** Same as build. */
    public static MtopBusiness k0(Mtop mtop, MtopRequest request) {
        return build(mtop, request);
    }

    public MtopBusiness registerListener(MtopListener listener) {
        this.listener = listener;
        return this;
    }

    /** Same as registerListener. */
    public MtopBusiness M0(MtopListener listener) {
        return registerListener(listener);
    }

    /** Same as registerListener. */
    public MtopBusiness G0(MtopListener listener) {
        return registerListener(listener);
    }

    /** Whether the request was cancelled. */
    public boolean G0() {
        return apiID.isCancelled();
    }

    /** Sets how often a failed request is retried. */
    public MtopBusiness A(int retryTimes) {
        this.retryTimes = retryTimes;
        return this;
    }

    /** Same as A. */
    public MtopBusiness z(int retryTimes) {
        return A(retryTimes);
    }

    /** Adds a URL query parameter. */
    public MtopBusiness b(String key, String value) {
        queryParameters.put(key, value);
        return this;
    }

    private boolean showLoginUI = true;
    private boolean reloggedIn;

    /** Keeps the sign-in screen from showing when the session is invalid. */
    public MtopBusiness X() {
        showLoginUI = false;
        return this;
    }

    public void startRequest() {
        asyncRequest();
    }

    /** Same as startRequest. */
    public void v1() {
        startRequest();
    }

    /** Starts the request, binding the reply data to the given class. */
    public void n1(Class<?> outputClass) {
        this.outputClass = outputClass;
        startRequest();
    }

    public void cancelRequest() {
        apiID.cancelApiCall();
    }

    /** Same as cancelRequest. */
    public void s0() {
        cancelRequest();
    }

    @Override
    protected void deliver(MtopResponse response) {
        // A refused session: the app's login adapter signs in again once, then the request is retried.
        IRemoteLoginAdapter login = RemoteLogin.getLoginImpl(mtopInstance);
        if (response != null && response.isSessionInvalid() && login != null && !reloggedIn) {
            reloggedIn = true;
            login.login(new onLoginListener() {
                @Override
                public void onLoginSuccess() {
                    startRequest();
                }

                @Override
                public void onLoginFail() {
                    deliver(response);
                }

                @Override
                public void onLoginCancel() {
                    deliver(response);
                }
            }, showLoginUI);
            return;
        }
        if (!(listener instanceof IRemoteListener)) {
            super.deliver(response);
            return;
        }
        if (listener instanceof IRemoteParserListener) {
            ((IRemoteParserListener) listener).parseResponse(response);
        }
        IRemoteListener remoteListener = (IRemoteListener) listener;
        if (response != null && response.isApiSuccess()) {
            remoteListener.onSuccess(0, response, null, requestContext);
        } else if (listener instanceof IRemoteBaseListener && (response == null || response.isSessionInvalid()
                || response.isMtopServerError() || response.isMtopSdkError())) {
            ((IRemoteBaseListener) listener).onSystemError(0, response, requestContext);
        } else {
            remoteListener.onError(0, response, requestContext);
        }
    }
}
