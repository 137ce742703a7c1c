/*
 * Runs one MTOP request built from the call's arguments and turns the raw MtopResponse into a
 * Response holding a converted success or error body. The raw call is created lazily under the
 * instance lock, and a non-fatal creation failure is stored so later attempts rethrow it. execute
 * blocks and parses the result directly. enqueue hands an MtopCallBack to the raw call: its
 * parseResponse stores a Response or a failure, and onSuccess, onError or onSystemError then
 * deliver whatever was stored. When requestFactory.b() is true, success data is cached under a key
 * derived from user id, country code and the request, and a cached copy may be delivered first.
 */
package com.global.seller.center.middleware.net.mtop.retrofit;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.global.seller.center.middleware.net.exception.CancelException;
import com.global.seller.center.middleware.net.exception.MtopApiException;
import com.global.seller.center.middleware.net.model.Response;
import com.global.seller.center.middleware.storage.cache.LazadaStringCacheManager;
import com.taobao.tao.remotebusiness.IRemoteBaseListener;
import com.taobao.tao.remotebusiness.IRemoteParserListener;

import java.io.IOException;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopRequest;
import mtopsdk.mtop.domain.MtopResponse;

import org.json.JSONObject;

public class MtopCall<T, R> implements Call<T, R> {
    /**
     * Arguments that requestFactory.a turns into the request handed to callFactory.
     */
    public final Object[] args;
    public final com.microsoft.clarity.bk.f requestFactory;
    public final com.global.seller.center.middleware.net.mtop.retrofit.mtop.Call.Factory callFactory;
    /**
     * successConverter reads the data JSON when isApiSuccess is true, and errorConverter reads it
     * otherwise. Both receive null when the response itself is null.
     */
    public final Converter<JSONObject, T> successConverter;
    public final Converter<JSONObject, R> errorConverter;

    /**
     * Non-fatal exception from creating the raw call. Once it is set, creation is not tried again,
     * and getRawCall rethrows it.
     */
    @Nullable
    public Throwable failure;
    /**
     * Guarded by this lock. execute or enqueue sets it to true, so a second run on the same
     * instance throws IllegalStateException.
     */
    public boolean executed;
    /**
     * Volatile so it can be read without the lock. If cancel happens before the raw call exists,
     * execute and enqueue cancel that call as soon as they obtain it.
     */
    public volatile boolean canceled;
    /**
     * Raw call, created lazily and read or written under this lock.
     */
    public com.global.seller.center.middleware.net.mtop.retrofit.mtop.Call call;

    public MtopCall(com.microsoft.clarity.bk.f requestFactory, Object[] args,
                    com.global.seller.center.middleware.net.mtop.retrofit.mtop.Call.Factory callFactory,
                    Converter<JSONObject, T> successConverter, Converter<JSONObject, R> errorConverter) {
        this.requestFactory = requestFactory;
        this.args = args;
        this.callFactory = callFactory;
        this.successConverter = successConverter;
        this.errorConverter = errorConverter;
    }

    @Override
    public void cancel() {
        // The flag is set before the call is read, so a call created later still sees the
        // cancellation. The lock covers only the read, and the raw call's cancel runs outside it.
        canceled = true;

        com.global.seller.center.middleware.net.mtop.retrofit.mtop.Call call;
        synchronized (this) {
            call = this.call;
        }

        if (call != null) {
            call.cancel();
        }
    }

    @Override
    public boolean isCanceled() {
        // The local flag answers without locking. Otherwise the raw call's own state decides,
        // which also covers a cancellation made directly on it.
        if (canceled) {
            return true;
        }

        synchronized (this) {
            return call != null && call.isCanceled();
        }
    }

    @Override
    public synchronized boolean isExecuted() {
        return executed;
    }

    @Override
    public synchronized MtopRequest request() {
        try {
            // Creates the raw call if needed, so a later enqueue reuses it. Only an IOException is
            // wrapped in RuntimeException, and getRawCall has already recorded it as the failure.
            return getRawCall().request().mtopRequest;
        } catch (IOException e) {
            throw new RuntimeException("Unable to create request.", e);
        }
    }

    @NonNull
    @Override
    public MtopCall<T, R> clone() {
        // Shares the factories, arguments and converters but none of the execution state, so the
        // copy can run even after this one has.
        return new MtopCall<>(requestFactory, args, callFactory, successConverter, errorConverter);
    }

    /**
     * @see Callback
     */
    @Override
    public void enqueue(Callback<T, R> callback) {
        Objects.requireNonNull(callback, "callback == null");

        com.global.seller.center.middleware.net.mtop.retrofit.mtop.Call call;
        Throwable failure;

        synchronized (this) {
            if (executed) {
                throw new IllegalStateException("Already executed.");
            }
            executed = true;

            call = this.call;
            failure = this.failure;
            // Creates a call only if neither a call nor a stored failure exists, so a call already
            // made by request() is reused.
            if (call == null && failure == null) {
                try {
                    call = this.call = createRawCall();
                } catch (Throwable t) {
                    // Fatal VM errors escape enqueue instead of reaching the callback, and any
                    // other throwable becomes the stored failure.
                    throwIfFatal(t);
                    failure = this.failure = t;
                }
            }
        }

        // A creation failure is reported synchronously on the caller's thread, outside the lock.
        if (failure != null) {
            callback.onFailure(MtopCall.this, failure);
            return;
        }

        // If the call was canceled first, the raw call is canceled and the method returns without
        // invoking the callback.
        if (canceled) {
            call.cancel();
            return;
        }

        MtopCallBack retrofitCallback = new MtopCallBack(callback, call);

        // The cache lookup starts before the network request. A cached value is delivered only if
        // it arrives before a successful network response; the network result is delivered either
        // way.
        if (requestFactory.b()) {
            LazadaStringCacheManager.getInstance().getWithCallback(retrofitCallback.cacheKey, retrofitCallback);
        }
        call.enqueue(retrofitCallback);
    }

    /**
     * @see Callback
     */
    @Override
    public Response<T, R> execute() throws IOException {
        com.global.seller.center.middleware.net.mtop.retrofit.mtop.Call call;

        synchronized (this) {
            if (executed) {
                throw new IllegalStateException("Already executed.");
            }
            executed = true;

            // Unlike enqueue, which hands a stored creation failure to the callback, this path
            // rethrows it through getRawCall.
            call = getRawCall();
        }

        // When canceled before running, the raw call is canceled and an IllegalStateException
        // replaces the Response.
        if (canceled) {
            call.cancel();
            throw new IllegalStateException("the request is cancel");
        }

        return parseMtopResponse(call.execute());
    }

    /**
     * @see Converter#convert(Object)
     */
    public Response<T, R> parseMtopResponse(MtopResponse response) throws IOException {
        // A null response counts as both unsuccessful and an error, so toResponse passes null JSON
        // to errorConverter.
        boolean isSuccess = response != null && response.isApiSuccess();
        boolean isError = !isSuccess && isErrorResponse(response);
        if (!isSuccess) {
            // Applies only to a failed, non-null response for which com.microsoft.clarity.oj.b.q0
            // of its byte data is false.
            if (null != response && !com.microsoft.clarity.oj.b.q0(response.getBytedata())) {
                // The message is cleared only for a server or SDK error whose mappingCodeSuffix
                // equals the literal for that error class, excluding 41X and API-locked results.
                // For example, a server error with suffix ES00000 ends up with a null retMsg.
                if (isError
                        && (!response.is41XResult() && !response.isApiLockedResult())
                        && ((response.isMtopServerError() && "ES00000".equals(response.mappingCodeSuffix))
                        || (response.isMtopSdkError() && "EC00000".equals(response.mappingCodeSuffix)))) {
                    response.setRetMsg(null);
                }
            }
        }
        // cached is false because this path always comes from the network.
        return toResponse(false, isSuccess, isError, response);
    }

    public Response<T, R> toResponse(boolean cached, boolean isSuccess, boolean isError, MtopResponse response) throws IOException {
        // Only isSuccess chooses the converter; isError is merely passed through into
        // Response.error.
        JSONObject json = response == null ? null : response.getDataJsonObject();
        return isSuccess
                ? Response.success(cached, successConverter.convert(json), response)
                : Response.error(isError, errorConverter.convert(json), response);
    }

    public boolean isErrorResponse(MtopResponse response) {
        // A failed response outside these three categories yields isError false.
        return null == response || response.isSessionInvalid() || response.isMtopServerError() || response.isMtopSdkError();
    }

    public final com.global.seller.center.middleware.net.mtop.retrofit.mtop.Call createRawCall() throws IOException {
        // A null from callFactory becomes a NullPointerException, so a null call is never stored.
        com.global.seller.center.middleware.net.mtop.retrofit.mtop.Call call = callFactory.newCall(requestFactory.a(args));
        if (call == null) {
            throw new NullPointerException("RequestFactory returned null.");
        }
        return call;
    }

    public final com.global.seller.center.middleware.net.mtop.retrofit.mtop.Call getRawCall() throws IOException {
        // The callers in this class hold the lock. The method returns the existing call, rethrows
        // a stored failure, or creates and stores a new call.
        com.global.seller.center.middleware.net.mtop.retrofit.mtop.Call call = this.call;
        if (call != null) {
            return call;
        }
        Throwable failure = this.failure;
        if (failure != null) {
            // The stored failure is rethrown with its own type, so repeated calls report the same
            // cause.
            if (failure instanceof IOException) {
                throw (IOException) failure;
            } else if (failure instanceof RuntimeException) {
                throw (RuntimeException) failure;
            } else {
                throw (Error) failure;
            }
        }

        try {
            return call = this.call = createRawCall();
        } catch (RuntimeException | Error | IOException e) {
            // Because a fatal error escapes before this assignment, a later attempt will try to
            // create the call again.
            throwIfFatal(e); //  Do not assign a fatal error to this.failure.
            this.failure = e;
            throw e;
        }
    }

    /**
     * Rethrows VM errors, thread death and linkage errors. Any other throwable returns normally so
     * the caller can record or report it.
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
     * Receives both the cache callback and the network callbacks for one enqueue. The parse
     * results are kept in mResponse and mFailure until a delivery method passes them on.
     */
    public class MtopCallBack implements LazadaStringCacheManager.CacheCallback, IRemoteBaseListener, IRemoteParserListener {
        /**
         * Set by a cached delivery, or by a successful network response when caching is on. Once
         * it is true, later cached values are ignored.
         */
        private final AtomicBoolean isRequestReceived = new AtomicBoolean(false);
        private final Callback<T, R> mCallback;
        private Response<T, R> mResponse;
        private Throwable mFailure;
        final String cacheKey;

        public MtopCallBack(Callback<T, R> callback, com.global.seller.center.middleware.net.mtop.retrofit.mtop.Call call) {
            this.mCallback = callback;
            // The key is the user and country prefix concatenated with the request's text and
            // passed through com.microsoft.clarity.tj.f.f, so different users or countries use
            // different keys.
            cacheKey = com.microsoft.clarity.tj.f.f(getCachePrefix() + call.request().mtopRequest.toString());
        }

        /**
         * @see LazadaStringCacheManager#getWithCallback
         */
        @Override
        public void onCache(Object value) {
            // Only a String value is used. It becomes the data JSON of a response with ret code
            // SUCCESS, and any exception while building or delivering it is printed and swallowed.
            if (isRequestReceived.compareAndSet(false, true) && value instanceof String) {
                try {
                    MtopResponse mtopResponse = new NOParseMtopResponse();
                    mtopResponse.setRetCode("SUCCESS");
                    mtopResponse.setDataJsonObject(new JSONObject((String) value));

                    Response<T, R> response = toResponse(true, true, false, mtopResponse);
                    mCallback.onResponse(MtopCall.this, response);
                } catch (Throwable t) {
                    t.printStackTrace();
                }
            }
        }

        @Override
        public void onSuccess(int i, MtopResponse mtopResponse, BaseOutDo baseOutDo, Object o) {
            try {
                // Stores the data JSON string under cacheKey and marks the request as received, so
                // a later cache hit is dropped. Cache errors are printed and do not block
                // delivery.
                if (requestFactory.b()) {
                    if (mtopResponse != null) {
                        JSONObject dataJsonObject = mtopResponse.getDataJsonObject();
                        if (dataJsonObject != null) {
                            LazadaStringCacheManager.getInstance().putValue(cacheKey, dataJsonObject.toString());
                        }
                    }
                    isRequestReceived.set(true);
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }

            // Reads what parseResponse stored. A stored failure, such as a cancellation, goes to
            // onFailure even though the network call succeeded.
            Response<T, R> response = mResponse;
            if (mFailure != null) {
                throwIfFatal(mFailure);
                mCallback.onFailure(MtopCall.this, mFailure);
                return;
            }
            // Exceptions thrown by the caller's onResponse are printed and swallowed, except fatal
            // ones.
            try {
                mCallback.onResponse(MtopCall.this, response);
            } catch (Throwable t) {
                throwIfFatal(t);
                t.printStackTrace();
            }
        }

        @Override
        public void onError(int i, MtopResponse mtopResponse, Object o) {
            callFailure();
        }

        @Override
        public void parseResponse(MtopResponse mtopResponse) {
            // A cancellation seen at parse time is stored as a CancelException, which the delivery
            // method then passes to onFailure.
            if (isCanceled()) {
                mFailure = new CancelException("the request is canceled");
                return;
            }

            try {
                // Any parse or conversion exception is kept as mFailure instead of escaping the
                // parser callback.
                mResponse = parseMtopResponse(mtopResponse);
            } catch (Throwable e) {
                mFailure = e;
                e.printStackTrace();
            }
        }

        @Override
        public void onSystemError(int i, MtopResponse mtopResponse, Object o) {
            callFailure();
        }

        /**
         * Prefers a stored failure. Otherwise the parsed error Response, which may be null, is
         * wrapped in MtopApiException.
         */
        private void callFailure() {
            Response<T, R> response = mResponse;
            Throwable t = mFailure;
            if (t != null) {
                throwIfFatal(t);
                mCallback.onFailure(MtopCall.this, t);
                return;
            }
            try {
                mCallback.onFailure(MtopCall.this, new MtopApiException(response));
            } catch (Throwable throwable) {
                throwIfFatal(throwable);
                throwable.printStackTrace();
            }
        }

    }

    /**
     * Response built from cached data; skips parsing of the raw bytes.
     *
     * @see LazadaStringCacheManager#getWithCallback(String, LazadaStringCacheManager.CacheCallback)
     * @see IRemoteParserListener#parseResponse(MtopResponse)
     * @see MtopCallBack
     */
    public static class NOParseMtopResponse extends MtopResponse {
        /**
         * The private constructor means only MtopCall creates these, for cached data.
         */
        private NOParseMtopResponse() {
        }

        /**
         * Left empty; the cached response's data JSON is set directly in onCache.
         */
        @Override
        public void parseJsonByte() {
        }
    }

    /**
     * @see LazadaStringCacheManager#getInstance()
     * @see MtopCallBack
     */
    public static String getCachePrefix() {
        return buildCachePrefix();
    }

    public static String buildCachePrefix() {
        // The user id is followed directly by the country code with no separator. Changing this
        // format changes every cache key, so existing entries are no longer found.
        return com.microsoft.clarity.cj.EnvironmentHelper.getSession().getUserId() + com.microsoft.clarity.mk.CountryLanguageHelper.getCountryCode();
    }
}
