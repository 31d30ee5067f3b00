/*
 * Loads a user's health record and shows it on one screen, with rows that open detail screens.
 * fetchJKDAData sends three queries keyed by the current user's ID number and merges their
 * responses. Each response is stored in personalInfo, gxyFileData or tnbFileData according to the
 * runtime type of its body. Only the personal info fills views right away; the other two are read
 * when their rows are clicked. A refresh result coming back from PersonalInfoActivity runs the
 * fetch again.
 */
package com.dalvidex.ehealth_yz.ui.health.v;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalvidex.ehealth_lib.EhApplication;
import com.dalvidex.ehealth_lib.http.api.BaseApi;
import com.dalvidex.ehealth_lib.http.async.Async;
import com.dalvidex.ehealth_lib.http.async.AsyncSubscriber;
import com.dalvidex.ehealth_lib.model.Response;
import com.dalvidex.ehealth_lib.model.TBody;
import com.dalvidex.ehealth_lib.model.health.PersonalInfo;
import com.dalvidex.ehealth_lib.model.health.disease.GMS;
import com.dalvidex.ehealth_lib.model.health.disease.JWS;
import com.dalvidex.ehealth_lib.model.health.disease.JZS;
import com.dalvidex.ehealth_lib.model.health.files.GXYFile;
import com.dalvidex.ehealth_lib.model.health.files.TNBFile;
import com.dalvidex.ehealth_lib.task.TasksRepository;
import com.dalvidex.ehealth_lib.util.IDCardUtil;
import com.dalvidex.ehealth_yz.R;
import com.dalvidex.ehealth_yz.ui.account.p.AccountPresenter;
import com.dalvidex.ehealth_yz.ui.base.BaseToolBarActivity;
import com.dalvidex.ehealth_yz.ui.health.di.DaggerHealthComponent;
import com.dalvidex.ehealth_yz.ui.health.v.apply.FileApplyActivity;
import com.dalvidex.ehealth_yz.ui.health.v.dialog.HealthApplyDialog;
import com.dalvidex.ehealth_yz.ui.health.v.file.GXYFilesActivity;
import com.dalvidex.ehealth_yz.ui.health.v.file.TNBFilesActivity;
import com.dalvidex.ehealth_yz.ui.health.v.follow.GXYFollowListActivity;
import com.dalvidex.ehealth_yz.ui.health.v.follow.TNBFollowListActivity;

import java.io.Serializable;
import java.util.List;

import javax.inject.Inject;

import retrofit2.Retrofit;

import rx.Observable;
import com.dalvidex.ehealth_lib.config.AppConstant;

public class HealthRecordActivity extends BaseToolBarActivity {

    TextView gxyFileTv;
    TextView tnbFileTv;
    TextView gxyFollowTv;
    TextView tnbFollowTv;

    View noDataView;
    View dataView;

    RelativeLayout jwsRl;
    RelativeLayout gmsRl;
    RelativeLayout jzsRl;
    TextView jwsTv;
    TextView gmsTv;
    TextView jzsTv;

    TextView personalInfoBtn;
    TextView personalInfoTv;

    /**
     * These keep their values across fetches and are not cleared before a refetch. A response
     * whose body is missing leaves the matching field as it was.
     */
    PersonalInfo personalInfo;
    GXYFile gxyFileData;
    TNBFile tnbFileData;

    @Inject
    Retrofit retrofit;
    @Inject
    TasksRepository tasksRepository;
    @Inject
    AccountPresenter accountPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_health_record;
    }

    @Override
    protected String getTitleTx() {
        setTitleInCenter();
        return "健康档案";
    }

    @Override
    protected void bindView(Bundle savedInstanceState) {
        noDataView = findView(R.id.view_no_data);
        dataView = findView(R.id.health_rec_sc);

        jwsRl = (RelativeLayout) findView(R.id.health_rec_jw_rl);
        jwsTv = (TextView) findView(R.id.health_rec_jw_btn);
        // The layout's own button text is saved in the tag, so initDiseaseView can put it back
        // after it has replaced the text with "暂无" for an empty list.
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

    /**
     * Builds the health component from the application's app component and this activity's module,
     * then injects this activity through it.
     */
    @Override
    protected void initInjector() {
        super.initInjector();
        DaggerHealthComponent.builder()
                .appComponent(((EhApplication) getApplication()).getAppComponent())
                .activityModule(super.getActivityModule()).build().inject(this);
    }

    @Override
    protected void initData() {
        fetchJKDAData();
    }

    // 获取三大档案信息
    private void fetchJKDAData() {
        showProgress();

        // The same ID number keys all three queries, so the personal info and both files belong to
        // one user.
        String userId = accountPresenter.getCurUser().getIdNo();

        Observable<Response<TBody<PersonalInfo>>> personalInfoOb =
                retrofit.create(BaseApi.HealthApi.class).getJkdaInfo(new PersonalInfo.QueryParam(userId));
        Observable<Response<TBody<GXYFile>>> gxyInfoOb =
                retrofit.create(BaseApi.HealthApi.class).getGxydaInfo(new GXYFile.QueryParam(userId));
        Observable<Response<TBody<TNBFile>>> tnbInfoOb =
                retrofit.create(BaseApi.HealthApi.class).getTnbdaInfo(new TNBFile.QueryParam(userId));

        // merge passes on each response in the order it arrives, not the order listed. If any one
        // request fails, the merged stream ends with onError and the responses still pending are
        // dropped.
        Observable.merge(personalInfoOb, gxyInfoOb, tnbInfoOb).compose(Async.check(this))
                .subscribe(new AsyncSubscriber<Response<? extends TBody<? extends Serializable>>>(this) {
                    @Override
                    public void onNext(Response<? extends TBody<? extends Serializable>> response) {
                        // The three responses share one subscriber, so the body's runtime type is
                        // the only way to tell them apart. A null body matches no instanceof test
                        // and is ignored.
                        Serializable body = response.getRspData().getBody();
                        boolean isGetPersonalInfo = (body instanceof PersonalInfo ? true : false);
                        boolean isGetGXYFile = (body instanceof GXYFile ? true : false);
                        boolean isGetTNBFile = (body instanceof TNBFile ? true : false);
                        // initDiseaseView reads personalInfo's lists, so it must run after the
                        // field is set. Each personal-info response redraws both sections.
                        if (isGetPersonalInfo) {
                            personalInfo = (PersonalInfo) body;
                            initPersonalView();
                            initDiseaseView();
                        } else if (isGetGXYFile) {
                            gxyFileData = (GXYFile) body;
                        } else if (isGetTNBFile) {
                            tnbFileData = (TNBFile) body;
                        }
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        // The empty screen and the apply dialog appear only when all three fields
                        // are null. Because onSingleClick fills null fields with empty objects and
                        // a refetch does not reset them, this holds only until the first click.
                        if (personalInfo == null && gxyFileData == null && tnbFileData == null) {
                            showEmptyView();
                            HealthApplyDialog.newInstance(new HealthApplyDialog.OnSelectListener() {
                                @Override
                                public void OnConfirm() {
                                    // Confirming the dialog opens the file application screen;
                                    // dismissing it leaves the empty view showing.
                                    startAct(FileApplyActivity.class);
                                }
                            }).show(HealthRecordActivity.this);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Any failure hides the data view, even if some responses were stored and
                        // shown before the error.
                        showEmptyView();
                    }
                });


    }

    /**
     * The two views toggle against each other, so only one of them shows at a time.
     */
    final void showEmptyView() {
        noDataView.setVisibility(View.VISIBLE);
        dataView.setVisibility(View.GONE);
    }

    // 显示个人信息
    final void initPersonalView() {
        // 拿到个人信息，初始化视图
        String age = IDCardUtil.getAgeByUserId(personalInfo.getSfzh()) + "岁";
        personalInfoTv.setText(personalInfo.getXm() + "  " + age);

        // checkGender returning 0 selects the male icon, and any other value selects the female
        // icon.
        boolean isMale = (IDCardUtil.checkGender(personalInfo.getSfzh()) == 0 ? true : false);
        Drawable icDrawable = getResources().getDrawable(
                isMale ? R.mipmap.ic_male : R.mipmap.ic_female);
        // setCompoundDrawables draws a drawable only within bounds that are already set, so the
        // icon is sized to its intrinsic minimum before it is attached.
        icDrawable.setBounds(0, 0, icDrawable.getMinimumWidth(), icDrawable.getMinimumHeight());
        personalInfoTv.setCompoundDrawables(null, null, icDrawable, null);
    }

    // 显示疾病信息
    final void initDiseaseView() {
        // A null or empty list shows "暂无" and makes its row unclickable, so the detail screen
        // cannot be opened with nothing in it. A non-empty list puts back the layout's text and
        // makes its row clickable again.
        List<JWS> jwsInfo = personalInfo.getJws();
        List<GMS> gmsInfo = personalInfo.getGms();
        List<JZS> jzsInfo = personalInfo.getJzs();
        if (jwsInfo == null || jwsInfo.size() == 0) {
            jwsRl.setClickable(false);
            jwsTv.setText("暂无");
        } else {
            jwsRl.setClickable(true);
            jwsTv.setText((CharSequence) jwsTv.getTag());
        }
        if (gmsInfo == null || gmsInfo.size() == 0) {
            gmsRl.setClickable(false);
            gmsTv.setText("暂无");
        } else {
            gmsRl.setClickable(true);
            gmsTv.setText((CharSequence) gmsTv.getTag());
        }
        if (jzsInfo == null || jzsInfo.size() == 0) {
            jzsRl.setClickable(false);
            jzsTv.setText("暂无");
        } else {
            jzsRl.setClickable(true);
            jzsTv.setText((CharSequence) jzsTv.getTag());
        }
    }

    @Override
    protected void onSingleClick(@NonNull View v) {
        // Missing data is replaced with empty objects, so every detail screen gets a non-null
        // argument, even when a fetch failed or returned nothing.
        if (personalInfo == null) personalInfo = new PersonalInfo();
        if (gxyFileData == null) gxyFileData = new GXYFile();
        if (tnbFileData == null) tnbFileData = new TNBFile();
        switch (v.getId()) {
            case R.id.health_rec_info_btn:
                PersonalInfoActivity.startFor(this, personalInfo);
                break;

            case R.id.health_rec_jw_rl:
                HealthDiseaseActivity.start(this, HealthDiseaseActivity.Type.既往史 ,personalInfo.getJws());
                break;

            case R.id.health_rec_gm_rl:
                HealthDiseaseActivity.start(this, HealthDiseaseActivity.Type.过敏史, personalInfo.getGms());
                break;

            case R.id.health_rec_jz_rl:
                HealthDiseaseActivity.start(this,  HealthDiseaseActivity.Type.家族史, personalInfo.getJzs());
                break;

            case R.id.health_rec_gxy_doc_tx:
                GXYFilesActivity.start(this, gxyFileData);
                break;

            case R.id.health_rec_gxy_follow_tx:
                // On an empty GXYFile, getSfList returns whatever the empty object holds, so the
                // follow-up screen must cope with that value.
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
        switch (requestCode) {
            // Only a refreshData request that returns needRefresh triggers a refetch; any other
            // result, or a cancel, leaves the screen unchanged.
            case AppConstant.ActReqCode.refreshData:
                if (resultCode == AppConstant.ActResCode.needRefresh) {
                    fetchJKDAData();
                }
                break;
        }
    }

    @Override
    public void destroy() {
        // Disposes tasks tied to this screen's lifecycle through the injected repository.
        tasksRepository.disposeByLifecycle();
    }

}
