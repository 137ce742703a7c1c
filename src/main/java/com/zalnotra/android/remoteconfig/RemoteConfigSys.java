/*
 * Wraps the Orange remote-config client behind a lazily created singleton. init builds an OConfig
 * from a RemoteInitConfig, starts Orange and registers a connectivity receiver; the getters and
 * listener methods go straight to OrangeConfig.getInstance(), so they rely on init having run. Raw
 * string values come back wrapped in RemoteData, and getConfigEx can first pick a per-market JSON
 * entry by the current country and language.
 */
package com.zalnotra.android.remoteconfig;

import android.content.Context;
import android.content.IntentFilter;
import android.text.TextUtils;

import com.zalnotra.android.common.LazGlobal;
import com.zalnotra.android.i18n.Country;
import com.zalnotra.android.i18n.I18NMgt;
import com.zalnotra.android.i18n.Language;
import com.taobao.orange.OConfig;
import com.taobao.orange.OConstant;
import com.taobao.orange.OrangeConfig;
import com.taobao.orange.receiver.OrangeReceiver;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class RemoteConfigSys {
  /**
   * Set by the first init call so that later calls return before touching Orange or registering
   * another receiver.
   */
  private volatile boolean isInited = false;

  /**
   * Holder idiom: sINSTANCE is created when this class is first initialized, which getInstance
   * triggers.
   */
  public static final class SINGLE_HOLDER {
    public static final RemoteConfigSys sINSTANCE = new RemoteConfigSys();
    private SINGLE_HOLDER(){}
  }

  /**
   * With country code "SG" and language subtag "en" it tries key "SG-en", then "SG". It returns
   * null when either environment value is missing or neither key exists, which sends getConfigEx
   * to its fallback.
   */
  private RemoteData getFilterDataByCnyLng(Map<String, RemoteData> map) {
    Country country =
        I18NMgt.getInstance(LazGlobal.sApplication).getENVCountry();
    Language language =
        I18NMgt.getInstance(LazGlobal.sApplication)
            .getENVLanguage();
    if (country != null && language != null) {
      String code = country.getCode();
      String lngCode = language.getSubtag();
      String compoundKey = String.format("%s-%s", code, lngCode);
      RemoteData remoteData = map.get(compoundKey);
      if (remoteData != null) {
        return remoteData;
      }
      remoteData = map.get(code);
      if (remoteData != null) {
        return remoteData;
      }
    }
    return null;
  }

  public RemoteData getConfig(String group, String key, String defaultValue) {
    RemoteData remoteData = new RemoteData();
    remoteData.data = OrangeConfig.getInstance().getConfig(group, key, defaultValue);
    return remoteData;
  }

  /**
   * A matched entry's value is parsed as JSON and key is read from it, e.g. entry "SG-en" holding
   * {"title":"Hi"} with key "title" gives "Hi"; defaultValue applies only on the getConfig
   * fallback. The matched RemoteData is freshly built by getConfigs, so overwriting its data
   * affects nothing shared.
   */
  public RemoteData getConfigEx(String group, String key, String defaultValue){
    RemoteData remoteData = getFilterDataByCnyLng(RemoteConfigSys.getInstance().getConfigs(group));
    if (remoteData != null){
      remoteData.data = remoteData.getDataJsonObj().getString(key);
    } else {
      remoteData = getConfig(group, key, defaultValue);
    }

    return remoteData;
  }

  /**
   * Wraps each value in a new RemoteData and drops null or empty keys; gives an empty map, not
   * null, when Orange returns null.
   */
  public Map<String, RemoteData> getConfigs(String group) {
    Map<String, String> map = OrangeConfig.getInstance().getConfigs(group);
    Map<String, RemoteData> filterNullKey = new HashMap<>();
    if (map != null) {
      Set<Map.Entry<String, String>> set = map.entrySet();
      for (Map.Entry entry : set) {
        if (!TextUtils.isEmpty((CharSequence) entry.getKey())) {
          RemoteData remoteData = new RemoteData();
          remoteData.data = entry.getValue();
          filterNullKey.put((String) entry.getKey(), remoteData);
        }
      }
    }
    return filterNullKey;
  }

  /**
   * Update mode, time and ack reporting are fixed here; env, keys, hosts, VIPs and version come
   * from config.
   */
  public void init(Context context, RemoteInitConfig config) {
    if (isInited) {
      return;
    }

    isInited = true;

    OConfig oConfig =
        new OConfig.Builder()
            .setEnv(config.env)
            .setAppKey(config.appKey)
            .setDcHost(config.dcServer)
            .setAckHost(config.ackServer)
            .setProbeHosts(config.probeHosts)
            .setDcVips(config.dcVips)
            .setAckVips(config.ackVips)
            .setAppVersion(config.appVersion)
            .setIndexUpdateMode(OConstant.UPDMODE.O_ALL.ordinal())
            .setTime(-1)
            .setReportAck(false)
            .build();
    OrangeConfig.getInstance().init(context, oConfig);
    IntentFilter filter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
    context.registerReceiver(new OrangeReceiver(), filter);
  }

  /**
   * Base overload: the single-name variants wrap the name in a one-element array, and the variants
   * without isForceCallWhenRegister pass true.
   */
  public void registerListener(
      String[] groupName, RemoteConfigListener configListener, boolean isForceCallWhenRegister){
    OrangeConfig.getInstance().registerListener(groupName,configListener,isForceCallWhenRegister);
  }


  public void unregisterListener(String[] groupName, RemoteConfigListener configListener){
    OrangeConfig.getInstance().unregisterListener(groupName,configListener);
  }

  public void registerListener(
          String[] groupName, RemoteConfigListener configListener){
    registerListener(groupName, configListener, true);
  }


  public void unregisterListener(String groupName, RemoteConfigListener configListener){
    unregisterListener(new String[]{groupName}, configListener);
  }

  public void registerListener(
          String groupName, RemoteConfigListener configListener){
    registerListener(new String[]{groupName}, configListener, true);
  }

  /**
   * Removes by group alone, with no listener argument, through Orange's group-only unregister.
   */
  public void unregisterListener(String[] groupName){
    OrangeConfig.getInstance().unregisterListener(groupName);
  }

  public void registerListener(
          String groupName, RemoteConfigListener configListener, boolean isForceCallWhenRegister){
    registerListener(new String[]{groupName}, configListener, isForceCallWhenRegister);
  }

  public void unregisterListener(String groupName){
    unregisterListener(new String[]{groupName});
  }

  public static RemoteConfigSys getInstance() {
    return SINGLE_HOLDER.sINSTANCE;
  }
}
