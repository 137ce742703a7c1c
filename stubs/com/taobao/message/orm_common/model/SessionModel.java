// Stand-in for the IM SDK's stored session (com.taobao.message): a conversation as a tree node.
package com.taobao.message.orm_common.model;

import com.taobao.message.common.code.Code;
import com.taobao.message.msgboxtree.tree.Node;

public class SessionModel implements Node {
    private final Code code;

    public SessionModel(Code code) {
        this.code = code;
    }

    @Override
    public Code getNodeCode() {
        return code;
    }
}
