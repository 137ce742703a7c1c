// Stand-in for the media engine's scene node (com.taobao.taopai.scene): a node of a kind that shows from its in
// point to its out point (seconds) of the scene's time; setTime makes it active inside that span.
package com.taobao.taopai.scene;

public class Node {
    public final NodeKind kind;
    public float in;
    public float out;
    public boolean active;

    public Node(NodeKind kind) {
        this.kind = kind;
    }

    public void setTime(float time) {
        active = time >= in && time < out;
    }
}
