package com.microsoft.clarity.jd;

import android.content.Intent;

/** The plugin's video recording: j(requestCode, resultCode, data) takes the recorder's result. */
public class i {
    public void j(int requestCode, int resultCode, Intent data) {
    }
}
