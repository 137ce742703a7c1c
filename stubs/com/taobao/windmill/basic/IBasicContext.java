// Stand-in for the Windmill mini-app SDK (com.taobao.windmill.basic): a mini-app screen that tracks its page name.
package com.taobao.windmill.basic;

public interface IBasicContext {
    String getContextId();

    String getPageName();

    void updatePageName(String pageName);
}
