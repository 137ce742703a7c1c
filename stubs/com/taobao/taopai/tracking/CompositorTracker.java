// Stand-in for the media engine's compositor tracker type (com.taobao.taopai.tracking).
package com.taobao.taopai.tracking;

public interface CompositorTracker {
}
