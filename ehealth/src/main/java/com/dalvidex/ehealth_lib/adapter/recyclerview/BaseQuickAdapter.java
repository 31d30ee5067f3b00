/*
 * Maps a data list onto RecyclerView rows, with at most one header row, one footer row and one
 * empty-state row around the data. getItemCount and getItemViewType derive the row layout from the
 * list and the three containers; onCreateViewHolder hands out the containers themselves for
 * special rows and inflated layouts for data rows, and onBindViewHolder passes each data row to
 * convert. toDataPosition turns list positions back into data positions for clicks and for expand
 * and collapse, which splice sub-items into the same list.
 */
package com.dalvidex.ehealth_lib.adapter.recyclerview;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.dalvidex.ehealth_lib.adapter.recyclerview.entity.IExpandable;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView 通用适配器：数据行由 convert 绑定；可加头部、尾部（各一个纵向容器）与空数据视图；
 * 可展开的数据项（IExpandable）可展开/收起子项；网格布局时按 SpanSizeLookup 决定占列数。
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    /**
     * View-type codes for the special rows; a data item whose type equals one of them would be
     * drawn as that special row.
     */
    public static final int HEADER_VIEW = 0x00000111;
    public static final int FOOTER_VIEW = 0x00000333;
    public static final int EMPTY_VIEW = 0x00000555;

    public interface SpanSizeLookup {
        int getSpanSize(GridLayoutManager gridLayoutManager, int position);
    }

    protected int mLayoutResId;
    /**
     * The caller's list is kept by reference, so add, remove, expand and collapse change it too.
     */
    protected List<T> mData;
    /**
     * Each container is one view that becomes one whole row, so all header views share a single
     * row.
     */
    private LinearLayout mHeaderLayout;
    private LinearLayout mFooterLayout;
    private FrameLayout mEmptyLayout;
    /**
     * When true, the header (or footer) stays visible while the empty view is shown; otherwise it
     * is hidden.
     */
    private boolean headerWithEmpty;
    private boolean footerWithEmpty;
    private SpanSizeLookup mSpanSizeLookup;

    public BaseQuickAdapter(@LayoutRes int layoutResId) {
        this(layoutResId, null);
    }

    public BaseQuickAdapter(List<T> data) {
        this(0, data);
    }

    public BaseQuickAdapter(@LayoutRes int layoutResId, List<T> data) {
        this.mData = data == null ? new ArrayList<>() : data;
        this.mLayoutResId = layoutResId;
    }

    protected abstract void convert(K helper, T item);

    public void setNewData(List<T> data) {
        this.mData = data == null ? new ArrayList<>() : data;
        notifyDataSetChanged();
    }

    public void addData(T data) {
        mData.add(data);
        notifyDataSetChanged();
    }

    /**
     * Out-of-range positions are ignored without notifying.
     */
    public void remove(int position) {
        if (position >= 0 && position < mData.size()) {
            mData.remove(position);
            notifyDataSetChanged();
        }
    }

    public void addData(List<T> newData) {
        mData.addAll(newData);
        notifyDataSetChanged();
    }

    @NonNull
    public List<T> getData() {
        return mData;
    }

    /**
     * Returns null outside the list, including for the -1 that toDataPosition gives for non-data
     * rows.
     */
    public T getItem(int position) {
        return position >= 0 && position < mData.size() ? mData.get(position) : null;
    }

    public void loadMoreComplete() {
        notifyDataSetChanged();
    }

    // ---- header / footer / empty ----

    public LinearLayout getHeaderLayout() {
        return mHeaderLayout;
    }

    public int getHeaderLayoutCount() {
        return mHeaderLayout == null || mHeaderLayout.getChildCount() == 0 ? 0 : 1;
    }

    public int getFooterLayoutCount() {
        return mFooterLayout == null || mFooterLayout.getChildCount() == 0 ? 0 : 1;
    }

    public void addHeaderView(View header) {
        addHeaderView(header, -1, LinearLayout.VERTICAL);
    }

    /**
     * 头部容器按 orientation 排列（横向列表用 HORIZONTAL），header 插在 index 处（-1 为末尾）
     */
    public void addHeaderView(View header, int index, int orientation) {
        // orientation takes effect only when the container is first created; later calls keep the
        // first orientation.
        if (mHeaderLayout == null) {
            mHeaderLayout = new LinearLayout(header.getContext());
            mHeaderLayout.setOrientation(orientation);
            mHeaderLayout.setLayoutParams(orientation == LinearLayout.VERTICAL
                    ? new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    : new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // Out-of-range indexes append: with 2 views, index 5 or -1 becomes 2.
        if (index < 0 || index > mHeaderLayout.getChildCount()) {
            index = mHeaderLayout.getChildCount();
        }
        mHeaderLayout.addView(header, index);
        notifyDataSetChanged();
    }

    public void removeHeaderView(View header) {
        if (mHeaderLayout != null) {
            mHeaderLayout.removeView(header);
            notifyDataSetChanged();
        }
    }

    public void addFooterView(View footer) {
        if (mFooterLayout == null) {
            mFooterLayout = new LinearLayout(footer.getContext());
            mFooterLayout.setOrientation(LinearLayout.VERTICAL);
            mFooterLayout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        mFooterLayout.addView(footer);
        notifyDataSetChanged();
    }

    public void setEmptyView(View emptyView) {
        if (mEmptyLayout == null) {
            mEmptyLayout = new FrameLayout(emptyView.getContext());
            mEmptyLayout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        mEmptyLayout.removeAllViews();
        // A view can have only one parent, so it is taken out of any previous one before being
        // added.
        if (emptyView.getParent() instanceof ViewGroup) {
            ((ViewGroup) emptyView.getParent()).removeView(emptyView);
        }
        mEmptyLayout.addView(emptyView);
        notifyDataSetChanged();
    }

    /**
     * No refresh is triggered; the flags apply the next time rows are counted.
     */
    public void setHeaderFooterEmpty(boolean isHeadAndEmpty, boolean isFootAndEmpty) {
        headerWithEmpty = isHeadAndEmpty;
        footerWithEmpty = isFootAndEmpty;
    }

    /**
     * The empty row appears only when an empty view was set and the data list is empty.
     */
    private boolean showEmpty() {
        return mEmptyLayout != null && mData.isEmpty();
    }

    private int headerCount() {
        return showEmpty() && !headerWithEmpty ? 0 : getHeaderLayoutCount();
    }

    private int footerCount() {
        return showEmpty() && !footerWithEmpty ? 0 : getFooterLayoutCount();
    }

    @Override
    public int getItemCount() {
        // Example: header present, empty view set, no data, headerWithEmpty false, footer present
        // and footerWithEmpty true gives 0 + 1 + 1 = 2 rows.
        int body = showEmpty() ? 1 : mData.size();
        return headerCount() + body + footerCount();
    }

    @Override
    public int getItemViewType(int position) {
        int header = headerCount();
        if (position < header) {
            return HEADER_VIEW;
        }
        // Example with a header, three items and a footer: position 0 is the header, 1 to 3 map to
        // data 0 to 2, and 4 is the footer.
        int pos = position - header;
        if (showEmpty()) {
            return pos == 0 ? EMPTY_VIEW : FOOTER_VIEW;
        }
        if (pos < mData.size()) {
            return getDefItemViewType(pos);
        }
        return FOOTER_VIEW;
    }

    protected int getDefItemViewType(int position) {
        return 0;
    }

    protected K onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createBaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(mLayoutResId, parent, false));
    }

    /**
     * Unchecked: subclasses whose K is a subclass of BaseViewHolder must override this, or code
     * typed on K gets a ClassCastException when it receives the holder.
     */
    @SuppressWarnings("unchecked")
    protected K createBaseViewHolder(View view) {
        return (K) new BaseViewHolder(view);
    }

    @NonNull
    @Override
    public K onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Special rows reuse the single container view instead of inflating, so each container can
        // sit in only one holder at a time.
        switch (viewType) {
            case HEADER_VIEW:
                return createBaseViewHolder(detach(mHeaderLayout));
            case FOOTER_VIEW:
                return createBaseViewHolder(detach(mFooterLayout));
            case EMPTY_VIEW:
                return createBaseViewHolder(detach(mEmptyLayout));
            default:
                return onCreateDefViewHolder(parent, viewType);
        }
    }

    /**
     * Removes the container from the parent it had under an earlier holder, since adding a view
     * that still has a parent throws.
     */
    private static View detach(View v) {
        if (v.getParent() instanceof ViewGroup) {
            ((ViewGroup) v.getParent()).removeView(v);
        }
        return v;
    }

    @Override
    public void onBindViewHolder(@NonNull K holder, int position) {
        switch (holder.getItemViewType()) {
            case HEADER_VIEW:
            case FOOTER_VIEW:
            case EMPTY_VIEW:
                break;
            default:
                // The list position minus the visible header row gives the data index.
                convert(holder, mData.get(position - headerCount()));
        }
    }

    /**
     * 列表位置（含头部）对应的数据位置，非数据行返回 -1
     */
    public int toDataPosition(int adapterPosition) {
        // Examples with a header row: adapter position 3 gives 2, 0 gives -1, and NO_POSITION (-1)
        // gives -1; in the empty state every position gives -1.
        int pos = adapterPosition - headerCount();
        return showEmpty() || pos < 0 || pos >= mData.size() ? -1 : pos;
    }

    public void setSpanSizeLookup(SpanSizeLookup spanSizeLookup) {
        this.mSpanSizeLookup = spanSizeLookup;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // The lookup is installed only if a GridLayoutManager is already set when the adapter is
        // attached.
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) manager;
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int type = getItemViewType(position);
                    if (type == HEADER_VIEW || type == FOOTER_VIEW || type == EMPTY_VIEW) {
                        return grid.getSpanCount();
                    }
                    // Special rows take the full width; the custom lookup receives the data
                    // position, and without one each data row takes one column.
                    return mSpanSizeLookup == null ? 1 : mSpanSizeLookup.getSpanSize(grid, position - headerCount());
                }
            });
        }
    }

    // ---- expandable items ----

    @SuppressWarnings("unchecked")
    public int expand(int position) {
        // position is a list position; non-data rows give -1, getItem turns that into null, and
        // the method returns 0.
        int dataPos = toDataPosition(position);
        T item = getItem(dataPos);
        if (!(item instanceof IExpandable)) {
            return 0;
        }
        IExpandable<T> expandable = (IExpandable<T>) item;
        int count = 0;
        if (!expandable.isExpanded()) {
            List<T> sub = expandable.getSubItems();
            if (sub != null) {
                // Sub-items go right after the parent and become ordinary rows: a parent at data 2
                // with three sub-items puts them at 3, 4 and 5.
                mData.addAll(dataPos + 1, sub);
                count = sub.size();
            }
            expandable.setExpanded(true);
        }
        notifyDataSetChanged();
        return count;
    }

    @SuppressWarnings("unchecked")
    public int collapse(int position) {
        int dataPos = toDataPosition(position);
        T item = getItem(dataPos);
        if (!(item instanceof IExpandable)) {
            return 0;
        }
        IExpandable<T> expandable = (IExpandable<T>) item;
        int count = 0;
        if (expandable.isExpanded()) {
            List<T> sub = expandable.getSubItems();
            if (sub != null) {
                count = sub.size();
                // Relies on the sub-items still directly following the parent as expand put them;
                // the end is clamped to the list size, so with the parent at 2, three sub-items
                // and five items, indices 3 and 4 are removed.
                mData.subList(dataPos + 1, Math.min(mData.size(), dataPos + 1 + count)).clear();
            }
            expandable.setExpanded(false);
        }
        notifyDataSetChanged();
        return count;
    }
}
