package com.zalnotra.live.anchor;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taobao.living.api.TBConstants;
import com.taobao.living.api.TBLSConfig;
import com.taobao.living.api.TBMediaSDKEngine;
import com.taobao.living.api.TBMediaSDKException;
import com.taobao.living.internal.TBMediaSDKEngineImpl;
import com.zalnotra.live.anchor.base.view.MVPBaseActivity;
import com.zalnotra.live.runtime.LazLivePushSDKRuntime;

import java.util.Map;

/**
 * The live check: before going live the anchor sees the camera's preview and how good the network
 * is for pushing (to the stream URL, when given).
 */
public class AnchorLiveCheckActivity extends MVPBaseActivity {
    public static final String EXTRA_STREAM_URL = "KEY_STREAM_URL";
    public static final String EXTRA_USER_ID = "KEY_USER_ID";

    private TBMediaSDKEngine engine;
    private TextView stateView;

    public static Intent createCheckIntent(Context context, String streamUrl, long userId) {
        Intent intent = new Intent(context, AnchorLiveCheckActivity.class);
        intent.putExtra(EXTRA_STREAM_URL, streamUrl);
        intent.putExtra(EXTRA_USER_ID, userId);
        return intent;
    }

    @Override
    public String getPageSpmB() {
        return "lazlive_anchor_check";
    }

    @Override
    public boolean useDefaultToolBar() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.sc.lazada.R.layout.activity_anchor_live_check);
        RelativeLayout preview = findViewById(com.sc.lazada.R.id.live_check_preview);
        stateView = findViewById(com.sc.lazada.R.id.live_check_state);
        stateView.setText(com.sc.lazada.R.string.lazlive_live_check_checking);
        TBLSConfig config = new TBLSConfig.Builder()
                .setAppKey(LazLivePushSDKRuntime.getInstance().getLivePushProvider() != null
                        ? LazLivePushSDKRuntime.getInstance().getLivePushProvider().getAppkey() : null)
                .setServiceName("lazada_live")
                .setRole(TBConstants.Role.ANCHOR)
                .setLocalUserId(String.valueOf(getIntent().getLongExtra(EXTRA_USER_ID, 0)))
                .setPushStreamMode(TBConstants.PushStreamMode.MODE_RTMP)
                .build();
        try {
            engine = TBMediaSDKEngine.create(this, config, new TBMediaSDKEngineImpl.OnNetworkStatusListener() {
                @Override
                public void a(TBConstants.TBMediaSDKNetworkStauts status) {
                    boolean good = status == TBConstants.TBMediaSDKNetworkStauts.TBMediaSDKNetworkGood
                            || status == TBConstants.TBMediaSDKNetworkStauts.TBMediaSDKNetworkNormal;
                    int state = good ? com.sc.lazada.R.string.lazlive_live_check_ok
                            : com.sc.lazada.R.string.taolive_anchor_network_error;
                    stateView.setText(state);
                }
            }, new CheckStateListener(), null);
            engine.init();
            engine.startPreview(preview);
            String streamUrl = getIntent().getStringExtra(EXTRA_STREAM_URL);
            if (streamUrl != null) {
                engine.startLive("check", streamUrl);
            }
        } catch (TBMediaSDKException e) {
            stateView.setText(com.sc.lazada.R.string.lazlive_live_check_camera_error);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (engine != null) {
            engine.deInit();
        }
    }

    private class CheckStateListener implements TBMediaSDKEngineImpl.OnTBMediaSDKStateListener {
        @Override
        public void a() {
        }

        @Override
        public void b() {
        }

        @Override
        public void c(boolean isBackground) {
        }

        @Override
        public void d(Map map) {
            stateView.setText(com.sc.lazada.R.string.lazlive_live_check_camera_error);
        }

        @Override
        public void e(String broadcastId) {
        }

        @Override
        public void f(TBConstants.TBMediaSDKState state) {
        }

        @Override
        public void g() {
        }
    }
}
