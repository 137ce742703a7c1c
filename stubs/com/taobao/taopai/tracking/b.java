// Stand-in for the media engine's mission tracker type (com.taobao.taopai.tracking).
package com.taobao.taopai.tracking;

public class b {
}
