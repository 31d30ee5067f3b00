/*
 * Screen for changing a patient's phone number. The caller passes the Patient as a serializable
 * extra, the user types a new number, and the confirm button sends an edit request built from the
 * current user's id number and session plus the patient's own fields. The request goes through
 * Retrofit's AccountApi and is composed with Async.check for this screen. Its subscription is
 * registered with the task repository, which destroy disposes. A response code of 1 ends the
 * screen with needRefresh; any other code shows the server message and keeps the screen open.
 */
package com.dalvidex.ehealth.yz.ui.account.v;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dalvidex.ehealth.lib.EhApplication;
import com.dalvidex.ehealth.lib.http.api.BaseApi;
import com.dalvidex.ehealth.lib.http.async.Async;
import com.dalvidex.ehealth.lib.http.async.AsyncSubscriber;
import com.dalvidex.ehealth.lib.model.Response;
import com.dalvidex.ehealth.lib.model.TBody;
import com.dalvidex.ehealth.lib.model.patient.Patient;
import com.dalvidex.ehealth.lib.model.patient.PatientEdit;
import com.dalvidex.ehealth.lib.task.TasksRepository;
import com.dalvidex.ehealth.yz.R;
import com.dalvidex.ehealth.yz.ui.account.di.AccountModule;
import com.dalvidex.ehealth.yz.ui.account.di.DaggerAccountComponent;
import com.dalvidex.ehealth.yz.ui.account.p.AccountPresenter;
import com.dalvidex.ehealth.yz.ui.base.BaseToolBarActivity;

import java.util.List;

import javax.inject.Inject;

import retrofit2.Retrofit;

import rx.Subscription;
import com.dalvidex.ehealth.lib.config.AppConstant;

public class PhoneResetActivity extends BaseToolBarActivity {

    /**
     * accountPresenter supplies the current user's id number and session id for each request;
     * retrofit builds the API, and tasksRepository holds the request's subscription.
     */
    @Inject Retrofit retrofit;
    @Inject TasksRepository tasksRepository;
    @Inject AccountPresenter accountPresenter;

    private EditText et;
    /**
     * Read from the "data" extra in initData; fetchPhoneReset reads its name, ids and guarder id,
     * so it has to be set before confirm is pressed.
     */
    private Patient patient;

    /**
     * Starts with the refreshData request code, so the caller can reload its data when needRefresh
     * comes back.
     */
    public static void startFor(Activity act, Patient patient) {
        Intent intent = new Intent(act, PhoneResetActivity.class);
        intent.putExtra("data", patient);
        act.startActivityForResult(intent, AppConstant.ActReqCode.refreshData);
    }

    @Override protected int getLayoutId() {
        return R.layout.activity_phone_reset;
    }

    @Override protected String getTitleTx() {
        return "修改手机号码";
    }

    @Override protected void initInjector() {
        super.initInjector();

        // The AccountModule is built with its no-argument constructor; this screen implements no
        // contract view and calls the API itself.
        DaggerAccountComponent.builder().appComponent(((EhApplication) getApplication()).getAppComponent())
                              .activityModule(activityModule)
                              .accountModule(new AccountModule())
                              .build()
                              .inject(this);
    }

    @Override protected void bindView(Bundle bundle) {
        et = (EditText) findView(R.id.phone_rest_new_et);
        TextView tv = (TextView) findView(R.id.view_reminder_tips_content);
        tv.setText("若遇医生临时停诊或发布重要通知时,请保证我们可以通过手机号码联系到您。");
        bindClickEvent(findView(R.id.phone_rest_confirm_btn));
    }

    @Override protected void initData() {
        patient = (Patient) getIntent().getSerializableExtra("data");
    }

    @Override protected void onSingleClick(@NonNull View v) {
        switch (v.getId()) {
            case R.id.phone_rest_confirm_btn:
                fetchPhoneReset();
                break;
        }
    }

    private void fetchPhoneReset() {
        // The input is trimmed, so a field holding only spaces counts as empty, and the field's
        // hint is shown as the message instead of sending a request.
        String newPhoneStr = et.getText().toString().trim();
        if (TextUtils.isEmpty(newPhoneStr)) showMsg(et.getHint().toString());
        else {
            showProgress();
            // QueryParam takes, in order: the current user's id number, the patient name, the
            // patient id, the new phone, the guarder id number, the edit type 编辑, an empty string
            // and the session id.
            Subscription phoneResetSub = retrofit.create(BaseApi.AccountApi.class)
                                                 .modifyCommonlyUser(new PatientEdit.QueryParam(
                                                         accountPresenter.getCurUser().getIdNo(),
                                                         patient.getPatientName(),
                                                         patient.getPatientID(),
                                                         newPhoneStr,
                                                         patient.getGuarderIdNo(),
                                                         PatientEdit.QueryParam.EditType.编辑,
                                                         "",
                                                         accountPresenter.getCurUser().getSessionId()))
                                                 .compose(Async.<Response<TBody<List<Patient>>>>check(this))
                                                 .subscribe(new AsyncSubscriber<Response<TBody<List<Patient>>>>(this) {
                                                     @Override public void onNext(Response<TBody<List<Patient>>> tBodyResponse) {
                                                         // Only rspCode 1 counts as success; needRefresh
                                                         // tells the starter to reload, then the screen
                                                         // closes.
                                                         if (tBodyResponse.getRspCode() == 1) {
                                                             showMsg("修改成功");
                                                             setResult(AppConstant.ActResCode.needRefresh);
                                                             finish();
                                                         }
                                                         else showMsg(tBodyResponse.getRspMsg());
                                                     }
                                                 });
            // Registering the subscription ties the request to this screen's lifecycle, so
            // destroy's disposeByLifecycle call covers it.
            tasksRepository.addLifeCycleTask(phoneResetSub);
        }

    }

    @Override public void destroy() {
        tasksRepository.disposeByLifecycle();
    }
}
