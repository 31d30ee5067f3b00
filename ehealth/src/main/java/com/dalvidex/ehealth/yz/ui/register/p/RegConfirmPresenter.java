/*
 * Drives the registration confirmation screen. It fills in patient details, shows a hospital
 * reminder parameter, loads commonly used patients and card numbers over Retrofit, and submits a
 * reservation order. Each network call is composed with Async.check(mView) and subscribed through
 * an AsyncSubscriber bound to the same view. Its Subscription is registered with tasksRepository,
 * so detachView can dispose of all of them together. attachView must run first because most
 * methods write to mView, and a response counts as success only when getRspCode() is 1.
 */
package com.dalvidex.ehealth.yz.ui.register.p;

import android.support.annotation.NonNull;

import com.dalvidex.ehealth.lib.http.api.BaseApi;
import com.dalvidex.ehealth.lib.http.async.Async;
import com.dalvidex.ehealth.lib.http.async.AsyncSubscriber;
import com.dalvidex.ehealth.lib.mgt.HosParamMgt;
import com.dalvidex.ehealth.lib.mgt.UserMgt;
import com.dalvidex.ehealth.lib.model.Response;
import com.dalvidex.ehealth.lib.model.TBody;
import com.dalvidex.ehealth.lib.model.card.RegisterCardData;
import com.dalvidex.ehealth.lib.model.common.Tips;
import com.dalvidex.ehealth.lib.model.hosdata.HosParam;
import com.dalvidex.ehealth.lib.model.patient.Patient;
import com.dalvidex.ehealth.lib.model.register.result.ReserveResult;
import com.dalvidex.ehealth.lib.model.register.summary.QueryParam;
import com.dalvidex.ehealth.lib.model.schedule.Schedule;
import com.dalvidex.ehealth.lib.task.TasksRepository;
import com.dalvidex.ehealth.yz.ui.account.p.PayPresenter;
import com.dalvidex.ehealth.yz.ui.register.RegisterContract;
import com.dalvidex.ehealth.yz.ui.register.v.RegConfirmActivity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import retrofit2.Retrofit;

import rx.Subscription;

public class RegConfirmPresenter extends PayPresenter implements RegisterContract.IRegConfirmPresenter {

	private TasksRepository tasksRepository;
	private Retrofit retrofit;
	private HosParamMgt hosParamMgt;
	/**
	 * Set only by attachView and null until then, so calling a fetch method before attachment
	 * throws a NullPointerException at showProgress.
	 */
	private RegisterContract.RegConfirmView mView;
	/**
	 * Records the hospital code passed to the most recent fetchOrderSubmit call.
	 */
	private String orderHosCode;
	private static final int confirmDelay = 3;

	@Inject
	public RegConfirmPresenter(Retrofit retrofit, TasksRepository tasksRepository, HosParamMgt hosParamMgt, UserMgt userMgt) {
		// PayPresenter receives the UserMgt, and getCurUser(), used below for ID, name, phone and
		// session, comes from that supertype.
		super(userMgt);
		this.tasksRepository = tasksRepository;
		this.retrofit = retrofit;
		this.hosParamMgt = hosParamMgt;
	}

	@Override
	public void initPatientInfo(Patient intentPatient) {

		// Without a selected patient, fall back to the current user's own data
		if (intentPatient == null) {
			// The fallback Patient is built fresh from the current user's fields, so
			// updatePatientView always receives a non-null patient.
			intentPatient = new Patient();
			intentPatient.setPatientID(getCurUser().getIdNo());
			intentPatient.setPatientName(getCurUser().getName());
			intentPatient.setPatientPhoneNum(getCurUser().getPhoneNumber());
		}

		mView.updatePatientView(intentPatient);
	}

	@Override
	public void checkRegCardSupport(String hosCode){
	}

	@Override
	public void checkResCardSupport(String hosCode){
	}

	@Override
	public void getReminderTips(String hosCode, RegConfirmActivity.Type regType){
		// Each of the two Type constants maps to its own parameter code, and a value matching
		// neither case keeps the initial string as the code.
		String reminderCode = "";
		switch (regType){
			case 预约:
				reminderCode = "2035";
				break;
			case 挂号:
				reminderCode = "2018";
				break;
		}

		// getParam refreshes the manager through checkMgtStatus before the lookup. Note that
		// getHosParam takes the parameter code first and the hospital code second.
		HosParam reminderParam = getParam(hosCode,reminderCode);

		// A missing parameter leaves the reminder view untouched instead of showing an empty one.
		if (reminderParam != null){
			mView.showReminderView(reminderParam.getParamValue());
		}
	}

	private HosParam getParam(String hosCode, String paramCode){
		// Must run before getHosParam so the lookup sees the manager in its checked state.
		hosParamMgt.checkMgtStatus();
		return hosParamMgt.getHosParam(paramCode, hosCode);
	}

	@Override
	public void fetchPatientData(String hosCode) {
		mView.showProgress();

		// Queries with the current user's ID and session and an empty third field. The picker
		// dialog appears only when rspCode is 1 and the body list is non-null; other codes show
		// the server message.
		Subscription patientSub = retrofit.create(BaseApi.AccountApi.class).searchCommonlyUsers(new Patient.QueryParam(getCurUser().getIdNo(), getCurUser().getSessionId(), ""))
				.compose(Async.check(mView))
				.subscribe(new AsyncSubscriber<Response<TBody<List<Patient>>>>(mView) {

					@Override
					public void onNext(Response<TBody<List<Patient>>> tBodyResponse) {
						if (tBodyResponse.getRspCode() == 1) {
							List<Patient> patientList = tBodyResponse.getRspData().getBody();
							if (patientList != null) {
								mView.showPatientDialog(patientList);
							}
						} else {
							mView.showMsg(tBodyResponse.getRspMsg());
						}
					}

					@Override
					public void onError(Throwable throwable) {
						super.onError(throwable);
					}
				});
		tasksRepository.addLifeCycleTask(patientSub);
	}

	@Override
	public void fetchUserCardInfo(String hosCode, Patient patient){
		mView.showProgress();

		// patient must be non-null, because its ID is read here before any request is made.
		Subscription cardSub = retrofit.create(BaseApi.AccountApi.class).searchCardNo(new RegisterCardData.QueryParamV4(hosCode, patient.getPatientID(), "",getCurUser().getSessionId()))
				.compose(Async.check(mView))
				.subscribe(new AsyncSubscriber<Response<TBody<List<RegisterCardData.RegisterCard>>>>(mView) {

					@Override
					public void onNext(Response<TBody<List<RegisterCardData.RegisterCard>>> tBodyResponse) {
						if (tBodyResponse.getRspCode() == 1){
							// The body list is passed through unchecked, so the view may receive
							// null here as well.
							mView.updateCardList(tBodyResponse.getRspData().getBody());

						}else {
							mView.showMsg(tBodyResponse.getRspMsg());
						}
					}

					@Override
					public void onError(Throwable throwable) {
						super.onError(throwable);
						// After the base error handling, a transport failure clears the card list
						// by passing null, while a non-1 response code only shows the message and
						// leaves the list as it was.
						mView.updateCardList(null);
					}
				});
		tasksRepository.addLifeCycleTask(cardSub);
	}

	@Override
	public void fetchOrderSubmit(final RegConfirmActivity.Type regType, RegisterCardData.RegisterCard card, String patientName, String patientId, String phoneNum,
								 String hosCode, Schedule schedule, String pwd) {
		orderHosCode = hosCode;
		// A null card is replaced with an empty RegisterCard, so the card number and type below
		// come from a fresh card's defaults instead of throwing.
		if (card == null){
			card = new RegisterCardData.RegisterCard();
		}
		// schedule must be non-null for its flow and section IDs. The object returned by
		// buildRegParam(patientId), not the raw QueryParam, is what gets submitted.
		final QueryParam orderParam = new QueryParam(
				card.getCardNo(),
				card.getCardNoType(),
				hosCode,
				patientId,
				schedule.getScheduFlow(),
				schedule.getSectionId(),
				getCurUser().getSessionId(),
				pwd,
				patientName,
				phoneNum)
				.buildRegParam(patientId);

		mView.showProgress();
		// Only the 预约 constant has a case here, and it calls preRegisterConfirm with the built
		// parameter.
		switch (regType) {
			case 预约:
				Subscription reserveSubmitSub = retrofit.create(BaseApi.RegisterApi.class).preRegisterConfirm(orderParam)
						.compose(Async.check(mView))
						.subscribe(new AsyncSubscriber<Response<ReserveResult>>(mView) {
							@Override
							public void onNext(@NonNull Response<ReserveResult> response) {
								// For example, rspCode 1 gives onRegFinish(true, the returned
								// verify code, message), and any other code gives (false, "",
								// message). The view therefore never receives a null verify code
								// from this path.
								String verifyCode ;
								if (response.getRspCode() == 1){
									verifyCode = response.getRspData().getVerifyCode();
								}else {
									verifyCode = "";
								}
								mView.onRegFinish(response.getRspCode() == 1, verifyCode, response.getRspMsg());
							}
						});

				tasksRepository.addLifeCycleTask(reserveSubmitSub);
				break;
		}
	}

	/**
	 * Builds a one-element list whose title is the Type constant's toString, then the fixed
	 * suffix, a line break and errorMsg.
	 */
	private ArrayList<Tips> getErrorTips(RegConfirmActivity.Type regType, String errorMsg){
		ArrayList<Tips> tips = new ArrayList<>();

		Tips tip = new Tips();
		tip.setTipTitle(regType.toString() + "失败\n" + errorMsg);
		tips.add(tip);
		return tips;
	}

	/**
	 * Besides being called directly, this method is what RegConfirmPresenter_MembersInjector
	 * invokes right after construction; it is the only place in the shown code that sets mView.
	 */
	@Inject
	@Override
	public void attachView(@NonNull RegisterContract.RegConfirmView view) {
		mView = view;
	}

	@Override
	public void detachView() {
		// Disposes the subscriptions the fetch methods registered through addLifeCycleTask. mView
		// itself is not cleared.
		tasksRepository.disposeByLifecycle();
	}

}
