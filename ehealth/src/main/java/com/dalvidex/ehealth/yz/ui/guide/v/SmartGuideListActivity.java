/*
 * Lists diseases for one crowd id in two lists: a group list of body parts and a child list of the
 * diseases in the selected group. initData loads the disease records, keeps those whose crowdId
 * matches the intent extra, and builds the group names behind a leading common group; the child
 * list starts with the diseases of the body name passed in. One click listener serves both lists,
 * telling them apart by the clicked view id, and a disease click opens SmartGuideResultActivity.
 * initData relies on diseaseMgt, which initInjector fills.
 */
package com.dalvidex.ehealth.yz.ui.guide.v;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.dalvidex.ehealth.lib.EhApplication;
import com.dalvidex.ehealth.lib.adapter.recyclerview.BaseQuickAdapter;
import com.dalvidex.ehealth.lib.adapter.recyclerview.BaseViewHolder;
import com.dalvidex.ehealth.lib.adapter.recyclerview.listener.OnItemClickListener;
import com.dalvidex.ehealth.lib.mgt.DiseaseMgt;
import com.dalvidex.ehealth.lib.model.disease.Body;
import com.dalvidex.ehealth.lib.model.disease.Disease;
import com.dalvidex.ehealth.lib.util.FileUtil;
import com.dalvidex.ehealth.yz.R;
import com.dalvidex.ehealth.yz.ui.base.BaseListActivity;
import com.dalvidex.ehealth.yz.ui.guide.di.DaggerGuideComponent;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import javax.inject.Inject;

public class SmartGuideListActivity extends BaseListActivity<SmartGuideListActivity.GuideListGroupAdapter, Body> {

    @Inject
    DiseaseMgt diseaseMgt;

    private RecyclerView childRecyclerView;

    private GuideListChildAdapter childListAdapter;

    /**
     * Label of group 0; clicking it shows commonList instead of filtering by body name.
     */
    private static final String GROUP_FIRST_ITEM_NAME = "常见";
    private String bodyName = "";
    private int crowdId = -1;
    private List<Disease> mDList;
    private List<Disease> commonList;
    private List<Disease> genderDList;
    private int selectedIndex = 0;
    private List<Body> groupNameList;

    @Override
    public RecyclerView.LayoutManager getListLayoutMgt() {
        return new LinearLayoutManager(this);
    }

    @Override
    public GuideListGroupAdapter getListAdapter() {
        return new GuideListGroupAdapter(R.layout.view_item_smart_guide_group);
    }

    /**
     * The extra keys must match those read in initData; crowdId is compared with each Disease's
     * getCrowdId.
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
     * Fallback when DiseaseMgt holds nothing: parses the bundled disease.txt asset as a JSON array
     * of Disease and stores the result in diseaseMgt before returning it.
     */
    public List<Disease> reloadDiseaseData() {
        String diseaseData = FileUtil.readAssetsByName(this, "disease.txt", "UTF-8");
        List<Disease> diseaseList = JSON.parseArray(diseaseData, Disease.class);
        diseaseMgt.addAll(diseaseList);
        return diseaseList;
    }

    private RecyclerView.OnItemTouchListener guideListClickListener = new OnItemClickListener() {
        @Override
        public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

        }

        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            switch (view.getId()){
                case R.id.smart_guide_item_group_tv:
                    // Only the clicked group is marked selected before the group list is redrawn.
                    // mDList is then rebuilt from scratch, taking commonList for position 0, or
                    // otherwise every genderDList entry whose body name equals the group name.
                    String groupName = listAdapter.getItem(position).getName();
                    for(int i = 0; i< listAdapter.getData().size(); i++){
                        listAdapter.getData().get(i).setSelect(position == i);
                    }
                    listAdapter.notifyDataSetChanged();
                    mDList.clear();
                    if(position==0){
                        mDList.addAll(commonList);
                    }else{
                        for(int i= 0; i< genderDList.size(); i++){
                            if(genderDList.get(i).getBodyName().equals(groupName)){
                                mDList.add(genderDList.get(i));
                            }
                        }
                    }
                    setChildAdapterData(mDList);
                    // Returns the child list to the top so the new group does not open at the old
                    // scroll offset.
                    childRecyclerView.scrollToPosition(0);
                    break;
                case R.id.smart_guide_item_child_tv:
                    // Here position indexes the child list, so the item is read from
                    // childListAdapter, not listAdapter.
                    SmartGuideResultActivity.start(SmartGuideListActivity.this, childListAdapter.getItem(position));
                    break;
            }
        }
    };

    @Override
    protected RecyclerView.OnItemTouchListener setItemListener() {
        return guideListClickListener;
    }

    @Override
    protected void bindSwipeView() {
        super.bindSwipeView();
        // Also attaches the shared click listener to the child list, so both lists report clicks
        // to guideListClickListener.
        bindChildView();
    }

    private void bindChildView() {
        childRecyclerView = findView(R.id.smart_guide_child_rv);
        childRecyclerView.setLayoutManager(getListLayoutMgt());
        childRecyclerView.setHasFixedSize(true);
        childRecyclerView.addOnItemTouchListener(setItemListener());
    }

    @Override
    public void onLoadMore() {

    }

    /**
     * The first call creates the child adapter and attaches it; later calls only replace its data
     * and notify. Nothing happens while childRecyclerView is still null.
     */
    public void setChildAdapterData(List<Disease> dataList) {
        if (null != childRecyclerView) {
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


    @Override
    protected void initInjector() {
        super.initInjector();

        // Builds a GuideComponent from the application's AppComponent and this activity's
        // ActivityModule, then fills diseaseMgt.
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

    @Override
    protected void initData() {
        if (getIntent().hasExtra("disease_bodyName")) {
            bodyName = getIntent().getStringExtra("disease_bodyName");
        }
        if (getIntent().hasExtra("disease_crowdId")) {
            crowdId = getIntent().getIntExtra("disease_crowdId", -1);
        }

        List<Disease> diseaseList = diseaseMgt.getAll();
        if (diseaseList == null || diseaseList.isEmpty()) {
            diseaseList = reloadDiseaseData();
        }
        genderDList = new ArrayList<>();
        commonList = new ArrayList<>();
        groupNameList = new ArrayList<>();
        mDList = new ArrayList<>();
        // A HashSet keeps one group per body name, as far as Body's equals and hashCode allow, but
        // its iteration order is unspecified, so the groups after the first are not in file order.
        HashSet<Body> filterSet = new HashSet<>();
        // Example with crowdId 1 and bodyName A: records (crowd 1, A, common), (crowd 1, B, not
        // common) and (crowd 2, A, common). The first two fill genderDList and give groups A and
        // B, the first alone fills commonList and mDList, and the crowd 2 record is ignored.
        for (int i = 0; i < diseaseList.size(); i++) {
            if (diseaseList.get(i).getCrowdId() == crowdId) {
                filterSet.add(new Body(diseaseList.get(i).getBodyName()));
                genderDList.add(diseaseList.get(i));
                if(!TextUtils.isEmpty(bodyName) && bodyName.equals(diseaseList.get(i).getBodyName())) {
                    mDList.add(diseaseList.get(i));
                }
                if(diseaseList.get(i).getIsCommon() ==1){
                    commonList.add(diseaseList.get(i));
                }
            }
        }
        groupNameList.add(new Body(GROUP_FIRST_ITEM_NAME));
        groupNameList.addAll(filterSet);

        // Selects the first group named like bodyName. If none matches, no disease had that body
        // name, so mDList is empty and selectedIndex stays 0 with no group marked.
        for (int i = 0; i < groupNameList.size(); i++) {
            if (groupNameList.get(i).getName().equals(bodyName)) {
                selectedIndex = i;
                groupNameList.get(i).setSelect(true);
                break;
            }
        }

        // The offset of 30 is in pixels and keeps the selected group a little below the top edge.
        super.setAdapterData(groupNameList);
        ((LinearLayoutManager)recyclerView.getLayoutManager()).scrollToPositionWithOffset(selectedIndex, 30);

        listAdapter.notifyDataSetChanged();
        setChildAdapterData(mDList);
    }


    @Override
    protected void onSingleClick(@NonNull View v) {

    }

    @Override
    public void destroy() {

    }

    public class GuideListGroupAdapter extends BaseQuickAdapter<Body , BaseViewHolder> {

        GuideListGroupAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, Body item) {
            helper.setText(R.id.smart_guide_item_group_tv, item.getName());
            helper.addOnClickListener(R.id.smart_guide_item_group_tv);
            TextView nameTv = helper.getView(R.id.smart_guide_item_group_tv);
            nameTv.setSelected(item.isSelect());
        }
    }

    public class GuideListChildAdapter extends BaseQuickAdapter<Disease , BaseViewHolder> {

        GuideListChildAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, Disease item) {
            // Registering the child click makes a disease tap arrive as
            // R.id.smart_guide_item_child_tv in the shared listener.
            helper.setText(R.id.smart_guide_item_child_tv, item.getDiseaseName());
            helper.addOnClickListener(R.id.smart_guide_item_child_tv);
        }
    }

}
