/*
 * Stand-in for the Baidu map SDK's geocoding service: finds the position of an address in its own
 * gazetteer (places.json beside this class: address, city, latitude, longitude), the entry whose
 * address is the one asked or lies within it, in the city asked when one is given. The result comes
 * to the listener on the main thread, as the service's answer would; an unknown address gives a
 * result without a position.
 */
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;

public class GeoCoder {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetGeoCoderResultListener listener;
    private boolean destroyed;

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    public boolean geocode(GeoCodeOption option) {
        if (destroyed || option.address == null || option.address.isEmpty()) {
            return false;
        }
        GeoCodeResult result = new GeoCodeResult(option.address, find(option.address, option.city));
        OnGetGeoCoderResultListener l = listener;
        handler.post(() -> {
            if (!destroyed && l != null) {
                l.onGetGeoCodeResult(result);
            }
        });
        return true;
    }

    public void destroy() {
        destroyed = true;
    }

    private static LatLng find(String address, String city) {
        try (InputStream in = GeoCoder.class.getResourceAsStream("places.json")) {
            for (JsonElement e : JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonArray()) {
                JsonObject p = e.getAsJsonObject();
                boolean inCity = city == null || city.isEmpty() || city.equals(p.get("city").getAsString());
                if (inCity && address.contains(p.get("address").getAsString())) {
                    return new LatLng(p.get("latitude").getAsDouble(), p.get("longitude").getAsDouble());
                }
            }
            return null;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
