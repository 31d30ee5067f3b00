/*
 * Stand-in for the XPopup library (pop-up lists): asBottomList shows the choices as a list dialog,
 * asAttachList as a list anchored at the given view (a dialog too); a choice calls the listener
 * with its position and text.
 */
package com.lxj.xpopup;

import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.lxj.xpopup.interfaces.OnSelectListener;

public class XPopup {

    public static class Builder {
        private final Context context;
        private View atView;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder isDarkTheme(boolean dark) { return this; }
        public Builder hasShadowBg(boolean shadow) { return this; }
        public Builder isDestroyOnDismiss(boolean destroy) { return this; }

        public Builder atView(View view) {
            atView = view;
            return this;
        }

        public ListPopup asBottomList(CharSequence title, String[] data, OnSelectListener listener) {
            return new ListPopup(context, title, data, listener);
        }

        public ListPopup asAttachList(String[] data, int[] iconIds, OnSelectListener listener) {
            return new ListPopup(context, null, data, listener);
        }
    }

    public static class ListPopup {
        private final AlertDialog dialog;

        ListPopup(Context context, CharSequence title, final String[] data, final OnSelectListener listener) {
            AlertDialog.Builder b = new AlertDialog.Builder(context);
            if (!TextUtils.isEmpty(title)) {
                b.setTitle(title);
            }
            b.setItems(data, (d, which) -> {
                if (listener != null) {
                    listener.onSelect(which, data[which]);
                }
            });
            dialog = b.create();
        }

        public ListPopup show() {
            dialog.show();
            return this;
        }
    }
}
