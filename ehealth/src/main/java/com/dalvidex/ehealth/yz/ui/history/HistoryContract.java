package com.dalvidex.ehealth.yz.ui.history;

import com.dalvidex.ehealth.lib.adapter.recyclerview.entity.MultiItemEntity;
import com.dalvidex.ehealth.lib.base.BasePresenter;
import com.dalvidex.ehealth.lib.base.BaseView;
import com.dalvidex.ehealth.lib.config.AppConstant;
import com.dalvidex.ehealth.lib.model.common.Tips;
import com.dalvidex.ehealth.lib.model.history.RegisterHis;
import com.dalvidex.ehealth.yz.ui.account.AccountContract;
import com.dalvidex.ehealth.yz.ui.history.p.RegPresenter;

import java.util.List;

/**
 * Groups the view and presenter interfaces for registration history. Both presenters also carry
 * the account presenter methods: IRegBizPresenter directly, and IRegListPresenter through
 * IRegPresenter. An implementation must supply those as well.
 */
public class HistoryContract {


	/**
	 * 预约列表视图
	 */
	public interface RegListView extends BaseView {

		/**
		 * 刷新预约数据列表
		 *
		 * @param regHisList 预约数据
		 */
		void refreshHistoryView(List<RegisterHis> regHisList);
	}

	/**
	 * 预约列表Presenter
	 */
	public interface IRegListPresenter extends BasePresenter<RegListView>, IRegPresenter {

		/**
		 * 获取挂号列表
		 *
		 * @param pageIndex 当前页码
		 * @param pageSize  页数据
		 * @param type      数据类型
		 */
		void fetchRegData(String pageIndex, String pageSize, String type);
	}

	/**
	 * 预约业务视图
	 */
	public interface RegBizView extends BaseView {


		/**
		 * 取消预约成功
		 */
		void cancelSuccess();

		/**
		 * 展示排班信息弹窗
		 *
		 * @param slotList 预约信息
		 * @param hosInfo  医院的简略信息
		 */
		void showScheduleDialog(List<MultiItemEntity> slotList, AppConstant.IntentHosInfo hosInfo);
	}

	/**
	 * 预约业务Presenter
	 */
	public interface IRegBizPresenter extends BasePresenter<RegBizView>, AccountContract.IAccountPresenter {

		/**
		 * 取消挂号
		 *
		 * @param regHis 预约数据
		 */
		void cancelReg(RegisterHis regHis);

		/**
		 * 获取可预约时间
		 *
		 * @param regHis 预约数据
		 */
		void fetchScheduleData(RegisterHis regHis);

		/**
		 * 支付挂号费用
		 *
		 * @param regHis 预约数据
		 */
		void payReg(RegisterHis regHis);
	}

	/**
	 * 预约信息展示Presenter
	 */
	public interface IRegPresenter extends AccountContract.IAccountPresenter {

		/**
		 * 获取提醒文本
		 *
		 * @param tips 提示信息
		 * @return 提示文本
		 */
		String showRemindTips(Tips tips);

		/**
		 * 根据挂号信息返回顶部提示
		 *
		 * @param regHis 挂号数据
		 * @return 顶部提示文本以及色值
		 */
		RegPresenter.TopTipsData showTips(RegisterHis regHis);

		/**
		 * 根据数据刷新挂号按钮数据以及点击逻辑
		 *
		 * @param regHis 挂号数据
		 * @return 按钮文本以及色值
		 */
		RegPresenter.BotFuncData showFuncBtn(RegisterHis regHis);

		/**
		 * Takes the visit date and the visit time as two separate strings and returns text for
		 * display.
		 */
		String showTime(String visitDate, String visitTime);
	}
}
