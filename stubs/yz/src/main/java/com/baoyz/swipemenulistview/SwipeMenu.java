/* Stand-in for the SwipeMenuListView library: the menu a row shows when swiped (its creator fills it). */
package com.baoyz.swipemenulistview;

import android.content.Context;

public class SwipeMenu {
    private final Context context;
    private final int viewType;

    public SwipeMenu(Context context, int viewType) {
        this.context = context;
        this.viewType = viewType;
    }
}
