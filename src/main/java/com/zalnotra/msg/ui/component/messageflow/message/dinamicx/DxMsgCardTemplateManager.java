/*
 * Keeps an in-memory table of card template data keyed by a card type id string, filled in layers
 * where later writes win: ten built-in entries, then entries from an optional provider, then
 * records last serialized to a file in the app's files directory. fetchTemplateData sends a
 * network request from a BaseMsgRunnable. On a 200 reply it rebuilds the table through
 * reloadTemplates, overlays the parsed entries and writes the whole table back to the file; on any
 * other code it only reloads. Saving moves the old file to a .bak name, writes a .tmp file and
 * renames it into place, moving .bak back if any step fails. The single shared instance comes from
 * getInstance, and the reload and save paths synchronize on it.
 */
package com.zalnotra.msg.ui.component.messageflow.message.dinamicx;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSONObject;
import com.microsoft.clarity.ex.a;
import com.microsoft.clarity.wx.k;
import com.taobao.message.kit.core.BaseMsgRunnable;
import com.taobao.message.kit.core.Coordinator;
import com.taobao.message.kit.network.ConnectionAdapterManager;
import com.taobao.message.kit.network.IResultListener;
import com.taobao.message.kit.util.Env;
import com.taobao.message.kit.util.MessageLog;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;

public class DxMsgCardTemplateManager {
    public static final String TAG = "DxMsgCardTemplateManager";
    /**
     * Computed once when the class initializes, so Env must already hold the application before
     * this class is first used.
     */
    public static final String TEMPLATE_FILE_PATH = Env.getApplication().getApplicationContext().getFilesDir().getAbsolutePath() + File.separator + "msg_card_temp_data";
    public static final String DX_VERSION = "3.5.0";
    /**
     * A ConcurrentHashMap, so lookups can run while the background fetch writes; it throws on null
     * keys or values, and a put for an existing key replaces the entry, which is how the layers
     * override each other.
     */
    public Map<String, DxMsgCardTemplateData> templateDataMap;
    /**
     * When set, its default entries are laid over the built-ins on every initDefaultTemplates
     * call.
     */
    @Nullable
    public IDxMsgCardTemplateProvider provider;

    /**
     * Returns the holder's INSTANCE, which is created on the first call because the nested class
     * initializes only then.
     */
    public static DxMsgCardTemplateManager getInstance() {
        return DxTemplateInstance.getInstance();
    }

    public DxMsgCardTemplateManager(){
        templateDataMap = new ConcurrentHashMap<>();
    }

    /**
     * @param key          typeId
     * @param templateData 模板信息
     */
    public void putTemplateData(String key, DxMsgCardTemplateData templateData) {
        templateDataMap.put(key, templateData);
    }

    public DxMsgCardTemplateData getTemplateData2(String key) {
        // Returns null when no entry exists for the key.
        return templateDataMap.get(key);
    }

    /**
     * 拉取模板更新数据信息
     */
    public void fetchTemplateData() {
        MessageLog.d(TAG, "fetchDxTemplateData");
        Coordinator.doBackGroundTask(new BaseMsgRunnable() {
            @Override
            public void execute() {
                Map<String, Object> params = new HashMap<>();
                params.put("apiName", a.j());
                params.put("apiVersion", "1.0");
                params.put("needSession", false);
                JSONObject requestData = new JSONObject();
                // The request body is an empty JSON object serialized as "{}".
                params.put("requestData", requestData.toJSONString());
                ConnectionAdapterManager.instance().getConnection(1).asyncRequest(params, new IResultListener() {
                    @Override
                    public void onResult(int retCode, Map<String, Object> retMsg) {
                        // Only code 200 goes on to parse the reply; any other code takes the else
                        // branch at the end.
                        if (200 == retCode) {
                            if (retMsg == null || retMsg.isEmpty()) {
                                MessageLog.e("Get DX Info Error ");
                                return;
                            }

                            // Expected to be a JSON object whose keys are card type ids and whose
                            // values each hold four string fields, e.g.
                            // {"10003":{"dxVersion":..,"name":..,"version":..,"templateUrlAndroid":..}}.
                            String responseData = (String) retMsg.get("responseData");
                            if (TextUtils.isEmpty(responseData)) {
                                MessageLog.e("Get DX Response data is empty ");
                                return;
                            }

                            try {
                                org.json.JSONObject jsonObject = new org.json.JSONObject(responseData);
                                // Locks the shared instance so the reload, overlay and save run as
                                // one step against the other synchronized methods, which use the
                                // same monitor.
                                synchronized (DxMsgCardTemplateManager.getInstance()) {
                                    // Reloading first means the server entries are put last and
                                    // replace defaults and file entries with the same key.
                                    DxMsgCardTemplateManager.getInstance().reloadTemplates();
                                    Iterator<String> keysIter = jsonObject.keys();
                                    while (keysIter.hasNext()) {
                                        String key = keysIter.next();
                                        // A missing or non-string field fails only this item; the
                                        // remaining keys are still stored.
                                        try {
                                            org.json.JSONObject itemObj = jsonObject.getJSONObject(key);
                                            String dxVersion = itemObj.getString("dxVersion");
                                            String name = itemObj.getString("name");
                                            String version = itemObj.getString("version");
                                            String templateUrlAndroid = itemObj.getString("templateUrlAndroid");
                                            DxMsgCardTemplateData templateData = new DxMsgCardTemplateData(dxVersion, name, version, templateUrlAndroid);
                                            DxMsgCardTemplateManager.getInstance().putTemplateData(key, templateData);
                                        } catch (JSONException e) {
                                            MessageLog.e(TAG, "request msg template data, json parse error", e);
                                        }
                                    }
                                    // Persists the merged table, so the next restore from file
                                    // brings back these server entries.
                                    boolean success = DxMsgCardTemplateManager.getInstance().saveTemplateDataToFile();
                                    MessageLog.i(TAG, "save data from server, result=" + success);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        } else {
                            MessageLog.w(TAG, "onResponseError() called with: retCode = [" + retCode + "], retMsg = [" + retMsg + "]");
                            // On a failed request the table is still rebuilt from the defaults and
                            // the saved file.
                            getInstance().reloadTemplates();
                        }
                    }
                });
            }
        });
    }

    public boolean isDxTemplateEnabled() {
        return k.b();
    }

    public void setProvider(@Nullable IDxMsgCardTemplateProvider provider) {
        this.provider = provider;
        // Reloads at once so the new provider's defaults enter the table; with null only the
        // built-ins and file records are loaded.
        reloadTemplates();
    }

    /**
     * Keys are numeric ids turned into strings, e.g. String.valueOf(10003) gives "10003". The map
     * is never cleared here, so keys not listed below keep their current values.
     */
    public final synchronized void initDefaultTemplates() {
        //im_voucher_multi_card-多优惠券卡片
        putTemplateData(String.valueOf(200003), new DxMsgCardTemplateData(DX_VERSION, "im_voucher_multi_card", "18.0.0",
                "https://templates.example/pub/im_voucher_multi_card/1600859499243/im_voucher_multi_card.zip"));
        //im_goods_single_card-单品卡
        putTemplateData(String.valueOf(10003), new DxMsgCardTemplateData(DX_VERSION, "im_goods_single_card", "23.0.0",
                "https://templates.example/pub/im_goods_single_card/1598965515938/im_goods_single_card.zip"));
        //im_order_card-输入框订单卡
        putTemplateData(String.valueOf(10004), new DxMsgCardTemplateData(DX_VERSION, "im_order_card", "8.0.0",
                "https://templates.example/pub/im_order_card/1598448394287/im_order_card.zip"));
        //im_order_multi_card-输入框订单多卡
        putTemplateData(String.valueOf(200007), new DxMsgCardTemplateData(DX_VERSION, "im_order_multi_card", "9.0.0",
                "https://templates.example/pub/im_order_multi_card/1600862687910/im_order_multi_card.zip"));
        //im_txt_link_card-文本链接卡片
        putTemplateData(String.valueOf(200006), new DxMsgCardTemplateData(DX_VERSION, "im_txt_link_card", "2.0.0",
                "https://templates.example/pub/im_txt_link_card/1599790120939/im_txt_link_card.zip"));
        //im_lottery_winning-中奖卡片
        putTemplateData(String.valueOf(200005), new DxMsgCardTemplateData(DX_VERSION, "im_lottery_winning", "14.0.0",
                "https://templates.example/pub/im_lottery_winning/1600745538119/im_lottery_winning.zip"));
        //im_foucs_card-街牵卡片
        putTemplateData(String.valueOf(200004), new DxMsgCardTemplateData(DX_VERSION, "im_foucs_card", "20.0.0",
                "https://templates.example/pub/im_foucs_card/1600858365147/im_foucs_card.zip"));

        //im_goods_multi_card-多商品卡片
        putTemplateData(String.valueOf(21001), new DxMsgCardTemplateData(DX_VERSION, "im_goods_multi_card", "5.0.0",
                "https://templates.example/pub/im_goods_multi_card/1598448205727/im_goods_multi_card.zip"));
        //im_urgepay_card-催付卡片
        putTemplateData(String.valueOf(21002), new DxMsgCardTemplateData(DX_VERSION, "im_urgepay_card", "8.0.0",
                "https://templates.example/pub/im_urgepay_card/1598447666018/im_urgepay_card.zip"));
        //im_order_confirm_card-确认收货卡片
        putTemplateData(String.valueOf(10010), new DxMsgCardTemplateData(DX_VERSION, "im_order_confirm_card", "15.0.0",
                "https://templates.example/pub/im_order_confirm_card/1598449717202/im_order_confirm_card.zip"));

        // Provider entries replace built-ins that share a key.
        if (provider != null) {
            templateDataMap.putAll(provider.getDefaultDxMsgCardTemplate());
        }
        // Writes the file only when none exists yet, so a later restore has at least the defaults;
        // an existing file is left untouched.
        if(!new File(TEMPLATE_FILE_PATH).exists()){
            saveTemplateDataToFile();
        }
    }

    /**
     * Defaults must come before the file so saved records, including server data, override the
     * built-ins. Nothing is removed, so a key dropped from the server stays in the table.
     */
    public synchronized void reloadTemplates() {
        initDefaultTemplates();
        restoreTemplateDataFromFile();
    }

    /**
     * Holds no lock of its own; in the code shown it runs only inside reloadTemplates, which does.
     */
    public final void restoreTemplateDataFromFile() {
        String filePath = TEMPLATE_FILE_PATH;
        MessageLog.i(TAG, "restoreTemplateDataFromFile, filePath=" + filePath);
        File file = new File(filePath);
        // Without a file there is nothing to restore and the table keeps the defaults.
        if (!file.exists()) return;
        ObjectInputStream ois = null;
        BufferedInputStream bis = null;
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(file);
            bis = new BufferedInputStream(fis);
            ois = new ObjectInputStream(bis);
            // reads until the end of the stream is signalled by EOFException
            while (true) {
                // Each record must be a FileTempData as written by saveTemplateDataToFile.
                FileTempData obj = (FileTempData) ois.readObject();
                MessageLog.i(TAG, "read a templateObj=" + obj.toString());
                templateDataMap.put(obj.msgCardType, obj.templateData);
            }
        } catch (FileNotFoundException e) {
            MessageLog.e(TAG, "restoreTemplateDataFromFile, FileNotFoundException", e);
        } catch (EOFException ee) {
            MessageLog.i(TAG, "object read compeleted!");
        } catch (IOException e) {
            MessageLog.e(TAG, "restoreTemplateDataFromFile, IOException", e);
        } catch (ClassNotFoundException e) {
            MessageLog.e(TAG, "restoreTemplateDataFromFile, ClassNotFoundException", e);
        } finally {
            // Each stream is closed in its own try so a failure on one does not skip the others.
            if (ois != null) {
                try {
                    ois.close();
                } catch (IOException ex) {
                    MessageLog.e(TAG, "restoreTemplateDataFromFile, ois close failed!");
                }
            }
            if (bis != null) {
                try {
                    bis.close();
                } catch (IOException ex) {
                    MessageLog.e(TAG, "restoreTemplateDataFromFile, bis close failed!");
                }
            }
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException ex) {
                    MessageLog.e(TAG, "restoreTemplateDataFromFile, fis close failed!");
                }
            }
        }
    }

    /**
     * Returns true only when the new file was renamed into place. A failed rename to .bak returns
     * before writing and leaves the current file as it was.
     */
    public synchronized boolean saveTemplateDataToFile() {
        String filePath = TEMPLATE_FILE_PATH;
        MessageLog.i(TAG, "saveTemplateDataToFile, filePath=" + filePath);
        File file = new File(filePath);
        // On a first save an empty file is created so the rename to .bak below has a file to move.
        if (!file.exists()) {
            try {
                if (!file.createNewFile()) {
                    return false;
                }
            } catch (IOException e) {
                MessageLog.e(TAG, "createNewFile", e);
            }
        }
        File backFile = new File(file.getAbsolutePath() + ".bak");
        File tmpFile = new File(file.getAbsolutePath() + ".tmp");
        if (!file.renameTo(backFile)) {
            MessageLog.w(TAG, "rename " + file.getAbsolutePath() + " to " + backFile.getAbsolutePath() + " failed!");
            return false;
        }
        FileOutputStream fos = null;
        BufferedOutputStream bos = null;
        ObjectOutputStream oos = null;
        try {
            MessageLog.i(TAG, "backFile exist=" + backFile.exists());
            // Append is false, so the old contents of the .tmp are replaced, not extended.
            fos = new FileOutputStream(tmpFile, false);
            bos = new BufferedOutputStream(fos);
            oos = new ObjectOutputStream(bos);
            // One FileTempData per entry, written back to back; the reader stops at end of stream.
            for (String key : templateDataMap.keySet()) {
                oos.writeObject(new FileTempData(key, templateDataMap.get(key)));
            }
            // Pushes the buffered bytes into the .tmp file before it is renamed.
            oos.flush();
            // True only when the new file is renamed into place. Otherwise the old data is moved
            // back from the .bak name below.
            if (tmpFile.renameTo(file)) {
                return true;
            }
        } catch (FileNotFoundException e) {
            MessageLog.e(TAG, "saveTemplateDataToFile", e);
        } catch (IOException e) {
            MessageLog.e(TAG, "saveTemplateDataToFile， ObjectOutputStream cause IOException", e);
        } finally {
            if (oos != null) {
                try {
                    oos.close();
                } catch (IOException ex) {
                    MessageLog.e(TAG, "saveTemplateDataToFile, oos close failed!");
                }
            }
            if (bos != null) {
                try {
                    bos.close();
                } catch (IOException ex) {
                    MessageLog.e(TAG, "saveTemplateDataToFile, bos close failed!");
                }
            }
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException ex) {
                    MessageLog.e(TAG, "saveTemplateDataToFile, fos close failed!");
                }
            }
        }
        // Reached on every path that fails after the .bak rename, putting the previous file back
        // under its own name.
        backFile.renameTo(file);
        return false;
    }

    /**
     * One serialized record pairing a card type key with its template data; writing it requires
     * DxMsgCardTemplateData to be Serializable, and the fixed serialVersionUID lets files written
     * earlier be read while the class stays compatible.
     */
    public static class FileTempData implements Serializable {
        private static final long serialVersionUID = 1L;
        private String msgCardType;
        private DxMsgCardTemplateData templateData;

        public FileTempData() {
        }

        public FileTempData(String msgCardType, DxMsgCardTemplateData templateData) {
            this.msgCardType = msgCardType;
            this.templateData = templateData;
        }

        public String getMsgCardType() {
            return msgCardType;
        }

        public DxMsgCardTemplateData getTemplateData() {
            return templateData;
        }

        public void setMsgCardType(String msgCardType) {
            this.msgCardType = msgCardType;
        }

        public void setTemplateData(DxMsgCardTemplateData templateData) {
            this.templateData = templateData;
        }

        @Override
        public String toString() {
            return "FileTempData{" +
                    "msgCardType='" + msgCardType + '\'' +
                    ", templateData=" + templateData +
                    '}';
        }
    }

    /**
     * Holds the single instance; the JVM runs this class's initializer once, so every getInstance
     * call returns the same object.
     */
    public static class DxTemplateInstance {
        public static final DxMsgCardTemplateManager INSTANCE = new DxMsgCardTemplateManager();

        public static DxMsgCardTemplateManager getInstance() {
            return INSTANCE;
        }
    }

}
