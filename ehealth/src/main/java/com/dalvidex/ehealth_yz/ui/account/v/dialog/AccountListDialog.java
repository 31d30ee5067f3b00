/*
 * Shows a dialog that lists saved logins, one row per UserLogin showing its account number, and
 * reports the user's choices to an AccountFuncCallback. newInstance stores the list and the
 * callback in fields, and bindSwipeView reads them to build the RecyclerView and its
 * AccountListAdapter. Picking a row, deleting one through its swipe-menu button, and asking for a
 * new account all go through the callback. The row and button handlers and the window resizing are
 * set up only when a callback was given.
 */
package com.dalvidex.ehealth_yz.ui.account.v.dialog;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.dalvidex.ehealth_lib.adapter.recyclerview.BaseQuickAdapter;
import com.dalvidex.ehealth_lib.adapter.recyclerview.BaseViewHolder;
import com.dalvidex.ehealth_lib.adapter.recyclerview.listener.OnItemClickListener;
import com.dalvidex.ehealth_lib.base.BaseDialog;
import com.dalvidex.ehealth_lib.model.account.UserLogin;
import com.dalvidex.ehealth_yz.R;

import java.util.List;

public class AccountListDialog extends BaseDialog {

    public static final String TAG = "AccountListDialog";

    private TextView newBtn;
    private TextView cancelBtn;
    private RecyclerView recyclerView;
    private AccountListAdapter accountAdapter;
    private AccountFuncCallback callback;
    private List<UserLogin> userList;

    /**
     * Both values have to be set before the dialog's views are bound, because bindSwipeView reads
     * them.
     */
    public static AccountListDialog newInstance(final List<UserLogin> users, final AccountFuncCallback callback) {
        final AccountListDialog fragment = new AccountListDialog();
        fragment.callback = callback;
        fragment.userList = users;
        return fragment;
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
    protected void bindView(Bundle savedInstanceState) {
        super.bindView(savedInstanceState);

        bindSwipeView();
    }

    private void bindSwipeView() {

        // Tapping the outer layout closes the dialog whether or not a callback was given.
        findViewById(R.id.dialog_user_account_ll)
                .setOnClickListener(v -> dismiss());

        recyclerView = (RecyclerView) findViewById(R.id.swipe_target);
        recyclerView.setBackgroundColor(getResources().getColor(R.color.white));
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        accountAdapter = new AccountListAdapter(R.layout.view_item_account_swipe, userList);
        recyclerView.setAdapter(accountAdapter);
        // Without a callback, the list is still shown, but no row or button is wired and the
        // window keeps its default size.
        if (callback != null) {
            recyclerView.addOnItemTouchListener(new OnItemClickListener() {
                @Override
                public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The item is reported before the dialog is dismissed, while the position
                    // still indexes the adapter's data.
                    callback.onUserSelected(position, accountAdapter.getItem(position));
                    dismiss();
                }

                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    switch (view.getId()) {
                        case R.id.swipe_menu_delete_btn:
                            // The callback receives the item before it is removed from the
                            // adapter, because after removal the same position would refer to a
                            // different row or to none.
                            callback.onUserDelete(position, accountAdapter.getItem(position));
                            accountAdapter.remove(position);
                            accountAdapter.notifyItemRemoved(position);
                            break;
                    }
                }
            });

            // The view with id dialog_user_account_cancel_btn only closes the dialog. The view
            // with id dialog_user_account_new_btn asks the callback for a new account and then
            // closes it.
            newBtn = (TextView) findViewById(R.id.dialog_user_account_cancel_btn);
            newBtn.setOnClickListener(v -> dismiss());

            cancelBtn = (TextView) findViewById(R.id.dialog_user_account_new_btn);
            cancelBtn.setOnClickListener(v -> {
                callback.onUserNewAccount();
                dismiss();
            });

            reAdjustView();
        }
    }

    private void reAdjustView() {
        final Window window = getDialog().getWindow();
        if (window != null) {
            // Pads the decor view by the configured margins on each side and stretches the window
            // to full width and content height, so the dialog sits inset from the screen edges.
            final int mx = getResources().getDimensionPixelSize(R.dimen.dialog_margin_x);
            final int my = getResources().getDimensionPixelSize(R.dimen.dialog_margin_y);
            window.getDecorView().setPadding(mx, my, mx, my);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
        }
    }

    public interface AccountFuncCallback {
        void onUserDelete(final int position, final UserLogin user);

        void onUserSelected(final int position, final UserLogin user);

        void onUserNewAccount();
    }

    public class AccountListAdapter extends BaseQuickAdapter<UserLogin, BaseViewHolder> {

        AccountListAdapter(int layoutResId, List<UserLogin> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, UserLogin item) {

            helper.setText(R.id.smContentView, item.getAccountNo());
            // Registers the delete button for child clicks, which the dialog handles in
            // onItemChildClick.
            helper.addOnClickListener(R.id.swipe_menu_delete_btn);
        }
    }
}
