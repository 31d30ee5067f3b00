/*
 * Lists the signed-in user's registration records and lets the user open one or book again from
 * it. initData reads the user's name, phone number and ID number from RegListPresenter and asks it
 * for the records, and refreshHistoryView passes the whole list to the adapter unfiltered. Tapping
 * a row opens the detail screen, while tapping a row's bottom area asks RegBizPresenter for
 * schedule data, which is shown through showScheduleDialog. A pull-to-refresh is forwarded to the
 * hosting RegHisActivity instead of being reloaded here.
 */
package com.dalvidex.ehealth.yz.ui.history.v;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.dalvidex.ehealth.lib.adapter.recyclerview.BaseQuickAdapter;
import com.dalvidex.ehealth.lib.adapter.recyclerview.BaseViewHolder;
import com.dalvidex.ehealth.lib.adapter.recyclerview.entity.MultiItemEntity;
import com.dalvidex.ehealth.lib.adapter.recyclerview.listener.OnItemClickListener;
import com.dalvidex.ehealth.lib.config.AppConstant;
import com.dalvidex.ehealth.lib.model.account.UserLogin;
import com.dalvidex.ehealth.lib.model.history.RegisterHis;
import com.dalvidex.ehealth.lib.model.history.helper.RegisterHistoryKt;
import com.dalvidex.ehealth.lib.util.AppUtil;
import com.dalvidex.ehealth.lib.util.imageview.ImageViewKt;
import com.dalvidex.ehealth.lib.view.recyclerview.itemdecoration.ItemDecorationV1;
import com.dalvidex.ehealth.yz.R;
import com.dalvidex.ehealth.yz.ui.base.BaseListFragment;
import com.dalvidex.ehealth.yz.ui.history.HistoryContract;
import com.dalvidex.ehealth.yz.ui.history.p.RegBizPresenter;
import com.dalvidex.ehealth.yz.ui.history.p.RegListPresenter;
import com.dalvidex.ehealth.yz.ui.register.v.RegConfirmActivity;
import com.dalvidex.ehealth.yz.ui.register.v.dialog.ScheduleDialog;

import java.util.List;

import javax.inject.Inject;

/**
 * 挂号记录
 *
 */
public class RegHisFragment
        extends BaseListFragment<RegHisFragment.RegHisAdapter, RegisterHis>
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
     * @return RegHisFragment
     */
    public static RegHisFragment newInstance() {
        return new RegHisFragment();
    }

    @Override
    protected RecyclerView.OnItemTouchListener setItemListener() {
        return new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The row's record is passed together with the tag "6"; RegIngFragment makes the
                // same call with "7".
                RegHisDetailActivity.startFor(RegHisFragment.this, listAdapter.getData().get(position), "6");
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    // Only the bottom frame is handled, because convert registers a child click
                    // listener for item_bot_fl alone.
                    case R.id.item_bot_fl:
                        //弹出可预约列表
                        regBizPresenter.fetchScheduleData(listAdapter.getItem(position));
                        break;
                    default:
                        break;
                }
            }
        };
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_reg_his;
    }

    @Override
    protected void bindSwipeView() {
        super.bindSwipeView();
        // The same spacing value is used both for the gap between items and for the list's top
        // padding, so the first row sits as far from the top as rows sit from each other.
        int padding = getResources().getDimensionPixelSize(R.dimen.normal_blank);
        recyclerView.addItemDecoration(new ItemDecorationV1(1, padding));
        recyclerView.setPadding(0, padding, 0, 0);
    }

    @Override
    protected void onSingleClick(View v) {

    }

    @Override
    protected void initData() {
        // Assumes a signed-in user: the result of getCurUser is dereferenced without a null check,
        // so a missing user throws here.
        UserLogin userLogin = presenter.getCurUser();
        String userName = userLogin.getName();
        String userMobile = userLogin.getPhoneNumber();
        String userIdCard = userLogin.getIdNo();
        // Arguments go in the order ID number, name, phone, which differs from the order in which
        // they were read above.
        presenter.fetchRegData(userIdCard, userName, userMobile);
    }

    @Override
    public void showScheduleDialog(List<MultiItemEntity> data, AppConstant.IntentHosInfo hosInfo) {
        // Picking a schedule in the dialog starts the confirmation screen with that schedule and
        // the same hosInfo; whether payment is offered depends on the hospital code hCode.
        ScheduleDialog.newInstance(data, schedule -> RegConfirmActivity.start(getActivity(), schedule, hosInfo))
                .setSupportPay(presenter.isSupportPay(hosInfo.hCode))
                .show(getActivity());
    }

    @Override
    public void cancelSuccess() {

    }

    @SuppressWarnings("unchecked")
    @Override
    public void refreshHistoryView(List<RegisterHis> data) {
        // The full list is shown as received, whereas RegIngFragment keeps only records with
        // status "2".
        setAdapterData(data);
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
    public RegHisAdapter getListAdapter() {
        return new RegHisAdapter(R.layout.view_item_reg_his);
    }

    @Override
    public void onLoadMore() {

    }

    /**
     * Set only inside onRefresh to hold the current host.
     */
    private Activity mActivity;

    @Override
    public void onRefresh() {
        mActivity = getActivity();
        // Refresh only does something when the host is a RegHisActivity; under any other host a
        // pull leaves the list unchanged.
        if (mActivity != null && mActivity instanceof RegHisActivity) {
            ((RegHisActivity) mActivity).getUserReservationInfo();
        }
    }

    /* 适配器 */
    class RegHisAdapter extends BaseQuickAdapter<RegisterHis, BaseViewHolder> {

        RegHisAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, RegisterHis item) {
            // The bottom bar shows a fixed title with no arrow, description, action button or
            // reminder, so its only role here is as the tap target for rebooking.
            helper.setText(R.id.item_bot_title_tv, "预约/挂号");
            helper.setVisible(R.id.arrow_right_iv, false);

            helper.setVisible(R.id.item_bot_dcp_tv, false);
            helper.setVisible(R.id.item_bot_func_tv, false);
            helper.setVisible(R.id.item_bot_reminder_tv, false);
            helper.addOnClickListener(R.id.item_bot_fl);
            helper.setVisible(R.id.item_top_ll,false);

            ImageViewKt.loadUrl((ImageView) helper.getView(R.id.item_doc_iv), item.getImgUrl(), R.mipmap.ic_doctor_default, R.mipmap.ic_doctor_default);
            // An empty expert ID shows the fixed general-clinic label in its place.
            helper.setText(R.id.item_doc_name, AppUtil.isEmpty(item.getExpertId()) ? "普通门诊" : item.getExpertId());
            helper.setText(R.id.item_doc_dep, item.getDepartmentName());
            helper.setText(R.id.item_doc_hos, item.getHospitalName());
            helper.setText(R.id.item_fetch_time_tv, item.getFetchTime() + "之前");
            helper.setText(R.id.item_time_tv, presenter.showTime(item.getClinicDate(), item.getSeeTime()));

            // Both number rows are hidden before the switch because views are recycled; without
            // this, a row could keep the number shown for an earlier record.
            helper.setVisible(R.id.item_reg_no, false);
            helper.setVisible(R.id.item_reg_no_tv, false);
            helper.setVisible(R.id.item_reg_code, false);
            helper.setVisible(R.id.item_reg_code_tv, false);

            // Type "1" shows the register number, "2" shows the verify code, and any other value
            // shows neither. A null type ID makes the String switch throw.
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

            helper.setText(R.id.item_reg_name_tv, item.getName());

            // The status label appears only when the status text is non-empty; otherwise it is
            // hidden, which also clears a recycled view's earlier state.
            String statusText  = RegisterHistoryKt.getStatusText(item);
            if(!TextUtils.isEmpty(statusText)){
                helper.setText(R.id.item_doc_status, statusText);
                helper.setVisible(R.id.item_doc_status,true);
            }else{
                helper.setVisible(R.id.item_doc_status,false);
            }

        }
    }
}
