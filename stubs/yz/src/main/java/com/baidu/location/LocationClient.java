/*
 * Stand-in for the Baidu location SDK's client: once started, it reports the device's last known
 * position (android.location.LocationManager, from the sources its option allows) to its listeners
 * on the main thread, again every scan span, until it is stopped.
 */
package com.baidu.location;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Reports positions without the Baidu location service. Each report takes the newest cached
 * last-known fix from the Android providers its option allows, and never asks the device for a new
 * one, unlike the Baidu SDK, which locates actively. With no cached fix or no permission,
 * listeners get an empty location.
 */
public class LocationClient {
    private final LocationManager locationManager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();

    public LocationClient(Context context) {
        locationManager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void start() {
        handler.post(this::report);
    }

    public void stop() {
        handler.removeCallbacksAndMessages(null);
    }

    private void report() {
        Location fix = null;
        for (String provider : providers()) {
            Location l = lastKnown(provider);
            if (l != null && (fix == null || l.getTime() > fix.getTime())) {
                fix = l;
            }
        }
        BDLocation location = new BDLocation();
        if (fix != null) {
            location.setLatitude(fix.getLatitude());
            location.setLongitude(fix.getLongitude());
            location.setRadius(fix.getAccuracy());
            location.setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(fix.getTime())));
            location.setLocType(1);
        }
        for (BDLocationListener l : new ArrayList<>(listeners)) {
            l.onReceiveLocation(location);
        }
        if (option.scanSpan >= 1000) {
            handler.postDelayed(this::report, option.scanSpan);
        }
    }

    private List<String> providers() {
        List<String> out = new ArrayList<>();
        boolean gps = option.openGps && option.mode != LocationClientOption.LocationMode.Battery_Saving;
        if (gps) {
            out.add(LocationManager.GPS_PROVIDER);
        }
        if (option.mode != LocationClientOption.LocationMode.Device_Sensors) {
            out.add(LocationManager.NETWORK_PROVIDER);
        }
        return out;
    }

    @SuppressLint("MissingPermission")
    private Location lastKnown(String provider) {
        try {
            return locationManager.getLastKnownLocation(provider);
        } catch (SecurityException | IllegalArgumentException e) {
            return null;
        }
    }
}
