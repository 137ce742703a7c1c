/*
 * Plain holder for four device description strings; fields start null and are set through setters
 * that return this, so a caller can build one in a single chained expression.
 */
package com.alibaba.androidimonkey.datacollect.model;

public class DeviceInfoDO {
    private String deviceModel;
    private String deviceName;
    private String deviceSystem;
    private String systemVersion;

    public String getDeviceModel() {
        return deviceModel;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getDeviceSystem() {
        return deviceSystem;
    }

    public String getSystemVersion() {
        return systemVersion;
    }

    /**
     * Each setter stores its argument as given, null included, with no checks, and returns the
     * same instance.
     */
    public DeviceInfoDO setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
        return this;
    }

    public DeviceInfoDO setDeviceName(String deviceName) {
        this.deviceName = deviceName;
        return this;
    }

    public DeviceInfoDO setDeviceSystem(String deviceSystem) {
        this.deviceSystem = deviceSystem;
        return this;
    }

    public DeviceInfoDO setSystemVersion(String systemVersion) {
        this.systemVersion = systemVersion;
        return this;
    }
}
