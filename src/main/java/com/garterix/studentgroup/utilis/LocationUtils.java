/*
 * Holds the chosen city and the last known coordinates in static fields for the whole process. It
 * also maps a few hot city names to ids, and converts coordinates between the Baidu BD-09 and
 * GCJ-02 systems.
 */
package com.garterix.studentgroup.utilis;

import com.garterix.studentgroup.bean.LatLng;

import java.util.HashMap;
import java.util.Map;

public class LocationUtils {

    private static String cityName;

    private static String cityId;

    /**
     * Null until set, so callers must handle three states.
     */
    private static Boolean isSelected;

    private static Map<String,String> hotLocationMap;
    //定位信息

        private static Double longitude;//经度
        private static Double latitude;//纬度



    public static String getCityName() {
        return cityName;
    }

    public static void setCityName(String _cityName) {
        cityName = _cityName;
    }

    public static String getCityId() {
        return cityId;
    }

    public static void setCityId(String _cityId) {
        cityId = _cityId;
    }

    public static Double getLongitude() {
        return longitude;
    }

    public static void setLongitude(Double longitude) {
        LocationUtils.longitude = longitude;
    }

    public static Double getLatitude() {
        return latitude;
    }

    public static void setLatitude(Double latitude) {
        LocationUtils.latitude = latitude;
    }
    public static Boolean getIsSelected() {
        return isSelected;
    }

    public static void setIsSelected(Boolean _isSelected) {
        isSelected = _isSelected;
    }

    /**
     * The table is filled on first use; a name not in it, or null, returns the current cityId,
     * which may itself be null.
     */
    public static String getIdForName(String name) {
        if(null==hotLocationMap){
            hotLocationMap=new HashMap<>();
            hotLocationMap.put("上海","159");
            hotLocationMap.put("北京","383");
            hotLocationMap.put("广州","17");
            hotLocationMap.put("深圳","5");
        }
        if(hotLocationMap.containsKey(name)){
            return hotLocationMap.get(name);
        }else {
            return getCityId();
        }

    }


    //将百度坐标系下的经纬度转化为国测局 坐标系下的经纬度
    public static LatLng BD2GCJ(LatLng source ) {
        // Removes the fixed offset, then undoes the small radius and angle shifts in polar form;
        // the LatLng constructor gets latitude first, since z*sin(theta) is the y, or latitude,
        // part.
        double bdLon=source.longitude;
        double bdLat = source.latitude;
        double x = bdLon - 0.0065, y = bdLat - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * Math.PI);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * Math.PI);
        return new LatLng(z*Math.sin(theta),z*Math.cos(theta));
        //以上为   百度坐标系 转 国测局坐标系
    }

    //将国测局 坐标系下的经纬度 转化为百度坐标系下的经纬度
    public static LatLng GCJ2BD(LatLng source ) {
        double gcLon = source.longitude,gcLat = source.latitude;
        double x = gcLon, y = gcLat;
        // Works in the reverse order to BD2GCJ: it shifts radius and angle first, then adds the
        // offsets, 0.006 to latitude and 0.0065 to longitude.
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * Math.PI);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * Math.PI);
        return new LatLng(0.006 + z*Math.sin(theta),0.0065+z*Math.cos(theta));
    }

    /**
     * Coordinates stay null until set, so these tell whether a location has been recorded.
     */
    public static boolean hasLatitude() {
        return latitude!=null;
    }


    public static boolean hasLongitude() {
        return longitude!=null;
    }
}
