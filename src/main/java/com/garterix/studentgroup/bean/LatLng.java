package com.garterix.studentgroup.bean;

/**
 * A point in degrees, latitude first, as LocationUtils converts it between the BD09 and GCJ02
 * systems.
 */
public class LatLng {

    public double latitude;
    public double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
