/*
 * Collects a user's health-record application by prefilling a PersonalInfo from the logged-in
 * account, showing it as eleven title/content rows, and submitting it. bindView looks up the row
 * layouts by name. initData then fills the model and sets up each row by its hint text, either as
 * a location picker or as a multi-line text input. Picker rows fetch a location list from the
 * health API and show it in a ListDialog, and the chosen entry is bound back into the model. The
 * save menu posts the model as a new record and opens FileApplyResultActivity with the outcome;
 * every Rx subscription is registered with tasksRepository and disposed in destroy.
 */
package com.dalvidex.ehealth_yz.ui.health.v.apply;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.InputType;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvidex.ehealth_lib.EhApplication;
import com.dalvidex.ehealth_lib.adapter.recyclerview.BaseQuickAdapter;
import com.dalvidex.ehealth_lib.adapter.recyclerview.listener.OnItemClickListener;
import com.dalvidex.ehealth_lib.http.api.BaseApi;
import com.dalvidex.ehealth_lib.http.async.Async;
import com.dalvidex.ehealth_lib.http.async.AsyncSubscriber;
import com.dalvidex.ehealth_lib.http.datasource.HspsDataSource;
import com.dalvidex.ehealth_lib.model.Response;
import com.dalvidex.ehealth_lib.model.TBody;
import com.dalvidex.ehealth_lib.model.account.UserLogin;
import com.dalvidex.ehealth_lib.model.health.LocationSelector;
import com.dalvidex.ehealth_lib.model.health.PersonalInfo;
import com.dalvidex.ehealth_lib.model.health.PersonalInfoUpdate;
import com.dalvidex.ehealth_lib.task.TasksRepository;
import com.dalvidex.ehealth_lib.util.DateUtil;
import com.dalvidex.ehealth_lib.util.IDCardUtil;
import com.dalvidex.ehealth_yz.R;
import com.dalvidex.ehealth_yz.ui.account.p.AccountPresenter;
import com.dalvidex.ehealth_yz.ui.base.BaseToolBarActivity;
import com.dalvidex.ehealth_yz.ui.health.di.DaggerHealthComponent;
import com.dalvidex.ehealth_yz.ui.register.v.dialog.ListDialog;
import com.jakewharton.rxbinding.widget.RxTextView;

import java.util.List;

import javax.inject.Inject;

import retrofit2.Retrofit;

import rx.Subscription;

/**
 * 健康建档申请页面
 */

public class FileApplyActivity extends BaseToolBarActivity{

    /**
     * Eleven row containers. Index i matches layout id personal_info_i and is the index passed to
     * PersonalInfo's showCreateTitle, showCreateContent, createLocationQP and bindCreateData. Each
     * row must hold a title TextView at child 0 and a content TextView at child 1.
     */
    private LinearLayout[] itemLl = new LinearLayout[11];

    @Inject
    AccountPresenter accountPresenter;

    @Inject
    Retrofit retrofit;

    @Inject
    HspsDataSource hspsDataSource;

    @Inject
    TasksRepository tasksRepository;

    /**
     * Form model shared by the row listeners, the picker dialog and the save request; initData
     * replaces the instance made in bindView with a prefilled one.
     */
    PersonalInfo personalInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_file_apply;
    }

    @Override
    protected String getTitleTx() {
        // Centring is applied as a side effect while the base class asks for the title text.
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
                .activityModule(getActivityModule())
                .build()
                .inject(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            case R.id.save_btn:
                savePersonalFile();
                break;
        }
        // After starting the save, the event still goes to super, so the base class handles the
        // menu item too.
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void bindView(Bundle savedInstanceState) {
        //实例化
        personalInfo = new PersonalInfo();

        //获取控件数组
        for (int i=0; i<itemLl.length; i++ ){
            // Ids are resolved by resource name, so the layout must define personal_info_0 through
            // personal_info_10 for every slot to be filled.
            int id = getRid("id", "personal_info_" + i);
            itemLl[i] = (LinearLayout) findViewById(id);
        }
    }

    @Override
    protected void onSingleClick(@NonNull View v) {

    }

    @Override
    protected void initData() {
        // Relies on itemLl having been filled by bindView. The ID number drives gender, age and
        // birth date below.
        UserLogin user = accountPresenter.getCurUser();
        // 填充默认值
        personalInfo = new PersonalInfo();
        personalInfo.setXm(user.getName());
        // A checkGender result of 0 is shown as 男, and any other value as 女.
        personalInfo.setXb(IDCardUtil.checkGender(user.getIdNo()) == 0 ? "男" : "女");
        personalInfo.setSfzh(user.getIdNo());
        personalInfo.setAge(IDCardUtil.getAgeByUserId(user.getIdNo()) + "");
        personalInfo.setLxdh(user.getPhoneNumber());
        // Characters 6 to 13 of the ID number are parsed as yyyyMMdd and reformatted; for example,
        // a slice of 19900102 gives 1990-01-02. The ID must be at least 14 characters long, or
        // substring throws.
        personalInfo.setCsrq(DateUtil.getStringByFormat(DateUtil.getDateByFormat(user.getIdNo().substring(6, 14), "yyyyMMdd"), "yyyy-MM-dd"));

        // 填充Content内容
        for (int i = 0; i < itemLl.length; i++) {
            ((TextView) itemLl[i].getChildAt(0)).setText(personalInfo.showCreateTitle(i));
            TextView tv = (TextView) itemLl[i].getChildAt(1);
            tv.setText(personalInfo.showCreateContent(i));
            // Row behaviour is chosen from the content view's hint alone. Exactly 请选择 makes the
            // row a picker, exactly 请输入 makes it editable, and any other hint leaves it
            // display-only.
            if (isSelectable(tv)) {
                // The index is copied to a final local so the lambda keeps this row's position.
                final int index = i;
                tv.setOnClickListener(v -> getSelectDataList(index));
            }else if (isEditable(tv)){
                // Editable rows accept free text across several lines.
                tv.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                tv.setSingleLine(false);
                // Every text change, including the current text that RxTextView emits on
                // subscribe, is written into the model through setJtdz.
                Subscription idNoEtSub = RxTextView.textChanges(tv)
                        .map(text -> text.toString()) // 内容
                        .subscribe(selected -> personalInfo.setJtdz(selected));
                tasksRepository.addLifeCycleTask(idNoEtSub);
            }
        }
    }

    /**
     * 根据地址类型弹出对应选择框
     *
     * @param index
     * @param list
     */
    private void showSelectDialog(int index, List<LocationSelector> list) {
        ListDialog listDialog = ListDialog.newInstance(list);
        // The footer row only closes the dialog and leaves the model unchanged.
        listDialog.addFooterView(getDialogFooterView("取消", v -> listDialog.dismiss()))
                .setListener(new OnItemClickListener() {
                    @Override
                    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                        LocationSelector location = list.get(position);
                        // Every row is redrawn, not just this one, so any other fields that
                        // bindCreateData changes also appear on screen.
                        personalInfo.bindCreateData(index, location);
                        // 填充Content内容
                        for (int i = 0; i < itemLl.length; i++) {
                            ((TextView) itemLl[i].getChildAt(1)).setText(personalInfo.showCreateContent(i));
                        }
                        listDialog.dismiss();
                    }
                })
            .show(this);
    }

    private void getSelectDataList(final int index){
        // Any exception here, such as parseInt failing on a non-numeric lx, is caught and only
        // printed, so the tap has no visible effect.
        try {
            LocationSelector.QueryParam locationQP = personalInfo.createLocationQP(index);
            // An lx above 1 needs a non-empty sjbm. For example, lx "2" with an empty sjbm shows
            // the prompt and sends no request, while lx "1" always queries.
            if (Integer.parseInt(locationQP.lx) > 1 && TextUtils.isEmpty(locationQP.sjbm))
            {
                showMsg("请先选择上一级地址");
            }else{
                Subscription sub = retrofit.create(BaseApi.HealthApi.class)
                        .getWgdzListByLx(locationQP)
                        .compose(Async.check(this))
                        .subscribe(new AsyncSubscriber<Response<TBody<List<LocationSelector>>>>() {
                            @Override
                            public void onNext(Response<TBody<List<LocationSelector>>> response) {
                                // The body list goes straight to the dialog for the row that was
                                // tapped.
                                List<LocationSelector> list = response.getRspData().getBody();
                                showSelectDialog(index, list);
                            }
                        });
                tasksRepository.addLifeCycleTask(sub);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private boolean isEditable(TextView tv) {
        // Compares the hint exactly, so each content view needs a non-null hint or this call
        // throws.
        return tv.getHint().toString().equals("请输入");
    }

    private boolean isSelectable(TextView tv){
        return tv.getHint().toString().equals("请选择");
    }

    private View getDialogFooterView(String txStr, View.OnClickListener listener) {
        // Inflated without a parent, and the whole returned view receives the click.
        View dialogFooterView = getLayoutInflater().inflate(R.layout.view_item_list, null, false);
        ((TextView) dialogFooterView.findViewById(R.id.view_item_tx)).setText(txStr);
        dialogFooterView.setOnClickListener(listener);
        return dialogFooterView;
    }

    /**
     * 保存申请信息
     */
    private void savePersonalFile(){
        // The progress indicator is shown before the request. Unlike the location query, the
        // AsyncSubscriber here is given this activity.
        showProgress();

        // The whole model is sent with the 新增 update type.
        Subscription addSub = retrofit.create(BaseApi.HealthApi.class)
                .saveOrUpdateJkda(
                        new PersonalInfoUpdate.QueryParam(personalInfo, PersonalInfoUpdate.UpdateType.新增)
                )
                .compose(Async.check(this))
                .subscribe(
                        new AsyncSubscriber<Response>(this){
                            @Override
                            public void onNext(Response response) {
                                String msg;
                                FileApplyResultActivity.ApplyStatus status;
                                // Only response code 1 counts as success and shows a fixed waiting
                                // message; any other code shows the server's message as a failure.
                                if(response.getRspCode() == 1){
                                    msg = "请耐心等待\n您的专属家庭医生将于您联系建档。";
                                    status = FileApplyResultActivity.ApplyStatus.提交成功;
                                }else{
                                    msg = response.getRspMsg();
                                    status = FileApplyResultActivity.ApplyStatus.提交失败;
                                }
                                // This activity stays open, so the result page's re-apply button
                                // returns to this form with its entries intact.
                                FileApplyResultActivity.startAct(FileApplyActivity.this, status, msg);
                            }
                        }
                );
        tasksRepository.addLifeCycleTask(addSub);
    }

    @Override
    public void destroy() {
        // Disposes every subscription registered through addLifeCycleTask, including the text
        // watchers and any pending requests.
        tasksRepository.disposeByLifecycle();
    }
}
