/*
 * Shows a list of items in a dialog that slides up from the bottom, one text row per item taken
 * from toString(). Callers create it with newInstance and then chain setListener and
 * addFooterView. Later, bindView builds the RecyclerView from those stored settings in one pass.
 */
package com.dalvidex.ehealth.yz.ui.register.v.dialog;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dalvidex.ehealth.lib.adapter.recyclerview.BaseQuickAdapter;
import com.dalvidex.ehealth.lib.adapter.recyclerview.BaseViewHolder;
import com.dalvidex.ehealth.lib.adapter.recyclerview.listener.OnItemClickListener;
import com.dalvidex.ehealth.lib.base.BaseDialog;
import com.dalvidex.ehealth.yz.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部列表弹窗
 */
public class ListDialog<T> extends BaseDialog {
    private static final String TAG = "ListDialog";

    /**
     * Also creates the footer list that addFooterView appends to, so an instance made any other
     * way has no footer list.
     */
    public static<T> ListDialog newInstance(List<T> list){
        ListDialog dialog = new ListDialog();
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
    protected int getDialogStyle(){
        return R.style.BaseDialogStyle;
    }

    private List<T> list;
    private RecyclerView recyclerView;

    @Override
    protected void bindView(Bundle savedInstanceState){
        build(DialogType.bottom);
        setAnimations(R.style.AnimationSlide);
        bindSwipeView();
    }

    private OnItemClickListener listener;
    private ListDialog.ListAdapter adapter;
    private List<View> footViewList;

    private void bindSwipeView() {
        recyclerView = findViewById(R.id.swipe_target);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Fixed size tells RecyclerView that adapter changes do not alter its own dimensions.
        recyclerView.setHasFixedSize(true);
        adapter = new ListAdapter(R.layout.view_item_list, list);
        recyclerView.setAdapter(adapter);
        // The listener and footers are read only here, so any set after the view is built are not
        // applied.
        if (listener != null) recyclerView.addOnItemTouchListener(listener);
        for (View view : footViewList) {
            adapter.addFooterView(view);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Returns this so calls can be chained after newInstance.
     */
    public ListDialog<T> setListener(OnItemClickListener listener) {
        this.listener = listener;
        return this;
    }

    public ListDialog<T> addFooterView(View view){
        footViewList.add(view);
        return this;
    }

    public class ListAdapter extends BaseQuickAdapter<T, BaseViewHolder>{
        public ListAdapter(int layoutResId, List<T> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, T item) {
            // Rows show only toString(), so T decides the visible text.
            helper.setText(R.id.view_item_tx, item.toString());
        }
    }
}
