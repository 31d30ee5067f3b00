/*
 * Declares the contracts between the registration-history screens and their presenters. One set of
 * helpers turns a record into display text and data holders, a list presenter requests records,
 * and a business presenter acts on a single record. The list and business presenters are each tied
 * to their view through BasePresenter's type argument. All three presenter interfaces also take on
 * the account presenter's methods.
 */
package com.dalvidex.ehealth_yz.ui.history;

import com.dalvidex.ehealth_lib.adapter.recyclerview.entity.MultiItemEntity;
import com.dalvidex.ehealth_lib.base.BasePresenter;
import com.dalvidex.ehealth_lib.base.BaseView;
import com.dalvidex.ehealth_lib.config.AppConstant;
import com.dalvidex.ehealth_lib.model.common.Tips;
import com.dalvidex.ehealth_lib.model.history.RegisterHis;
import com.dalvidex.ehealth_yz.ui.account.AccountContract;
import com.dalvidex.ehealth_yz.ui.history.p.RegPresenter;

import java.util.List;

/**
 * 预约挂号历史记录界面接口
 */
public class HistoryContract {

    /**
     * Display helpers for one RegisterHis record; the data-holder return types are nested in
     * RegPresenter, so this contract depends on that presenter class.
     */
    public interface IRegPresenter extends AccountContract.IAccountPresenter {

        /**
         * 显示时间
         * @param beg 起始时间
         * @param end 结束时间
         */
        String showTime(String beg, String end);

        /**
         * 顶部展示的提示
         * @param regisTis
         */
        RegPresenter.TopTipsData showTips(RegisterHis regisTis);

        /**
         * 底部功能按钮
         */
        RegPresenter.BotFuncData showFuncBtn(RegisterHis regisTis);

        /**
         * 提醒提示
         * @param tips
         */
        String showRemindTips(Tips tips);

    }

    /**
     * Adds only data loading to IRegPresenter; the view it is bound to exposes refreshHistoryView
     * for the loaded records.
     */
    public interface IRegListPresenter
            extends BasePresenter<RegListView> ,IRegPresenter {

        /**
         * 请求预约挂号数据
         */
         void fetchRegData();



    }

    /**
     * 预约挂号数据界面
     */
    public interface RegListView extends BaseView {

        /**
         * 刷新历史列表
         * @param regHisAll  预约挂号记录
         */
        void refreshHistoryView(List<RegisterHis> regHisAll);

    }

    /**
     * Does not extend IRegPresenter, so a business presenter has no display helpers; each action
     * takes the RegisterHis record it acts on.
     */
    public interface IRegBizPresenter extends BasePresenter<RegBizView>,
            AccountContract.IAccountPresenter {

        /**
         * 根据预约记录,请求号源列表数据
         */
        void fetchScheduleData(RegisterHis item);

        /**
         * 支付预约
         */
        void payReg(RegisterHis item);

        /**
         * 取消预约
         */
        void cancelReg(RegisterHis item);


    }

    /**
     * 预约业务界面
     */
    public  interface RegBizView extends BaseView {

        /**
         * 显示号源列表dialog
         */
        void showScheduleDialog(List<MultiItemEntity> itemList,
                                AppConstant.IntentHosInfo info);

        /**
         * 取消预约成功
         */
        void cancelSuccess();

    }

}
