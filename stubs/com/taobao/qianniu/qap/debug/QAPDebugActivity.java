// Stand-in for the QAP plugin engine (com.taobao.qianniu.qap): the debug page of a plugin page URL
// (extras "url" and "spaceId"); with no engine it shows the URL.
package com.taobao.qianniu.qap.debug;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class QAPDebugActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText(getIntent().getStringExtra("url"));
        setContentView(text);
    }
}
