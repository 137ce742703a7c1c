/*
 * ACCS service callbacks that log each connection event (bind, unbind, send result, response and
 * incoming data) and relay it unchanged to each non-null listener of the shared ACCS data
 * dispatcher. Each relay iterates while holding the dispatcher lock and catches exceptions, so a
 * throwing listener ends delivery of that event to later listeners without the error leaving the
 * callback. Incoming data for the "lz-sync" service is also decoded as UTF-8 and passed, with
 * extraInfo converted to a JSON object, to a separate handler before the fan-out.
 */
package com.global.seller.center.middleware.agoo;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.global.seller.center.middleware.log.AppLogger;
import com.global.seller.center.middleware.log.LZDLogBase;
import com.taobao.accs.base.AccsDataListener;
import com.taobao.accs.base.TaoBaseService;

import java.util.Set;

/**
* ACCS服务
*
*/
public class LazadaAccsService extends TaoBaseService {

   public static final String TAG = "TaobaoPushService";

   @Override
   public void onBind(String userId, int errorCode, ExtraInfo extraInfo) {
       AppLogger.logToModule(LZDLogBase.Module.IM, TAG, "AccsService Bind");
       try {
           // The lock on the dispatcher object is the same one AccsStateReceiver uses, so these
           // relays run one at a time.
           synchronized (AgooHelper.getAccsDataDispatcher()) {
               Set<AccsDataListener> listeners = AgooHelper.getAccsDataDispatcher().getListeners();
               for (AccsDataListener listener : listeners) {
                   if(listener!=null) {
                       listener.onBind(userId, errorCode, extraInfo);
                   }
               }
           }
       } catch (Exception e) {
           e.printStackTrace();
       }
   }

   @Override
   public void onUnbind(String userId, int errorCode, ExtraInfo extraInfo) {
       AppLogger.log(TAG, "onUnbind: " + "serviceId= " + userId + " | errorCode=" + errorCode);
       try {
           synchronized (AgooHelper.getAccsDataDispatcher()) {
               Set<AccsDataListener> listeners = AgooHelper.getAccsDataDispatcher().getListeners();
               for (AccsDataListener listener : listeners) {
                   if (listener != null) {
                       listener.onUnbind(userId, errorCode, extraInfo);
                   }
               }
           }
       } catch (Exception e) {
           e.printStackTrace();
       }
   }

   @Override
   public void onSendData(String serviceId, String dataId, int errorCode, ExtraInfo extraInfo) {
       AppLogger.log(TAG, "onSendData: " + "serviceId= " + serviceId + " | dataId=" + dataId + " | errorCode=" + errorCode);
       try {
           synchronized (AgooHelper.getAccsDataDispatcher()) {
               Set<AccsDataListener> listeners = AgooHelper.getAccsDataDispatcher().getListeners();
               for (AccsDataListener listener : listeners) {
                   if(listener!=null) {
                       listener.onSendData(serviceId, dataId, errorCode, extraInfo);
                   }
               }
           }
       } catch (Exception e) {
           e.printStackTrace();
       }
   }

   @Override
   public void onResponse(String serviceId, String dataId, int errorCode, byte[] bytes, ExtraInfo extraInfo) {
       // The response log decodes the bytes with the platform default charset.
       AppLogger.log(TAG, "onResponse: " + "serviceId= " + serviceId + " | dataId=" + dataId + " | errorCode=" + errorCode + " | response=" + new String(bytes));
       try {
           synchronized (AgooHelper.getAccsDataDispatcher()) {
               Set<AccsDataListener> listeners = AgooHelper.getAccsDataDispatcher().getListeners();
               for (AccsDataListener listener : listeners) {
                   if(listener!=null) {
                       listener.onResponse(serviceId, dataId, errorCode, bytes, extraInfo);
                   }
               }
           }
       } catch (Exception e) {
           e.printStackTrace();
       }
   }

   @Override
   public void onData(String serviceId, String userId, String dataId, byte[] data, ExtraInfo extraInfo) {
       // Stays null if UTF-8 decoding throws; the sync handler then gets null while listeners
       // still get the raw bytes.
       String jsonData = null;
       try {
           jsonData = new String(data, "UTF-8");
       } catch (Exception e) {
           e.printStackTrace();
           AppLogger.logError(TAG, "onData: data=" + e.getMessage());
       }
       AppLogger.log(TAG, "onData: " + "serviceId=" + serviceId + " | userId=" + userId + " | dataId=" + dataId + "data= " + new String(data));

       // TextUtils.equals accepts a null serviceId and returns false for it.
       if (TextUtils.equals(serviceId, "lz-sync")) {
           // extraInfo is serialized to a JSON string and parsed back into a fastjson JSONObject
           // before the handler gets it.
           com.microsoft.clarity.li.a.a(dataId, jsonData, JSON.parseObject(JSON.toJSONString(extraInfo)));
       }
       try {
           synchronized (AgooHelper.getAccsDataDispatcher()) {
               Set<AccsDataListener> listeners = AgooHelper.getAccsDataDispatcher().getListeners();
               for (AccsDataListener listener : listeners) {
                   if(listener!=null) {
                       // Listeners get the original byte array, not the decoded string.
                       listener.onData(serviceId, userId, dataId, data, extraInfo);
                   }
               }
           }
       } catch (Exception e) {
           e.printStackTrace();
       }
   }
}
