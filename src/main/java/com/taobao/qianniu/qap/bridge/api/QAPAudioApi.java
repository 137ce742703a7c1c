/*
 * Bridges page audio calls onto one static AudioPlayer shared by every instance. play requests
 * audio focus, creates or resets the player, sets the source, starts asynchronous preparation and
 * installs listeners; PreparedListener then answers the play call, starts playback and has a
 * per-instance Timer run TimeUpdateTask each second. The pause, resume, setPlay and stop calls act
 * on the shared player; each async form answers a callback, and the matching Sync form returns
 * JSON with code -1003 on failure. Events go through nofidyEvent to the page context's
 * "QAPAppEventCenter" with times in seconds. Focus changes pause, stop or duck the player, and
 * onDestroy releases it.
 */
package com.taobao.qianniu.qap.bridge.api;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.Log;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.microsoft.clarity.ed0.ApiPlugin;
import com.microsoft.clarity.ed0.ApiPluginResult;
import com.microsoft.clarity.md0.c;
import com.microsoft.clarity.vd0.n;
import com.taobao.qianniu.qap.bridge.CallbackContext;
import com.taobao.qianniu.qap.bridge.QAPPluginAnno;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

public class QAPAudioApi extends ApiPlugin implements AudioManager.OnAudioFocusChangeListener {

    /**
     * Static, so all instances and stopFromRemote see one player. It is null until the first play
     * and again after any instance's onDestroy.
     */
    public static AudioPlayer mPlayer; // 播放器
    Timer timer = null;

    /**
     * Kept from the last play that supplied it; a play without "srcType" reports the previous
     * value in getPlayInfo.
     */
    String srcType = ""; // 媒体类型

    AudioManager am = null;

    public static void stopFromRemote() {
        if (mPlayer != null) {
            mPlayer.stop();
        }
    }

    /**
     * Needs mPlayer to be non-null; callers reach this after play created it, and otherwise the
     * exception is turned into a failure by the caller's catch.
     */
    final void updateParam(JSONObject jsonObject) throws JSONException {
        float volume = 1f;
        if (jsonObject.containsKey("initialTime")) {
            // Seconds to milliseconds, e.g. 2.5 becomes 2500.
            mPlayer.seekTo((int) (jsonObject.getDouble("initialTime") * 1000));
        }

        if (jsonObject.containsKey("volume")) {
            Integer integer = jsonObject.getInteger("volume");
            // volume = 1f - log(100 – volume) / log(100)
            volume = integer >= 100 ? 1f : 1 - (float) (Math.log(100 - integer) / Math.log(100));
            mPlayer.setVolume(volume, volume);
            // Stored so ducking can scale it and regaining focus can restore it.
            mPlayer.volume = volume;
        }

        if (jsonObject.containsKey("loop")) {
            mPlayer.setLooping(jsonObject.getBoolean("loop"));
        }

        // Unmuting restores the local volume, which is 1 unless "volume" came in the same call, so
        // {"mute":false} alone resets to full volume.
        if (jsonObject.containsKey("mute")) {
            if (jsonObject.getBoolean("mute")) {
                mPlayer.setVolume(0f, 0f);
                mPlayer.volume = 0f;
            } else {
                mPlayer.setVolume(volume, volume);
                mPlayer.volume = volume;
            }
        }

        if (jsonObject.containsKey("playRate")) {
            // playRate is accepted but not applied
        }
    }

    /**
     * 检查音频是否就绪，以及是否能进行播放
     */
    public void checkAudio() {
        // Kept in the field so onDestroy can abandon the focus requested here.
        am = (AudioManager) getRealContext().getSystemService(Context.AUDIO_SERVICE);
        audioFocused();
    }

    @QAPPluginAnno(runOnUIThread = false)
    public void getCurrentTime(String actionArgs, CallbackContext callbackContext) {
        ApiPluginResult pluginResult = new ApiPluginResult();
        try {
            JSONObject jsonObject = new JSONObject();
            JSONObject data = new JSONObject();
            // Milliseconds to seconds as a double, e.g. 1500 becomes 1.5; 0.0 when no player
            // exists.
            data.put("currentTime", mPlayer == null ? 0.0 : mPlayer.getCurrentPosition() * 1d / 1000);
            jsonObject.put("data", data);
            pluginResult.setData(jsonObject);
            callbackContext.success(pluginResult);
        } catch (JSONException e) {
            e.printStackTrace();

            JSONObject errorObj = new JSONObject();
            try {
                errorObj.put("code", "QAP_ERROR");
                errorObj.put("msg", "" + e.getMessage());
            } catch (JSONException e1) {
                e1.printStackTrace();
            }
            pluginResult.setData(errorObj);
            callbackContext.fail(pluginResult);
        }
    }

    @QAPPluginAnno(runOnUIThread = false)
    public Object getCurrentTimeSync(String actionArgs, CallbackContext callbackContext) {

        ApiPluginResult pluginResult = new ApiPluginResult();
        try {
            JSONObject jsonObject = getSuccessObj();
            JSONObject data = new JSONObject();
            data.put("currentTime", mPlayer == null ? 0.0 : mPlayer.getCurrentPosition() * 1d / 1000);
            jsonObject.put("data", data);

            pluginResult.setData(jsonObject);
        } catch (Exception e) {
            pluginResult.setCode("-1003");
            pluginResult.setErrorMsg("" + e.getMessage());
        }
        // Returned directly to the caller instead of through the callback; any exception, e.g. a
        // null player, yields code -1003.
        return pluginResult.toJSONObject();
    }


    @QAPPluginAnno(runOnUIThread = false)
    public void getPlayInfo(String actionArgs, CallbackContext callbackContext) {
        ApiPluginResult pluginResult = new ApiPluginResult();
        JSONObject jsonObject = new JSONObject();
        if (mPlayer != null) {
            jsonObject.put("src", mPlayer.getSrc());
            jsonObject.put("srcType", srcType);
            jsonObject.put("autoPlay", mPlayer.autoPlay);
            // True whenever not playing, which also covers preparation and the stopped state.
            jsonObject.put("pause", !mPlayer.isPlaying());
            // Always 0 here; the playing position is read through getCurrentTime.
            jsonObject.put("currentTime", 0f);
            jsonObject.put("loop", mPlayer.isLooping());
            jsonObject.put("stop", mPlayer.isStopped());
        } else {
            // Even without a player the call succeeds, with only this "code" field in the data.
            jsonObject.put("code", "no player prepared");
        }
        pluginResult.setData(jsonObject);
        callbackContext.success(pluginResult);
    }

    /**
     * 暂停播放
     *
     * @param actionArgs
     * @param callbackContext
     */
    @QAPPluginAnno(runOnUIThread = false)
    public void pause(String actionArgs, CallbackContext callbackContext) {
        ApiPluginResult pluginResult = new ApiPluginResult();
        try {
            // With no player this throws, and the catch answers with QAP_ERROR and an empty
            // message.
            mPlayer.pause();
            // 返回当前播放位置;
            JSONObject jsonObject = new JSONObject();
            JSONObject data = new JSONObject();
            // The payload carries seconds, like the event below.
            data.put("currentTime", mPlayer.getCurrentPosition() * 1f / 1000f);
            jsonObject.put("data", data);
            pluginResult.setData(jsonObject);
            callbackContext.success(pluginResult);
            nofidyEvent(callbackContext, "AudioPlayPause", mPlayer.getCurrentPosition() * 1f);
        } catch (Exception e) {
            e.printStackTrace();
            JSONObject errorObj = new JSONObject();
            try {
                errorObj.put("code", "QAP_ERROR");
                errorObj.put("msg", "");
            } catch (JSONException e1) {
                e1.printStackTrace();
            }
            pluginResult.setData(errorObj);
            callbackContext.fail(pluginResult);
        }
    }

    @QAPPluginAnno(runOnUIThread = false)
    public Object pauseSync(String actionArgs, CallbackContext callbackContext) {
        ApiPluginResult pluginResult = new ApiPluginResult();
        try {
            mPlayer.pause();
            pluginResult.setData(getSuccessObj());
            // Reports time 0 rather than the position, unlike the async pause.
            nofidyEvent(callbackContext, "AudioPlayPause", 0f);
        } catch (Exception e) {
            pluginResult.setCode("-1003");
            pluginResult.setErrorMsg("" + e.getMessage());
        }
        return pluginResult.toJSONObject();
    }

    /**
     * 播放音频
     *
     * @param actionArgs
     * @param callbackContext
     */
    @QAPPluginAnno(runOnUIThread = false)
    public void play(final String actionArgs, final CallbackContext callbackContext) {
        ApiPluginResult pluginResult = new ApiPluginResult();
        try {
            // Focus is requested before the arguments are checked, so it is taken even when src is
            // rejected.
            checkAudio();

            final JSONObject data = JSON.parseObject(actionArgs);

            // 获取媒体资源地址
            String src = data.getString("src");
            if (n.b(src)) {
                pluginResult.setErrorMsg("param src needed.");
                pluginResult.setCode("-1001");
                callbackContext.fail(pluginResult);
                return;
            }

            // 获取媒体类型
            if (data.containsKey("srcType")) {
                srcType = data.getString("srcType");
            }

            // The first play creates the player; later plays reset it to the idle state so a new
            // data source can be set.
            if (mPlayer == null) {
                mPlayer = new AudioPlayer();
                mPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            } else {
                mPlayer.reset(); // 如果有正在播放的音频，把播放一切停止掉，用于接下去处理新提交的音频
            }

            // The overridden setDataSource records src and clears the stopped flag.
            mPlayer.setDataSource(getRealContext(), Uri.parse(src));

            // Preparation finishes later; its outcome reaches the listeners installed below.
            mPlayer.prepareAsync();

            // The listener keeps the parsed arguments so they can be reapplied once preparation
            // finishes, and answers this call then, when the duration is known.
            final PreparedListener preparedListener = new PreparedListener(this, callbackContext, data);

            // 播放异常监听
            mPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    // Only a failure before preparation answers the play call. Returning false
                    // lets MediaPlayer go on to call the completion listener.
                    if (!preparedListener.prepared) {
                        ApiPluginResult failResult = new ApiPluginResult();
                        failResult.setErrorMsg("prepare error " + what + ", " + extra);
                        failResult.setCode("-1002");
                        callbackContext.fail(failResult);
                    }
                    return false;
                }
            });

            // 当某些信息和警告发生时调用listener
            mPlayer.setOnInfoListener(new MediaPlayer.OnInfoListener() {
                @Override
                public boolean onInfo(MediaPlayer mp, int what, int extra) {
                    return false;
                }
            });

            // 设置播放结束事件回调
            mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // A timer exists only after some preparation finished. The four-argument
                    // overload does no conversion, so the milliseconds are divided here.
                    if (timer != null) {
                        nofidyEvent(callbackContext, "AudioPlayStop", "AUDIO_STOP", mp.getCurrentPosition() / 1000f);
                        timer.cancel();
                    }
                }
            });

            // 当seek操作完成时回调
            mPlayer.setOnSeekCompleteListener(new MediaPlayer.OnSeekCompleteListener() {
                @Override
                public void onSeekComplete(MediaPlayer mp) {
                    // Passes milliseconds to the three-argument overload, which converts them to
                    // seconds.
                    nofidyEvent(callbackContext, "AudioPlayTimeJump", mp.getCurrentPosition());
                }
            });

            mPlayer.setOnPreparedListener(preparedListener);

            // The play callback is not answered here; PreparedListener or the error listener
            // answers it later.
            nofidyEvent(callbackContext, "AudioLoading", 0f); // 调用MediaPlayer.prepareAsync()


        } catch (Exception e) {
            // Covers bad JSON and data-source failures such as IOException, all reported as -1002.
            Log.e("QAPAudioApi", "" + e.getMessage(), e);
            pluginResult.setErrorMsg(e.getMessage() + ", " + e.toString());
            pluginResult.setCode("-1002");
            callbackContext.fail(pluginResult);
        }
    }

    @QAPPluginAnno(runOnUIThread = false)
    public void resume(String actionArgs, CallbackContext callbackContext) {
        ApiPluginResult pluginResult = new ApiPluginResult();
        try {
            // After stop() the player needs preparing again, so start() throws and the call fails.
            mPlayer.start();
            pluginResult.setData(new JSONObject());
            callbackContext.success(pluginResult);
            nofidyEvent(callbackContext, "AudioPlayResume", mPlayer.getCurrentPosition());
        } catch (Exception e) {
            e.printStackTrace();
            JSONObject errorObj = new JSONObject();
            try {
                errorObj.put("code", "QAP_ERROR");
                errorObj.put("msg", "" + e.getMessage());
            } catch (JSONException e1) {
                e1.printStackTrace();
            }
            pluginResult.setData(errorObj);
            callbackContext.fail(pluginResult);
        }
    }

    @QAPPluginAnno(runOnUIThread = false)
    public Object resumeSync(String actionArgs, CallbackContext callbackContext) {
        ApiPluginResult pluginResult = new ApiPluginResult();
        try {
            mPlayer.start();
            pluginResult.setData(getSuccessObj());
            nofidyEvent(callbackContext, "AudioPlayResume", mPlayer.getCurrentPosition());
        } catch (Exception e) {
            pluginResult.setCode("-1003");
            pluginResult.setErrorMsg("" + e.getMessage());
        }
        return pluginResult.toJSONObject();
    }

    /**
     * 实时更新播放状态
     */
    public void scheduleTimeTask(TimerTask timerTask) {
        // Only one tick task runs per instance. A cancelled Timer can't schedule again, so a new
        // one is built.
        if (timer != null) {
            timer.cancel();
            timer.purge();
            timer = null;
        }

        timer = new Timer();
        // First tick after 1000 ms, then every 1000 ms, on the Timer's own thread.
        timer.scheduleAtFixedRate(
                timerTask,
                TimeUnit.SECONDS.toMillis(1),
                TimeUnit.SECONDS.toMillis(1)
        );
    }

    @QAPPluginAnno(runOnUIThread = false)
    public void setPlay(String actionArgs, CallbackContext callbackContext) {
        ApiPluginResult pluginResult = new ApiPluginResult();
        try {
            JSONObject jsonObject = JSON.parseObject(actionArgs);
            // A stopped player skips the updates yet still answers success; a null player fails
            // through the catch.
            if (!mPlayer.isStopped()) {
                updateParam(jsonObject);
            }
            pluginResult.setData(new JSONObject());
            callbackContext.success(pluginResult);
        } catch (Exception e) {
            e.printStackTrace();
            JSONObject errorObj = new JSONObject();
            try {
                errorObj.put("code", "QAP_ERROR");
                errorObj.put("msg", "" + e.getMessage());
            } catch (JSONException e1) {
                e1.printStackTrace();
            }
            pluginResult.setData(errorObj);
            callbackContext.fail(pluginResult);
        }
    }

    @QAPPluginAnno(runOnUIThread = false)
    public Object setPlaySync(String actionArgs, CallbackContext callbackContext) {
        ApiPluginResult pluginResult = new ApiPluginResult();
        try {
            JSONObject jsonObject = JSON.parseObject(actionArgs);
            if (!mPlayer.isStopped()) {
                updateParam(jsonObject);
            }
            pluginResult.setData(getSuccessObj());
        } catch (Exception e) {
            pluginResult.setCode("-1003");
            pluginResult.setErrorMsg("" + e.getMessage());
        }
        return pluginResult.toJSONObject();
    }

    /**
     * 停止播放音频
     *
     * @param actionArgs
     * @param callbackContext
     */
    @QAPPluginAnno(runOnUIThread = false)
    public void stop(String actionArgs, CallbackContext callbackContext) {
        ApiPluginResult pluginResult = new ApiPluginResult();
        try {
            // A paused player is stopped too, so a later resume cannot continue it.
            if (mPlayer != null && !mPlayer.isStopped()) {
                try {
                    mPlayer.stop();
                } catch (IllegalStateException ignored) {
                    // not in a state that can be stopped; nothing is playing
                }
            }
            // Success is answered even when nothing needed stopping.
            pluginResult.setData(getSuccessObj());
            callbackContext.success(pluginResult);
        } catch (JSONException e) {
            e.printStackTrace();

            JSONObject errorObj = new JSONObject();
            try {
                errorObj.put("code", "QAP_ERROR");
                errorObj.put("msg", "" + e.getMessage());
            } catch (JSONException e1) {
                e1.printStackTrace();
            }
            pluginResult.setData(errorObj);
            callbackContext.fail(pluginResult);
        }
    }

    @QAPPluginAnno(runOnUIThread = false)
    public Object stopSync(String actionArgs, CallbackContext callbackContext) {
        ApiPluginResult pluginResult = new ApiPluginResult();
        try {
            // Unlike stop, this calls stop() unconditionally, so a null player or an illegal state
            // gives -1003.
            mPlayer.stop();
            pluginResult.setData(getSuccessObj());
        } catch (Exception e) {
            pluginResult.setCode("-1003");
            pluginResult.setErrorMsg("" + e.getMessage());
        }
        return pluginResult.toJSONObject();
    }

    /**
     * 通过页面上下文发送音频事件
     *
     * @param callbackContext
     * @param event
     * @param code            错误码
     * @param currentTime
     */
    public void nofidyEvent(CallbackContext callbackContext, String event, String code, float currentTime) {
        JSONObject jsonObject = new JSONObject();
        // Stored as given; this overload expects seconds already.
        jsonObject.put("currentTime", currentTime);
        if (code != null) {
            jsonObject.put("code", code);
        }
        // Events are sent only when the page context is an instance of c; otherwise they are
        // dropped without notice.
        if (getPageContext() != null && getPageContext() instanceof c) {
            getPageContext().fireEvent(
                    "QAPAppEventCenter",
                    event,
                    jsonObject);
        }
    }

    /**
     * 发送音频事件，currentTime 以毫秒传入，转换为秒
     */
    public void nofidyEvent(CallbackContext callbackContext, String event, float currentTime) {
        // Milliseconds to seconds, e.g. 2500 becomes 2.5.
        nofidyEvent(callbackContext, event, null, currentTime * 1f / 1000f);
    }

    /**
     * 监听焦点变化
     *
     * @param focusChange The type of focus change. 状态：-3 -2 -1 1
     */
    @Override
    public void onAudioFocusChange(int focusChange) {
        if (mPlayer == null) {
            return;
        }
        switch (focusChange) {
            case AudioManager.AUDIOFOCUS_LOSS: // -1 永久
                // stop(): after stop the player must be prepared again before start() works.
                mPlayer.stop();
                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT: // -2 临时锁定
                // pause() keeps the player prepared, so a later resume can start it again.
                if (mPlayer.isPlaying()) {
                    mPlayer.pause();
                }
                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK: // -3 降低音量
                // Plays on lowered until the focus comes back.
                mPlayer.setVolume(mPlayer.volume * 0.2f, mPlayer.volume * 0.2f);
                break;
            case AudioManager.AUDIOFOCUS_GAIN:
                // Restores volume only; a player paused by a transient loss stays paused. Other
                // focus values are ignored.
                mPlayer.setVolume(mPlayer.volume, mPlayer.volume);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (am != null) {
            // Gives back the focus requested by checkAudio, if play ever ran on this instance.
            am.abandonAudioFocus(this);
        }
        if (timer != null) {
            timer.cancel();
            timer.purge();
            timer = null;
        }
        if (mPlayer == null) {
            return;
        }
        // Releasing the static player affects every instance; the next play builds a new one.
        mPlayer.stop();
        mPlayer.release();
        mPlayer = null;
    }

    /**
     * 自定义MediaPlayer，便于保存必要的主动调用的状态
     */
    public static class AudioPlayer extends MediaPlayer {

        /**
         * Set by either setDataSource overload and read by getPlayInfo.
         */
        public String src = null;

        public boolean autoPlay = false;

        /**
         * The volume the page last set; a duck lowers the sound below it for a while.
         */
        public float volume = 1f;

        /**
         * Set by stop() and cleared only by the Context/Uri setDataSource overload, not by the
         * String one.
         */
        public boolean stopped = false;

        @Override
        public void setDataSource(String path) throws IOException, IllegalArgumentException, SecurityException, IllegalStateException {
            super.setDataSource(path);
            src = path;
        }

        @Override
        public void stop() {
            super.stop();
            stopped = true;
        }

        @Override
        public void setDataSource(@NonNull Context context, @NonNull Uri uri) throws IOException {
            super.setDataSource(context, uri);
            this.src = uri.toString();
            stopped = false;
        }

        public String getSrc() {
            return src;
        }

        public boolean isStopped() {
            return stopped;
        }
    }

    /**
     * 检测音频焦点
     *
     * @return
     */
    public boolean audioFocused() {
        // Asks for transient focus that lets other audio duck; the request result is ignored and
        // true is always returned.
        am.requestAudioFocus(
                this,
                AudioManager.STREAM_MUSIC,
                AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK
        );
        return true;
    }

    public JSONObject getSuccessObj() {
        return new JSONObject();
    }

}
