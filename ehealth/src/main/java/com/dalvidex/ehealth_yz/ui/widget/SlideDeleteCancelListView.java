/*
 * Lets a row be swiped left to show a delete button in a PopupWindow over that row's right end.
 * onTouchEvent tracks each gesture from its down point; a qualifying leftward move turns the
 * gesture into a slide, and on release showDelButton builds the popup for the row first touched. A
 * tap on the button closes it and passes that row's position to the listener. While the popup is
 * showing, the next touch on the list only closes it.
 */
package com.dalvidex.ehealth_yz.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dalvidex.ehealth_yz.R;

/**
 * 滑动删除列表：在某一项上向左滑动，该项右侧出现“删除”按钮，点击按钮回调 DelButtonClickListener；
 * 按钮出现后再触摸列表则收起按钮（取消删除）。
 */
public class SlideDeleteCancelListView extends ListView {

    public interface DelButtonClickListener {
        void onDelClick(int position);
    }

    private DelButtonClickListener mListener;
    private PopupWindow delPopup;
    private final int touchSlop;
    private float downX, downY;
    /**
     * Stays INVALID_POSITION when the down lands outside every row, and the check in the move case
     * then blocks sliding.
     */
    private int downPosition = INVALID_POSITION;
    private boolean sliding;

    public SlideDeleteCancelListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setDelButtonClickListener(DelButtonClickListener listener) {
        mListener = listener;
    }

    @Override
    protected void onDetachedFromWindow() {
        if (delPopup != null && delPopup.isShowing()) {
            delPopup.dismiss();
        }
        super.onDetachedFromWindow();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (delPopup != null && delPopup.isShowing()) {
                    delPopup.dismiss();
                    // Returning false on a down means the list receives no further events of this
                    // gesture, so the touch that closes the button neither scrolls nor clicks a
                    // row.
                    return false;
                }
                downX = ev.getX();
                downY = ev.getY();
                downPosition = pointToPosition((int) downX, (int) downY);
                sliding = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                // A slide needs a leftward move beyond the slop that is more horizontal than
                // vertical and began on a row. With a slop of 16, dx -20 and dy 5 start a slide,
                // while dx -20 and dy 30 do not.
                if (!sliding && dx < -touchSlop && Math.abs(dx) > Math.abs(ev.getY() - downY) && downPosition != INVALID_POSITION) {
                    sliding = true;
                    // The ListView gets a cancel event so the pressed state and any pending click
                    // or long press on the row are dropped.
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.onTouchEvent(cancel);
                    cancel.recycle();
                }
                if (sliding) {
                    // Moves are consumed while sliding so the list does not scroll under the
                    // finger.
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (sliding) {
                    sliding = false;
                    showDelButton(downPosition);
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    private void showDelButton(final int position) {
        // Child views exist only for visible rows, so the index is the position minus the first
        // visible one; if the row has scrolled off, no button is shown.
        View item = getChildAt(position - getFirstVisiblePosition());
        if (item == null) {
            return;
        }
        TextView delBtn = new TextView(getContext());
        delBtn.setText("删除");
        delBtn.setGravity(Gravity.CENTER);
        delBtn.setTextColor(getResources().getColor(R.color.white));
        delBtn.setBackgroundColor(getResources().getColor(R.color.red));
        // For example, an item_height of 96 px gives a button 144 px wide.
        int width = getResources().getDimensionPixelSize(R.dimen.item_height) * 3 / 2;
        delPopup = new PopupWindow(delBtn, width, item.getHeight());
        delBtn.setOnClickListener(v -> {
            delPopup.dismiss();
            if (mListener != null) {
                mListener.onDelClick(position);
            }
        });
        // The popup would drop below the row, so a y offset of minus the row height lifts it onto
        // the row, and an x offset of the row width minus the button width lines its right edge up
        // with the row's right edge.
        delPopup.showAsDropDown(item, item.getWidth() - width, -item.getHeight());
    }
}
