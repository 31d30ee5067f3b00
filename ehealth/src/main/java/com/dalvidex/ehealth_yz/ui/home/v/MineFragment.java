/*
 * Runs the personal tab. It binds the user header and menu entries, loads user info through
 * MinePresenter in initData and again on every resume, and shows a red dot when the feedback SDK
 * reports unread replies. The health-file and share entries only show a message. Feedback opens
 * the SDK's feedback screen with the current user's phone, name and ID number attached. Every
 * other bound view opens a screen only for a logged-in user, chosen by the number in the view's
 * tag; otherwise it asks the presenter for login. The presenter writes back through
 * updateUserView.
 */
package com.dalvidex.ehealth_yz.ui.home.v;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.sdk.android.feedback.impl.FeedbackAPI;
import com.alibaba.sdk.android.feedback.util.IUnreadCountCallback;
import com.dalvidex.ehealth_lib.base.BaseFragment;
import com.dalvidex.ehealth_lib.view.widget.CircleImageView;
import com.dalvidex.ehealth_yz.R;
import com.dalvidex.ehealth_yz.ui.health.v.HealthRecordActivity;
import com.dalvidex.ehealth.yz.ui.history.v.RegHisActivity;
import com.dalvidex.ehealth_yz.ui.home.MainContract;
import com.dalvidex.ehealth_yz.ui.home.p.MinePresenter;
import com.dalvidex.ehealth_yz.ui.patient.v.PatientActivity;
import com.dalvidex.ehealth_yz.ui.report.v.MyReportActivity;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;
import com.dalvidex.ehealth_lib.config.AppConstant;

/**
 * 我的
 */

public class MineFragment extends BaseFragment implements MainContract.MineView {
    @Inject
    MinePresenter minePresenter;

    private RelativeLayout userInfoRl;
    private CircleImageView userPortraitIv;
    private TextView userNameTv;
    private TextView userPhone;
    private View redPoint;

    /**
     * Targets for turnToFunc. A view tag of 0 opens RegHisActivity, 1 opens PatientActivity, 2
     * opens MyReportActivity and 3 opens HealthRecordActivity, so this order is what ties tags to
     * screens.
     */
    private Class[] intentClz = {RegHisActivity.class,PatientActivity.class,MyReportActivity.class,HealthRecordActivity.class};


    public static MineFragment newInstance() {
        return new MineFragment();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.frag_mine;
    }

    @Override
    protected void bindView(Bundle args) {
        userInfoRl = findView(R.id.mine_user_info_rl);
        userPortraitIv = findView(R.id.mine_portrait_iv);
        userNameTv = findView(R.id.mine_name_tv);
        userPhone = findView(R.id.mine_phone_tv);
        redPoint = findView(R.id.red_point);

        // userInfoRl and the mine_reg_tv, mine_family_tv and mine_report_tv entries have no case
        // of their own. They reach the default branch of onSingleClick, where login gates them and
        // their tags route them.
        bindClickEvent(userInfoRl);
        bindClickEvent(findView(R.id.mine_reg_tv));
        bindClickEvent(findView(R.id.mine_family_tv));
        bindClickEvent(findView(R.id.mine_report_tv));
        bindClickEvent(findView(R.id.mine_health_file_tv));
        bindClickEvent(findView(R.id.mine_feedback_btn));
        bindClickEvent(findView(R.id.mine_share_btn));
    }

    @Override
    protected void onSingleClick(View v) {
        switch (v.getId()){
            case R.id.mine_health_file_tv:
                showMsg("敬请期待");
                break;
            case R.id.mine_feedback_btn:

                // All three puts share one try. A JSONException skips the remaining fields, but
                // the feedback screen still opens with whatever was added.
                JSONObject extInfo = new JSONObject();
                try {
                    extInfo.put("phone",minePresenter.getCurUser().getPhoneNumber());
                    extInfo.put("name",minePresenter.getCurUser().getName());
                    extInfo.put("idNo", minePresenter.getCurUser().getIdNo());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The extra info is handed to the SDK before openFeedbackActivity, so the screen
                // opens after the latest user data has been set.
                FeedbackAPI.setAppExtInfo(extInfo);
                FeedbackAPI.openFeedbackActivity();
                break;
            case R.id.mine_share_btn:
                showMsg("敬请期待");
                break;
            default:
                // Covers the header and every other bound entry that lacks its own case.
                if (minePresenter.isLogin()){
                    turnToFunc(v);
                }else {
                    minePresenter.turnToLoginUI(this, AppConstant.ActReqCode.login);
                }
                break;
        }
    }


    @Override
    public void updateUserView(int iconResId, String name, String phone){
        // iconResId has to name a drawable resource. An unknown id makes getResources() throw
        // Resources.NotFoundException.
        userPortraitIv.setImageDrawable(getResources().getDrawable(iconResId));
        userNameTv.setText(name);
        userPhone.setText(phone);
    }

    private void turnToFunc(View v){
        // A view without a tag does nothing. The tag is turned into text and parsed: a tag of "2"
        // gives index 2 and opens MyReportActivity, while "7" is past the four entries and is
        // ignored.
        if (v.getTag()!=null){
            try {
                int index = Integer.parseInt(v.getTag()+"");
                if (index<intentClz.length){
                    startActivity(new Intent(getActivity(),intentClz[index]));
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void initData() {

        minePresenter.initUserInfo();
    }

    @Override
    public void onResume() {
        super.onResume();
        // User info is reloaded on every resume, in addition to the load in initData.
        minePresenter.initUserInfo();

        try {
            // The unread count arrives through the callback. A count above zero shows the red dot,
            // zero hides it, and an error leaves it as it was. The surrounding try only catches
            // exceptions thrown by the call itself.
            FeedbackAPI.getFeedbackUnreadCount(new IUnreadCountCallback() {
                @Override
                public void onSuccess(int i) {
                    if (i>0){
                        redPoint.setVisibility(View.VISIBLE);
                    }else {
                        redPoint.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onError(int i, String s) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void destroy() {

    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
