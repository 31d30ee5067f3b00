/*
 * Stand-in for the Baidu map SDK: the map of a MapView. It draws no tiles, map layers or the user's
 * position; it shows each marker's picture in its MapView and reports a tap on a marker.
 */
package com.baidu.mapapi.map;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class BaiduMap {
    public static final int MAP_TYPE_NORMAL = 1;

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    private final MapView mapView;
    private OnMarkerClickListener markerClickListener;

    BaiduMap(MapView mapView) {
        this.mapView = mapView;
    }

    public void setMapType(int mapType) { }
    public void setTrafficEnabled(boolean enabled) { }
    public void setMyLocationEnabled(boolean enabled) { }
    public void setMyLocationData(MyLocationData data) { }
    public void animateMapStatus(MapStatusUpdate update) { }
    public void setOnMarkerClickListener(OnMarkerClickListener listener) { markerClickListener = listener; }

    public Overlay addOverlay(OverlayOptions options) {
        MarkerOptions o = (MarkerOptions) options;
        View view = o.icon.view;
        if (view == null) {
            ImageView image = new ImageView(mapView.getContext());
            image.setImageResource(o.icon.resourceId);
            view = image;
        }
        Marker marker = new Marker(o.position);
        view.setOnClickListener(v -> {
            if (markerClickListener != null) {
                markerClickListener.onMarkerClick(marker);
            }
        });
        mapView.addView(view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER));
        return marker;
    }
}
