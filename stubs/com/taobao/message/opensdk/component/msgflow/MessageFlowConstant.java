// Stand-in for the IM SDK's message flow settings (com.taobao.message): messages a page loads.
package com.taobao.message.opensdk.component.msgflow;

public class MessageFlowConstant {
    public static final int PAGE_SIZE = 20;
}
