/*
 * Shows the current user's registrations in two tabs, pending visits and past registrations, each
 * a fragment in a ViewPager. The family presenter supplies the current user, whose name labels the
 * member selector. Tapping the selector asks for the household's family members, and searchSuccess
 * lists them in a popup with the user added first. Choosing an entry stores that member's name,
 * phone and id number and asks the pending-visit fragment to query reservations for them;
 * getUserReservationInfo repeats that query later.
 */
package com.dalvidex.ehealth.yz.ui.history.v;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import com.dalvidex.ehealth_lib.EhApplication;
import com.dalvidex.ehealth_lib.adapter.viewpager.FragVPAdapter;
import com.dalvidex.ehealth_lib.model.Response;
import com.dalvidex.ehealth_lib.model.account.UserLogin;
import com.dalvidex.ehealth_lib.model.family.SearchFamilyMemberBean;
import com.dalvidex.ehealth_yz.R;
import com.dalvidex.ehealth_yz.ui.account.AccountContract;
import com.dalvidex.ehealth_yz.ui.account.di.AccountModule;
import com.dalvidex.ehealth_yz.ui.account.di.DaggerAccountComponent;
import com.dalvidex.ehealth_yz.ui.account.p.AddFamilyPresenter;
import com.dalvidex.ehealth_yz.ui.base.BaseToolBarActivity;
import com.dalvidex.ehealth_yz.ui.history.di.DaggerHistoryComponent;
import com.dalvidex.ehealth_yz.ui.history.di.HistoryComponent;
import com.dalvidex.ehealth_yz.ui.history.di.HistoryModule;
import com.dalvidex.ehealth_yz.ui.history.v.RegHisFragment;
import com.dalvidex.ehealth_yz.ui.history.v.RegIngFragment;
import com.dalvidex.ehealth_yz.ui.history.v.adapter.SelectFamilyMemberAdapter;
import com.dalvidex.ehealth_yz.ui.widget.MorePopWindow;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class RegHisActivity extends BaseToolBarActivity implements AccountContract.FamilyView {

  TextView tvFamilyMemberName;

  @Inject
  AddFamilyPresenter familyPresenter;
  private RegIngFragment regIngFrag;
  private RegHisFragment regHisFrag;
  private SelectFamilyMemberAdapter mAdapter;
  private UserLogin mCurUser;
  private String mName;
  private String mPhone;
  private String mMemberIdNum;
  /**
   * Stays -1 until a member is picked in the popup; getUserReservationInfo checks it to know
   * whether the stored name, phone and id number have been set.
   */
  private int selectIndex = -1;

  @Override protected int getLayoutId() {
    return R.layout.activity_reg_his;
  }

  @Override protected String getTitleTx() {
    setTitleInCenter();
    return "我的挂号";
  }

  @Override protected void bindView(Bundle savedInstanceState) {
    tvFamilyMemberName = (TextView) findViewById(R.id.tvFamilyMemberName);
    bindClickEvent(tvFamilyMemberName);

    initTabFrags();
  }

  private void initTabFrags() {
    ViewPager vp = (ViewPager) findView(R.id.register_his_vp);
    TabLayout tabLayout = (TabLayout) findView(R.id.register_his_tab);

    List<Fragment> mFragments = new ArrayList<>();
    regIngFrag = RegIngFragment.newInstance();
    regHisFrag = RegHisFragment.newInstance();
    mFragments.add(regIngFrag);
    mFragments.add(regHisFrag);

    // The title array is sized from the fragment list but filled by fixed index, so adding or
    // reordering a fragment needs a matching title change here.
    String[] str = new String[mFragments.size()];
    str[0] = "待就诊";
    str[1] = "历史挂号";

    FragVPAdapter vpAdapter =
        new FragVPAdapter(getSupportFragmentManager(), str, mFragments);
    vp.setAdapter(vpAdapter);
    // With as many off-screen pages as fragments (2), both tabs stay alive while the other is
    // shown, so regIngFrag stays usable for searchUserReservationInfo.
    vp.setOffscreenPageLimit(mFragments.size());
    tabLayout.setupWithViewPager(vp);
  }

  @Override protected void initInjector() {
    super.initInjector();
    DaggerAccountComponent.builder()
        .appComponent(((EhApplication) getApplication()).getAppComponent())
        .activityModule(activityModule)
        .accountModule(new AccountModule(this))
        .build()
        .inject(this);
    // One builder serves both fragments: historyModule is replaced before each build, so each
    // fragment gets its own component with itself as the view and its own type code. Both
    // fragments must already exist from initTabFrags, since they are passed in here.
    DaggerHistoryComponent.Builder component =
        DaggerHistoryComponent.builder().appComponent(
            ((EhApplication) getApplication()).getAppComponent())
            .activityModule(super.getActivityModule());

    HistoryComponent regIngComponent =
        component.historyModule(new HistoryModule(regIngFrag, regIngFrag, "7")).build();
    regIngComponent.inject(regIngFrag);
    HistoryComponent regHisComponent =
        component.historyModule(new HistoryModule(regHisFrag, regHisFrag, "6")).build();
    regHisComponent.inject(regHisFrag);
  }

  @Override protected void initData() {
    super.initData();
    // Read once here and reused by onSingleClick as the householder id and by searchSuccess to
    // build the self entry.
    mCurUser = familyPresenter.getCurUser();
    String name = mCurUser.getName();
    tvFamilyMemberName.setText(name);
  }

  @Override protected void onSingleClick(@NonNull View v) {
    switch (v.getId()) {
      case R.id.tvFamilyMemberName:
        String householderIdnum = mCurUser.getIdNo();
        familyPresenter.searchFamilyMember(householderIdnum);

        break;
    }
  }

  @Override public void destroy() {
  }

  @Override
  public void searchSuccess(Response response) {
    // The response message is toasted whenever present, whatever the code; only code 1 goes on to
    // build the member list, other codes stop after the toast.
    int status = response.getRspCode();
    String rspMsg = response.getRspMsg();
    if (rspMsg != null) {
      Toast.makeText(this, rspMsg, Toast.LENGTH_SHORT).show();
    }
    switch (status) {
      case 1:
        SearchFamilyMemberBean familyMembers = (SearchFamilyMemberBean) response.getRspData();
        List<SearchFamilyMemberBean.BodyBean> familyMemberList = familyMembers.getBody();

        //添加本人
        SearchFamilyMemberBean.BodyBean currentUser = new SearchFamilyMemberBean.BodyBean();
        // Fields the user record lacks get a placeholder label; memberIdNum takes the user's own
        // id number, so choosing this entry queries the user's own reservations.
        currentUser.setName(mCurUser.getName());
        currentUser.setPhone(mCurUser.getPhoneNumber());
        currentUser.setHouseholderIdnum(mCurUser.getIdNo());
        currentUser.setGender("未知");
        currentUser.setMemberId("未知");
        currentUser.setMemberIdNum(mCurUser.getIdNo());
        currentUser.setRelation("本人");
        currentUser.setUpdateTime("未知");
        // Inserted at index 0 of the list from the response, so position 0 in the popup is always
        // the user.
        familyMemberList.add(0, currentUser);
        mAdapter = new SelectFamilyMemberAdapter(this, familyMemberList);
        final MorePopWindow morePopWindow = new MorePopWindow(this, mAdapter);
        morePopWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
          @Override
          public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            selectIndex = position;
            SearchFamilyMemberBean.BodyBean bodyBean =
                (SearchFamilyMemberBean.BodyBean) parent.getAdapter().getItem(position);
            if (regIngFrag == null) {
              Toast.makeText(RegHisActivity.this, "初始化尚未完成！", Toast.LENGTH_SHORT).show();
            } else {
              mName = bodyBean.getName();
              mPhone = bodyBean.getPhone();
              mMemberIdNum = bodyBean.getMemberIdNum();

              tvFamilyMemberName.setText(mName);
              //请求接口查询数据
              regIngFrag.searchUserReservationInfo(mMemberIdNum, mName, mPhone);
              // The popup closes only when the query was sent; with no fragment it stays open
              // after the toast.
              morePopWindow.dismiss();
            }
          }
        });
        morePopWindow.showPopupWindow(tvFamilyMemberName);
        break;
    }
  }

  /**
   * Left empty, so a failed family search gives no feedback from this screen.
   */
  @Override
  public void callBackFailed(String msg) {

  }

  @Override
  public void createSuccess(Response data) {

  }

  @Override
  public void deleteSuccess(Response data, int position) {

  }

  /**
   * Re-runs the pending-visit query for the last chosen member; before any pick it does nothing.
   */
  public void getUserReservationInfo() {
    if (selectIndex != -1) {
      regIngFrag.searchUserReservationInfo(mMemberIdNum, mName, mPhone);
    }
  }
}
