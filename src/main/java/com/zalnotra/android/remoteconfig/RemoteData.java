/*
 * Holds one config value of any type, with lenient readers that log parse errors and return false
 * or empty results instead of throwing.
 */
package com.zalnotra.android.remoteconfig;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.zalnotra.android.utils.LLog;

import java.util.ArrayList;
import java.util.List;

public class RemoteData<T> {
  private static final String TAG = "RemoteData";

  public Object data;

  /**
   * True only for "true" in any letter case; null data reads as "" and gives false.
   */
  public boolean getDataBoolean(){
    try{
      return Boolean.parseBoolean(getDataString());
    } catch (Throwable throwable){
      LLog.e(TAG, "data parse boolean error:", throwable);
      return false;
    }
  }

  /**
   * Null data makes toString throw, and the catch turns that into an empty object, as it does for
   * malformed JSON.
   */
  public JSONObject getDataJsonObj(){
    try{
      JSONObject obj = JSON.parseObject(data.toString());
      return obj != null ? obj : new JSONObject();
    } catch (Exception e){
      LLog.e(TAG, "parse json error:", e);
      return new JSONObject();
    }
  }

  public List<String> getDataStringList(){
    List<String> result = null;
    if (data != null && data.toString() != ""){
      try{
        TypeReference typeReference = new TypeReference<List<String>>(){};
        result = JSON.parseObject(data.toString(), typeReference.getType());
      } catch (Exception e){
        LLog.e(TAG, "getDataStringList error:", e);
      }
    }
    // Callers always get a list, which is empty on null data or on a parse failure.
    if (result == null){
      result = new ArrayList<>();
    }
    return result;
  }

  public String getDataString(){
    return data != null ? data.toString(): "";
  }
}
