// Stand-in for the media engine's GL compositor (com.taobao.taopai.stage): a renderer, not rebuilt here.
package com.taobao.taopai.stage;

public class Compositor {
}
