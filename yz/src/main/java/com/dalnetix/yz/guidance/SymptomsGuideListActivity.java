/*
 * Shows a two-pane symptom picker: the left pane lists the "常见" group followed by every body part
 * found among diseases for the passed crowd, and the right pane lists the diseases for the chosen
 * group. The activity owns all lists and passes them by reference to GroupAdapter and
 * ChildAdapter, so each adapter only needs a notify call after the lists change. A left tap goes
 * through GroupAdapter.setSelect to refreshChild, which rebuilds the right list. A right tap hands
 * the chosen Disease to the static callback that start() stored.
 */
package com.dalnetix.yz.guidance;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnetix.yz.R;
import com.dalnetix.yz.guidance.adapter.ChildAdapter;
import com.dalnetix.yz.guidance.adapter.GroupAdapter;
import com.dalnetix.yz.util.TitlebarView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * 自诊引导的症状列表
 */
public class SymptomsGuideListActivity extends AppCompatActivity {
    /**
     * Label of group index 0, which refreshChild treats as the common-disease group no matter what
     * the name is.
     */
    private static final String GRUOP_FIRST_ITEM_NAME = "常见";
    private String bodyName = "";//传过来的部位名称
    private int crowdId = -1;//传过来的人群

    /**
     * Static so it can cross the Intent boundary; start() sets it only when non-null, and it is
     * cleared when the screen finishes, not when a rotation recreates it.
     */
    private static SymptomsGuideFragment.OnItemCallBack onItemCallBack;

    private RecyclerView groupRv;
    private RecyclerView childRv;

    private GroupAdapter groupAdapter;
    private ChildAdapter childAdapter;

    private List<Disease> diseaseList = new ArrayList<>();//全部疾病列表
    private List<Disease> genderDList = new ArrayList<>();//性别疾病列表
    private HashSet<String> filterSet = new HashSet<>();//过滤重复的集合

    private List<Disease> commonList = new ArrayList<>();//常见疾病列表
    private List<String> groupNameList = new ArrayList<>();//左侧名字列表

    private List<Disease> mDList = new ArrayList<>();//右侧列表

    /**
     * Launches this screen with the body part to preselect and the crowd to filter by. A null
     * callback keeps whatever callback an earlier call stored.
     */
    public static void start(Activity activity, String bodyName, int crowdId, SymptomsGuideFragment.OnItemCallBack onItemCallBack) {
        Intent intent = new Intent(activity, SymptomsGuideListActivity.class);
        intent.putExtra("bodyName", bodyName);
        intent.putExtra("crowdId", crowdId);
        if (onItemCallBack != null) {
            SymptomsGuideListActivity.onItemCallBack = onItemCallBack;
        }
        activity.startActivityForResult(intent, activity.hashCode() % 65000);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_symtomsguidelist);
        showBack();
        init();
        if (getIntent().hasExtra("bodyName")) {
            bodyName = getIntent().getStringExtra("bodyName");
        }
        if (getIntent().hasExtra("crowdId")) {
            crowdId = getIntent().getIntExtra("crowdId", -1);
        }

        groupRv = findViewById(R.id.group_recyclerView);
        childRv = findViewById(R.id.child_recyclerView);

        // Both adapters hold these same list objects, so later changes to groupNameList and mDList
        // are visible to them without being passed in again.
        groupAdapter = new GroupAdapter(groupNameList);
        childAdapter = new ChildAdapter(mDList);

        //点击某个分组
        groupAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // This local shadows the bodyName field and holds the tapped group's label.
                String bodyName = groupNameList.get(position);
                //根据名字刷新列表
                refreshChild(position, bodyName);
            }
        });

        //点击某个需要回传的children
        childAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A missing callback fails loudly on the first tap instead of dropping the
                // selection.
                if (onItemCallBack == null) {
                    throw new RuntimeException("请用 SymptomsGuideFragment.newInstance，或者设置 SymptomsGuideFragment.onItemCallBack");
                }
                onItemCallBack.onCallback(SymptomsGuideListActivity.this, mDList.get(position));
            }
        });

        groupRv.setLayoutManager(new LinearLayoutManager(this));
        childRv.setLayoutManager(new LinearLayoutManager(this));

        groupRv.setAdapter(groupAdapter);
        childRv.setAdapter(childAdapter);

        // Runs last, after both adapters and their listeners exist, since it selects a group
        // through the adapter.
        initSymptomsData();
    }

    /**
     * Shows the action bar up arrow without the app icon; onOptionsItemSelected handles its tap.
     */
    public void showBack() {
        ActionBar bar = getSupportActionBar();
        if (bar != null) {
            bar.setDisplayHomeAsUpEnabled(true);
            bar.setDisplayShowHomeEnabled(false);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                this.finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * 初始化数据
     */
    private void initSymptomsData() {
        // Fills diseaseList with every disease. The loop below keeps only those whose crowd id
        // equals the passed one, and with no crowdId extra that id is -1.
        DbHelper.newInstance(this).findAllDisease(diseaseList);
        //按人群筛选疾病
        for (int i = 0; i < diseaseList.size(); i++) {
            if (diseaseList.get(i).getCrowdId() == crowdId) {
                // The HashSet drops duplicate body names, so each body part appears once, in hash
                // order rather than database order.
                filterSet.add(diseaseList.get(i).getBodyName());//过滤部位名字
                genderDList.add(diseaseList.get(i));
                if (diseaseList.get(i).getIsCommon() == 1) {
                    commonList.add(diseaseList.get(i));
                }
            }
        }
        // The fixed "常见" entry always sits at index 0, ahead of the body parts. For example, crowd
        // diseases on "head" and "chest" give ["常见", then head and chest in set order].
        groupNameList.add(GRUOP_FIRST_ITEM_NAME);
        groupNameList.addAll(filterSet);
        //设置默认选中
        for (int i = 0; i < groupNameList.size(); i++) {
            // With no match, no group is selected here, so the right list stays empty until the
            // user taps a group, although row 0 is still drawn as selected because GroupAdapter
            // starts with mSelect at 0.
            if (groupNameList.get(i).equals(bodyName)) {
                groupAdapter.setSelect(i);
                groupAdapter.notifyDataSetChanged();
                break;
            }
        }
        //刷新列表
        childAdapter.notifyDataSetChanged();
    }

    /**
     * 刷新子集合View
     */
    private void refreshChild(int position, String bodyName) {
        // Clears in place rather than replacing the list, because ChildAdapter keeps a reference
        // to this exact list.
        mDList.clear();
        // Index 0 shows the crowd's diseases flagged isCommon == 1. Any other index shows the
        // crowd's diseases whose body name equals the group label.
        if (position == 0) {
            mDList.addAll(commonList);
        } else {
            for (int i = 0; i < genderDList.size(); i++) {
                if (genderDList.get(i).getBodyName().equals(bodyName)) {
                    mDList.add(genderDList.get(i));
                }
            }
        }
        childAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the callback so it does not outlive this screen; a later start() without a
        // callback makes child taps throw. A rotation keeps it for the recreated screen.
        if (isFinishing()) {
            onItemCallBack = null;
        }
        // Runs on every destroy, including a rotation.
        DbHelper.close();
    }

    /**
     * Sets up the custom title bar, if the layout has one: its left button closes the screen and
     * its right button does nothing.
     */
    private void init() {
        TitlebarView view = findViewById(R.id.smart_symTitle);
        if (view != null) {
            view.setTitleSize(20);
            view.setOnViewClick(new TitlebarView.onViewClick() {
                @Override
                public void leftClick() {
                    finish();
                }

                @Override
                public void rightClick() {

                }
            });
        }
    }
}
