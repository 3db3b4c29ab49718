/*
 * Stand-in for AMap's com.amap.api.location.AMapLocationClientOption (a location device, not rebuilt here): the location settings.
 */
package com.amap.api.location;

/**
 * Only stores these settings; nothing reads them back, whereas AMap's client acts on them.
 */
public class AMapLocationClientOption {

    private boolean onceLocation;
    private boolean needAddress;
    private AMapLocationMode locationMode = AMapLocationMode.Hight_Accuracy;

    public AMapLocationClientOption setOnceLocation(boolean onceLocation) {
        this.onceLocation = onceLocation;
        return this;
    }

    public AMapLocationClientOption setNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
        return this;
    }

    public AMapLocationClientOption setLocationMode(AMapLocationMode mode) {
        this.locationMode = mode;
        return this;
    }

    public enum AMapLocationMode {
        Battery_Saving, Device_Sensors, Hight_Accuracy
    }
}
