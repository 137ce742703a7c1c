/*
 * Holds the settings for one mtop call in public fields with defaults: GET, no timeouts (-1), no
 * retries, no session flags and no isolate tag. checkValid requires a non-empty API name and
 * version, and toString builds a bracketed summary only when that check passes, otherwise it
 * returns an empty string.
 */
package com.zalnotra.live.common.network;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;

import mtopsdk.mtop.domain.MethodEnum;

/**
 * Mtop请求参数
 *
 */
public class LazMtopRequest implements Serializable {

  /**
   * mtop api name
   */
  public String mtopApiName;

  /**
   * mtop api version
   */
  public String mtopApiVersion;

  /**
   * mtop api request params
   */
  public JSONObject requestParams;

  /**
   * mtop session sensitive flag
   */
  public boolean sessionSensitive = false;


  /**
   * use local session flag
   */
  public boolean localSession = false;

  /**
   * mtop request method
   */
  public MethodEnum httpMethod = MethodEnum.GET;

  /**
   * connect timeout in millis seconds
   */
  public int connectionTimeoutMills = -1;

  /**
   * read/write socket time out in millis seconds
   */
  public int socketTimeoutMills = -1;

  /**
   * timeout retry times
   */
  public int retryTimes = 0;

  /**
   * need wua or not
   */
  public boolean useWua = false;

  /**
   * isolate tag
   */
  public String isolateTag = null;

  /**
   * Only the name and version are set here; every other field keeps its default.
   */
  public LazMtopRequest(String mtopApiName, String mtopApiVersion) {
    this.mtopApiName = mtopApiName;
    this.mtopApiVersion = mtopApiVersion;
    localSession = false;
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    // An invalid request prints as an empty string, not an empty pair of brackets.
    if (checkValid()) {
      sb.append("[");
      sb.append("mtopApiName=");
      sb.append(mtopApiName);
      sb.append(",");
      sb.append("mtopApiVersion=");
      sb.append(mtopApiVersion);
      sb.append(",");
      // Optional parts are added only when set, so defaults such as -1 timeouts, 0 retries or a
      // null tag are left out; localSession and useWua are never printed.
      if (requestParams != null) {
        sb.append("requestParams=");
        sb.append(requestParams.toJSONString());
        sb.append(",");
      }
      sb.append("sessionSensitive=");
      sb.append(sessionSensitive);
      sb.append(",");
      sb.append("httpMethod=");
      // httpMethod must stay non-null, since its method name is read without a check.
      sb.append(httpMethod.getMethod());
      if (connectionTimeoutMills > 0) {
        sb.append(",");
        sb.append("connectionTimeoutMills=");
        sb.append(connectionTimeoutMills);
      }
      if (socketTimeoutMills > 0) {
        sb.append(",");
        sb.append("socketTimeoutMills=");
        sb.append(socketTimeoutMills);
      }
      if (retryTimes > 0) {
        sb.append(",");
        sb.append("retryTimes=");
        sb.append(retryTimes);
      }
      if (isolateTag != null) {
        sb.append(",");
        sb.append("isolateTag=");
        sb.append(isolateTag);
      }
      sb.append("]");
    }
    return sb.toString();
  }

  public boolean checkValid() {
    // Null and zero-length strings both fail, because TextUtils.isEmpty treats them the same.
    if (TextUtils.isEmpty(mtopApiName) || TextUtils.isEmpty(mtopApiVersion)) {
      return false;
    }
    return true;
  }

  public void setRequestParams(JSONObject requestParams) {
    this.requestParams = requestParams;
  }
}
