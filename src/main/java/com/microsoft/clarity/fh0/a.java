package com.microsoft.clarity.fh0;

import com.taobao.taopai.business.session.SessionClient;
import com.taobao.taopai.tracking.CompositorTracker;

/** The compositor tracker of a session. */
public class a implements CompositorTracker {
    private final SessionClient client;

    public a(SessionClient client) {
        this.client = client;
    }
}
