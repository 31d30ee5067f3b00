/*
 * Stand-in for the AlertView library (alert dialogs): title, message and the buttons
 * (cancel first, then the others, then the destructive ones); a tap calls the listener with the
 * button's position in that order (cancel = -1 when given, as the library numbers it).
 */
package com.bigkoo.alertview;

import android.app.AlertDialog;
import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AlertView {
    public enum Style { ActionSheet, Alert }

    private final AlertDialog dialog;

    public AlertView(String title, String msg, String cancel, String[] others, String[] destructive,
                     Context context, Style style, final OnItemClickListener listener) {
        final List<String> buttons = new ArrayList<>();
        if (others != null) buttons.addAll(Arrays.asList(others));
        if (destructive != null) buttons.addAll(Arrays.asList(destructive));
        AlertDialog.Builder b = new AlertDialog.Builder(context).setTitle(title).setMessage(msg);
        if (cancel != null) {
            b.setNeutralButton(cancel, (d, w) -> { if (listener != null) listener.onItemClick(this, -1); });
        }
        // an alert dialog has two more button slots: the first two choices use them, in order
        if (buttons.size() > 0) {
            b.setNegativeButton(buttons.get(0), (d, w) -> { if (listener != null) listener.onItemClick(this, 0); });
        }
        if (buttons.size() > 1) {
            b.setPositiveButton(buttons.get(1), (d, w) -> { if (listener != null) listener.onItemClick(this, 1); });
        }
        dialog = b.create();
    }

    public void show() {
        dialog.show();
    }
}
