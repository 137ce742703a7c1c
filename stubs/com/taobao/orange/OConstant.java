// Stand-in for the remote-config SDK's constants (com.taobao.orange): the index update modes.
package com.taobao.orange;

public class OConstant {
    public enum UPDMODE {
        O_XMD, O_EVENT, O_ALL
    }
}
