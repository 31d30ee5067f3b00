/*
 * Runs the request form for creating a new personal health record for the logged-in user. initData
 * builds the record from the account's name, ID number and phone, deriving sex, age and birth date
 * from the ID. It then labels 11 rows and wires them by hint as address pickers or as text
 * editors. Each picker asks the server for one address level and binds the tapped item into the
 * record. Saving posts the record as a new entry and opens the result screen, with a success or
 * failure status, whatever the reply.
 */
package com.dalvidex.ehealth.yz.ui.health.v.apply;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.InputType;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvidex.ehealth.lib.EhApplication;
import com.dalvidex.ehealth.lib.adapter.recyclerview.BaseQuickAdapter;
import com.dalvidex.ehealth.lib.adapter.recyclerview.listener.OnItemClickListener;
import com.dalvidex.ehealth.lib.http.api.BaseApi;
import com.dalvidex.ehealth.lib.http.async.Async;
import com.dalvidex.ehealth.lib.http.async.AsyncSubscriber;
import com.dalvidex.ehealth.lib.http.datasource.HspsDataSource;
import com.dalvidex.ehealth.lib.model.Response;
import com.dalvidex.ehealth.lib.model.TBody;
import com.dalvidex.ehealth.lib.model.account.UserLogin;
import com.dalvidex.ehealth.lib.model.health.LocationSelector;
import com.dalvidex.ehealth.lib.model.health.PersonalInfo;
import com.dalvidex.ehealth.lib.model.health.PersonalInfoUpdate;
import com.dalvidex.ehealth.lib.task.TasksRepository;
import com.dalvidex.ehealth.lib.util.DateUtil;
import com.dalvidex.ehealth.lib.util.IDCardUtil;
import com.dalvidex.ehealth.yz.R;
import com.dalvidex.ehealth.yz.ui.account.p.AccountPresenter;
import com.dalvidex.ehealth.yz.ui.base.BaseToolBarActivity;
import com.dalvidex.ehealth.yz.ui.health.di.DaggerHealthComponent;
import com.dalvidex.ehealth.yz.ui.register.v.dialog.ListDialog;
import com.jakewharton.rxbinding.widget.RxTextView;

import java.util.List;

import javax.inject.Inject;

import retrofit2.Retrofit;

import rx.Subscription;

/**
 * 建档申请试图层</br>
 * detail: 建档申请试图层</br>
 */
public class FileApplyActivity extends BaseToolBarActivity {

    @Inject AccountPresenter accountPresenter;
    @Inject Retrofit retrofit;
    @Inject HspsDataSource hspsDataSource;
    @Inject TasksRepository tasksRepository;

    PersonalInfo personalInfo;
    /**
     * Row containers in index order; child 0 is the title and child 1 is the value.
     */
    private LinearLayout[] itemLl;//条目控件s

    public FileApplyActivity() {
        // Eleven rows, resolved later by the names personal_info_0 to personal_info_10.
        itemLl = new LinearLayout[11];
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_file_apply;
    }

    @Override
    protected String getTitleTx() {
        setTitleInCenter();
        return "建档申请";
    }

    @Override
    protected int getTitleMenu() {
        return R.menu.save;
    }

    @Override
    protected void initInjector() {
        super.initInjector();
        DaggerHealthComponent.builder()
                .appComponent(((EhApplication) getApplication()).getAppComponent())
                .activityModule(super.getActivityModule())
                .build()
                .inject(this);
    }

    @Override
    protected void onSingleClick(@NonNull View v) {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.save_btn://保存
                savePersonalFile();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void bindView(Bundle bundle) {
        // Gives personalInfo a value once the views are bound; initData then replaces it with the
        // prefilled record that the rest of the screen uses.
        personalInfo = new PersonalInfo();
        for (int i = 0; i < itemLl.length; i++) {
            int id = getRid("id", "personal_info_" + i);
            itemLl[i] = findViewById(id);
        }
    }

    @Override
    protected void initData() {
        UserLogin curUser = accountPresenter.getCurUser();
        personalInfo = new PersonalInfo();
        personalInfo.setXm(curUser.getName());
        // A checkGender result of 0 maps to 男, and any other value maps to 女.
        personalInfo.setXb(IDCardUtil.checkGender(curUser.getIdNo()) == 0 ? "男" : "女");
        personalInfo.setSfzh(curUser.getIdNo());
        // The numeric age is stored as text by appending an empty string.
        personalInfo.setAge(IDCardUtil.getAgeByUserId(curUser.getIdNo()) + "");
        personalInfo.setLxdh(curUser.getPhoneNumber());
        // Needs an ID number of at least 14 characters. Characters 6 to 13 are read as yyyyMMdd
        // and reformatted, so a date part of 19900115 becomes 1990-01-15.
        personalInfo.setCsrq(DateUtil.getStringByFormat(
                DateUtil.getDateByFormat(curUser.getIdNo().substring(6, 14), "yyyyMMdd")
                , "yyyy-MM-dd"));
        for (int i = 0; i < itemLl.length; i++) {
            ((TextView) itemLl[i].getChildAt(0)).setText(personalInfo.showCreateTitle(i));
            TextView itemView = (TextView) itemLl[i].getChildAt(1);
            itemView.setText(personalInfo.showCreateContent(i));
            // The hint decides the mode, so every value view needs a hint in the layout.
            if (isSelectable(itemView)) {//选择
                final int index = i;
                itemView.setOnClickListener(v -> getSelectDataList(index));
            } else if (isEditable(itemView)) {//编辑
                // Every editable row becomes multi-line text.
                itemView.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                itemView.setSingleLine(false);
                // The text of any editable row is stored through setJtdz, so all editable rows
                // feed the same field; the subscription is disposed in destroy.
                Subscription idNoEtSub = RxTextView.textChanges(itemView).map(CharSequence::toString)
                        .subscribe(s -> personalInfo.setJtdz(s));
                tasksRepository.addLifeCycleTask(idNoEtSub);
            }
        }
    }

    /**
     * 显示选择列表Dialog
     */
    private void showSelectDialog(final int index, List<LocationSelector> optionList) {
        ListDialog listDialog = ListDialog.newInstance(optionList);
        listDialog.addFooterView(getDialogFooterView("取消", v -> listDialog.dismiss()))
                .setListener(new OnItemClickListener() {

                    @Override
                    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // The picked item is bound to the row's slot, and then all rows are
                        // redrawn to show every field it set.
                        LocationSelector locationSelector = optionList.get(position);
                        personalInfo.bindCreateData(index, locationSelector);
                        for (int i = 0; i < itemLl.length; i++) {
                            ((TextView) itemLl[i].getChildAt(1)).setText(personalInfo.showCreateContent(i));
                        }
                        listDialog.dismiss();
                    }
                }).show(this);
    }

    /**
     * 获取选择列表值
     */
    private void getSelectDataList(final int index) {
        try {
            // The row index itself selects the address slot, with no offset.
            LocationSelector.QueryParam locationQP = personalInfo.createLocationQP(index);
            // Levels above 1 need a parent code from an earlier pick; a non-numeric lx throws and
            // is only printed in the catch below.
            if (Integer.parseInt(locationQP.lx) > 1 && TextUtils.isEmpty(locationQP.sjbm)) {
                showMsg("请先选择上一级地址");
            } else {
                Subscription sub = retrofit.create(BaseApi.HealthApi.class).getWgdzListByLx(locationQP)
                        .compose(Async.check(this)).subscribe(new AsyncSubscriber<Response<TBody<List<LocationSelector>>>>() {
                            @Override
                            public void onNext(Response<TBody<List<LocationSelector>>> tBodyResponse) {
                                // 显示选择列表
                                List<LocationSelector> selectorList = tBodyResponse.getRspData().getBody();
                                // The server's list is passed to the dialog, which binds the
                                // choice to the same row index.
                                showSelectDialog(index, selectorList);
                            }
                        });
                tasksRepository.addLifeCycleTask(sub);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //是否可编辑
    private boolean isEditable(TextView view) {
        return view.getHint().toString().equals("请输入");
    }

    //是否可选择
    private boolean isSelectable(TextView view) {
        return view.getHint().toString().equals("请选择");
    }

    // 弹出框尾布局
    private View getDialogFooterView(String tx, View.OnClickListener clickListener) {
        View view = getLayoutInflater().inflate(R.layout.view_item_list, null, false);
        ((TextView) view.findViewById(R.id.view_item_tx)).setText(tx);
        view.setOnClickListener(clickListener);
        return view;
    }

    // 保存建档申请
    private void savePersonalFile() {
        // Shows progress before the request; the subscriber is given this activity.
        showProgress();
        Subscription addSub = retrofit.create(BaseApi.HealthApi.class)
                .saveOrUpdateJkda(new PersonalInfoUpdate.QueryParam(personalInfo, PersonalInfoUpdate.UpdateType.新增))
                .compose(Async.check(this)).subscribe(new AsyncSubscriber<Response>(this) {
                    @Override
                    public void onNext(Response response) {
                        FileApplyResultActivity.ApplyStatus status;
                        String msg;
                        // Code 1 gives a fixed waiting message with a success status; any other
                        // code passes the server's message with a failure status.
                        if (response.getRspCode() == 1) {
                            msg = "请耐心等待\n您的专属家庭医生将于您联系建档。";
                            status = FileApplyResultActivity.ApplyStatus.提交成功;
                        } else {
                            msg = response.getRspMsg();
                            status = FileApplyResultActivity.ApplyStatus.提交失败;
                        }
                        // The result screen opens in both cases, and this activity is not finished
                        // here.
                        FileApplyResultActivity.startAct(FileApplyActivity.this, status, msg);
                    }
                });
        tasksRepository.addLifeCycleTask(addSub);
    }

    @Override
    public void destroy() {
        // Disposes the text listeners and requests registered with tasksRepository.
        tasksRepository.disposeByLifecycle();
    }
}
