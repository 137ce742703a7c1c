// Stand-in for the IM SDK's message box tree configuration (com.taobao.message): the root node, by its code.
package com.taobao.message.msgboxtree.tree;

import com.taobao.message.common.code.Code;

public class NodeConfig implements Node {
    private final Code code;

    public NodeConfig(Code code) {
        this.code = code;
    }

    @Override
    public Code getNodeCode() {
        return code;
    }
}
