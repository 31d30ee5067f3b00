/*
 * Lists the diabetes follow-ups handed over by start. initData reads the list from the "data"
 * extra into the adapter. Each row shows three fields of an entry, and a tap opens
 * TNBFollowDetailActivity for that entry. Nothing is fetched here: refresh and load-more are
 * empty, so the list stays as it was at launch.
 */
package com.dalvidex.ehealth_yz.ui.health.v.follow;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dalvidex.ehealth_lib.adapter.recyclerview.BaseQuickAdapter;
import com.dalvidex.ehealth_lib.adapter.recyclerview.BaseViewHolder;
import com.dalvidex.ehealth_lib.adapter.recyclerview.listener.OnItemClickListener;
import com.dalvidex.ehealth_lib.model.health.follow.TNBFollow;
import com.dalvidex.ehealth_lib.view.recyclerview.itemdecoration.ItemDecorationV1;
import com.dalvidex.ehealth_yz.R;
import com.dalvidex.ehealth_yz.ui.base.BaseListActivity;

import java.io.Serializable;
import java.util.List;

public class TNBFollowListActivity extends BaseListActivity<TNBFollowListActivity.FollowAdapter,TNBFollow> {

    /**
     * The list is cast to Serializable, so it must be a serializable implementation such as
     * ArrayList, or the cast throws. initData reads it back under the same "data" key.
     */
    public static void start(Activity act, List<TNBFollow>  tnbFollowList){
        Intent intent = new Intent(act, TNBFollowListActivity.class);
        intent.putExtra("data",(Serializable)tnbFollowList);
        act.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_health_disease;
    }

    @Override
    protected String getTitleTx() {
        setTitleInCenter();
        return "糖尿病随访";
    }

    @Override
    protected void bindSwipeView() {
        super.bindSwipeView();
        //添加分割线
        int blank = getResources().getDimensionPixelSize(R.dimen.normal_blank);
        // Adds ItemDecorationV1 built with 1 and the normal_blank pixel size. The same size is
        // then used as top padding only.
        recyclerView.addItemDecoration(new ItemDecorationV1(1,blank));
        //设置内边距
        recyclerView.setPadding(0, blank, 0, 0);
    }

    @Override
    protected void initData() {
        // This is an unchecked cast. A missing extra gives null, which is passed to setAdapterData
        // as is.
        List<TNBFollow> tnbFollowList = (List<TNBFollow>)getIntent().getSerializableExtra("data");
        setAdapterData(tnbFollowList);
    }

    @Override
    protected RecyclerView.OnItemTouchListener setItemListener() {
        return new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes listAdapter's data, and that element is handed to the
                // detail screen's start method.
                TNBFollow follow = listAdapter.getData().get(position);

               TNBFollowDetailActivity.start(TNBFollowListActivity.this,follow);
            }
        };
    }

    /**
     * Left empty because the data comes only with the launch intent, so there is nothing to reload
     * or page in.
     */
    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void destroy() {

    }

    @Override
    protected void onSingleClick(@NonNull View v) {

    }

    @Override
    public RecyclerView.LayoutManager getListLayoutMgt() {
        // Uses the default vertical orientation.
        return new LinearLayoutManager(this);
    }

    @Override
    public FollowAdapter getListAdapter() {
        return new FollowAdapter(R.layout.view_item_follow);
    }


    class FollowAdapter extends BaseQuickAdapter<TNBFollow,BaseViewHolder>{

        FollowAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, TNBFollow item) {
            // getTx1, getTx2 and getTx3 fill the id, date and type text views, in that order.
            helper.setText(R.id.item_follow_id_tx, item.getTx1());
            helper.setText(R.id.item_follow_date_tx, item.getTx2());
            helper.setText(R.id.item_follow_type_tx, item.getTx3());

        }
    }
}
