/*
 * Drives the registration confirmation screen: it fills the patient, card and reminder views from
 * the current user and hospital parameters, then submits an order and carries it through an
 * optional Alipay payment or a confirm call, and finally a delayed result query. Every Retrofit
 * request is composed with Async.check(mView), and its Subscription is registered with
 * tasksRepository so that detachView disposes all of them together. attachView must run before the
 * other methods, because they all report through mView. fetchOrderSubmit stores the hospital code
 * in orderHosCode, and the later 挂号 confirm and result requests read it, so those steps rely on a
 * submit having run first.
 */
package com.dalvidex.ehealth_yz.ui.register.p;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

import com.dalvidex.ehealth_lib.http.api.BaseApi;
import com.dalvidex.ehealth_lib.http.async.Async;
import com.dalvidex.ehealth_lib.http.async.AsyncSubscriber;
import com.dalvidex.ehealth_lib.mgt.HosParamMgt;
import com.dalvidex.ehealth_lib.mgt.UserMgt;
import com.dalvidex.ehealth_lib.model.Response;
import com.dalvidex.ehealth_lib.model.TBody;
import com.dalvidex.ehealth_lib.model.card.RegisterCardData;
import com.dalvidex.ehealth_lib.model.common.Tips;
import com.dalvidex.ehealth_lib.model.hosdata.HosParam;
import com.dalvidex.ehealth_lib.model.patient.Patient;
import com.dalvidex.ehealth_lib.model.register.RegConfirm;
import com.dalvidex.ehealth_lib.model.register.result.RegisterParamZJ;
import com.dalvidex.ehealth_lib.model.register.result.RegisterResult;
import com.dalvidex.ehealth_lib.model.register.result.ReserveParamZJ;
import com.dalvidex.ehealth_lib.model.register.result.ReserveResult;
import com.dalvidex.ehealth_lib.model.register.summary.QueryParam;
import com.dalvidex.ehealth_lib.model.register.summary.RegisterSummary;
import com.dalvidex.ehealth_lib.model.schedule.Schedule;
import com.dalvidex.ehealth_lib.task.TasksRepository;
import com.dalvidex.ehealth_yz.ui.account.p.PayPresenter;
import com.dalvidex.ehealth_yz.ui.register.RegisterContract;
import com.dalvidex.ehealth_yz.ui.register.v.RegConfirmActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import retrofit2.Retrofit;

import rx.Observable;
import rx.Subscription;

public class RegConfirmPresenter extends PayPresenter implements RegisterContract.IRegConfirmPresenter {
    /**
     * Number of seconds that fetchOrderResult waits before it subscribes to either result query.
     */
    private static final int confirmDelay = 3;
    private RegisterContract.RegConfirmView mView;
    private TasksRepository tasksRepository;
    private Retrofit retrofit;
    private HosParamMgt hosParamMgt;
    /**
     * Set by fetchOrderSubmit and read by the 挂号 branches of fetchOrderConfirm and
     * fetchOrderResult. It keeps the hospital code of the most recent submit.
     */
    private String orderHosCode;

    /**
     * userMgt goes to PayPresenter. The view is not a constructor argument and is set later
     * through attachView.
     */
    @Inject
    public RegConfirmPresenter(Retrofit retrofit, TasksRepository tasksRepository, HosParamMgt hosParamMgt, UserMgt userMgt) {
        super(userMgt);
        this.tasksRepository = tasksRepository;
        this.retrofit = retrofit;
        this.hosParamMgt = hosParamMgt;
    }

    @Override
    public void initPatientInfo(Patient intentPatient) {
        // With no patient passed in, the current user's id number, name and phone number stand in
        // as the patient, so the view is always updated with a non-null Patient.
        if (intentPatient == null) {
            intentPatient = new Patient();
            intentPatient.setPatientID(getCurUser().getIdNo());
            intentPatient.setPatientName(getCurUser().getName());
            intentPatient.setPatientPhoneNum(getCurUser().getPhoneNumber());

        }
        mView.updatePatientView(intentPatient);
    }

    @Override
    public void checkRegCardSupport(String hosId) {
        // Only the values "1" and "2" of parameter "2010" show the card check. The other two flags
        // are always false here, and nothing is sent to the view when the parameter is absent.
        HosParam param = getParam(hosId, "2010");
        if (param != null) {
            String supportType = param.getParamValue();
            boolean showCardCheck = supportType.equals("1") || supportType.equals("2");
            mView.initCardView(showCardCheck, false, false);
        }
    }

    @Override
    public void checkResCardSupport(String hosId) {
        HosParam param = getParam(hosId, "2005");
        if (param != null) {
            String supportType = param.getParamValue();
            // Traced by value: "1" shows the check, allows no card and defaults to a card; "2"
            // shows it and allows no card without that default; "3" shows it but drops the no-card
            // option; any other value hides it and leaves useNoCard true.
            boolean showCardCheck = supportType.equals("1") || supportType.equals("2") || supportType.equals("3");
            boolean useNoCard = !supportType.equals("3");
            boolean defaultUseCard = supportType.equals("1");
            mView.initCardView(showCardCheck, useNoCard, defaultUseCard);
        }
    }

    @Override
    public void getReminderTips(String hosId, RegConfirmActivity.Type type) {
        String paramId = "";
        // The type selects the parameter id, "2018" for 挂号 and "2035" for 预约. The view shows the
        // parameter's raw value, and only when the parameter is found.
        switch (type) {
            case 挂号:
                paramId = "2018";
                break;
            case 预约:
                paramId = "2035";
                break;
        }
        HosParam param = getParam(hosId, paramId);
        if (param != null) {
            mView.showReminderView(param.getParamValue());
        }
    }

    /**
     * get hospital param by param id and hospital id
     */
    private HosParam getParam(String hosId, String id) {
        // checkMgtStatus runs before each lookup. getHosParam takes the parameter id first and the
        // hospital id second, the reverse of this method's argument order.
        hosParamMgt.checkMgtStatus();
        return hosParamMgt.getHosParam(id, hosId);
    }

    @Override
    public void fetchPatientData(String hosCode) {
        mView.showProgress();
        // The query is built from the current user's id number and session id, with an empty third
        // argument.
        Subscription s = retrofit.create(BaseApi.AccountApi.class)
                .searchCommonlyUsers(new Patient.QueryParam(getCurUser().getIdNo(), getCurUser().getSessionId(),""))
                .compose(Async.check(mView))
                .subscribe(new AsyncSubscriber<Response<TBody<List<Patient>>>>(mView) {
                    @Override
                    public void onNext(Response<TBody<List<Patient>>> body) {
                        // A rspCode of 1 is success. A null list opens no dialog, and any other
                        // code shows the server message instead.
                        if (body.getRspCode() == 1) {
                            List<Patient> patientList = body.getRspData().getBody();
                            if (patientList != null) {
                                mView.showPatientDialog(patientList);
                            }
                        } else {
                            mView.showMsg(body.getRspMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });

        // Registering the subscription lets detachView cancel it if the screen goes away
        // mid-request.
        tasksRepository.addLifeCycleTask(s);
    }

    @Override
    public void fetchUserCardInfo(String hosCode, Patient user) {
        mView.showProgress();
        Subscription s = retrofit.create(BaseApi.AccountApi.class)
                .searchCardNo(new RegisterCardData.QueryParamV4(hosCode, user.getPatientID(), "", getCurUser().getSessionId()))
                .compose(Async.check(mView))
                .subscribe(new AsyncSubscriber<Response<TBody<List<RegisterCardData.RegisterCard>>>>(mView) {
                    @Override
                    public void onNext(Response<TBody<List<RegisterCardData.RegisterCard>>> body) {
                        if (body.getRspCode() == 1) {
                            // The list is passed on as received, so the view may get null here as
                            // well.
                            mView.updateCardList(body.getRspData().getBody());
                        } else {
                            mView.showMsg(body.getRspMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // After the default error handling, the view's card list is still updated,
                        // with null, so it reacts to a failed lookup too.
                        mView.updateCardList(null);
                    }
                });

        tasksRepository.addLifeCycleTask(s);
    }

    @Override
    public void fetchOrderSubmit(final RegConfirmActivity.Type type, RegisterCardData.RegisterCard card, String patientId, String hosCode,
                                 Schedule schedule, String resCode) {
        // Saved before any request starts, so that the confirm and result steps that follow use
        // this same hospital.
        this.orderHosCode = hosCode;

        // A null card is replaced by an empty RegisterCard, so getCardNo and getCardNoType can
        // still be called and the query carries whatever an empty card returns.
        if(card == null) card = new RegisterCardData.RegisterCard();
        QueryParam param = new QueryParam(card.getCardNo(), card.getCardNoType(), hosCode, patientId,
                schedule.getScheduFlow(), schedule.getSectionId(), getCurUser().getSessionId(),resCode)
                .buildRegParam(getCurUser().getIdNo());
        mView.showProgress();
        // 挂号 first fetches a summary that may require payment, while 预约 is confirmed by a single
        // preRegisterConfirm request and then finishes.
        switch (type) {
            case 挂号:
                Subscription s1 = retrofit.create(BaseApi.RegisterApi.class)
                        .registerSummaryJkzj(param)
                        .compose(Async.check(mView))
                        .subscribe(new AsyncSubscriber<Response<RegisterSummary>>(mView) {
                            @Override
                            public void onNext(Response<RegisterSummary> body) {
                                if (body.getRspCode() == 1) {
                                    RegisterSummary summary = body.getRspData();
                                    try {
                                        // parseInt accepts only whole numbers, so a decimal amount
                                        // such as "12.50" also throws and ends in the catch below.
                                        int xjzf = Integer.parseInt(summary.getXjzf());
                                        String orderId = summary.getRcptStreamNo();
                                        // Amount above zero goes through Alipay first, e.g. "12"
                                        // starts payment while "0" confirms directly. A
                                        // non-numeric amount is logged and finishes as a failure.
                                        if (xjzf > 0) {
                                            String sign = summary.getPaySign();
                                            startAliPay(sign,type,orderId);
                                        } else {
                                            fetchOrderConfirm(type, orderId);
                                        }
                                    } catch (NumberFormatException e) {
                                        e.printStackTrace();
                                        // The failure tips reuse the summary's server message,
                                        // formatted by getErrorTips.
                                        mView.onRegFinish(false, getErrorTips(type, body.getRspMsg()));
                                    }
                                } else {
                                    // On a non-success code only a message is shown, and
                                    // onRegFinish is not called.
                                    mView.showMsg(body.getRspMsg());
                                }
                            }
                        });
                tasksRepository.addLifeCycleTask(s1);
                break;
            case 预约:
                Subscription s2 = retrofit.create(BaseApi.RegisterApi.class)
                        .preRegisterConfirm(param)
                        .compose(Async.check(mView))
                        .subscribe(new AsyncSubscriber<Response<ReserveResult>>(mView) {
                            @Override
                            public void onNext(@NonNull Response<ReserveResult> body) {
                                List<Tips> list;
                                // Success passes the server's own tips, and failure builds one
                                // error tip. onRegFinish always receives the success flag together
                                // with the list, cast to a raw ArrayList.
                                if (body.getRspCode() == 1) {
                                    list = body.getRspData().getTips();
                                } else {
                                    list = getErrorTips(type, body.getRspMsg());
                                }
                                mView.onRegFinish(body.getRspCode() == 1, (ArrayList) list);
                            }
                        });
                tasksRepository.addLifeCycleTask(s2);
                break;
        }
    }

    /**
     * The Activity needed for payment comes from mView when it is an Activity or a Fragment. For
     * any other view type, or a Fragment with no Activity, no payment starts and nothing is
     * reported.
     */
    private void startAliPay(String param, final RegConfirmActivity.Type type,final String orderId){
        Activity activity = null;
        if (mView instanceof Activity) {
            activity = (Activity) mView;
        } else if (mView instanceof Fragment) {
            activity = ((Fragment) mView).getActivity();
        }
        if (activity != null) {
            Subscription s = super.startAliPay(activity, param)
                    .subscribe(c -> {
                        // 成功 goes straight to the result query and skips fetchOrderConfirm. 失败
                        // only shows a message, and other values are ignored.
                        switch (c) {
                            case 成功:
                                mView.showMsg("支付成功");
                                fetchOrderResult(type, orderId);
                                break;
                            case 失败:
                                mView.showMsg("支付失败");
                                break;
                        }
                    });
            tasksRepository.addLifeCycleTask(s);
        }
    }

    /**
     * For 挂号 the confirm request carries the session id, the order id and orderHosCode, while the
     * 预约 request carries only the order id.
     */
    private void fetchOrderConfirm(final RegConfirmActivity.Type type, final String orderId) {
        mView.showProgress();
        Observable<Response> res = null;
        switch (type) {
            case 挂号:
                res = retrofit.create(BaseApi.RegisterApi.class)
                                .confirmPayBiz(new RegConfirm.RegisterQueryParamZJ(getCurUser().getSessionId(), orderId,orderHosCode));
                break;
            case 预约:
                res =  retrofit.create(BaseApi.RegisterApi.class)
                                .preRegisterConfirmJkzj(new RegConfirm.ReserveQueryParamZJ(orderId));
                break;
        }
        // res stays null only when the type matches neither case, and then no request is made.
        if(res != null){
            Subscription s = res.compose(Async.check(mView))
                    .subscribe(new AsyncSubscriber<Response>(mView) {
                        @Override
                        public void onNext(Response body) {
                            // Only a successful confirm leads on to the result query, and a
                            // failure just shows the server message.
                            if (body.getRspCode() == 1) {
                                fetchOrderResult(type,orderId);
                            } else {
                                mView.showMsg(body.getRspMsg());
                            }
                        }
                    });

            tasksRepository.addLifeCycleTask(s);
        }
    }

    private void fetchOrderResult(final RegConfirmActivity.Type type, final String orderId) {
        mView.showProgress();
        // In both branches delaySubscription holds back the request, so it is sent confirmDelay
        // (3) seconds after subscribe.
        switch (type) {
            case 挂号:
                Subscription s1 = retrofit.create(BaseApi.RegisterApi.class)
                        .getMyOrderInfo(new RegisterParamZJ(orderHosCode,getCurUser().getIdNo(),
                                getCurUser().getSessionId(), orderId))
                        .compose(Async.check(mView))
                        .delaySubscription(confirmDelay, TimeUnit.SECONDS)
                        .subscribe(new AsyncSubscriber<Response<TBody<List<RegisterResult>>>>(mView) {
                            @Override
                            public void onNext(@NonNull Response<TBody<List<RegisterResult>>> body) {
                                List<Tips> list = null;
                                // On success, tips come from the first RegisterResult only. A null
                                // or empty body leaves list null, so the view receives
                                // onRegFinish(true, null).
                                if (body.getRspCode() == 1) {
                                    List<RegisterResult> res = body.getRspData().getBody();
                                    if(res != null){
                                        if(!res.isEmpty()) {
                                            list = res.get(0).getTips();
                                        }
                                    }
                                } else {
                                    list = getErrorTips(type, body.getRspMsg());
                                }
                                mView.onRegFinish(body.getRspCode() == 1, (ArrayList) list);
                            }
                        });
                tasksRepository.addLifeCycleTask(s1);
                break;
            case 预约:
                Subscription s2 = retrofit.create(BaseApi.RegisterApi.class)
                        .queryPreRegisterJkzj(new ReserveParamZJ(orderId))
                        .compose(Async.check(mView))
                        .delaySubscription(confirmDelay, TimeUnit.SECONDS)
                        .subscribe(new AsyncSubscriber<Response<ReserveResult>>(mView) {
                            @Override
                            public void onNext(@NonNull Response<ReserveResult> body) {
                                List<Tips> list = null;
                                // Same handling as the 预约 submit: server tips on success, one
                                // built error tip otherwise.
                                if (body.getRspCode() == 1) {
                                    list = body.getRspData().getTips();
                                } else {
                                    list = getErrorTips(type, body.getRspMsg());
                                }
                                mView.onRegFinish(body.getRspCode() == 1, (ArrayList) list);
                            }
                        });
                tasksRepository.addLifeCycleTask(s2);
                break;
        }
    }

    /**
     * Returns a one-element list whose tip title is the type's toString(), then "失败", a newline
     * and the server message.
     */
    private ArrayList<Tips> getErrorTips(RegConfirmActivity.Type type, String msg) {
        ArrayList<Tips> tips = new ArrayList<>();
        Tips t = new Tips();
        t.setTipTitle(type.toString() + "失败" + "\n" + msg);
        tips.add(t);
        return tips;
    }

    @Override
    @Inject
    public void attachView(@NonNull RegisterContract.RegConfirmView registerConfirmView) {
        this.mView = registerConfirmView;
    }

    @Override
    public void detachView() {
        // Disposes every subscription registered through tasksRepository, including delayed result
        // queries that have not yet fired.
        tasksRepository.disposeByLifecycle();
    }


}
