/* Stand-in for the Baidu map SDK: the picture of a marker, a view or an image resource. */
package com.baidu.mapapi.map;

import android.view.View;

public class BitmapDescriptor {
    final View view;
    final int resourceId;

    BitmapDescriptor(View view, int resourceId) {
        this.view = view;
        this.resourceId = resourceId;
    }
}
