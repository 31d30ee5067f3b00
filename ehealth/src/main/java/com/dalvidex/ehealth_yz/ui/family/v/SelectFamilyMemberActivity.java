/*
 * Lets the logged-in user pick one family member and hands the pick back to the calling screen.
 * initInjector builds the account component and injects familyPresenter. initData then reads the
 * current user and asks the presenter to search members by that user's ID number. When the answer
 * arrives in searchSuccess, the user is put in front of the returned list and the list is shown.
 * The confirm button turns the selected row into a Patient and returns it with RESULT_OK, while
 * the home button returns RESULT_CANCELED.
 */
package com.dalvidex.ehealth_yz.ui.family.v;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Toast;

import com.dalvidex.ehealth_lib.EhApplication;
import com.dalvidex.ehealth_lib.model.Response;
import com.dalvidex.ehealth_lib.model.account.UserLogin;
import com.dalvidex.ehealth_lib.model.family.SearchFamilyMemberBean;
import com.dalvidex.ehealth_lib.model.patient.Patient;
import com.dalvidex.ehealth_yz.R;
import com.dalvidex.ehealth_yz.ui.account.AccountContract;
import com.dalvidex.ehealth_yz.ui.account.di.AccountModule;
import com.dalvidex.ehealth_yz.ui.account.di.DaggerAccountComponent;
import com.dalvidex.ehealth_yz.ui.account.p.AddFamilyPresenter;
import com.dalvidex.ehealth_yz.ui.base.BaseToolBarActivity;
import com.dalvidex.ehealth_yz.ui.family.adapter.SelectListViewAdapter;

import java.util.List;

import javax.inject.Inject;

/**
 * @描述：单选家庭成员界面，选中的成员以 patient 返回给调用方.
 */

public class SelectFamilyMemberActivity extends BaseToolBarActivity implements AccountContract.FamilyView {

    @Inject
    AddFamilyPresenter familyPresenter;
    ListView lvMyFamilyMembers;
    Button btnSelectFamilyMember;


    /**
     * Stays null until a search response with code 1 arrives, so the click handler must treat null
     * as "nothing to choose from".
     */
    private SelectListViewAdapter mAdapter;
    private static final String TAG = "SelectFamilyMember";


    /*
     * 当前登录用户
     */
    private UserLogin mCurUser;


    @Override
    protected String getTitleTx() {
        // Centers the toolbar title as a side effect before returning the title text.
        setTitleInCenter();
        return "选择家庭成员";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_family_member;
    }

    @Override
    protected void bindView(@Nullable Bundle savedInstanceState) {
        lvMyFamilyMembers = (ListView) findViewById(R.id.lvMyFamilyMembers);
        btnSelectFamilyMember = (Button) findViewById(R.id.btnSelectFamilyMember);
        bindClickEvent(btnSelectFamilyMember);
    }

    @Override
    protected void initInjector() {
        super.initInjector();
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
        // Stores the user here because searchSuccess later reads mCurUser to build the extra "本人"
        // row.
        mCurUser = familyPresenter.getCurUser();
        String idNo = mCurUser.getIdNo();
        familyPresenter.searchFamilyMember(idNo);
    }


    @Override
    protected void onSingleClick(@NonNull View v) {
        switch (v.getId()) {
            case R.id.btnSelectFamilyMember:
                // 列表尚未加载时视为未选择
                int positon = mAdapter == null ? -1 : mAdapter.getSelectedPosition();
                // A position of -1 means no row is chosen, so the click does nothing and the
                // screen stays open.
                if (positon != -1) {
                    SearchFamilyMemberBean.BodyBean familyMember = mAdapter.getItem(positon);
                    Patient patient1 = new Patient();
                    // The member's ID number becomes the patient ID; for the prepended self row
                    // this is the logged-in user's own ID number.
                    patient1.setPatientID(familyMember.getMemberIdNum());
                    patient1.setPatientName(familyMember.getName());
                    patient1.setPatientPhoneNum(familyMember.getPhone());
                    Intent intent = new Intent();
                    // Callers read the result back from the "patient" extra.
                    intent.putExtra("patient", patient1);
                    setResult(RESULT_OK, intent);
                    finish();
                }
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            setResult(RESULT_CANCELED);
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        setResult(RESULT_CANCELED);
    }

    @Override
    public void searchSuccess(Response response) {
        int catchy = response.getRspCode();
        String message = response.getRspMsg();
        // Any non-null server message is toasted whatever the response code, including on success.
        if (message != null) {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        }
        // Code 0 is only logged, code 1 fills the list, and any other code leaves the list as it
        // was.
        switch (catchy) {
            case 0:
                Log.d(TAG, catchy + message);
                break;
            case 1:
                //将列表数据 传递给适配器
                SearchFamilyMemberBean familyMembers = (SearchFamilyMemberBean) response.getRspData();
                final List<SearchFamilyMemberBean.BodyBean> familyMemberList = familyMembers.getBody();
                SearchFamilyMemberBean.BodyBean bodyBean = new SearchFamilyMemberBean.BodyBean();
                bodyBean.setName(mCurUser.getName());
                bodyBean.setPhone(mCurUser.getPhoneNumber());
                bodyBean.setHouseholderIdnum(mCurUser.getIdNo());
                bodyBean.setGender("未知");
                bodyBean.setMemberId("未知");
                bodyBean.setMemberIdNum(mCurUser.getIdNo());
                bodyBean.setRelation("本人");
                bodyBean.setUpdateTime("未知");
                // The current user goes in at index 0, so with three members from the server the
                // list has four rows and the user is the first.
                familyMemberList.add(0, bodyBean);
                int count = familyMemberList.size();
                // One flag per row, all starting unselected, so no row is preselected when the
                // list first shows.
                boolean[] selectedList = new boolean[count];
                for (int i = 0; i < count; i++) {
                    selectedList[i] = false;
                }
                // A new adapter replaces any earlier one, which also clears the previous
                // selection.
                mAdapter = new SelectListViewAdapter(this, familyMemberList, selectedList);
                lvMyFamilyMembers.setAdapter(mAdapter);
                break;
        }
    }

    @Override
    public void callBackFailed(String message) {
    }

    @Override
    public void createSuccess(Response response) {
    }

    @Override
    public void deleteSuccess(Response response, int position) {
    }

    @Override
    public void destroy() {
    }
}
