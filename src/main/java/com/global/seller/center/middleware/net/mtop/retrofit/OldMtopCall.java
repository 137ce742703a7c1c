/*
 * Adapts a lower-level MTOP call to the typed Call interface. The underlying call is built lazily
 * from requestFactory and args, then run either synchronously by execute or asynchronously by
 * enqueue. parseResponse turns the response's data JSON into a success or error Response using one
 * of the two converters. Each instance runs at most once, and clone gives a fresh one. When
 * requestFactory.b() is true, enqueue also offers a cached JSON string as an early from-cache
 * result and stores successful network data under the same key. cancel works through a volatile
 * flag plus the raw call, whichever exists at the time.
 */
package com.global.seller.center.middleware.net.mtop.retrofit;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.global.seller.center.middleware.net.exception.MtopApiException;
import com.global.seller.center.middleware.net.model.Response;
import com.global.seller.center.middleware.storage.cache.LazadaStringCacheManager;
import com.taobao.tao.remotebusiness.IRemoteBaseListener;

import java.io.IOException;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopRequest;
import mtopsdk.mtop.domain.MtopResponse;

import org.json.JSONObject;

/**
 * A {@link Call} that runs an MTOP request and delivers the converted result.
 */
@Deprecated
public class OldMtopCall<T, R> implements Call<T, R> {
    /**
     * a(args) builds the request handed to callFactory; b() switches the cache path in enqueue on
     * or off.
     */
    public final com.microsoft.clarity.bk.f requestFactory;
    /**
     * Passed unchanged, by reference, to every raw call creation and to clones.
     */
    public final Object[] args;
    public final com.global.seller.center.middleware.net.mtop.retrofit.mtop.Call.Factory callFactory;
    /**
     * Used by parseResponse when success is true; the error converter handles every other case,
     * and either may receive null JSON.
     */
    public final Converter<JSONObject, T> successConverter;
    public final Converter<JSONObject, R> errorConverter;

    /**
     * Set only after a non-fatal creation failure; later getRawCall and enqueue calls rethrow or
     * report it instead of trying to create the call again.
     */
    @Nullable
    public Throwable creationFailure; // Either a RuntimeException, IOException or Error.
    /**
     * Created at most once; written under the instance lock or from getRawCall, which its callers
     * run under that lock.
     */
    public com.global.seller.center.middleware.net.mtop.retrofit.mtop.Call rawCall;
    /**
     * Volatile so that cancel can set it without the lock and enqueue or execute still see it
     * after they create the call.
     */
    public volatile boolean canceled;
    /**
     * Guarded by the instance lock; the first execute or enqueue sets it, and any later one
     * throws.
     */
    public boolean executed;

    public OldMtopCall(com.microsoft.clarity.bk.f requestFactory, Object[] args,
                com.global.seller.center.middleware.net.mtop.retrofit.mtop.Call.Factory callFactory,
                Converter<JSONObject, T> successConverter, Converter<JSONObject, R> errorConverter) {
        this.requestFactory = requestFactory;
        this.args = args;
        this.callFactory = callFactory;
        this.successConverter = successConverter;
        this.errorConverter = errorConverter;
    }

    /**
     * Rethrows virtual machine errors, ThreadDeath and linkage errors so they are never stored or
     * handed to a callback; any other throwable makes it return normally.
     */
    public static void throwIfFatal(Throwable t) {
        if (t instanceof VirtualMachineError) {
            throw (VirtualMachineError) t;
        } else if (t instanceof ThreadDeath) {
            throw (ThreadDeath) t;
        } else if (t instanceof LinkageError) {
            throw (LinkageError) t;
        }
    }

    /**
     * A null call becomes a NullPointerException, so callers record it as a creation failure like
     * any other.
     */
    public final com.global.seller.center.middleware.net.mtop.retrofit.mtop.Call createRawCall() throws IOException {
        com.global.seller.center.middleware.net.mtop.retrofit.mtop.Call call =
                callFactory.newCall(requestFactory.a(args));
        if (call == null) {
            throw new NullPointerException("RequestFactory returned null.");
        }
        return call;
    }

    @Override
    public void cancel() {
        // The flag is set before rawCall is read, so a call that is not created yet gets cancelled
        // later by enqueue or execute, once they see the flag.
        canceled = true;
        com.global.seller.center.middleware.net.mtop.retrofit.mtop.Call call;
        synchronized (this) {
            call = rawCall;
        }

        if (call != null) {
            call.cancel();
        }
    }

    @Override
    @NonNull
    public OldMtopCall<T, R> clone() {
        // The new instance shares the factories, args and converters but starts unexecuted, with
        // no raw call, so the same request can be run again.
        return new OldMtopCall<>(requestFactory, args, callFactory, successConverter, errorConverter);
    }

    /**
     * Returns the existing call, or else rethrows the stored failure, or else creates the call;
     * the Error cast holds because only RuntimeException, IOException or Error are ever stored.
     */
    public final com.global.seller.center.middleware.net.mtop.retrofit.mtop.Call getRawCall() throws IOException {
        com.global.seller.center.middleware.net.mtop.retrofit.mtop.Call call = rawCall;
        if (call != null) return call;

        if (creationFailure != null) {
            if (creationFailure instanceof IOException) {
                throw (IOException) creationFailure;
            } else if (creationFailure instanceof RuntimeException) {
                throw (RuntimeException) creationFailure;
            } else {
                throw (Error) creationFailure;
            }
        }

        try {
            call = rawCall = createRawCall();

        } catch (RuntimeException | Error | IOException e) {
            // Fatal errors escape here before being recorded, so they are never replayed.
            throwIfFatal(e);
            creationFailure = e;
            throw e;
        }

        return call;
    }

    @Override
    public void enqueue(final Callback<T, R> callback) {
        com.global.seller.center.middleware.net.mtop.retrofit.mtop.Call call;
        Throwable failure;

        // Checked before the executed flag, so a null callback does not use up the single allowed
        // run.
        Objects.requireNonNull(callback, "callback == null");

        synchronized (this) {
            if (executed) {
                throw new IllegalStateException("Already executed.");
            }
            executed = true;

            call = rawCall;
            failure = creationFailure;
            if (call == null && failure == null) {
                try {
                    call = rawCall = createRawCall();
                } catch (Throwable t) {
                    failure = t;
                    // A fatal throwable leaves enqueue here with executed already true and nothing
                    // stored in creationFailure.
                    throwIfFatal(failure);
                    creationFailure = t;
                }
            }
        }

        // Unlike execute, enqueue reports creation failures through the callback instead of
        // throwing them.
        if (failure != null) {
            callback.onFailure(this, failure);
            return;
        }

        // A cancel seen here means the callback is never invoked.
        if (canceled) {
            call.cancel();
            return;
        }

        // 缓存key由用户前缀和请求内容生成；网络结果返回后不再回调缓存结果
        MtopRequest requestData = call.request().mtopRequest;
        // Two users, or two country codes, sending the same request get different keys.
        final String keyMd5 = com.microsoft.clarity.tj.f.f(getUserCacheKeyPrefix() + requestData.toString());
        // Set only in onSuccess when b() is true. A cache answer that arrives first still reaches
        // the callback, so a caller may get two onResponse calls: first with fromCache true, then
        // the network one.
        final AtomicBoolean responded = new AtomicBoolean(false);
        if (requestFactory.b()) {
            LazadaStringCacheManager.getInstance().getWithCallback(keyMd5, new LazadaStringCacheManager.CacheCallback() {
                @Override
                public void onCache(Object object) {
                    if (responded.get()) {
                        return;
                    }
                    if (object instanceof String) {
                        // The cached string is wrapped with ret code SUCCESS, so
                        // parseResponse(true, true, false, ...) builds a success Response marked
                        // as from cache; parse or callback errors are only printed.
                        try {
                            NOParseMtopResponse mtopResponse = new NOParseMtopResponse();
                            mtopResponse.setRetCode("SUCCESS");
                            mtopResponse.setDataJsonObject(new JSONObject((String)(object)));
                            Response<T, R> success = parseResponse(true, true, false, mtopResponse);
                            callback.onResponse(OldMtopCall.this, success);
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        }
        call.enqueue(new IRemoteBaseListener(){
            private void callFailure(boolean shouldRetry, MtopResponse response) {
                try {
                    // When q0 returns false for the byte data, the ret code and message are
                    // cleared before the error converter sees the response.
                    if (response != null && !com.microsoft.clarity.oj.b.q0(response.getBytedata())) {
                        response.setRetCode(null);
                        response.setRetMsg(null);
                    }
                    Response<T, R> success;
                    try {
                        // The error Response goes to onFailure wrapped in MtopApiException; if
                        // conversion itself throws, that throwable is passed instead.
                        success = parseResponse(false, false, shouldRetry, response);
                    } catch (Throwable e) {
                        throwIfFatal(e);
                        callback.onFailure(OldMtopCall.this, e);
                        return;
                    }
                    callback.onFailure(OldMtopCall.this, new MtopApiException(success));
                } catch (Throwable e) {
                    throwIfFatal(e);
                    e.printStackTrace();
                }
            }

            @Override
            public void onSystemError(int i, MtopResponse mtopResponse, Object o) {
                // 网关错误(ES00000)时清除retMsg
                if (!com.microsoft.clarity.oj.b.q0(mtopResponse.getBytedata()) && !mtopResponse.is41XResult() && !mtopResponse.isApiLockedResult() && mtopResponse.isMtopServerError() && "ES00000".equals(mtopResponse.mappingCodeSuffix)) {
                    mtopResponse.setRetMsg(null);
                }
                // System errors mark the result retryable, while onError below passes false.
                callFailure(true, mtopResponse);
            }

            @Override
            public void onError(int i, MtopResponse mtopResponse, Object o) {
                callFailure(false, mtopResponse);
            }

            @Override
            public void onSuccess(int i, MtopResponse mtopResponse, BaseOutDo baseOutDo, Object o) {
                try {
                    // Network data is cached and responded is set before parsing, so any later
                    // cache delivery is dropped; cache failures are only printed and do not block
                    // the response.
                    if (OldMtopCall.this.requestFactory.b()) {
                        JSONObject dataJsonObject = null;
                        if (mtopResponse != null) {
                            dataJsonObject = mtopResponse.getDataJsonObject();
                        }
                        if (dataJsonObject != null) {
                            LazadaStringCacheManager.getInstance().putValue(keyMd5, dataJsonObject.toString());
                        }
                        responded.set(true);
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                Response<T, R> response;
                try {
                    // A conversion failure goes to onFailure, and an exception from onResponse is
                    // only printed, so one result never reaches both callback methods.
                    response = parseResponse(false, true, false, mtopResponse);
                } catch (Throwable e) {
                    throwIfFatal(e);
                    callback.onFailure(OldMtopCall.this, e);
                    return;
                }
                try {
                    callback.onResponse(OldMtopCall.this, response);
                } catch (Throwable e) {
                    throwIfFatal(e);
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public synchronized boolean isExecuted() {
        return executed;
    }

    @Override
    public Response<T, R> execute() throws IOException {
        com.global.seller.center.middleware.net.mtop.retrofit.mtop.Call call;

        synchronized (this) {
            if (executed) {
                throw new IllegalStateException("Already executed.");
            }
            executed = true;

            // Creation errors propagate after executed is already true, so this instance cannot be
            // rerun; clone is the way to retry.
            call = getRawCall();
        }

        // Cancellation surfaces as an IllegalStateException, not as an error Response.
        if (canceled) {
            call.cancel();
            throw new IllegalStateException("the request is cancel");
        }

        MtopResponse mtopResponse = call.execute();
        boolean success = mtopResponse != null && mtopResponse.isApiSuccess();
        // For example, a response that is not an API success and reports an invalid session gives
        // success false and shouldRetry true, so the result is Response.error(true, ...). A null
        // response always gives shouldRetry true.
        boolean shouldRetry = !success && (mtopResponse == null || mtopResponse.isSessionInvalid() || mtopResponse.isMtopServerError() || mtopResponse.isMtopSdkError());
        return parseResponse(false, success, shouldRetry, mtopResponse);
    }

    public Response<T, R> parseResponse(boolean fromCache, boolean success, boolean shouldRetry, MtopResponse mtopResponse) throws IOException {
        // With a null response, the chosen converter receives null JSON.
        JSONObject json = mtopResponse == null ? null : mtopResponse.getDataJsonObject();
        if (!success) {
            return Response.error(shouldRetry, errorConverter.convert(json), mtopResponse);
        }
        return Response.success(fromCache, successConverter.convert(json), mtopResponse);
    }

    public static String getUserCacheKeyPrefix() {
        // The user id is followed directly by the country code, with no separator.
        return com.microsoft.clarity.cj.EnvironmentHelper.getSession().getUserId() + com.microsoft.clarity.mk.CountryLanguageHelper.getCountryCode();
    }

    @Override
    public synchronized MtopRequest request() {
        try {
            // This may create the raw call. A stored creation failure is rethrown on every call,
            // and an IOException is wrapped in an unchecked exception.
            return getRawCall().request().mtopRequest;
        } catch (IOException e) {
            throw new RuntimeException("Unable to create request.", e);
        }
    }

    @Override
    public boolean isCanceled() {
        // The flag is read first without the lock; otherwise the raw call is asked, since it may
        // have been cancelled directly.
        if (canceled) {
            return true;
        }
        synchronized (this) {
            return rawCall != null && rawCall.isCanceled();
        }
    }

    /**
     * 不解析字节数据的MtopResponse，用于承载缓存中的数据
     */
    public static class NOParseMtopResponse extends MtopResponse {
        /**
         * Private, so only OldMtopCall can create one, to carry cache hits.
         */
        private NOParseMtopResponse() {
        }

        /**
         * Byte parsing is skipped because the cached JSON is supplied directly through
         * setDataJsonObject.
         */
        @Override
        public void parseJsonByte() {
        }
    }
}
