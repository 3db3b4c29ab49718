package com.velvarel.gangbo.utils;

import com.amap.api.location.AMapLocationClientOption;

public class LocationUtils {

    /**
     * One high-accuracy fix with its address, for the map's "locate" button.
     */
    public static AMapLocationClientOption getDefaultOption() {
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // Takes one fix and then stops.
        option.setOnceLocation(true);
        // Adds the address to the fix.
        option.setNeedAddress(true);
        return option;
    }
}
