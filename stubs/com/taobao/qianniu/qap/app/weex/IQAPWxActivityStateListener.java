package com.taobao.qianniu.qap.app.weex;

import android.content.Intent;

import com.taobao.weex.IWXActivityStateListener;

/** Stand-in for the QAP runtime: a Weex page's listener that also takes the host activity's results. */
public interface IQAPWxActivityStateListener extends IWXActivityStateListener {
    void onActivityResult(int requestCode, int resultCode, Intent data);
}
