// Stand-in for the media engine's timeline document node type (com.taobao.tixel.dom), written from DefaultNode.
package com.taobao.tixel.dom;

public interface Node {
    void appendChild(Node newChild);

    Node insertBefore(Node newChild, Node refChild);

    void removeChild(Node child);

    Node replaceChild(Node current, Node replacement);

    Node cloneNode();

    Node getPreviousSibling();

    Node getNextSibling();

    Node getParentNode();

    NodeList getChildNodes();

    Node getFirstChild();

    Node getLastChild();

    boolean hasChildNodes();
}
