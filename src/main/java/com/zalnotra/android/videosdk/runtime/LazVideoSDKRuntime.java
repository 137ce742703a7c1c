package com.zalnotra.android.videosdk.runtime;

import android.content.Context;

/** The video SDK's process-wide runtime: the app context and the host's provider, set once by init. */
public class LazVideoSDKRuntime {

    /** The biz code the seller app gives in its provider. */
    private static final String SELLER_BIZ_CODE = "Lazada_seller";

    private static final LazVideoSDKRuntime INSTANCE = new LazVideoSDKRuntime();

    private Context context;
    private IVideoSDKRuntimeProvider provider;

    public static LazVideoSDKRuntime getInstance() {
        return INSTANCE;
    }

    public void init(Context context, IVideoSDKRuntimeProvider provider) {
        this.context = context == null ? null : context.getApplicationContext();
        this.provider = provider;
    }

    public Context getApplication() {
        return context;
    }

    public IVideoSDKRuntimeProvider getIVideoSDKRuntimeProvider() {
        return provider;
    }

    public boolean isInLazadaSeller() {
        return provider != null && SELLER_BIZ_CODE.equals(provider.getAppBizCode());
    }
}
