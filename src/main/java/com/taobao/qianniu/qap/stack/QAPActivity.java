package com.taobao.qianniu.qap.stack;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

/** The plain plugin page host, used when the app names no activity of its own for plugin pages. */
public class QAPActivity extends FragmentActivity {
    private QAPStackInstance stackInstance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        stackInstance = new QAPStackInstance(this, android.R.id.content);
        stackInstance.onActivityCreate(null);
    }

    @Override
    public void onBackPressed() {
        if (!stackInstance.onActivityBack()) {
            super.onBackPressed();
        }
    }
}
