// Stand-in for the Windmill mini-app SDK (com.taobao.windmill.service): the host app's service that loads mini apps.
package com.taobao.windmill.service;

public interface IWMLAppService {

    /** The package of the key is damaged (the code tells how). */
    void setDamage(String appId, String zCacheKey, String errorCode);

    /** A page of the app was opened. */
    void commitVisit(String appId, String zCacheKey);

    /** The outcome of one of its calls. */
    class Result<T> {
        public boolean success;
        public T data;
        public String errorCode;
        public String errorMessage;
        public String apiName;
        public String storageType;
    }
}
