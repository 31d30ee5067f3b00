/*
 * Stand-in for Android-PickerView (option picker): the listener told of the confirmed choice.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
