/*
 * Shows an editable form for a PersonalInfo passed in the intent and saves the edited record back
 * to the server. Each of the 21 rows is a LinearLayout with a title at child 0 and a value view at
 * child 1. The value view's hint decides how the row behaves. Rows with the input hint copy typed
 * text into personalInfo. Rows with the select hint open a list dialog: rows 0–6 get their options
 * from a network address lookup, and later rows get them from an assets JSON file keyed by the row
 * title. The save menu item sends the whole personalInfo as an update, and every Rx subscription
 * is handed to tasksRepository so destroy can dispose it.
 */
package com.dalvidex.ehealth_yz.ui.health.v;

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
import com.dalvidex.ehealth_lib.EhApplication;
import com.dalvidex.ehealth_lib.adapter.recyclerview.BaseQuickAdapter;
import com.dalvidex.ehealth_lib.adapter.recyclerview.listener.OnItemClickListener;
import com.dalvidex.ehealth_lib.http.api.BaseApi;
import com.dalvidex.ehealth_lib.http.async.Async;
import com.dalvidex.ehealth_lib.http.async.AsyncSubscriber;
import com.dalvidex.ehealth_lib.model.Response;
import com.dalvidex.ehealth_lib.model.TBody;
import com.dalvidex.ehealth_lib.model.health.LocationSelector;
import com.dalvidex.ehealth_lib.model.health.PersonalInfo;
import com.dalvidex.ehealth_lib.model.health.PersonalInfoUpdate;
import com.dalvidex.ehealth_lib.task.TasksRepository;
import com.dalvidex.ehealth_lib.util.FileUtil;
import com.dalvidex.ehealth_yz.R;
import com.dalvidex.ehealth_yz.model.HealthOptList;
import com.dalvidex.ehealth_yz.ui.base.BaseToolBarActivity;
import com.dalvidex.ehealth_yz.ui.health.di.DaggerHealthComponent;
import com.dalvidex.ehealth_yz.ui.register.v.dialog.ListDialog;
import com.jakewharton.rxbinding.widget.RxTextView;

import java.util.List;

import javax.inject.Inject;

import org.json.JSONObject;

import retrofit2.Retrofit;

import rx.Subscription;
import com.dalvidex.ehealth_lib.config.AppConstant;

public class PersonalUpdateActivity extends BaseToolBarActivity{
    /**
     * The record being edited, read from the "data" extra. Every typed or chosen value is written
     * into it, and it is sent whole on save.
     */
    private PersonalInfo         personalInfo;
    /**
     * Rows indexed 0 to 20, matching the layout ids personal_info_0 to personal_info_20.
     */
    private LinearLayout[]       itemLl;
    /**
     * Contents of assets/options.json, read once in initData. Only rows 7 and above use it for
     * their option lists.
     */
    private String               optListJsonStr;
    @Inject
    Retrofit                     retrofit;
    @Inject
    TasksRepository              tasksRepository;
    private int                  plusIndex = 3;//页面序号与地址层级序号的偏移


    /**
     * The caller gets AppConstant.ActResCode.needRefresh under request code refreshData only after
     * a successful save.
     */
    public static void startFor(Activity act,PersonalInfo personalInfo){
        Intent i=new Intent(act,PersonalUpdateActivity.class);
        i.putExtra("data",personalInfo);
        act.startActivityForResult(i,AppConstant.ActReqCode.refreshData);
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
                .appComponent(((EhApplication)getApplication()).getAppComponent())
                .activityModule(super.getActivityModule())
                .build().inject(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            // Saving runs asynchronously. The event still goes to super afterwards, so the base
            // class can also handle it.
            case R.id.save_btn:
                updatePersonalFile();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void bindView(Bundle savedInstanceState) {
        // Row i is found through the id named personal_info_i, so the array length of 21 has to
        // match the rows defined in the layout.
        itemLl=new LinearLayout[21];
        for(int i=0;i<itemLl.length;i++){
            int id=getRid("id","personal_info_"+i);
            itemLl[i]=(LinearLayout)findViewById(id);
        }
    }

    @Override
    protected void initData() {
        personalInfo=(PersonalInfo)getIntent().getSerializableExtra("data");

        // With no record in the intent, the rows keep their layout defaults and get no listeners
        // or bindings.
        if(personalInfo==null){
            return;
        }
        optListJsonStr= FileUtil.readAssetsByName(this,"options.json","UTF-8");

        for(int i=0;i<itemLl.length;){
            ((TextView)itemLl[i].getChildAt(0)).setText(personalInfo.showUpdateTitle(i));
            TextView itemView=(TextView)itemLl[i].getChildAt(1);
            itemView.setText(personalInfo.showUpdateContent(i));
            final int index=i;
            // A row whose hint is neither the select nor the input text stays display-only.
            if(isSelectable(itemView)){
                itemView.setOnClickListener(v-> getSelectDataList(index));
            }else if(isEditable(itemView)){
                // Row 1 is the only row that is made multi-line.
                if(index==1){
                    itemView.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                    itemView.setSingleLine(false);
                }
                // RxTextView.textChanges also emits the current text on subscribe, so the value
                // just set is written back into personalInfo once straight away.
                Subscription idNoEtSub = RxTextView.textChanges(itemView).map(CharSequence::toString)
                        .subscribe(text -> personalInfo.bindUpdateData(index,text));
                // Registered so that destroy unsubscribes it along with the other tasks.
                tasksRepository.addLifeCycleTask(idNoEtSub);
            }
            i++;
        }
    }

    /**
     * The option type is only known at runtime, so the click handler dispatches on instanceof. Any
     * other type is ignored, but the dialog still refreshes and closes.
     */
    private <T> void showSelectDialog(int index,List<T> optionList){
        ListDialog listDialog=ListDialog.newInstance(optionList);
        listDialog.addFooterView(getDialogFooterView("取消",v -> listDialog.dismiss()))
                .setListener(new OnItemClickListener() {
                    @Override
                    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                        Object data=optionList.get(position);
                        // A location choice is stored through bindCreateData with the offset
                        // index. A plain option stores only its name through bindUpdateData.
                        if(data instanceof LocationSelector){
                            personalInfo.bindCreateData(index,(LocationSelector)data);
                        }else if(data instanceof HealthOptList){
                            personalInfo.bindUpdateData(index,((HealthOptList)data).getName());
                        }
                        // Every row is redrawn, not just the clicked one, so each row shows
                        // whatever personalInfo now reports for it.
                        for(int i=0;i<itemLl.length;i++){
                            ((TextView)itemLl[i].getChildAt(1)).setText(personalInfo.showUpdateContent(i));
                        }
                        listDialog.dismiss();
                    }
                }).show(this);
    }

    /**
     * 获取选项数据列表
     */
    private void getSelectDataList(int index){
        try {
            // For example, row 2 becomes address level index 5 with plusIndex 3, and that offset
            // index is passed on to showSelectDialog and bindCreateData.
            if (index < 7) {// 需要请求网络
                int finalIndex = index + plusIndex;
                LocationSelector.QueryParam locationQP = personalInfo.createLocationQP(finalIndex);
                // 检查前置条件
                if(Integer.parseInt(locationQP.lx)>1
                        &&TextUtils.isEmpty(locationQP.sjbm)){
                    showMsg("请先选择上一级地址");
                    return;
                }

                Subscription sub = retrofit.create(BaseApi.HealthApi.class)
                        .getWgdzListByLx(locationQP)
                        .compose(Async.check(this))
                        .subscribe(new AsyncSubscriber<Response<TBody<List<LocationSelector>>>>() {
                            @Override
                            public void onNext(Response<TBody<List<LocationSelector>>> tBodyResponse) {
                                // The response body list is shown directly as the dialog's
                                // options.
                                List<LocationSelector> selectorList = tBodyResponse.getRspData().getBody();
                                showSelectDialog(finalIndex,selectorList);
                            }
                        });
                tasksRepository.addLifeCycleTask(sub);

            } else {// 直接用本地文件
                // The lookup key is the row's visible title, so titles must match the keys in
                // options.json. A missing key throws JSONException, which is caught and leaves no
                // dialog shown.
                JSONObject jsonObject=new JSONObject(optListJsonStr);
                String options=jsonObject.getString(((TextView)itemLl[index].getChildAt(0)).getText().toString());
                List<HealthOptList> healthOptLists= JSON.parseArray(options,HealthOptList.class);

                showSelectDialog(index,healthOptLists);
            }
        }catch (Exception e){e.printStackTrace();}
    }

    private boolean isEditable(TextView view){
        // The layout marks editable rows with exactly this hint text. It is compared as an exact,
        // full string.
        return view.getHint().toString().equals("请输入");
    }

    private boolean isSelectable(TextView view){
        return view.getHint().toString().equals("请选择");
    }

    /**
     * Inflates a list-item row so it can serve as the dialog's cancel footer. It is inflated with
     * no parent and not attached.
     */
    private View getDialogFooterView(String tx, View.OnClickListener clickListener){
        View view=getLayoutInflater().inflate(R.layout.view_item_list,null,false);
        ((TextView)view.findViewById(R.id.view_item_tx)).setText(tx);
        view.setOnClickListener(clickListener);
        return view;
    }

    private void updatePersonalFile(){
        showProgress();
        Subscription updateSub=retrofit.create(BaseApi.HealthApi.class)
                .saveOrUpdateJkda(new PersonalInfoUpdate.QueryParam(personalInfo, PersonalInfoUpdate.UpdateType.修改))
                .compose(Async.check(this))
                .subscribe(new AsyncSubscriber<Response>(this) {
                    @Override
                    public void onNext(Response response) {
                        // Only rspCode 1 counts as success. Any other code shows the server
                        // message and keeps the screen open so the user can retry.
                        if (response.getRspCode() == 1) {
                            showMsg("更新成功");
                            // Tells the activity that called startFor to reload its data.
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
    protected void onSingleClick(@NonNull View v) {

    }

    @Override
    public void destroy() {
        // Disposes every subscription registered through addLifeCycleTask on this screen.
        tasksRepository.disposeByLifecycle();
    }


}
