/*
 * Shows symptoms for one crowd, grouped by body part, in two lists: groups on the left and the
 * diseases of the chosen group on the right. initData reads the crowd id and body name that start
 * put in the intent. It takes diseases from diseaseMgt, or parses them from an asset file when
 * none are stored. It then splits them into per-crowd, common and initially shown lists, and
 * builds the group list. One touch listener, guideListClickListener, tells group taps from disease
 * taps by the clicked view id. A group tap refills mDList and refreshes the right list; a disease
 * tap opens SmartGuideResultActivity with that Disease.
 */
package com.dalvidex.ehealth_yz.ui.guide.v;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.dalvidex.ehealth_lib.EhApplication;
import com.dalvidex.ehealth_lib.adapter.recyclerview.BaseQuickAdapter;
import com.dalvidex.ehealth_lib.adapter.recyclerview.BaseViewHolder;
import com.dalvidex.ehealth_lib.adapter.recyclerview.listener.OnItemClickListener;
import com.dalvidex.ehealth_lib.mgt.DiseaseMgt;
import com.dalvidex.ehealth_lib.model.disease.Body;
import com.dalvidex.ehealth_lib.model.disease.Disease;
import com.dalvidex.ehealth_lib.util.FileUtil;
import com.dalvidex.ehealth_yz.R;
import com.dalvidex.ehealth_yz.ui.base.BaseListActivity;
import com.dalvidex.ehealth_yz.ui.guide.di.DaggerGuideComponent;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import javax.inject.Inject;

/**
 * 导诊列表
 */

public class SmartGuideListActivity extends BaseListActivity<SmartGuideListActivity.GuideListGroupAdapter, Body> {

    /**
     * Name of the fixed group at index 0; a tap at position 0 shows commonList instead of
     * filtering diseases by this name.
     */
    private static final String GROUP_FIRST_ITEM_NAME = "常见";
    @Inject
    DiseaseMgt diseaseMgt;

    private RecyclerView childRecyclerView;
    private GuideListChildAdapter childListAdapter;
    private String bodyName = "";
    /**
     * Stays -1 when the intent has no crowd extra; only diseases whose crowd id equals this value
     * are kept, so no match leaves every list empty.
     */
    private int crowdId = -1;
    /**
     * Index of the group whose name equals bodyName; stays 0 when none matches, so the list
     * scrolls to the first group while no group is marked selected.
     */
    private int selectedIndex = 0;
    /**
     * Every disease of the current crowd, the source that group taps filter by body name.
     */
    private List<Disease> genderDList;
    /**
     * Diseases of the current crowd whose isCommon flag is 1, shown for group 0.
     */
    private List<Disease> commonList;
    /**
     * Group 0 followed by the distinct body names of the crowd's diseases.
     */
    private List<Body> groupNameList;
    /**
     * Diseases shown in the right list; group taps clear and refill it before passing it to
     * setChildAdapterData again.
     */
    private List<Disease> mDList;

    /**
     * Puts both extras under the same keys that initData reads back.
     */
    public static void start(Context ctx, String bodyName, int crowdId) {
        Intent mIntent = new Intent(ctx, SmartGuideListActivity.class);
        mIntent.putExtra("disease_bodyName", bodyName);
        mIntent.putExtra("disease_crowdId", crowdId);
        ctx.startActivity(mIntent);
    }

    @Override
    protected String getTitleTx() {
        return "症状列表";
    }

    /**
     * Reads disease.txt from assets as UTF-8, parses it as a JSON array of Disease, adds the
     * result to diseaseMgt and returns the parsed list.
     */
    public List<Disease> reloadDiseaseData() {
        String vKey = FileUtil.readAssetsByName(this, "disease.txt", "UTF-8");
        List<Disease> mList = JSON.parseArray(vKey, Disease.class);
        diseaseMgt.addAll(mList);
        return mList;
    }

    @Override
    protected RecyclerView.OnItemTouchListener setItemListener() {
        return guideListClickListener;
    }

    @Override
    protected void bindSwipeView() {
        super.bindSwipeView();
        bindChildView();
    }

    /**
     * getListLayoutMgt builds a new LinearLayoutManager on each call; a RecyclerView rejects a
     * layout manager already attached to another one, so the child list cannot share the group
     * list's manager. The listener field is set at construction, so it is non-null here.
     */
    private void bindChildView() {
        childRecyclerView = (RecyclerView) findView(R.id.smart_guide_child_rv);
        childRecyclerView.setLayoutManager(getListLayoutMgt());
        childRecyclerView.setHasFixedSize(true);
        childRecyclerView.addOnItemTouchListener(setItemListener());
    }

    /**
     * Creates the child adapter on the first call and only swaps data on later calls; does nothing
     * if bindChildView has not run yet.
     */
    public void setChildAdapterData(List<Disease> dataList) {
        if (childRecyclerView != null) {
            if (childRecyclerView.getAdapter() == null) {
                childListAdapter = new GuideListChildAdapter(R.layout.view_item_smart_guide_child);
                childListAdapter.setNewData(dataList);
                childRecyclerView.setAdapter(childListAdapter);
            } else {
                childListAdapter.setNewData(dataList);
                childListAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * diseaseMgt stays null until the guide component injects this activity.
     */
    @Override
    protected void initInjector() {
        super.initInjector();
        DaggerGuideComponent.builder()
                .appComponent(((EhApplication) getApplication()).getAppComponent())
                .activityModule(super.getActivityModule())
                .build()
                .inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_smart_guide_list;
    }

    /**
     * Example: crowdId 1, bodyName "head", diseases A(crowd 1, head, common), B(crowd 1, chest)
     * and C(crowd 2, head) give genderDList [A, B], commonList [A], mDList [A], and groups [first
     * group, head, chest] with "head" selected.
     */
    @Override
    protected void initData() {
        if (getIntent().hasExtra("disease_bodyName"))
            bodyName = getIntent().getStringExtra("disease_bodyName");
        if (getIntent().hasExtra("disease_crowdId"))
            crowdId = getIntent().getIntExtra("disease_crowdId", -1);
        List<Disease> diseaseList = diseaseMgt.getAll();
        // A null or empty store triggers the asset reload.
        if (null == diseaseList || diseaseList.isEmpty()) {
            diseaseList = reloadDiseaseData();
        }
        genderDList = new ArrayList<>();
        commonList = new ArrayList<>();
        groupNameList = new ArrayList<>();
        mDList = new ArrayList<>();
        // Body names are merged as far as Body's equals and hashCode allow; the groups after index
        // 0 follow HashSet iteration order, not the order of the source data.
        HashSet<Body> bodys = new HashSet<>();
        for (int i = 0; i < diseaseList.size(); i++) {
            if (diseaseList.get(i).getCrowdId() == crowdId) {
                bodys.add(new Body(diseaseList.get(i).getBodyName()));
                genderDList.add(diseaseList.get(i));
                // With an empty bodyName no disease is added here, so the right list starts empty.
                if (!TextUtils.isEmpty(bodyName) && bodyName.equals(diseaseList.get(i).getBodyName()))
                    mDList.add(diseaseList.get(i));
                if (diseaseList.get(i).getIsCommon() == 1)
                    commonList.add(diseaseList.get(i));
            }
        }
        groupNameList.add(new Body(GROUP_FIRST_ITEM_NAME));
        groupNameList.addAll(bodys);
        // The loop stops at the first match, so at most one group starts selected.
        for (int i = 0; i < groupNameList.size(); i++) {
            if (groupNameList.get(i).getName().equals(bodyName)) {
                selectedIndex = i;
                groupNameList.get(i).setSelect(true);
                break;
            }
        }
        super.setAdapterData(groupNameList);
        ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(selectedIndex, 30);//使定位的item与顶部间隔30px
        listAdapter.notifyDataSetChanged();
        // Fills the right list with the diseases matching the body name passed in.
        setChildAdapterData(mDList);
    }

    @Override
    protected void onSingleClick(@NonNull View v) {
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void destroy() {
    }

    @Override
    public RecyclerView.LayoutManager getListLayoutMgt() {
        return new LinearLayoutManager(this);
    }

    @Override
    public GuideListGroupAdapter getListAdapter() {
        return new GuideListGroupAdapter(R.layout.view_item_smart_guide_group);
    }

    private RecyclerView.OnItemTouchListener guideListClickListener = new OnItemClickListener() {
        @Override
        public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
        }

        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            // The listener serves both item layouts, so the clicked view's id decides which list
            // was tapped.
            switch (view.getId()) {
                case R.id.smart_guide_item_group_tv:
                    String name = listAdapter.getItem(position).getName();
                    // Marks only the tapped group as selected; convert turns the flag into the
                    // TextView's selected state.
                    for (int i = 0; i < listAdapter.getData().size(); i++) {
                        listAdapter.getData().get(i).setSelect(position == i);
                    }
                    listAdapter.notifyDataSetChanged();
                    mDList.clear();
                    // Group 0 shows the common diseases; any other group keeps the crowd's
                    // diseases whose body name equals the group name exactly.
                    if (position == 0) {
                        mDList.addAll(commonList);
                    } else {
                        for (int i = 0; i < genderDList.size(); i++) {
                            if (genderDList.get(i).getBodyName().equals(name))
                                mDList.add(genderDList.get(i));
                        }
                    }
                    setChildAdapterData(mDList);
                    // The list contents were replaced, so the view goes back to the first item.
                    childRecyclerView.scrollToPosition(0);
                    break;
                case R.id.smart_guide_item_child_tv:
                    // SmartGuideResultActivity reads this Disease back as a serializable extra.
                    SmartGuideResultActivity.start(SmartGuideListActivity.this, childListAdapter.getItem(position));
                    break;
            }
        }
    };


    /**
     * Binds one group per row. Registering the text view as a child click target sends its taps to
     * onItemChildClick, where the group id is handled.
     */
    public class GuideListGroupAdapter extends BaseQuickAdapter<Body, BaseViewHolder> {

        GuideListGroupAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, Body item) {
            helper.setText(R.id.smart_guide_item_group_tv, item.getName());
            helper.addOnClickListener(R.id.smart_guide_item_group_tv);
            TextView tv = helper.getView(R.id.smart_guide_item_group_tv);
            tv.setSelected(item.isSelect());
        }
    }


    /**
     * Binds one disease name per row, with its text view registered so taps reach the child-id
     * case of onItemChildClick.
     */
    public class GuideListChildAdapter extends BaseQuickAdapter<Disease, BaseViewHolder> {

        GuideListChildAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, Disease item) {
            helper.setText(R.id.smart_guide_item_child_tv, item.getDiseaseName());
            helper.addOnClickListener(R.id.smart_guide_item_child_tv);
        }
    }

}
