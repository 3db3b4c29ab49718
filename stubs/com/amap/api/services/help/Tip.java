/*
 * Stand-in for AMap's com.amap.api.services.help.Tip (a map server, not rebuilt here): a suggested place; Parcelable for Intent extras and a plain field holder for JSON.
 */
package com.amap.api.services.help;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.services.core.LatLonPoint;

/**
 * Carries only name, id, point, address and district, whereas AMap's Tip also has fields such as
 * adcode and type code.
 */
public class Tip implements Parcelable {

    private String name;
    private String poiID;
    private LatLonPoint point;
    private String address;
    private String district;

    public Tip() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPoiID() {
        return poiID;
    }

    public void setID(String id) {
        this.poiID = id;
    }

    public LatLonPoint getPoint() {
        return point;
    }

    public void setPostion(LatLonPoint point) {
        this.point = point;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(poiID);
        // A 0 or 1 flag comes before the coordinates so that a null point survives;
        // createFromParcel reads fields in this same order.
        dest.writeInt(point == null ? 0 : 1);
        if (point != null) {
            dest.writeDouble(point.getLatitude());
            dest.writeDouble(point.getLongitude());
        }
        dest.writeString(address);
        dest.writeString(district);
    }

    public static final Creator<Tip> CREATOR = new Creator<Tip>() {
        @Override
        public Tip createFromParcel(Parcel in) {
            Tip tip = new Tip();
            tip.name = in.readString();
            tip.poiID = in.readString();
            if (in.readInt() == 1) {
                tip.point = new LatLonPoint(in.readDouble(), in.readDouble());
            }
            tip.address = in.readString();
            tip.district = in.readString();
            return tip;
        }

        @Override
        public Tip[] newArray(int size) {
            return new Tip[size];
        }
    };
}
