// Stand-in for the media engine's tracker factory type (com.taobao.taopai.business.session).
package com.taobao.taopai.business.session;

public interface SessionTrackerFactory {
}
