/*
 * Shows the outcome of a booking or registration. start() passes a success flag and a list of
 * Tips. initData picks the success or failure icon. On success it builds two HTML-styled texts, a
 * status text from the first tip of type "1" and a reminder text from the first tip of type "2".
 * On failure it shows the first tip's title and hides the second block. Both buttons navigate and
 * then close this screen.
 */
package com.dalvidex.ehealth_yz.ui.register.v;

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

import com.dalvidex.ehealth_lib.model.common.Tips;
import com.dalvidex.ehealth_yz.R;
import com.dalvidex.ehealth_yz.ui.base.BaseToolBarActivity;
import com.dalvidex.ehealth.yz.ui.history.v.RegHisActivity;
import com.dalvidex.ehealth_yz.ui.home.MainTabActivity;

import java.util.ArrayList;
import java.util.List;

public class RegResultActivity extends BaseToolBarActivity{

    /**
     * Read from the "isSuccess" extra in initData; a missing extra counts as failure.
     */
    private boolean isSuccess;
    /**
     * May be null when the extra is missing; every reader checks for that.
     */
    private List<Tips> tipsList;

    private ImageView regStatusIv;
    private TextView tips1Tx;
    private TextView tips2Tx;
    private LinearLayout tips2Ll;
    private TextView homeBtn;
    private TextView historyBtn;

    enum Type {
        预约结果,挂号结果
    }


    public static void start(Activity act, boolean isSuccess, ArrayList<Tips> tipsList) {
        Intent intent = new Intent(
                act, RegResultActivity.class);
        intent.putExtra("isSuccess", isSuccess);
        // Null and empty lists are both handled on the receiving side.
        intent.putParcelableArrayListExtra("tips", tipsList);
        act.startActivity(intent);
    }

    //region ACTION ======================================================================
    @Override protected int getLayoutId() {
        return R.layout.activity_reg_result;
    }

    @Override
    protected String getTitleTx() {
        setTitleInCenter();
        return "订单信息";
    }

    @Override protected void bindView(Bundle savedTag) {
        regStatusIv = findView(R.id.reg_result_iv);
        tips1Tx = findView(R.id.reg_result_tips1);
        tips2Tx = findView(R.id.reg_result_tips2);
        tips2Ll = findView(R.id.reg_result_tips2_ll);
        homeBtn = findView(R.id.reg_result_home_btn);
        historyBtn = findView(R.id.reg_result_history_btn);

        bindClickEvent(homeBtn);
        bindClickEvent(historyBtn);
    }


    @Override protected void initData() {
        isSuccess = getIntent().getBooleanExtra("isSuccess",false);
        tipsList = getIntent().getParcelableArrayListExtra("tips");

        regStatusIv.setImageResource(isSuccess?R.mipmap.ic_reg_success:R.mipmap.ic_reg_failed);

        if (isSuccess) {
            tips1Tx.setText(getStatusMsg());
            tips2Tx.setText(getRemindMsg());
        } else {
            // Failure uses only the first tip's title; a null or empty list leaves the line blank.
            tips1Tx.setText(tipsList==null||tipsList.isEmpty() ? "" : tipsList.get(0).getTipTitle());
            tips2Ll.setVisibility(View.GONE);
        }
    }


    /**
     * Uses only the first tip of type "1" (break stops the search). Each content adds a grey
     * subtitle plus a space, then green content and a line break, or just a break when the content
     * is empty. Example: contents (S1,C1),(empty,C2) give grey S1, green C1, break, green C2,
     * break; the final break is then trimmed.
     */
    private Spanned getStatusMsg() {
        StringBuilder sb = new StringBuilder();
        if (tipsList != null) {
            for (Tips tips : tipsList) {
                if (tips.getTipType().equals("1")) {
                    for (Tips.Content content : tips.getContents()) {
                        if (!TextUtils.isEmpty(content.getSubTitle())) {
                            sb.append("<font color='#666666'>").append(content.getSubTitle()).append("</font> ");
                        }
                        if (!TextUtils.isEmpty(content.getContent())) {
                            sb.append("<font color='#41c227'>").append(content.getContent()).append("</font><br />");
                        } else {
                            sb.append("<br />");
                        }
                    }
                    break;
                }
            }
        }

        // Every appended content ends with a break, so cutting from the last break to the end
        // removes only that trailing break; an empty builder gives -1 and an empty Spanned.
        int start = sb.lastIndexOf("<br />");
        if (start >= 0) {
            sb.delete(start,sb.length());
        }

        return Html.fromHtml(sb.toString());
    }

    /**
     * Like getStatusMsg but for the first tip of type "2". Subtitle and content each get their own
     * line, with blue content, and a content with both fields empty adds nothing.
     */
    private Spanned getRemindMsg() {
        StringBuilder remindSb = new StringBuilder();

        if (tipsList != null) {
            for (Tips tips : tipsList) {
                if (tips.getTipType().equals("2")) {
                    for (Tips.Content content : tips.getContents()) {
                        if (!TextUtils.isEmpty(content.getSubTitle())) {
                            remindSb.append("<font color='#666666'>")
                                    .append(content.getSubTitle())
                                    .append("</font><br />");
                        }
                        if (!TextUtils.isEmpty(content.getContent())) {
                            remindSb.append("<font color='#1D8BF2'>")
                                    .append(content.getContent())
                                    .append("</font><br />");
                        }
                    }
                    break;
                }
            }
        }
        int start = remindSb.lastIndexOf("<br />");
        if (start >= 0) {
            remindSb.delete(start,remindSb.length());
        }

        return Html.fromHtml(remindSb.toString());
    }

    //endregion


    //region IMPL ======================================================================

    @Override protected void onSingleClick(@NonNull View v) {
        Intent intent = new Intent();

        switch (v.getId()) {
            case R.id.reg_result_home_btn:
                intent.setClass(this, MainTabActivity.class);
                // FLAG_ACTIVITY_CLEAR_TOP clears activities above an existing MainTabActivity in
                // the task instead of stacking a new one on top.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                break;
            case R.id.reg_result_history_btn:
                intent.setClass(this, RegHisActivity.class);
                startActivity(intent);
                break;
        }
        // Runs after any click, including ids not listed, so the result screen never stays behind
        // the next one.
        finish();
    }

    //endregion


    //region LifCycle ======================================================================

    @Override
    public void destroy() {

    }

    //endregion
}
