package com.global.seller.center.business.dynamic.framework.base;

/**
 * A home card built from a plugin entity.
 */
public interface ISsuPlugin {
    void setPluginData(SsuPluginEntity pluginEntity);
}
