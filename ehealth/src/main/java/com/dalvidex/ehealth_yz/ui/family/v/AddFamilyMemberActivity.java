/*
 * Shows the logged-in user's family members in a swipe-to-delete list, with a button that opens
 * AddFamilyDetailsActivity to add one. initInjector builds a Dagger component that fills
 * familyPresenter, and initData then reads the current user from it. Each onResume asks the
 * presenter to search by that user's ID number, and the results come back in searchSuccess, which
 * rebuilds the adapter. A delete click sends the member id and row position to the presenter, and
 * deleteSuccess uses that same position to drop the row. Failures from either request end in
 * callBackFailed, and destroy detaches this view from the presenter.
 */
package com.dalvidex.ehealth_yz.ui.family.v;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.dalvidex.ehealth_lib.EhApplication;
import com.dalvidex.ehealth_lib.model.Response;
import com.dalvidex.ehealth_lib.model.account.UserLogin;
import com.dalvidex.ehealth_lib.model.family.SearchFamilyMemberBean;
import com.dalvidex.ehealth_yz.R;
import com.dalvidex.ehealth_yz.ui.account.AccountContract;
import com.dalvidex.ehealth_yz.ui.account.di.AccountModule;
import com.dalvidex.ehealth_yz.ui.account.di.DaggerAccountComponent;
import com.dalvidex.ehealth_yz.ui.account.p.AddFamilyPresenter;
import com.dalvidex.ehealth_yz.ui.base.BaseToolBarActivity;
import com.dalvidex.ehealth_yz.ui.family.adapter.SlideDeleteListViewAdapter;
import com.dalvidex.ehealth_yz.ui.widget.SlideDeleteCancelListView;

import java.util.List;

import javax.inject.Inject;

/**
 * @描述: 家庭成员管理界面.
 */

public class AddFamilyMemberActivity extends BaseToolBarActivity implements AccountContract.FamilyView {
    private static final String TAG = "AddFamilyMemberActivity";
    SlideDeleteCancelListView lvMyFamilyMembers;//滑动删除listview
    Button btnAddFamilyMember;//添加家庭成员

    /**
     * This stays null until the inject call in initInjector runs, and initData, onResume and every
     * click handler dereference it.
     */
    @Inject
    AddFamilyPresenter familyPresenter;
    private SlideDeleteListViewAdapter mAdapter;

    /*
     * 当前登录用户
     */
    private UserLogin mCurUser;


    @Override
    public void destroy() {
        familyPresenter.detachView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_family_members;
    }

    @Override
    protected String getTitleTx() {
        // The title is centred here as a side effect, each time the base class asks for the title
        // text.
        setTitleInCenter();
        return "家庭成员";
    }

    @Override
    protected void bindView(@Nullable Bundle savedInstanceState) {
        btnAddFamilyMember=(Button)findViewById(R.id.btnAddFamilyMember);
        lvMyFamilyMembers=(SlideDeleteCancelListView)findViewById(R.id.lvMyFamilyMembers);
        bindClickEvent(btnAddFamilyMember);
    }

    @Override
    protected void initInjector() {
        super.initInjector();
        // AccountModule receives this activity, which implements FamilyView, while activityModule
        // is a field supplied by the base class.
        DaggerAccountComponent
                .builder()
                .appComponent(((EhApplication) getApplication()).getAppComponent())
                .activityModule(activityModule)
                .accountModule(new AccountModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initData() {
        super.initData();
        // If getCurUser returns null, the first onResume throws a NullPointerException at
        // mCurUser.getIdNo().
        mCurUser = familyPresenter.getCurUser();
    }

    @Override
    protected void onSingleClick(@NonNull View v) {
        switch (v.getId()) {
            // Only the add button is handled, and a click on any other view id falls through and
            // does nothing.
            case R.id.btnAddFamilyMember:
                Intent intent = new Intent(this, AddFamilyDetailsActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * Runs on every resume, so a member added in AddFamilyDetailsActivity shows up when the user
     * comes back. It relies on mCurUser having been set in initData.
     */
    @Override
    protected void onResume() {
        super.onResume();
        String idNum = mCurUser.getIdNo();
        Log.d(TAG, idNum);
        // No request is skipped or merged, so leaving and returning twice sends two searches, and
        // the later code-1 reply's adapter is the one that stays.
        familyPresenter.searchFamilyMember(idNum);

    }

    /**
     * Any non-null message is toasted before the code is checked. Code 0 only logs, code 1
     * rebuilds the list, and any other code changes nothing.
     */
    @Override
    public void searchSuccess(Response response) {
        int catchy = response.getRspCode();
        String message = response.getRspMsg();
        if (message != null) {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        }
        switch (catchy) {
            case 0:
                Log.d(TAG, catchy + message);
                break;
            case 1:
                //将列表数据 传递给适配器
                SearchFamilyMemberBean familyMembers = (SearchFamilyMemberBean) response.getRspData();
                final List<SearchFamilyMemberBean.BodyBean> familyMemberList = familyMembers.getBody();
                // Each successful search builds a new adapter, replacing the previous one.
                mAdapter = new SlideDeleteListViewAdapter(this, familyMemberList);
                lvMyFamilyMembers.setAdapter(mAdapter);
                // mAdapter is read when the delete button is clicked, so the item always comes
                // from the adapter that is current then. The position goes to the presenter and
                // comes back in deleteSuccess.
                lvMyFamilyMembers.setDelButtonClickListener(new SlideDeleteCancelListView.DelButtonClickListener() {
                    @Override
                    public void onDelClick(int position) {
                        //一:调用接口删除 二：刷新列表
                        familyPresenter.deleteFamilyMember(mAdapter.getItem(position).getMemberId(), position);
                    }
                });
                break;
        }

    }

    @Override
    public void createSuccess(Response response) {
    }

    @Override
    public void deleteSuccess(Response response, int position) {
        String message = response.getRspMsg();
        // The toast and code handling follow the same pattern as searchSuccess, with code 1 as the
        // only case that changes the list.
        int catchy = response.getRspCode();
        if (message != null) {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        }
        switch (catchy) {
            case 0:
                Log.d(TAG, catchy + message);
                break;
            case 1:
                // position is the index passed to deleteFamilyMember in onDelClick. For example,
                // deleting row 2 of 4 removes it from mAdapter, leaving 3 rows.
                mAdapter.remove(position);
                break;
        }
    }

    @Override
    public void callBackFailed(String message) {
        // The presenter's message is ignored, and the same fixed text is shown for every failure,
        // search or delete.
        Toast.makeText(this, "网络访问异常", Toast.LENGTH_SHORT).show();
    }
}
