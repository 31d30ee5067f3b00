/* Stand-in for the AlertView library (alert dialogs): the button callback. */
package com.bigkoo.alertview;

public interface OnItemClickListener {
    void onItemClick(Object o, int position);
}
