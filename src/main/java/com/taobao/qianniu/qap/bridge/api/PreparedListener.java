/*
 * Carries QAPAudioApi.play's callback and parsed arguments across the asynchronous prepare step,
 * so the play call is answered only once the player reports ready.
 */
package com.taobao.qianniu.qap.bridge.api;

import android.media.MediaPlayer;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.microsoft.clarity.ed0.ApiPluginResult;
import com.taobao.qianniu.qap.bridge.CallbackContext;

/**
 * Runs once the shared player is prepared: answers the play call with the duration, announces
 * start, begins progress ticks, reapplies play arguments and starts playback.
 */
public class PreparedListener implements MediaPlayer.OnPreparedListener {

    public final QAPAudioApi audioApi;

    public final CallbackContext context;

    public final JSONObject params;

    /**
     * Read by play's error listener: prepare errors fail the play call only while this is still
     * false.
     */
    public boolean prepared;

    @Override
    public void onPrepared(final MediaPlayer mp) {
        prepared = true;
        ApiPluginResult pluginResult = new ApiPluginResult();
        JSONObject result = new JSONObject();
        // Milliseconds become whole seconds by integer division, e.g. 125700 ms gives 125.
        result.put("duration", mp.getDuration() / 1000);
        pluginResult.setData(result);
        context.success(pluginResult); // 成功回调不代表已开始播放

        audioApi.nofidyEvent(
                context,
                "AudioPlayStart",
                0f
        );

        audioApi.scheduleTimeTask(new TimeUpdateTask(this));

        if (QAPAudioApi.mPlayer != null) {

            if (params != null) {
                // 其他参数一并更新
                try {
                    // The whole play argument object is passed; updateParam acts only on the keys
                    // it knows, so an "initialTime" seeks before start().
                    audioApi.updateParam(params);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            QAPAudioApi.mPlayer.start();
        }
    }

    public PreparedListener(QAPAudioApi audioApi, CallbackContext context, JSONObject params) {
        this.audioApi = audioApi;
        this.context = context;
        this.params = params;
    }
}
