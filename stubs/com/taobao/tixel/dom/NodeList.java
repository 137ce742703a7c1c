// Stand-in for the media engine's timeline document node list (com.taobao.tixel.dom), written from DefaultNode.
package com.taobao.tixel.dom;

public interface NodeList extends Iterable<Node> {
    Node item(int index);

    int getLength();
}
