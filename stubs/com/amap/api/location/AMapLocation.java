/*
 * Stand-in for AMap's com.amap.api.location.AMapLocation (a location device, not rebuilt here): one fix with its address.
 */
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {

    private final String address;
    private final String city;

    public AMapLocation(double latitude, double longitude, String address, String city) {
        super("amap");
        setLatitude(latitude);
        setLongitude(longitude);
        this.address = address;
        this.city = city;
    }

    public String getAddress() {
        return address;
    }

    public String getCity() {
        return city;
    }

    /** 0 for a fix; the stand-in delivers no failed ones. */
    public int getErrorCode() {
        return 0;
    }
}
