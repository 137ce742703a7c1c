// Stand-in for the media engine's scene node kinds (com.taobao.taopai.scene): the kinds its nodes name.
package com.taobao.taopai.scene;

public enum NodeKind {
    GROUP,
    DRAWING
}
