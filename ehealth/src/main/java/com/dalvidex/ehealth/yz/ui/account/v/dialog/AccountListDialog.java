/*
 * Shows the saved logins in a dialog list and reports what the user picks through
 * AccountFuncCallback. newInstance stores the list and the callback on the new instance, and
 * bindView, reached through BaseDialog, builds the RecyclerView with AccountListAdapter over that
 * list. Tapping a row reports the selection and closes the dialog, a row's delete button reports
 * the row and removes it, and one button asks for a new account. The row taps, the two buttons and
 * the window sizing are all set up only when a callback was given.
 */
package com.dalvidex.ehealth.yz.ui.account.v.dialog;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.dalvidex.ehealth.lib.adapter.recyclerview.BaseQuickAdapter;
import com.dalvidex.ehealth.lib.adapter.recyclerview.BaseViewHolder;
import com.dalvidex.ehealth.lib.adapter.recyclerview.listener.OnItemClickListener;
import com.dalvidex.ehealth.lib.base.BaseDialog;
import com.dalvidex.ehealth.lib.model.account.UserLogin;
import com.dalvidex.ehealth.yz.R;

import java.util.List;

public class AccountListDialog extends BaseDialog {

    public final static String TAG = "AccountListDialog";

    private AccountFuncCallback callback;
    private List<UserLogin> userList;

    private AccountListAdapter accountAdapter;
    private TextView cancelBtn;
    private TextView newBtn;
    private RecyclerView recyclerView;

    /**
     * Stores the arguments as plain fields instead of in a Bundle, so they exist only on this
     * instance.
     */
    public static AccountListDialog newInstance(List<UserLogin> userList, AccountFuncCallback callback) {

        AccountListDialog dialog = new AccountListDialog();
        dialog.callback = callback;
        dialog.userList = userList;

        return dialog;
    }

    @Override
    protected String getDialogTag() {
        return TAG;
    }

    @Override
    protected int getDialogLayout() {
        return R.layout.dialog_account_list;
    }

    @Override
    protected int getDialogStyle() {
        return R.style.BaseDialogStyle;
    }

    @Override
    protected void bindView(Bundle bundle) {
        super.bindView(bundle);
        bindSwipeView();
    }

    private void bindSwipeView() {
        // A tap on the dialog_user_account_ll container closes the dialog without calling the
        // callback.
        findViewById(R.id.dialog_user_account_ll).setOnClickListener(v -> dismiss());
        recyclerView = (RecyclerView) findViewById(R.id.swipe_target);
        recyclerView.setBackgroundColor(getResources().getColor(R.color.white));
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Each row shows one UserLogin from userList, in list order.
        accountAdapter = new AccountListAdapter(R.layout.view_item_account_swipe, userList);
        recyclerView.setAdapter(accountAdapter);

        // Without a callback the list is still shown, but rows and buttons get no handlers and the
        // window keeps its default size.
        if (callback != null) {
            recyclerView.addOnItemTouchListener(new OnItemClickListener() {
                @Override
                public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The position and the entry read at that position are passed together, so the
                    // caller gets both the index and the object.
                    callback.onUserSelected(position, accountAdapter.getItem(position));
                    dismiss();
                }

                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    switch (view.getId()) {
                        case R.id.swipe_menu_delete_btn://删除
                            // The entry is read and reported before remove, so the caller gets the
                            // deleted entry. For example, deleting position 1 of [a, b, c] reports
                            // b, and the list then holds [a, c].
                            callback.onUserDelete(position, accountAdapter.getItem(position));
                            accountAdapter.remove(position);
                            accountAdapter.notifyItemRemoved(position);
                            break;
                    }
                }
            });

            // The view with id dialog_user_account_cancel_btn only closes the dialog.
            newBtn = (TextView) findViewById(R.id.dialog_user_account_cancel_btn);
            newBtn.setOnClickListener(v -> dismiss());
            // The view with id dialog_user_account_new_btn reports a new-account request and then
            // closes the dialog.
            cancelBtn = (TextView) findViewById(R.id.dialog_user_account_new_btn);
            cancelBtn.setOnClickListener(v -> {
                callback.onUserNewAccount();
                dismiss();
            });

            reAdjustView();
        }
    }

    /**
     * Pads the decor view so the content sits inset from the window edges, then makes the window
     * full width and as tall as its content. For example, with a 16 px x-margin on a 1080 px wide
     * window, the content gets 1048 px.
     */
    private void reAdjustView() {
        //设置对话框布局内边距
        Window window = getDialog().getWindow();
        // If the dialog has no window, no padding or size is applied.
        if (window != null) {

            //设置DecorView的内边距，让内容框体偏移一些，就会出现边框效果
            int inset_x = getResources().getDimensionPixelSize(R.dimen.dialog_margin_x);
            int inset_y = getResources().getDimensionPixelSize(R.dimen.dialog_margin_y);
            window.getDecorView().setPadding(inset_x, inset_y, inset_x, inset_y);

            //设置Window大小
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

            // Writing the params back is what applies the new width and height to the window.
            window.setAttributes(lp);
        }
    }

    /**
     * onUserSelected fires on a row tap, onUserDelete fires before the row leaves the list, and
     * onUserNewAccount fires from the new-account button.
     */
    public interface AccountFuncCallback {
        void onUserSelected(int position, UserLogin user);

        void onUserDelete(int position, UserLogin user);

        void onUserNewAccount();
    }

    public class AccountListAdapter extends BaseQuickAdapter<UserLogin, BaseViewHolder> {
        AccountListAdapter(int layoutResId, List<UserLogin> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, UserLogin item) {
            // Registering the delete button sends its taps to onItemChildClick, not to
            // onSimpleItemClick.
            helper.setText(R.id.smContentView, item.getAccountNo());

            helper.addOnClickListener(R.id.swipe_menu_delete_btn);
        }
    }
}
