/* Stand-in for the XPopup library (pop-up lists): the choice callback. */
package com.lxj.xpopup.interfaces;

public interface OnSelectListener {
    void onSelect(int position, String text);
}
