/*
 * Holds a process-wide singleton that tracks a single new-item post and its state. postNewItem
 * moves the state to POSTING and keeps the parameters. An error moves it to FAILED and leaves the
 * parameters in place, so rePostNewItem can resend the same map. Success drops the parameters and
 * returns to IDLE. A single PostItemCallBack, set with setCallBack, hears each outcome, so setting
 * a new one replaces the old.
 */
package com.global.seller.center.business.feed.feedmain.model;

import com.global.seller.center.middleware.log.AppLogger;
import com.global.seller.center.middleware.log.LZDLogBase;
import com.global.seller.center.middleware.net.NetUtil;
import com.global.seller.center.middleware.net.mtop.DegradeMtopListener;
import com.taobao.qianniu.qap.a;

import java.util.HashMap;

import org.json.JSONObject;

public class FeedPostModel {
    private static FeedPostModel mInstance = null;
    private PostItemCallBack callBack;
    public static enum PostState {
        IDLE, POSTING,FAILED
    }

    public PostState mCurState = PostState.IDLE;
    private HashMap<String, String> postParams;

    private FeedPostModel() {

    }

    /**
     * Resets to a fresh state: clears and drops any stored parameters and sets IDLE, so a later
     * rePostNewItem sends nothing.
     */
    public void initPost(){
        if(postParams!=null){
            postParams.clear();
            postParams = null;
        }
        mCurState = PostState.IDLE;
    }

    /**
     * Creates the instance lazily with a double check, taking the lock only while the instance is
     * still null.
     */
    public static FeedPostModel getInstance() {
        if (mInstance == null) {
            synchronized (a.class) {
                if (mInstance == null) {
                    mInstance = new FeedPostModel();
                }
            }
        }
        return mInstance;
    }

    public void postNewItem(HashMap<String, String> params) {
        mCurState = PostState.POSTING;
        // The caller's map is stored as given. The clear() on success therefore also empties the
        // caller's map.
        postParams = params;
        NetUtil.p("mtop.lazada.lsms.feeds.newitems.create", params, new DegradeMtopListener() {
            @Override
            public void onResponseError(String apiName, String retType, JSONObject errorData) {
                AppLogger.e(LZDLogBase.Module.HOME, "Feed", "postNewItem error:" + errorData);
                mCurState = PostState.FAILED;
                if(callBack!=null){
                    callBack.onPostFailed(retType);
                }
            }

            @Override
            public void onResponseSuccess(String apiName, final String retType, JSONObject data) {
                AppLogger.a(LZDLogBase.Module.HOME, "Feed", "postNewItem success:" + data);
                if(postParams!=null){
                    postParams.clear();
                }
                postParams = null;
                mCurState = PostState.IDLE;
                if(callBack!=null){
                    callBack.onPostSuccess();
                }
            }
        });
    }

    /**
     * Resends only when stored parameters exist and are non-empty. After success or initPost they
     * are null, so the call does nothing.
     */
    public void rePostNewItem(){
        if(postParams!=null && postParams.size()>0){
            postNewItem(postParams);
        }
    }

    public PostState getItemPostState(){
        return mCurState;
    }

    public void setCallBack(PostItemCallBack callBack){
        this.callBack = callBack;
    }

    public interface PostItemCallBack{
        void onPostFailed(String errorMsg);
        void onPostSuccess();
    }

}
