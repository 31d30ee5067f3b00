/*
 * Declares four view and presenter pairs, for picking a hospital, a department, a doctor schedule
 * and confirming a registration. Each presenter extends BasePresenter typed with its own view, and
 * its methods mostly return void, so results travel back through that view's refresh, update or
 * show methods. The hospital and department presenters share filtering through IFilterPresenter.
 * The doctor and confirmation presenters also inherit account or payment members from
 * AccountContract.
 */
package com.dalvidex.ehealth_yz.ui.register;

import com.dalvidex.ehealth_lib.adapter.recyclerview.entity.MultiItemEntity;
import com.dalvidex.ehealth_lib.base.BasePresenter;
import com.dalvidex.ehealth_lib.base.BaseView;
import com.dalvidex.ehealth_lib.model.card.RegisterCardData;
import com.dalvidex.ehealth_lib.model.common.Tips;
import com.dalvidex.ehealth_lib.model.hosdata.City;
import com.dalvidex.ehealth_lib.model.hosdata.Dep;
import com.dalvidex.ehealth_lib.model.hosdata.Hos;
import com.dalvidex.ehealth_lib.model.patient.Patient;
import com.dalvidex.ehealth_lib.model.schedule.Expert;
import com.dalvidex.ehealth_lib.model.schedule.Schedule;
import com.dalvidex.ehealth_yz.ui.account.AccountContract;
import com.dalvidex.ehealth_yz.ui.register.v.RegConfirmActivity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import rx.Subscription;

public interface RegisterContract {
    interface DocSelectView extends BaseView {
        void refreshGeneralView(List<Schedule> data);

        void refreshDocView(List<Expert> data);

        void updateCalendarView(List<Date> enableDates);

        void showScheduleDialog(List<MultiItemEntity> data, String syTypeCode);
    }

    /**
     * Inheriting IAccountPresenter as well lets the doctor screen use a single presenter object
     * for both its schedule calls and the AccountContract members.
     */
    interface IDocSelectPresenter extends BasePresenter<DocSelectView>, AccountContract.IAccountPresenter {
        void fetchDocList(String hosCode, String deptCode);

        void loadScheduleByDate(List<Schedule> dateData, String syDate);

        void filterScheduleByDate(Date date);

        /**
         * Unlike its siblings, this answers synchronously from a schedule type code instead of
         * reporting through the view.
         */
        boolean isSupportPay(String syTypeCode);
    }

    interface HosSelectView extends BaseView {
        void refreshHosView(List<Hos> data);

        void showCityListDialog(List<City> cities);
    }

    interface IHosSelectPresenter extends BasePresenter<HosSelectView>, IFilterPresenter<Hos> {
        void loadHosList();

        void updateHosInfo();

        /**
         * Within this presenter, only funcShowMap and getFilterData hand a value straight back;
         * the other members return void.
         */
        Map<String, Boolean> funcShowMap(Hos hos);

        void fetchCommunityService(String hosCode);

        void fetchCityData();

        /**
         * The department presenter declares the same method, so both list screens accept an RxJava
         * Subscription from their caller.
         */
        void bindSubscription(Subscription subscription);
    }

    interface DepSelectView extends BaseView {
        void refreshDepView(List<Dep> data);
    }

    interface IDepSelectPresenter extends BasePresenter<DepSelectView>, IFilterPresenter<Dep> {
        void fetchDepList(String hosCode);

        void bindSubscription(Subscription subscription);
    }

    interface RegConfirmView extends BaseView {
        void updatePatientView(Patient data);

        void updateCardList(List<RegisterCardData.RegisterCard> data);

        void onRegFinish(boolean result, ArrayList<Tips> tips);

        void showPatientDialog(List<Patient> patients);

        void showCardDialog(List<RegisterCardData.RegisterCard> data);

        void showReminderView(String display);

        /**
         * The three card flags are independent booleans passed in one call.
         */
        void initCardView(boolean useRegHelper, boolean useHisCard, boolean useUCareCard);
    }

    interface IRegConfirmPresenter extends BasePresenter<RegConfirmView>, AccountContract.IPayPresenter {
        void initPatientInfo(Patient lastPatient);

        void checkRegCardSupport(String cardNo);

        void checkResCardSupport(String cardNo);

        /**
         * Everything an order needs is passed in this one call; the outcome comes back through
         * RegConfirmView.onRegFinish as a flag plus a list of Tips.
         */
        void fetchOrderSubmit(RegConfirmActivity.Type regType, RegisterCardData.RegisterCard currentCard, String hosCode,
                              String patientId, Schedule schedule, String customDisease);

        void fetchPatientData(String hosCode);

        void fetchUserCardInfo(String hosCode, Patient info);

        void getReminderTips(String hosCode, RegConfirmActivity.Type regType);
    }

    /**
     * doFilter gets only the key, so the list it filters is not supplied by its caller, whereas
     * getFilterData takes the list explicitly and returns the filtered result.
     */
    interface IFilterPresenter<T> {
        void doFilter(String key);

        List<T> getFilterData(List<T> rawData, String key);
    }
}
