package com.microsoft.clarity.ei;

import com.global.seller.center.business.message.model.MessageEventHandler;
import com.taobao.message.platform.MessageInitializer;

/**
 * The chat (IM) sign-in of the seller's account: a signs the account in (its message data is
 * ready and its chat events are handled), b signs it out.
 */
public class b {
    private static final b INSTANCE = new b();

    public static b c() {
        return INSTANCE;
    }

    public void a(String account) {
        MessageInitializer.init(account);
        new MessageEventHandler().init();
    }

    public void b(String account) {
        MessageInitializer.release(account);
    }
}
