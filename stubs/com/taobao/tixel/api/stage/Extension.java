// Stand-in for the media engine's compositor extension type (com.taobao.tixel.api.stage).
package com.taobao.tixel.api.stage;

public interface Extension {
}
