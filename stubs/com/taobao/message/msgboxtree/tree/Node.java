// Stand-in for the IM SDK's message box tree node (com.taobao.message): a node is known by its code.
package com.taobao.message.msgboxtree.tree;

import com.taobao.message.common.code.Code;

public interface Node {
    Code getNodeCode();
}
