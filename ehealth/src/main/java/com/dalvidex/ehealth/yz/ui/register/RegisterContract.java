/*
 * Groups the view and presenter interfaces for the register flow, from choosing a hospital to
 * department, doctor and confirmation. Each step pairs a View, which BaseView extends with refresh
 * and dialog callbacks, with a presenter typed to that view through BasePresenter. The hospital
 * and department presenters also take on IFilterPresenter for text filtering. The doctor presenter
 * also takes on AccountContract's account presenter, and the confirm presenter takes on its pay
 * presenter.
 */
package com.dalvidex.ehealth.yz.ui.register;

import com.dalvidex.ehealth.lib.adapter.recyclerview.entity.MultiItemEntity;
import com.dalvidex.ehealth.lib.base.BasePresenter;
import com.dalvidex.ehealth.lib.base.BaseView;
import com.dalvidex.ehealth.lib.model.card.RegisterCardData;
import com.dalvidex.ehealth.lib.model.hosdata.City;
import com.dalvidex.ehealth.lib.model.hosdata.Dep;
import com.dalvidex.ehealth.lib.model.hosdata.Hos;
import com.dalvidex.ehealth.lib.model.patient.Patient;
import com.dalvidex.ehealth.lib.model.schedule.Expert;
import com.dalvidex.ehealth.lib.model.schedule.Schedule;
import com.dalvidex.ehealth.yz.ui.account.AccountContract;
import com.dalvidex.ehealth.yz.ui.register.v.RegConfirmActivity;

import java.util.Date;
import java.util.List;
import java.util.Map;

import rx.Subscription;

public interface RegisterContract {

    interface HosSelectView extends BaseView {

        void showCityListDialog(List<City> list);

        void refreshHosView(List<Hos> list);
    }

    /**
     * Filters Hos items by text through IFilterPresenter. bindSubscription passes in subscriptions
     * that the presenter is to hold.
     */
    interface IHosSelectPresenter extends BasePresenter<HosSelectView>, IFilterPresenter<Hos> {

        void bindSubscription(Subscription subscription);

        void fetchCityData();

        void fetchCommunityService(String areaCode);

        Map<String, Boolean> funcShowMap(Hos hos);

        void loadHosList();

        void updateHosInfo();
    }

    interface DepSelectView extends BaseView {

        void refreshDepView(List<Dep> list);
    }

    /**
     * The same filter contract as the hospital step, but over Dep items, with the list loaded per
     * hospital code.
     */
    interface IDepSelectPresenter extends BasePresenter<DepSelectView>, IFilterPresenter<Dep> {

        void bindSubscription(Subscription subscription);

        void fetchDepList(String hosCode);
    }

    interface DocSelectView extends BaseView {

        void refreshDocView(List<Expert> list);

        void refreshGeneralView(List<Schedule> list);

        /**
         * The schedule dialog takes mixed MultiItemEntity rows instead of a typed list, so one
         * list can hold different row kinds.
         */
        void showScheduleDialog(List<MultiItemEntity> items, String docName);

        void updateCalendarView(List<Date> dates);
    }

    /**
     * Carries the account presenter contract along with doctor and schedule loading. isSupportPay
     * answers for a hospital code directly, with no view callback.
     */
    interface IDocSelectPresenter extends BasePresenter<DocSelectView>, AccountContract.IAccountPresenter {

        void fetchDocList(String hosCode, String depCode);

        void filterScheduleByDate(Date date);

        boolean isSupportPay(String hosCode);

        void loadScheduleByDate(List<Schedule> schedules, String hosCode);
    }

    interface RegConfirmView extends BaseView {

        /**
         * The three flags give register, reservation and payment support separately.
         */
        void initCardView(boolean regSupport, boolean resSupport, boolean paySupport);

        /**
         * Reports the outcome of an order with its order ID and a message.
         */
        void onRegFinish(boolean isSuccess, String orderId, String msg);

        void showCardDialog(List<RegisterCardData.RegisterCard> list);

        void showPatientDialog(List<Patient> list);

        void showReminderView(String content);

        void updateCardList(List<RegisterCardData.RegisterCard> list);

        void updatePatientView(Patient patient);
    }

    interface IRegConfirmPresenter extends BasePresenter<RegConfirmView>, AccountContract.IPayPresenter {

        void checkRegCardSupport(String cardNo);

        void checkResCardSupport(String cardNo);

        /**
         * The order-submit call takes the confirm screen's Type, the chosen card, patient identity
         * and contact fields, the schedule and a card type.
         */
        void fetchOrderSubmit(RegConfirmActivity.Type type, RegisterCardData.RegisterCard registerCard, String patientId, String patientName, String phoneNo, String idNo, Schedule schedule, String cardType);

        void fetchPatientData(String idNo);

        void fetchUserCardInfo(String cardType, Patient patient);

        void getReminderTips(String cardType, RegConfirmActivity.Type type);

        void initPatientInfo(Patient patient);
    }

    /**
     * doFilter takes the search text. getFilterData returns a list filtered from the given list by
     * that text.
     */
    interface IFilterPresenter<T> {

        void doFilter(String str);

        List<T> getFilterData(List<T> list, String str);
    }
}
