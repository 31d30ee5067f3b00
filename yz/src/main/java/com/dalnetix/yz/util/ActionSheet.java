/*
 * Bottom-anchored, full-width dialog whose content is a vertical column of text rows. The builder
 * collects option rows in call order; create then appends the cancel row last, builds the dialog
 * around the column and shows it at once. Option listeners do not close the sheet themselves, so
 * each must call dismiss if the sheet should go away.
 */
package com.dalnetix.yz.util;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalnetix.yz.R;

/**
 * 底部选项表:DialogBuilder 依次加入选项(文字和点击事件)和取消按钮，create() 显示并返回选项表
 */
public class ActionSheet extends Dialog {

    /**
     * Private, so instances come only from DialogBuilder.create; the window is moved to the bottom
     * and stretched to full width after the content view is in place.
     */
    private ActionSheet(Context context, View content) {
        super(context, R.style.BottomDialog);
        setContentView(content);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public static class DialogBuilder {
        private final Context context;
        private final LinearLayout sheets;
        private View.OnClickListener cancelListener;

        public DialogBuilder(Context context) {
            this.context = context;
            sheets = new LinearLayout(context);
            sheets.setOrientation(LinearLayout.VERTICAL);
        }

        public DialogBuilder addSheet(String text, View.OnClickListener listener) {
            sheets.addView(item(text, listener));
            return this;
        }

        public DialogBuilder addCancelListener(View.OnClickListener listener) {
            cancelListener = listener;
            return this;
        }

        public ActionSheet create() {
            // The same column becomes the dialog content, so create must be called once per
            // builder; a second call would give an already attached view a new parent.
            final ActionSheet sheet = new ActionSheet(context, sheets);
            // A custom cancel listener replaces the default dismiss, so it must dismiss the sheet
            // itself.
            View.OnClickListener onCancel = cancelListener != null ? cancelListener : new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    sheet.dismiss();
                }
            };
            sheets.addView(item("取消", onCancel));
            sheet.show();
            return sheet;
        }

        private TextView item(String text, View.OnClickListener listener) {
            TextView item = new TextView(context);
            item.setText(text);
            item.setGravity(Gravity.CENTER);
            item.setTextColor(context.getResources().getColor(R.color.black));
            // 14 dp of padding on every side; at density 3 this is 42 px.
            int padding = DpUtil.dip2px(context, 14);
            item.setPadding(padding, padding, padding, padding);
            item.setOnClickListener(listener);
            return item;
        }
    }
}
