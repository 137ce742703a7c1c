package mtopsdk.mtop.intf;

import android.os.Handler;
import android.os.Looper;

import mtopsdk.mtop.common.ApiID;
import mtopsdk.mtop.common.MtopCallback;
import mtopsdk.mtop.common.MtopFinishEvent;
import mtopsdk.mtop.common.MtopHeaderEvent;
import mtopsdk.mtop.common.MtopListener;
import mtopsdk.mtop.domain.JsonTypeEnum;
import mtopsdk.mtop.domain.MethodEnum;
import mtopsdk.mtop.domain.MtopRequest;
import mtopsdk.mtop.domain.MtopResponse;
import mtopsdk.mtop.domain.ProtocolEnum;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the mtop SDK's request builder. The request is answered by the server stand-in
 * ({@link MtopReplies}); an asynchronous request is answered on the main looper, as a posted task.
 */
public class MtopBuilder {

    public MtopRequest mtopRequest;
    /** The same request, under the field name other callers use. */
    public MtopRequest a_11;
    public final Mtop mtopInstance;
    public String ttid;
    public MtopListener listener;
    public Object requestContext;
    public final Map<String, String> headers = new HashMap<>();
    public final Map<String, String> queryParameters = new HashMap<>();
    public MethodEnum method = MethodEnum.GET;
    public JsonTypeEnum jsonType = JsonTypeEnum.JSON;
    public String customDomain;
    public String userInfo;
    public int connectionTimeout;
    public int socketTimeout;
    public boolean useWua;
    public ProtocolEnum protocol;
    public final ApiID apiID = new ApiID();

    public MtopBuilder(Mtop mtop, MtopRequest request, String ttid) {
        this.mtopInstance = mtop;
        this.mtopRequest = request;
        this.a_11 = request;
        this.ttid = ttid;
    }

    public MtopBuilder addListener(MtopListener listener) {
        this.listener = listener;
        return this;
    }

    /** Same as addListener. */
    public MtopBuilder c(MtopListener listener) {
        return addListener(listener);
    }

    public MtopBuilder reqMethod(MethodEnum method) {
        if (method != null) {
            this.method = method;
        }
        return this;
    }

    /** Adds request headers. */
    public MtopBuilder s(Map<String, String> headers) {
        if (headers != null) {
            this.headers.putAll(headers);
        }
        return this;
    }

    /** Adds URL query parameters. */
    public MtopBuilder r(Map<String, String> params) {
        if (params != null) {
            queryParameters.putAll(params);
        }
        return this;
    }

    public MtopBuilder setCustomDomain(String domain) {
        this.customDomain = domain;
        return this;
    }

    /** The gateway hosts of the online, pre-release and test environments; the online one is used. */
    public MtopBuilder F(String onlineDomain, String preDomain, String testDomain) {
        return setCustomDomain(onlineDomain);
    }

    /** The account (user info) whose session the request carries. */
    public MtopBuilder Z(String userInfo) {
        this.userInfo = userInfo;
        return this;
    }

    public MtopBuilder setConnectionTimeoutMilliSecond(int millis) {
        this.connectionTimeout = millis;
        return this;
    }

    public MtopBuilder setSocketTimeoutMilliSecond(int millis) {
        this.socketTimeout = millis;
        return this;
    }

    /** Sets the JSON flavour of the reply. */
    public MtopBuilder G(JsonTypeEnum jsonType) {
        if (jsonType != null) {
            this.jsonType = jsonType;
        }
        return this;
    }

    /** Same as G. */
    public MtopBuilder E(JsonTypeEnum jsonType) {
        return G(jsonType);
    }

    /** Same as c0. */
    public MtopBuilder X() {
        return c0();
    }

    /** Same as asyncRequest. */
    public ApiID f() {
        return asyncRequest();
    }

    /** Asks for the security token on the request. */
    public MtopBuilder c0() {
        this.useWua = true;
        return this;
    }

    /** Sets the context handed back to the listener. */
    public MtopBuilder reqContext(Object context) {
        this.requestContext = context;
        return this;
    }

    /** Sends the request through the open API with this app key and access token. */
    public MtopBuilder e(String appKey, String accessToken) {
        queryParameters.put("appKey", appKey);
        queryParameters.put("accessToken", accessToken);
        return this;
    }

    public Object p() {
        return requestContext;
    }

    /** The request's context: its ApiID. */
    public com.microsoft.clarity.uq0.a m() {
        com.microsoft.clarity.uq0.a context = new com.microsoft.clarity.uq0.a();
        context.a_8 = apiID;
        return context;
    }

    public MtopResponse syncRequest() {
        return MtopReplies.answer(mtopRequest);
    }

    public ApiID asyncRequest() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (apiID.isCancelled()) {
                    return;
                }
                MtopResponse response = syncRequest();
                if (!apiID.isCancelled()) {
                    deliver(response);
                }
            }
        });
        return apiID;
    }

    /** Sets the protocol; the stand-in answers from the reply folder either way. */
    public MtopBuilder y(ProtocolEnum protocol) {
        this.protocol = protocol;
        return this;
    }

    /** Same as asyncRequest. */
    public ApiID g() {
        return asyncRequest();
    }

    /** Hands the reply to the listener. */
    protected void deliver(MtopResponse response) {
        if (listener instanceof MtopCallback.MtopHeaderListener) {
            ((MtopCallback.MtopHeaderListener) listener).onHeader(new MtopHeaderEvent(response.getHeaderFields()), requestContext);
        }
        if (listener instanceof MtopCallback.MtopFinishListener) {
            ((MtopCallback.MtopFinishListener) listener).onFinished(new MtopFinishEvent(response), requestContext);
        }
    }
}
