/*
 * Joins and leaves a live room's push-message topic through the f client and turns the
 * asynchronous results into listener codes. Subscribe results, unsubscribe results, dispatch
 * errors and pulled history are posted to mHandler as messages, and handleMessage maps each of
 * them to a code for mMessageListener. sBindFilter lets only the instance that entered a room most
 * recently unsubscribe from it. Failed enters and leaves are retried up to MAX_RETRY_COUNT times.
 * Incoming push messages reach the base class only when they belong to this room and delivery is
 * not paused.
 */
package com.taobao.taolive.sdk.model;

import android.os.Message;
import android.text.TextUtils;

import com.microsoft.clarity.oe0.PowerMessage;
import com.microsoft.clarity.oe0.f;
import com.microsoft.clarity.qf0.a;
import com.microsoft.clarity.uf0.i;
import com.microsoft.clarity.uf0.l;
import com.taobao.statistic.CT;
import com.taobao.statistic.TBS;
import com.taobao.tao.powermsg.common.IPowerMsgCallback;
import com.taobao.tao.powermsg.common.IPowerMsgDispatcher;
import com.taobao.taolive.sdk.core.interfaces.ILoginStrategy;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TBLiveMessageProvider extends TBMessageProvider implements IEnterListener, ILeaveListener {
    private static final String TAG = "TBLiveMessageProvider";
    private static final int MSG_SUBSCRIBE = 1001;
    private static final int MSG_UNSUBSCRIBE = 1002;
    private static final int MSG_DISPATCH_ERROR = 1003;
    private static final int MSG_PULL_MESSAGE = 1004;
    private static final int MAX_RETRY_COUNT = 3;
    // Maps each room code to the provider instance that last subscribed to it.
    private static HashMap<String, String> sBindFilter = new HashMap<String, String>();
    private String mCCode;
    private String mChannel;
    /**
     * This count is reset only after the retries run out, not when an enter succeeds, so failures
     * add up across later entries.
     */
    private int mRetryCount = 0;
    private int mLeaveRetryCount = 0;
    private boolean mPaused = false;
    private boolean mIsAnchor = false;

    private IPowerMsgDispatcher mDispatcher = new IPowerMsgDispatcher() {
        @Override
        public void onError(int errorCode, Object data) {
            // Only error code -3006 is forwarded, as MSG_DISPATCH_ERROR; every other error code is
            // ignored.
            if (errorCode == -3006) {
                // Each callback creates the handler here if it does not exist yet, because results
                // can arrive before anything else has set mHandler.
                if (mHandler == null) {
                    mHandler = new l(TBLiveMessageProvider.this);
                }
                Message msg = mHandler.obtainMessage(MSG_DISPATCH_ERROR);
                msg.sendToTarget();
            }
        }

        @Override
        public void onDispatch(PowerMessage powerMessage) {
            dispatchPowerMessage(powerMessage);
        }
    };

    public TBLiveMessageProvider(String roomId, String channel, boolean startVideoService, boolean isAnchor, IMessageListener messageListener) {
        super(roomId, startVideoService, messageListener);
        mCCode = roomId;
        mChannel = channel;
        mIsAnchor = isAnchor;
    }

    @Override
    public void enterChatRoom() {
        super.enterChatRoom();
        ILoginStrategy iLoginStrategy = a.d().f();
        String nickname = null;
        if(iLoginStrategy != null){
            nickname = iLoginStrategy.getNickName();
        }
    	
        IPowerMsgCallback callback = new IPowerMsgCallback() {
            @Override
            public void onResult(int result, Map<String, Object> data, Object...extra) {
                i.c(TAG, "subscribe onResult----- result = " + result);
                if (mHandler == null) {
                    mHandler = new l(TBLiveMessageProvider.this);
                }
                Message msg = mHandler.obtainMessage(MSG_SUBSCRIBE);
                msg.arg1 = result;
                msg.sendToTarget();
            };
        };
        // Anchors register with role 4 and everyone else with role 3.
        int role = mIsAnchor ? 4 : 3;
        f.k(108, mCCode, role);
        // When a channel is set, the channel-aware subscribe call is used, and exitChatRoom and
        // start follow the same choice.
        if (!TextUtils.isEmpty(mChannel)) {
            // Use roomId + channel
            f.o(108, mCCode, mChannel, nickname,
                    "", callback);
        } else {
            f.n(108, mCCode, nickname,
                    "", callback);
        }
        // Records this instance as the room's current owner, so an exit from an earlier instance
        // for the same room stops at the ownership check.
        sBindFilter.put(mCCode, toString());
    }

    @Override
    public void exitChatRoom() {
        super.exitChatRoom();
        String filter = sBindFilter.get(mCCode);
        // For example, instance A enters room X and then B enters X; when A exits it finds B's
        // string, returns early, and leaves B subscribed.
        if (!toString().equals(filter)) {
            return;
        }
        // The entry is removed before the unsubscribe result arrives; onLeaveFail puts it back so
        // that the retried exit passes the ownership check.
        sBindFilter.remove(mCCode);
        ILoginStrategy iLoginStrategy = a.d().f();
        String nickname = null;
        if(iLoginStrategy != null){
            nickname = iLoginStrategy.getNickName();
        }
        IPowerMsgCallback callback = new IPowerMsgCallback() {
            @Override
            public void onResult(int result, Map<String, Object> data, Object... extra) {
                i.c(TAG, "unSubscribe onResult----- result = " + result);
                if (mHandler == null) {
                    mHandler = new l(TBLiveMessageProvider.this);
                }
                Message msg = mHandler.obtainMessage(MSG_UNSUBSCRIBE);
                msg.arg1 = result;
                msg.sendToTarget();
            }
        };
        if (!TextUtils.isEmpty(mChannel)) {
            // Use roomId + channel
            f.s(108, mCCode, mChannel, nickname,
                    "", callback);
        } else {
            f.r(108, mCCode, nickname,
                    "", callback);
        }
    }

    @Override
    public void start() {
        super.start();
        if (!TextUtils.isEmpty(mChannel)) {
            // Registers mDispatcher for incoming messages; stop makes the same call with null in
            // place of the dispatcher.
            f.f(108, mChannel, mDispatcher);
        } else {
            f.e(108, mDispatcher);
        }
    }

    @Override
    public void stop() {
        super.stop();
        if (!TextUtils.isEmpty(mChannel)) {
            f.f(108, mChannel, null);
        } else {
            f.e(108, null);
        }
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case MSG_SUBSCRIBE:
                handleEnterResult(msg.arg1);
                break;
            case MSG_UNSUBSCRIBE:
                handleLeaveResult(msg.arg1);
                break;
            case MSG_DISPATCH_ERROR:
                // A dispatch error is reported as code 1027 with no payload.
                if (mMessageListener != null) {
                    mMessageListener.onMessageReceived(1027,
                            null);
                }
                break;
            case MSG_PULL_MESSAGE:
                if (mMessageListener != null) {
                    // The list of pulled messages built in pullChatMessage is passed on as the
                    // payload of code 1029.
                    mMessageListener.onMessageReceived(1029,
                            msg.obj);
                }
                break;
            default:
                break;
        }
        // The base class always sees the message after these cases, so it can handle its own
        // message codes too.
        super.handleMessage(msg);
    }


    private void handleEnterResult(int result) {
        // Only result 1000 counts as success; any other value goes down the failure path.
        if (result == 1000) {
            onEnterSuccess();
        } else {
            onEnterFail();
        }
    }

    private void handleLeaveResult(int result) {
        if (result == 1000) {
            onLeaveSuccess();
        } else {
            onLeaveFail();
        }
    }

    @Override
    public void onEnterSuccess() {
        if (mMessageListener != null) {
            mMessageListener.onMessageReceived(1005, 0);
        }
    }

    @Override
    public void onEnterFail() {
        // With MAX_RETRY_COUNT 3, the first three failures each re-enter the room, making four
        // attempts in all. The fourth failure logs an event, reports code 100000 and resets the
        // counter.
        if (mRetryCount < MAX_RETRY_COUNT) {
            mRetryCount++;
            enterChatRoom();
        } else {
            TBS.Adv.ctrlClicked(CT.Button, "RetryFaild");
            if (mMessageListener != null) {
                mMessageListener.onMessageReceived(100000, 0);
            }
            mRetryCount = 0;
        }
    }

    @Override
    public void onLeaveSuccess() {

    }

    @Override
    public void onLeaveFail() {
        if (mLeaveRetryCount < MAX_RETRY_COUNT) {
            mLeaveRetryCount++;
            // The entry is put back only if no other instance has claimed the room in the
            // meantime.
            if (!sBindFilter.containsKey(mCCode)) {
                sBindFilter.put(mCCode, toString());
            }
            exitChatRoom();
        } else {
            // After three retries the leave is given up without notifying anyone.
            mLeaveRetryCount = 0;
        }
    }

    @Override
    public void handlePowerMessage(PowerMessage powerMessage) {
        i.c(TAG, "handlePowerMessage---");
        // The message must carry this room's code, and delivery must not be paused, before the
        // base class handles it.
        if (!TextUtils.isEmpty(powerMessage.c_4) && powerMessage.c_4.equals(mCCode)
                && !mPaused) {
            super.handlePowerMessage(powerMessage);
        } else {
            // Messages meant for another room are handed back through f.g with 502. Messages for
            // this room that arrive while paused are dropped without a reply.
            if (!TextUtils.equals(powerMessage.c_4, mCCode)) {
                f.g(108,
                        powerMessage, 502);
            }
        }
    }

    public void pullChatMessage() {
        f.i(108, mCCode,
                404, 0, 20, new IPowerMsgCallback() {
                    @Override
                    public void onResult(int result, Map<String, Object> data, Object... extra) {
                        // A message is always posted, carrying an empty list when data is missing
                        // or is not a List.
                        ArrayList<PowerMessage> msgList = new ArrayList<PowerMessage>();
                        if (data != null) {
                            Object msg = data.get("data");
                            if (msg != null && msg instanceof List) {
                                List<PowerMessage> all = (List<PowerMessage>) msg;
                                // Sorts the returned list in place, in ascending a_4 order, before
                                // keeping only messages whose a_9 is 101, so the filtered list
                                // keeps that order.
                                Collections.sort(all, new TimestampComparator());
                                for (PowerMessage powerMessage : all) {
                                    if (powerMessage.a_9 == 101)
                                        msgList.add(powerMessage);
                                }
                            }
                        }
                        if (mHandler == null) {
                            mHandler = new l(TBLiveMessageProvider.this);
                        }
                        Message message = mHandler.obtainMessage(MSG_PULL_MESSAGE);
                        message.obj = msgList;
                        message.sendToTarget();
                    }
                });
    }

    public class TimestampComparator implements Comparator<PowerMessage> {
        /**
         * With a private constructor, only the enclosing provider can create instances of this
         * comparator.
         */
        private TimestampComparator() {}

        @Override
        public int compare(PowerMessage a, PowerMessage b) {
            // Uses comparisons rather than subtracting, so widely separated a_4 values cannot
            // overflow and flip the sign.
            return a.a_4 < b.a_4 ? -1 : (a.a_4 == b.a_4 ? 0 : 1);
        }
    }
}
