// Stand-in for the IM SDK's chat kind a session list is made for (com.taobao.message).
package com.taobao.message.platform.dataprovider;

public interface IChatInfo {
}
