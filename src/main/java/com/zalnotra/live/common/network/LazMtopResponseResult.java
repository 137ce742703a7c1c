/*
 * Response holder whose getData override returns the fastjson JSONObject stored through setData.
 */
package com.zalnotra.live.common.network;

import com.alibaba.fastjson.JSONObject;

import mtopsdk.mtop.domain.BaseOutDo;

public class LazMtopResponseResult extends BaseOutDo {
  private JSONObject data;

  @Override
  public JSONObject getData() {
    return data;
  }

  public void setData(JSONObject data) {
    this.data = data;
  }
}
