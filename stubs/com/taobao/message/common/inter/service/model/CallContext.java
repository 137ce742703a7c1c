// Stand-in for the IM SDK's call context (com.taobao.message): the account a call is made for.
package com.taobao.message.common.inter.service.model;

public class CallContext {
    public final String identifier;

    private CallContext(String identifier) {
        this.identifier = identifier;
    }

    public static CallContext obtain(String identifier) {
        return new CallContext(identifier);
    }
}
