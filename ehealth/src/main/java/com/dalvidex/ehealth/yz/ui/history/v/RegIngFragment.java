/*
 * Lists the user's in-progress registrations, meaning records whose status is "2", each with a fee
 * line and an optional action button. initData asks RegListPresenter for all records, and
 * refreshHistoryView filters them down before handing them to the adapter. The action is chosen by
 * the button's label: a payment placeholder message, or a cancel dialog that calls
 * RegBizPresenter.cancelReg. Both cancelSuccess and a detail screen that returns needRefresh
 * reload the list from the server.
 */
package com.dalvidex.ehealth.yz.ui.history.v;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvidex.ehealth.lib.adapter.recyclerview.BaseQuickAdapter;
import com.dalvidex.ehealth.lib.adapter.recyclerview.BaseViewHolder;
import com.dalvidex.ehealth.lib.adapter.recyclerview.entity.MultiItemEntity;
import com.dalvidex.ehealth.lib.adapter.recyclerview.listener.OnItemClickListener;
import com.dalvidex.ehealth.lib.config.AppConstant;
import com.dalvidex.ehealth.lib.model.account.UserLogin;
import com.dalvidex.ehealth.lib.model.history.RegisterHis;
import com.dalvidex.ehealth.lib.util.AppUtil;
import com.dalvidex.ehealth.lib.util.imageview.ImageViewKt;
import com.dalvidex.ehealth.lib.view.recyclerview.itemdecoration.ItemDecorationV1;
import com.dalvidex.ehealth.yz.R;
import com.dalvidex.ehealth.yz.ui.base.BaseListFragment;
import com.dalvidex.ehealth.yz.ui.history.HistoryContract;
import com.dalvidex.ehealth.yz.ui.history.p.RegBizPresenter;
import com.dalvidex.ehealth.yz.ui.history.p.RegListPresenter;
import com.dalvidex.ehealth.yz.ui.history.p.RegPresenter;
import com.dalvidex.ehealth.yz.ui.history.v.dialog.RegCancelDialog;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 挂号中记录
 *
 */
public class RegIngFragment
        extends BaseListFragment<RegIngFragment.RegIngAdapter, RegisterHis>
        implements HistoryContract.RegListView, HistoryContract.RegBizView {

    /* 逻辑层 */
    @Inject
    RegListPresenter presenter;

    /* 预约逻辑层 */
    @Inject
    RegBizPresenter regBizPresenter;

    /**
     * 获取实例
     *
     * @return RegIngFragment
     */
    public static RegIngFragment newInstance() {
        return new RegIngFragment();
    }

    @Override
    protected void bindSwipeView() {
        super.bindSwipeView();
        int padding = getResources().getDimensionPixelSize(R.dimen.normal_blank);
        recyclerView.addItemDecoration(new ItemDecorationV1(1, padding));
        recyclerView.setPadding(0, padding, 0, 0);
    }

    @Override
    protected RecyclerView.OnItemTouchListener setItemListener() {
        return new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tag "7" marks this list; RegHisFragment passes "6" from the same call.
                RegHisDetailActivity.startFor(RegIngFragment.this, listAdapter.getData().get(position), "7");
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The action is chosen by the button's visible text, so the funcBtnTx values
                // coming from showFuncBtn must match these literals exactly. The cast holds
                // because item_bot_func_tv is the only child click listener that convert
                // registers.
                switch (((TextView) view).getText().toString()) {
                    case "支付":
                        //TODO 预留支付功能
                        showMsg("支付功能");
                        break;
                    case "退约":
                    case "退号":
                        //弹出取消dialog
                        RegCancelDialog.newInstance(() -> regBizPresenter.cancelReg(listAdapter.getItem(position))).show(getActivity());
                        break;
                    default:
                        break;
                }
            }
        };
    }

    @Override
    public void showScheduleDialog(List<MultiItemEntity> data, AppConstant.IntentHosInfo hosInfo) {

    }

    @Override
    public void cancelSuccess() {
        // After a cancellation, the list is rebuilt by fetching all records again, in the same way
        // initData does.
        UserLogin userLogin = presenter.getCurUser();
        String userName = userLogin.getName();
        String userMobile = userLogin.getPhoneNumber();
        String userIdCard = userLogin.getIdNo();
        presenter.fetchRegData(userIdCard, userName, userMobile);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_reg_ing;
    }

    @Override
    protected void onSingleClick(View v) {

    }

    @Override
    protected void initData() {
        UserLogin userLogin = presenter.getCurUser();
        String userName = userLogin.getName();
        String userMobile = userLogin.getPhoneNumber();
        String userIdCard = userLogin.getIdNo();
        searchUserReservationInfo(userIdCard, userName, userMobile);
    }

    /**
     * Public so a caller holding explicit user details can trigger a reload without going through
     * initData.
     */
    public void searchUserReservationInfo(String userIdCard, String userName, String userMobile) {
        presenter.fetchRegData(userIdCard, userName, userMobile);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void refreshHistoryView(List<RegisterHis> data) {
        // The filter runs only on a non-empty list; null or empty data is passed on unchanged. For
        // example, statuses "1","2","2","3" leave two rows. A record with a null status throws at
        // equals.
        if (data != null && data.size() > 0) {
            List<RegisterHis> mList = new ArrayList<>();
            mList.clear();
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).getStatus().equals("2")) {
                    mList.add(data.get(i));
                }
            }
            setAdapterData(mList);
        } else {
            setAdapterData(data);
        }
    }

    @Override
    public void destroy() {
        presenter.detachView();
    }

    @Override
    public RecyclerView.LayoutManager getListLayoutMgt() {
        return new LinearLayoutManager(getActivity());
    }

    @Override
    public RegIngAdapter getListAdapter() {
        return new RegIngAdapter(R.layout.view_item_reg_his);
    }

    @Override
    public void onLoadMore() {

    }

    private Activity mActivity;

    @Override
    public void onRefresh() {
        mActivity = getActivity();
        if (mActivity != null && mActivity instanceof RegHisActivity) {
            ((RegHisActivity) mActivity).getUserReservationInfo();
        }
    }

    /* 适配器 */
    class RegIngAdapter extends BaseQuickAdapter<RegisterHis, BaseViewHolder> {

        RegIngAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, RegisterHis item) {
            ImageViewKt.loadUrl((ImageView) helper.getView(R.id.item_doc_iv), item.getImgUrl(), R.mipmap.ic_doctor_default, R.mipmap.ic_doctor_default);
            helper.setText(R.id.item_doc_name, AppUtil.isEmpty(item.getExpertId()) ? "普通门诊" : item.getExpertId());
            helper.setText(R.id.item_doc_dep, item.getDepartmentName());
            helper.setText(R.id.item_doc_hos, item.getHospitalName());
            helper.setText(R.id.item_time_tv, presenter.showTime(item.getClinicDate(), item.getSeeTime()));
            helper.setText(R.id.item_reg_name_tv, item.getName());
            helper.setText(R.id.item_fetch_time_tv, item.getFetchTime() + "之前");

            // The status label is always hidden in this list, unlike in RegHisFragment.
            helper.setVisible(R.id.item_doc_status, false);

            helper.setVisible(R.id.item_reg_no, false);
            helper.setVisible(R.id.item_reg_no_tv, false);
            helper.setVisible(R.id.item_reg_code, false);
            helper.setVisible(R.id.item_reg_code_tv, false);

            switch (item.getTypeId()) {
                case "1":
                    helper.setVisible(R.id.item_reg_no, true);
                    helper.setVisible(R.id.item_reg_no_tv, true);
                    helper.setText(R.id.item_reg_no_tv, item.getRegisterNo());
                    break;
                case "2":
                    helper.setVisible(R.id.item_reg_code, true);
                    helper.setVisible(R.id.item_reg_code_tv, true);
                    helper.setText(R.id.item_reg_code_tv, item.getVerifyCode());
                    break;
                default:
                    break;
            }

            // The presenter decides the whole bottom bar from the record: fee text, button label,
            // button color, reminder text, and which of these are visible.
            RegPresenter.BotFuncData botFuncData = presenter.showFuncBtn(item);

            helper.setVisible(R.id.arrow_right_iv, false);
            helper.setText(R.id.item_bot_title_tv, "挂号费");
            helper.setVisible(R.id.item_bot_dcp_tv, true);
            // isShowAll controls the whole bottom frame; when it is false, the separate visibility
            // flags below have no visible effect.
            helper.setVisible(R.id.item_bot_fl, botFuncData.isShowAll);
            helper.setText(R.id.item_bot_dcp_tv, botFuncData.totalFeeTx);
            helper.setText(R.id.item_bot_func_tv, botFuncData.funcBtnTx);
            // funcBtnBgColor and reminderTxColor are color resource IDs, resolved to actual colors
            // through getResources().
            helper.setBackgroundColor(R.id.item_bot_func_tv, getResources().getColor(botFuncData.funcBtnBgColor));
            helper.setVisible(R.id.item_bot_func_tv, botFuncData.isShowFuncBtn);
            helper.setText(R.id.item_bot_reminder_tv, botFuncData.reminderTx);
            helper.setTextColor(R.id.item_bot_reminder_tv, getResources().getColor(botFuncData.reminderTxColor));
            helper.setVisible(R.id.item_bot_reminder_tv, botFuncData.isShowReminder);
            // Registers the button click that reaches onItemChildClick above.
            helper.addOnClickListener(R.id.item_bot_func_tv);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the refreshData request is handled, and the list reloads only when the result code
        // is needRefresh; any other result leaves the list as it was.
        switch (requestCode) {
            case AppConstant.ActReqCode.refreshData:
                if (resultCode == AppConstant.ActResCode.needRefresh) {
                    initData();
                }
                break;
            default:
                break;
        }
    }

}
