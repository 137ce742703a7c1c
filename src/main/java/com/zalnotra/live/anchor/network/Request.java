/*
 * Provides a fluent builder around one LazMtopRequest. Callers create it with an API name and
 * optional version, set session flags and add parameters, then call send. send attaches the
 * collected parameters and routes success or failure to a NetworkListener.
 */
package com.zalnotra.live.anchor.network;

import com.alibaba.fastjson.JSONObject;
import com.zalnotra.live.common.network.LazAbsRemoteListener;
import com.zalnotra.live.common.network.LazMtopRequest;
import com.microsoft.clarity.ev.b;

import mtopsdk.mtop.domain.MtopResponse;

public class Request {

  public interface NetworkListener {
    void onSuccess(JSONObject data);
    void onFailure();
  }

  public LazMtopRequest mtopRequest;
  public JSONObject params;

  public Request(LazMtopRequest mtopRequest) {
    this.mtopRequest = mtopRequest;
  }

  public Request addParam(String key, Object val) {
    if (params == null) {
      params = new JSONObject();
    }
    params.put(key, val);
    return this;
  }

  /**
   * val is still evaluated by the caller when predict is false; only the put is skipped.
   */
  public Request addParamIf(String key, Object val, boolean predict) {
    if (predict) {
      addParam(key, val);
    }
    return this;
  }

  public Request withSessionSensitive() {
    mtopRequest.sessionSensitive = true;
    return this;
  }

  public Request withLocalSession() {
    mtopRequest.localSession = true;
    return this;
  }

  /**
   * Parameters are set on the request only if at least one was added. Error details are discarded,
   * so listeners learn only that the call failed. A null listener is allowed.
   */
  public Request send(final NetworkListener listener) {
    if (params != null) {
      mtopRequest.setRequestParams(params);
    }

    b businessWrapper = new b(mtopRequest, new LazAbsRemoteListener() {
      @Override
      public void onResultError(MtopResponse response, String errorMsg) {
        if (listener != null) {
          listener.onFailure();
        }
      }

      @Override
      public void onResultSuccess(JSONObject body) {
        if (listener != null) {
          listener.onSuccess(body);
        }
      }
    });
    businessWrapper.c();

    return this;
  }

  public static Request create(String apiName) {
    return new Request(new LazMtopRequest(apiName, "1.0"));
  }

  public static Request createWithVersion(String apiName, String version) {
    return new Request(new LazMtopRequest(apiName, version));
  }

}
