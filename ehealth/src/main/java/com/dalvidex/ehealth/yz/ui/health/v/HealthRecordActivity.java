/*
 * Loads the current user's health record and two chronic-disease files, then lays out a summary
 * screen that links to detail screens. fetchJKDAData sends three requests keyed by the user's ID
 * number and merges them. Each reply is sorted into personalInfo, gxyFileData or tnbFileData by
 * the class of its body, and the personal record also fills the name/age line and the three
 * history rows. onSingleClick passes those fields to the matching detail activity, and
 * onActivityResult reloads everything when the personal-info screen reports a change.
 */
package com.dalvidex.ehealth.yz.ui.health.v;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalvidex.ehealth.lib.EhApplication;
import com.dalvidex.ehealth.lib.http.api.BaseApi;
import com.dalvidex.ehealth.lib.http.async.Async;
import com.dalvidex.ehealth.lib.http.async.AsyncSubscriber;
import com.dalvidex.ehealth.lib.model.Response;
import com.dalvidex.ehealth.lib.model.TBody;
import com.dalvidex.ehealth.lib.model.health.PersonalInfo;
import com.dalvidex.ehealth.lib.model.health.disease.GMS;
import com.dalvidex.ehealth.lib.model.health.disease.JWS;
import com.dalvidex.ehealth.lib.model.health.disease.JZS;
import com.dalvidex.ehealth.lib.model.health.files.GXYFile;
import com.dalvidex.ehealth.lib.model.health.files.TNBFile;
import com.dalvidex.ehealth.lib.task.TasksRepository;
import com.dalvidex.ehealth.lib.util.IDCardUtil;
import com.dalvidex.ehealth.yz.R;
import com.dalvidex.ehealth.yz.ui.account.p.AccountPresenter;
import com.dalvidex.ehealth.yz.ui.base.BaseToolBarActivity;
import com.dalvidex.ehealth.yz.ui.health.di.DaggerHealthComponent;
import com.dalvidex.ehealth.yz.ui.health.v.apply.FileApplyActivity;
import com.dalvidex.ehealth.yz.ui.health.v.dialog.HealthApplyDialog;
import com.dalvidex.ehealth.yz.ui.health.v.file.GXYFilesActivity;
import com.dalvidex.ehealth.yz.ui.health.v.file.TNBFilesActivity;
import com.dalvidex.ehealth.yz.ui.health.v.follow.GXYFollowListActivity;
import com.dalvidex.ehealth.yz.ui.health.v.follow.TNBFollowListActivity;

import java.io.Serializable;
import java.util.List;

import javax.inject.Inject;

import retrofit2.Retrofit;

import rx.Observable;
import com.dalvidex.ehealth.lib.config.AppConstant;

public class HealthRecordActivity extends BaseToolBarActivity {
    @Inject Retrofit retrofit;
    @Inject TasksRepository tasksRepository;
    @Inject AccountPresenter accountPresenter;

    /**
     * noDataView and dataView take turns on screen; showEmptyView hides the record and shows the
     * placeholder.
     */
    View noDataView, dataView;
    RelativeLayout jwsRl, gmsRl, jzsRl;
    TextView jwsTv, gmsTv, jzsTv;

    TextView personalInfoBtn, personalInfoTv, gxyFileTv, tnbFileTv, gxyFollowTv, tnbFollowTv;

    PersonalInfo personalInfo;
    GXYFile gxyFileData;
    TNBFile tnbFileData;

    @Override protected int getLayoutId() {
        return R.layout.activity_health_record;
    }
    @Override protected String getTitleTx() {
        setTitleInCenter();
        return "健康档案";
    }

    @Override
    protected void bindView(Bundle savedInstanceState) {
        noDataView = findView(R.id.view_no_data);
        dataView = findView(R.id.health_rec_sc);

        jwsRl = (RelativeLayout) findView(R.id.health_rec_jw_rl);
        jwsTv = (TextView) findView(R.id.health_rec_jw_btn);
        // The label's layout text is saved as its tag, so initDiseaseView can put it back after it
        // has been replaced by "暂无" for an empty list.
        jwsTv.setTag(jwsTv.getText());
        gmsRl = (RelativeLayout) findView(R.id.health_rec_gm_rl);
        gmsTv = (TextView) findView(R.id.health_rec_gm_btn);
        gmsTv.setTag(gmsTv.getText());
        jzsRl = (RelativeLayout) findView(R.id.health_rec_jz_rl);
        jzsTv = (TextView) findView(R.id.health_rec_jz_btn);
        jzsTv.setTag(jzsTv.getText());
        bindClickEvent(jwsRl);
        bindClickEvent(gmsRl);
        bindClickEvent(jzsRl);

        personalInfoBtn = (TextView) findView(R.id.health_rec_info_btn);
        personalInfoTv = (TextView) findView(R.id.health_rec_info_tx);
        bindClickEvent(personalInfoBtn);

        gxyFileTv = (TextView) findView(R.id.health_rec_gxy_doc_tx);
        bindClickEvent(gxyFileTv);

        tnbFileTv = (TextView) findView(R.id.health_rec_tnb_doc_tx);
        bindClickEvent(tnbFileTv);

        gxyFollowTv = (TextView) findView(R.id.health_rec_gxy_follow_tx);
        bindClickEvent(gxyFollowTv);

        tnbFollowTv = (TextView) findView(R.id.health_rec_tnb_follow_tx);
        bindClickEvent(tnbFollowTv);
    }

    @Override protected void initInjector() {
        super.initInjector();
        // Runs after the base injection; it builds the health component on top of the
        // application's app component and the base activity module, then fills this activity's
        // @Inject fields.
        DaggerHealthComponent.builder()
                .appComponent(((EhApplication) getApplication()).getAppComponent())
                .activityModule(super.getActivityModule())
                .build().inject(this);
    }

    @Override
    protected void initData() {
        fetchJKDAData();
    }

    /**
     * 获取健康档案及慢病档案
     */
    private void fetchJKDAData(){
        showProgress();
        // The ID number is the only key for all three queries.
        String userId = accountPresenter.getCurUser().getIdNo();
        Observable<Response<TBody<PersonalInfo>>> personalInfoOb = retrofit.create(BaseApi.HealthApi.class)
                .getJkdaInfo(new PersonalInfo.QueryParam(userId));
        Observable<Response<TBody<GXYFile>>> gxyInfoOb = retrofit.create(BaseApi.HealthApi.class)
                .getGxydaInfo(new GXYFile.QueryParam(userId));
        Observable<Response<TBody<TNBFile>>> tnbInfoOb = retrofit.create(BaseApi.HealthApi.class)
                .getTnbdaInfo(new TNBFile.QueryParam(userId));

        // merge subscribes to all three requests and emits replies in whatever order they arrive,
        // so onNext cannot assume the personal record comes first. In RxJava, an error from any
        // one request ends the merged stream, which then goes to onError instead of onCompleted.
        Observable.merge(personalInfoOb, gxyInfoOb, tnbInfoOb)
                .compose(Async.check(this))
                .subscribe(new AsyncSubscriber<Response<? extends TBody<? extends Serializable>>>(this) {
                    @Override
                    public void onNext(Response<? extends TBody<? extends Serializable>> response) {
                        // A reply whose body is null or none of the three types is ignored,
                        // because instanceof is false for null.
                        Serializable body = response.getRspData().getBody();
                        if(body instanceof PersonalInfo){
                            personalInfo = (PersonalInfo) body;
                            // Only the personal record updates views here; the two disease files
                            // are just stored until a click opens their screens.
                            initPersonalView();
                            initDiseaseView();
                        }else if(body instanceof GXYFile){
                            gxyFileData = (GXYFile) body;
                        }else if(body instanceof TNBFile){
                            tnbFileData = (TNBFile) body;
                        }
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        // The empty state and the dialog offering to apply for a file appear only
                        // when all three fields are still null at completion. The fields are not
                        // cleared before a reload, so values from an earlier load, or the blank
                        // objects set by onSingleClick, count as data here.
                        if(personalInfo == null && gxyFileData == null && tnbFileData == null){
                            showEmptyView();
                            HealthApplyDialog.newInstance(() -> startAct(FileApplyActivity.class))
                                    .show(HealthRecordActivity.this);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        // Any failed request hides the whole record, even if other replies have
                        // already filled parts of it.
                        showEmptyView();
                    }
                });
    }

    private void showEmptyView(){
        noDataView.setVisibility(View.VISIBLE);
        dataView.setVisibility(View.GONE);
    }

    /**
     * 初始化个人信息相关View
     */
    private void initPersonalView(){
        // Age and gender both come from the ID number through IDCardUtil; a checkGender result of
        // 0 selects the male icon, and any other result selects the female icon.
        String age = IDCardUtil.getAgeByUserId(personalInfo.getSfzh()) + "岁";
        personalInfoTv.setText(personalInfo.getXm() + "  " + age);
        boolean isMale = IDCardUtil.checkGender(personalInfo.getSfzh()) == 0;
        Drawable icDrawable = getResources().getDrawable(isMale ? R.mipmap.ic_male : R.mipmap.ic_female);
        // setCompoundDrawables draws only within the drawable's bounds, so the bounds are set to
        // its minimum size first.
        icDrawable.setBounds(0, 0, icDrawable.getMinimumWidth(), icDrawable.getMinimumHeight());
        personalInfoTv.setCompoundDrawables(null, null, icDrawable, null);
    }

    /**
     * 初始化病史相关View
     */
    private void initDiseaseView(){
        List<JWS> jws = personalInfo.getJws();
        List<GMS> gms = personalInfo.getGms();
        List<JZS> jzs = personalInfo.getJzs();

        // All three history rows follow the same rule. A null or empty list makes the row
        // unclickable and shows "暂无"; otherwise the row becomes clickable again and shows its
        // saved label.
        if(jws == null || jws.size() == 0){
            jwsRl.setClickable(false);
            jwsTv.setText("暂无");
        }else{
            jwsRl.setClickable(true);
            jwsTv.setText((CharSequence) jwsTv.getTag());
        }

        if(gms == null || gms.size() == 0){
            gmsRl.setClickable(false);
            gmsTv.setText("暂无");
        }else{
            gmsRl.setClickable(true);
            gmsTv.setText((CharSequence) gmsTv.getTag());
        }

        if(jzs == null || jzs.size() == 0){
            jzsRl.setClickable(false);
            jzsTv.setText("暂无");
        }else{
            jzsRl.setClickable(true);
            jzsTv.setText((CharSequence) jzsTv.getTag());
        }
    }

    @Override protected void onSingleClick(@NonNull View v) {
        // Missing results are replaced with empty objects, so every branch below can pass a
        // non-null value and call getSfList; these blanks then stay in the fields.
        if(personalInfo == null) personalInfo = new PersonalInfo();
        if(gxyFileData == null) gxyFileData = new GXYFile();
        if(tnbFileData == null) tnbFileData = new TNBFile();

        switch (v.getId()){
            case R.id.health_rec_info_btn:
                // Started for a result with the refreshData request code, which onActivityResult
                // below listens for.
                PersonalInfoActivity.startFor(this, personalInfo);
                break;
            case R.id.health_rec_jw_rl:
                // All three history rows open the same list screen with a different Type, which
                // decides that screen's page title and row labels.
                HealthDiseaseActivity.start(this, HealthDiseaseActivity.Type.既往史, personalInfo.getJws());
                break;
            case R.id.health_rec_gm_rl:
                HealthDiseaseActivity.start(this, HealthDiseaseActivity.Type.过敏史, personalInfo.getGms());
                break;
            case R.id.health_rec_jz_rl:
                HealthDiseaseActivity.start(this, HealthDiseaseActivity.Type.家族史, personalInfo.getJzs());
                break;
            case R.id.health_rec_gxy_doc_tx:
                GXYFilesActivity.start(this, gxyFileData);
                break;
            case R.id.health_rec_gxy_follow_tx:
                GXYFollowListActivity.start(this, gxyFileData.getSfList());
                break;
            case R.id.health_rec_tnb_doc_tx:
                TNBFilesActivity.start(this, tnbFileData);
                break;
            case R.id.health_rec_tnb_follow_tx:
                TNBFollowListActivity.start(this, tnbFileData.getSfList());
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode){
            // PersonalInfoActivity passes needRefresh back when its update screen returned it,
            // which triggers a full reload of all three requests.
            case AppConstant.ActReqCode.refreshData:
                if(resultCode == AppConstant.ActResCode.needRefresh) fetchJKDAData();
                break;
        }
    }

    @Override public void destroy() {
        tasksRepository.disposeByLifecycle();
    }
}
