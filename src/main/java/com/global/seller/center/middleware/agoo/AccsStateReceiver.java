/*
 * Receives ACCS connection-state broadcasts and passes the ConnectInfo from the "connect_info"
 * extra to each non-null listener of the shared ACCS data dispatcher through onConnected.
 * Broadcasts without that extra are dropped before logging.
 */
package com.global.seller.center.middleware.agoo;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.global.seller.center.middleware.log.AppLogger;
import com.taobao.accs.base.AccsDataListener;
import com.taobao.accs.base.TaoBaseService;

import java.util.Set;

/**
* 建联广播接收器
*
*/
public class AccsStateReceiver extends BroadcastReceiver {
   public static final String TAG = "AccsStateReceiver";

   @Override
   public void onReceive(Context context, Intent intent) {
       final TaoBaseService.ConnectInfo connectInfo = (TaoBaseService.ConnectInfo) intent.getSerializableExtra("connect_info");
       if(connectInfo == null){
           // connectInfo 为空直接返回，不往下走
           return;
       }
       AppLogger.log(TAG, "Accs State Changed, info = " + connectInfo);
       try {
           // Takes the same dispatcher lock that LazadaAccsService holds while iterating. An
           // exception from a listener ends the loop, so later listeners miss this state change.
           synchronized (AgooHelper.getAccsDataDispatcher()) {
               Set<AccsDataListener> listeners = AgooHelper.getAccsDataDispatcher().getListeners();
               for (AccsDataListener listener : listeners) {
                   if(listener!=null) {
                       listener.onConnected(connectInfo);
                   }
               }
           }
       } catch (Exception e) {
           e.printStackTrace();
       }
   }
}
