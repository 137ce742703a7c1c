// Stand-in for the IM SDK's message box tree (com.taobao.message): nodes by code under a root.
package com.taobao.message.msgboxtree.tree;

import com.taobao.message.common.code.Code;

public interface Tree {
    void addNode(Node node);

    void build(NodeConfig rootNodeConfig);

    Node getNode(Code code);

    Node getRootNode();

    NodeConfig getNodeConfig();
}
