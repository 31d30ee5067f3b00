/*
 * Bottom sheet that lists items in a vertical RecyclerView, each row showing its item's toString
 * text. Callers create it with newInstance and may then chain setListener and addFooterView. Both
 * calls only store values, which bindSwipeView applies once when the view binds, so calls made
 * after that do not change the shown list.
 */
package com.dalvidex.ehealth_yz.ui.register.v.dialog;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dalvidex.ehealth_lib.adapter.recyclerview.BaseQuickAdapter;
import com.dalvidex.ehealth_lib.adapter.recyclerview.BaseViewHolder;
import com.dalvidex.ehealth_lib.adapter.recyclerview.listener.OnItemClickListener;
import com.dalvidex.ehealth_lib.base.BaseDialog;
import com.dalvidex.ehealth_yz.R;

import java.util.ArrayList;
import java.util.List;

public class ListDialog<T> extends BaseDialog {

    private static final String TAG = "ListDialog";

    private RecyclerView recyclerView;

    private OnItemClickListener listener;

    private List<T> list;
    private ListAdapter adapter;
    private List<View> footViewList;

    /**
     * The footer list is created only here, so addFooterView works only on instances built by this
     * factory.
     */
    public static <T> ListDialog newInstance(final List<T> list) {

        ListDialog dialog = new ListDialog<T>();
        dialog.footViewList = new ArrayList<>();
        dialog.list = list;

        return dialog;
    }

    @Override
    protected String getDialogTag() {
        return TAG;
    }

    @Override
    protected int getDialogLayout() {
        return R.layout.dialog_list;
    }

    @Override
    protected int getDialogStyle() {
        return R.style.BaseDialogStyle;
    }

    @Override
    protected void bindView(final Bundle savedInstanceState) {

        this.build(DialogType.bottom);
        this.setAnimations(R.style.AnimationSlide);

        bindSwipeView();

    }

    private void bindSwipeView() {

        recyclerView = (RecyclerView) findViewById(R.id.swipe_target);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setHasFixedSize(true);

        adapter = new ListAdapter(R.layout.view_item_list, list);
        recyclerView.setAdapter(adapter);
        // The click listener is attached as an item touch listener; with none set, the rows do not
        // react to taps.
        if (listener != null) {
            recyclerView.addOnItemTouchListener(listener);
        }
        // Footers are added in the order they were passed to addFooterView.
        for (View footView : footViewList) {
            adapter.addFooterView(footView);
        }
        adapter.notifyDataSetChanged();

    }

    public class ListAdapter extends BaseQuickAdapter<T, BaseViewHolder> {

        public ListAdapter(int layoutResId, List<T> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, T item) {

            // The shown text is whatever the item's toString returns, so the item type decides
            // what each row reads.
            helper.setText(R.id.view_item_tx, item.toString());

        }

    }

    public ListDialog<T> setListener(final OnItemClickListener listener) {

        this.listener = listener;

        return this;
    }

    public ListDialog<T> addFooterView(final View view) {

        footViewList.add(view);

        return this;
    }

}
