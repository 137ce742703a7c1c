// Stand-in for the media engine's timeline thumbnailer type (com.taobao.tixel.api.android).
package com.taobao.tixel.api.android;

public interface TimelineThumbnailer {
}
