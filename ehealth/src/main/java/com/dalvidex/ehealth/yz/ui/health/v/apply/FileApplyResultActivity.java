/*
 * Screen that shows the outcome of a health-file application, read from the intent as an
 * `ApplyStatus` under key "type" and a message under key "data". `initData` chooses the success or
 * failure view, and both show the message as the second tip. The back button returns to
 * MainTabActivity; the re-apply button only closes this screen.
 */
package com.dalvidex.ehealth.yz.ui.health.v.apply;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvidex.ehealth.yz.R;
import com.dalvidex.ehealth.yz.ui.base.BaseToolBarActivity;
import com.dalvidex.ehealth.yz.ui.home.MainTabActivity;

import java.io.Serializable;

/**
 * 申请建档结果界面
 */
public class FileApplyResultActivity extends BaseToolBarActivity {

    private ImageView statusIv;
    private TextView tips1Tv, tips2Tv;
    private TextView backBtn,reApplyBtn;

    //提交成功时候，这个页面只有返回主页按钮，提交失败则有再次申请按钮。
    private ApplyStatus status;
    private String msg;

    /**
     * The keys "type" and "data" must match the ones read in `initData`. The enum travels as a
     * Serializable extra.
     */
    public static void startAct(Activity act, ApplyStatus status, String msg) {
        Intent intent = new Intent(act, FileApplyResultActivity.class);
        intent.putExtra("type", status);
        intent.putExtra("data", msg );
        act.startActivity(intent);
    }

    @Override
    protected String getTitleTx() {
        return "建档申请";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_file_apply_result;
    }

    @Override
    protected void bindView(Bundle savedInstanceState) {
        statusIv = (ImageView) findView(R.id.apply_result_iv);
        tips1Tv = (TextView) findView(R.id.apply_result_tips1);
        tips2Tv = (TextView) findView(R.id.apply_result_tips2);
        backBtn = (TextView) findView(R.id.apply_result_back_btn);
        reApplyBtn = (TextView) findView(R.id.apply_result_again_btn);
        bindClickEvent(backBtn);
        bindClickEvent(reApplyBtn);
    }

    @Override
    protected void initData() {
        // A missing status leaves the layout as inflated, and a missing message sets the second
        // tip to null text. Both view methods rely on the fields assigned in `bindView`.
        status = (ApplyStatus) getIntent().getSerializableExtra("type");
        msg = getIntent().getStringExtra("data");

        if(status!=null){
            switch (status){
                case 提交成功:
                    initSuccessView();
                    break;
                case 提交失败:
                    initFailedView();
                    break;
            }
        }
    }

    private void initSuccessView() {
        // Only the success case hides the re-apply button; on failure both buttons stay as the
        // layout defines them.
        reApplyBtn.setVisibility(View.GONE);
        statusIv.setImageResource(R.mipmap.ic_apply_success);
        tips1Tv.setText("提交成功");
        tips2Tv.setText(msg);
    }

    private void initFailedView() {
        statusIv.setImageResource(R.mipmap.ic_apply_failed);
        tips1Tv.setText("提交失败");
        tips2Tv.setText(msg);
    }

    @Override
    protected void onSingleClick(@NonNull View v) {
        switch (v.getId()) {
            case R.id.apply_result_back_btn:
                Intent intent = new Intent();
                intent.setClass(this, MainTabActivity.class);
                // With CLEAR_TOP, if MainTabActivity is already in the task, the activities above
                // it are closed; `finish()` makes sure this screen closes too.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
                break;
            case R.id.apply_result_again_btn:
                //再次申请，关闭当前界面
                finish();
                break;
            default:
        }
    }

    @Override
    public void destroy() {

    }

    /**
     * The enum constants are compared in the switch above, so renaming one means changing both the
     * cases and every caller of `startAct`.
     */
    public enum ApplyStatus implements Serializable{
        提交成功,提交失败;
    }
}
