/*
 * Stand-in for the Baidu location SDK: one reported position. A LocationClient fills it from the
 * device's own position (latitude, longitude, accuracy radius, time); the stand-in looks up no
 * address, so the address, place and building parts stay null. getLocType is 1 when the device had
 * a position and 0 when it had none.
 */
package com.baidu.location;

import java.util.List;

public class BDLocation {
    private double latitude;
    private double longitude;
    private float radius;
    private String time;
    private int locType;

    public double getLatitude() { return latitude; }
    public void setLatitude(double latitude) { this.latitude = latitude; }
    public double getLongitude() { return longitude; }
    public void setLongitude(double longitude) { this.longitude = longitude; }
    public float getRadius() { return radius; }
    void setRadius(float radius) { this.radius = radius; }
    public String getTime() { return time; }
    void setTime(String time) { this.time = time; }
    public int getLocType() { return locType; }
    void setLocType(int locType) { this.locType = locType; }
    public String getLocationID() { return null; }
    public String getAddrStr() { return null; }
    public String getCountry() { return null; }
    public String getCountryCode() { return null; }
    public String getCity() { return null; }
    public String getCityCode() { return null; }
    public String getDistrict() { return null; }
    public String getStreet() { return null; }
    public String getStreetNumber() { return null; }
    public String getLocationDescribe() { return null; }
    public List<String> getPoiList() { return null; }
    public String getBuildingID() { return null; }
    public String getBuildingName() { return null; }
    public String getFloor() { return null; }
}
