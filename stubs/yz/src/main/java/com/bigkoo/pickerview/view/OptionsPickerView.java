/*
 * Stand-in for Android-PickerView (option picker), one level: a dialog listing the options with
 * one of them chosen (the first at the start); the submit button reports the chosen position to the
 * listener, the cancel button closes it.
 */
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.ListView;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> {
    private final Context context;
    private final OnOptionsSelectListener listener;
    private final String cancelText;
    private final String submitText;
    private final int cancelColor;
    private final int submitColor;
    private final List<T> options = new ArrayList<>();

    public OptionsPickerView(Context context, OnOptionsSelectListener listener, String cancelText, String submitText,
                             int cancelColor, int submitColor) {
        this.context = context;
        this.listener = listener;
        this.cancelText = cancelText;
        this.submitText = submitText;
        this.cancelColor = cancelColor;
        this.submitColor = submitColor;
    }

    public void setPicker(List<T> options1Items) {
        options.clear();
        options.addAll(options1Items);
    }

    public void show() {
        String[] texts = new String[options.size()];
        for (int i = 0; i < texts.length; i++) {
            texts[i] = String.valueOf(options.get(i));
        }
        // A system single-choice list dialog is shown here, where the library shows a bottom wheel
        // picker; the first option is checked again on every show.
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setSingleChoiceItems(texts, 0, null)
                .setNegativeButton(cancelText, null)
                .setPositiveButton(submitText, (DialogInterface d, int which) -> {
                    ListView list = ((AlertDialog) d).getListView();
                    int chosen = list.getCheckedItemPosition();
                    if (listener != null && chosen >= 0 && chosen < texts.length) {
                        listener.onOptionsSelect(chosen, 0, 0, list);
                    }
                })
                .create();
        dialog.show();
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(cancelColor);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(submitColor);
    }
}
