/*
 * Shows the outcome of a booking: a success or failure icon, a first line with the verification
 * code or a failure title, and a second line with remind text or the failure message. start packs
 * the outcome into Intent extras, and initData reads them back after bindView has found the views.
 * Each of the two buttons leaves for either the home tab or the booking history, and both close
 * this screen.
 */
package com.dalvidex.ehealth.yz.ui.register.v;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvidex.ehealth.lib.model.common.Tips;
import com.dalvidex.ehealth.yz.R;
import com.dalvidex.ehealth.yz.ui.base.BaseToolBarActivity;
import com.dalvidex.ehealth.yz.ui.history.v.RegHisActivity;
import com.dalvidex.ehealth.yz.ui.home.MainTabActivity;

import java.util.List;

public class RegResultActivity extends BaseToolBarActivity {

    /**
     * The extra keys here must match those read in initData; a missing isSuccess reads as false
     * there.
     */
    public static void start(Activity act, boolean isSuccess, String verifyCode, String msg) {
        Intent intent = new Intent(act, RegResultActivity.class);
        intent.putExtra("isSuccess", isSuccess);
        intent.putExtra("verifyCode", verifyCode);
        intent.putExtra("msg", msg);
        act.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reg_result;
    }

    @Override
    protected String getTitleTx() {
        // Called for its side effect of centring the toolbar title before the title text is
        // returned.
        setTitleInCenter();
        return "订单信息";
    }

    private ImageView regStatusIv;
    private TextView tips1Tx;
    private TextView tips2Tx;
    private LinearLayout tips2Ll;
    private TextView homeBtn;
    private TextView historyBtn;

    @Override
    protected void bindView(Bundle savedInstanceState) {
        regStatusIv = findView(R.id.reg_result_iv);
        tips1Tx = findView(R.id.reg_result_tips1);
        tips2Tx = findView(R.id.reg_result_tips2);
        tips2Ll = findView(R.id.reg_result_tips2_ll);
        homeBtn = findView(R.id.reg_result_home_btn);
        historyBtn = findView(R.id.reg_result_history_btn);
        bindClickEvent(homeBtn);
        bindClickEvent(historyBtn);
    }

    @Override
    protected void initData() {
        isSuccess = getIntent().getBooleanExtra("isSuccess",false);
        verifyCode = getIntent().getStringExtra("verifyCode");
        msg = getIntent().getStringExtra("msg");
        regStatusIv.setImageResource(isSuccess?R.mipmap.ic_reg_success:R.mipmap.ic_reg_failed);
        if(isSuccess){
            tips1Tx.setText("预约验证码  "+verifyCode);
            tips2Tx.setText(getRemindMsg());
        } else {
            // With no tips loaded the title falls back to the fixed failure text; otherwise the
            // first tip's title is used, whatever its type.
            tips1Tx.setText(tipsList==null||tipsList.isEmpty()?"预约失败":tipsList.get(0).getTipTitle());
            tips2Tx.setText(msg);
        }
    }

    private String verifyCode;
    private String msg;
    private boolean isSuccess;
    private List<Tips> tipsList;

    /**
     * Builds HTML from the first tip whose type is "1". Each content gives a grey subtitle and a
     * space, then green content and a line break, or just a line break when the content is empty.
     * Every tip scanned needs a non-null type, since equals is called on it.
     */
    private Spanned getStatusMsg() {
        StringBuilder sb = new StringBuilder();
        if (tipsList != null) {
            for (Tips tips : tipsList) {
                if (tips.getTipType().equals("1")) {
                    for (Tips.Content content : tips.getContents()) {
                        if(!TextUtils.isEmpty(content.getSubTitle())) {
                            sb.append("<font color='#666666'>").append(content.getSubTitle()).append("</font> ");
                        }
                        if(!TextUtils.isEmpty(content.getContent())) {
                            sb.append("<font color='#41c227'>").append(content.getContent()).append("</font>").append("<br />");
                        } else {
                            sb.append("<br />");
                        }
                    }
                    // only the first tips of this type is shown
                    break;
                }
            }
        }
        // Cuts the last break and everything after it so the text does not end on an empty line;
        // with no breaks nothing is removed, and an empty builder gives empty text.
        int index = sb.lastIndexOf("<br />");
        if(index >= 0){
            sb.delete(index, sb.length());
        }
        return Html.fromHtml(sb.toString());
    }

    /**
     * Same scheme for the first tip of type "2", except that subtitle and content each sit on
     * their own line and the content is blue. For one content with subtitle A and content B the
     * builder holds A<br />B<br />, and the trim below leaves A<br />B.
     */
    private Spanned getRemindMsg() {
        StringBuilder remindSb = new StringBuilder();
        if (tipsList != null) {
            for (Tips tips : tipsList) {
                if (tips.getTipType().equals("2")) {
                    for (Tips.Content content : tips.getContents()) {
                        if (!TextUtils.isEmpty(content.getSubTitle())) {
                            remindSb.append("<font color='#666666'>").append(content.getSubTitle()).append("</font>").append("<br />");
                        }
                        if(!TextUtils.isEmpty(content.getContent())) {
                            remindSb.append("<font color='#1D8BF2'>").append(content.getContent()).append("</font>").append("<br />");
                        }
                    }
                    // only the first tips of this type is shown
                    break;
                }
            }
        }
        int index = remindSb.lastIndexOf("<br />");
        if(index >= 0) {
            remindSb.delete(index, remindSb.length());
        }
        return Html.fromHtml(remindSb.toString());
    }

    @Override
    protected void onSingleClick(@NonNull View v) {
        Intent intent = new Intent();
        switch (v.getId()){
            case R.id.reg_result_home_btn:{
                intent.setClass(this,MainTabActivity.class);
                // If the home tab is already in the task, CLEAR_TOP closes the activities stacked
                // above it instead of adding a second copy.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            } break;
            case R.id.reg_result_history_btn:{
                intent.setClass(this,RegHisActivity.class);
                startActivity(intent);
            } break;
            default:
                break;
        }
        // Runs for every click, including ids that match no case, so this screen always closes.
        finish();
    }

    enum Type {
        预约结果, 挂号结果
    }

    @Override
    public void destroy() {

    }
}
