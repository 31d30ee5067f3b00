/*
 * Lets the user edit an existing personal health record and send it back to the server as a
 * modification. startFor passes the record in the intent and starts this screen for a result.
 * bindView finds 21 row layouts, and initData fills each row's title and value from the record.
 * initData also wires each row, judged by its hint, as either a picker or a live text editor.
 * Picker rows either query the server for one level of grid address or read a list from the local
 * options.json, and a tap in the dialog writes the choice back into the shared record. The save
 * menu posts the whole record and, on success, returns needRefresh and closes.
 */
package com.dalvidex.ehealth.yz.ui.health.v;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.InputType;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.dalvidex.ehealth.lib.EhApplication;
import com.dalvidex.ehealth.lib.adapter.recyclerview.BaseQuickAdapter;
import com.dalvidex.ehealth.lib.adapter.recyclerview.listener.OnItemClickListener;
import com.dalvidex.ehealth.lib.http.api.BaseApi;
import com.dalvidex.ehealth.lib.http.async.Async;
import com.dalvidex.ehealth.lib.http.async.AsyncSubscriber;
import com.dalvidex.ehealth.lib.model.Response;
import com.dalvidex.ehealth.lib.model.TBody;
import com.dalvidex.ehealth.lib.model.health.LocationSelector;
import com.dalvidex.ehealth.lib.model.health.PersonalInfo;
import com.dalvidex.ehealth.lib.model.health.PersonalInfoUpdate;
import com.dalvidex.ehealth.lib.task.TasksRepository;
import com.dalvidex.ehealth.lib.util.FileUtil;
import com.dalvidex.ehealth.yz.R;
import com.dalvidex.ehealth.yz.model.HealthOptList;
import com.dalvidex.ehealth.yz.ui.base.BaseToolBarActivity;
import com.dalvidex.ehealth.yz.ui.health.di.DaggerHealthComponent;
import com.dalvidex.ehealth.yz.ui.register.v.dialog.ListDialog;
import com.jakewharton.rxbinding.widget.RxTextView;

import java.util.List;

import javax.inject.Inject;

import org.json.JSONObject;

import retrofit2.Retrofit;

import rx.Subscription;
import com.dalvidex.ehealth.lib.config.AppConstant;

/**
 * 更新信息试图层</br>
 * detail: 更新信息试图层</br>
 */
public class PersonalUpdateActivity extends BaseToolBarActivity {

    @Inject Retrofit retrofit;
    @Inject TasksRepository tasksRepository;

    /**
     * Row containers in index order; child 0 of each is the title TextView and child 1 is the
     * value TextView.
     */
    private LinearLayout[] itemLl;//条目控件s
    /**
     * The record being edited, read from the intent in initData; pickers and text listeners all
     * write into this one object.
     */
    private PersonalInfo personalInfo;
    /**
     * Whole text of options.json, read once in initData and parsed again on each non-address pick.
     */
    private String optListJsonStr;
    /**
     * Offset added to a row index before the address lookup and binding, so row 0 uses address
     * slot 3, row 2 uses slot 5, and so on.
     */
    private int plusIndex = 3;

    public static void startFor(Activity act, PersonalInfo personalInfo) {
        Intent intent = new Intent(act, PersonalUpdateActivity.class);
        intent.putExtra("data", personalInfo);
        // The request code lets the caller match the needRefresh result that is set after a
        // successful save.
        act.startActivityForResult(intent, AppConstant.ActReqCode.refreshData);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personal_update;
    }

    @Override
    protected String getTitleTx() {
        setTitleInCenter();
        return "更新信息";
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
                updatePersonalFile();
                break;
            default:
                break;
        }
        // The super result is returned even after a save has been started.
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void bindView(Bundle bundle) {
        // 21 rows, resolved by the names personal_info_0 to personal_info_20, so the layout must
        // define every one of those ids.
        itemLl = new LinearLayout[21];
        for (int i = 0; i < itemLl.length; i++) {
            int id = getRid("id", "personal_info_" + i);
            itemLl[i] = findViewById(id);
        }
    }

    @Override
    protected void initData() {
        // Reads the record that startFor put under "data"; if it is missing, no row is filled or
        // wired.
        personalInfo = (PersonalInfo) getIntent().getSerializableExtra("data");
        if (personalInfo != null) {
            optListJsonStr = FileUtil.readAssetsByName(this, "options.json", "UTF-8");
            for (int i = 0; i < itemLl.length; i++) {
                ((TextView) itemLl[i].getChildAt(0)).setText(personalInfo.showUpdateTitle(i));
                TextView itemView = (TextView) itemLl[i].getChildAt(1);
                itemView.setText(personalInfo.showUpdateContent(i));
                final int index = i;
                // A row's hint alone decides its mode; a row whose hint is neither text stays
                // display-only.
                if (isSelectable(itemView)) {//选择
                    itemView.setOnClickListener(v -> getSelectDataList(index));
                } else if (isEditable(itemView)) {//编辑
                    // Only row 1 is switched to multi-line text entry.
                    if (index == 1) {
                        itemView.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                        itemView.setSingleLine(false);
                    }
                    // Every text change, including the initial text emitted on subscribe, is
                    // pushed into the record; registering it with tasksRepository lets destroy
                    // dispose it.
                    Subscription idNoEtSub = RxTextView.textChanges(itemView).map(CharSequence::toString)
                            .subscribe(s -> personalInfo.bindUpdateData(index, s));
                    tasksRepository.addLifeCycleTask(idNoEtSub);
                }
            }
        }
    }

    /**
     * 显示选择列表Dialog
     */
    private <T> void showSelectDialog(final int index, List<T> optionList) {
        ListDialog listDialog = ListDialog.newInstance(optionList);
        listDialog.addFooterView(getDialogFooterView("取消", v -> listDialog.dismiss()))
                .setListener(new OnItemClickListener() {
                    @Override
                    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // The element type picks the binding: an address item goes through
                        // bindCreateData with the whole selector, and an option item binds only
                        // its name string.
                        Object data = optionList.get(position);
                        if (data instanceof LocationSelector) {
                            personalInfo.bindCreateData(index, (LocationSelector) data);
                        } else if (data instanceof HealthOptList) {
                            personalInfo.bindUpdateData(index, ((HealthOptList) data).getName());
                        }
                        // All rows are redrawn, not just the tapped one, so any other field the
                        // binding changed is shown too.
                        for (int i = 0; i < itemLl.length; i++) {
                            ((TextView) itemLl[i].getChildAt(1)).setText(personalInfo.showUpdateContent(i));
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
            // Rows 0 to 6 are address levels served by the server; higher rows take their choices
            // from options.json.
            if (index < 7) {//网格地址
                final int finalIndex = index + plusIndex;
                LocationSelector.QueryParam locationQP = personalInfo.createLocationQP(finalIndex);
                // lx is parsed as a number, and any level above 1 needs a parent code (sjbm) from
                // an earlier pick. A non-numeric lx throws and ends in the catch below.
                if (Integer.parseInt(locationQP.lx) > 1 && TextUtils.isEmpty(locationQP.sjbm)) {
                    showMsg("请先选择上一级地址");
                } else {
                    Subscription sub = retrofit.create(BaseApi.HealthApi.class).getWgdzListByLx(locationQP)
                            .compose(Async.check(this)).subscribe(new AsyncSubscriber<Response<TBody<List<LocationSelector>>>>() {
                                @Override
                                public void onNext(Response<TBody<List<LocationSelector>>> tBodyResponse) {
                                    // 显示选择列表
                                    List<LocationSelector> selectorList = tBodyResponse.getRspData().getBody();
                                    // finalIndex, not the row index, is passed on, so the pick is
                                    // bound to the same offset slot that built the query.
                                    showSelectDialog(finalIndex, selectorList);
                                }
                            });
                    tasksRepository.addLifeCycleTask(sub);
                }
            } else {//非网格地址
                JSONObject jsonObject = new JSONObject(optListJsonStr);
                // The key is the row's displayed title, so options.json needs an entry named
                // exactly like the title; a missing key throws JSONException, which is caught
                // below.
                String options = jsonObject.getString(((TextView) itemLl[index].getChildAt(0)).getText().toString());
                List<HealthOptList> healthOptLists = JSON.parseArray(options, HealthOptList.class);
                showSelectDialog(index, healthOptLists);
            }
        } catch (Exception e) {
            // Any parse or lookup failure is only printed, and no dialog appears.
            e.printStackTrace();
        }
    }

    //是否可编辑
    private boolean isEditable(TextView view) {
        // getHint() is dereferenced, so every row's value view needs a hint in the layout.
        return view.getHint().toString().equals("请输入");
    }

    //是否可选择
    private boolean isSelectable(TextView view) {
        return view.getHint().toString().equals("请选择");
    }

    // 弹出框尾布局
    private View getDialogFooterView(String tx, View.OnClickListener clickListener) {
        // Inflated with no parent, because the dialog attaches it as a footer.
        View view = getLayoutInflater().inflate(R.layout.view_item_list, null, false);
        ((TextView) view.findViewById(R.id.view_item_tx)).setText(tx);
        view.setOnClickListener(clickListener);
        return view;
    }

    // 更新档案
    private void updatePersonalFile() {
        showProgress();
        Subscription updateSub = retrofit.create(BaseApi.HealthApi.class)
                .saveOrUpdateJkda(new PersonalInfoUpdate.QueryParam(personalInfo, PersonalInfoUpdate.UpdateType.修改))
                .compose(Async.check(this)).subscribe(new AsyncSubscriber<Response>(this) {
                    @Override
                    public void onNext(Response response) {
                        // Code 1 means success; any other code shows the server's message and
                        // keeps the screen open for another try.
                        if (response.getRspCode() == 1) {
                            showMsg("更新成功");
                            // Matches the refreshData request from startFor so the caller can
                            // reload the record.
                            setResult(AppConstant.ActResCode.needRefresh);
                            finish();
                        } else {
                            showMsg(response.getRspMsg());
                        }
                    }
                });
        tasksRepository.addLifeCycleTask(updateSub);
    }

    @Override
    public void destroy() {
        // Disposes every subscription registered through addLifeCycleTask on this screen,
        // including the text listeners and requests.
        tasksRepository.disposeByLifecycle();
    }
}
