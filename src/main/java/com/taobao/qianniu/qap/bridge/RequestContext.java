package com.taobao.qianniu.qap.bridge;

/**
 * One call from a plugin page to the bridge: the API plugin's name, its method and the JSON
 * parameters; useWV lets the call fall through to a WindVane JS API of that name.
 */
public class RequestContext {
    public String className;
    public String methodName;
    public String params;
    public boolean useWV;

    public RequestContext(String className, String methodName, String params) {
        this.className = className;
        this.methodName = methodName;
        this.params = params;
    }
}
