/*
 * Shows the outcome of a record application passed in through startAct. The status and message
 * travel as intent extras, and initData reads them to set the icon, headline and message. One
 * button returns to the main tab screen; the other closes this page so the user can go back and
 * apply again.
 */
package com.dalvidex.ehealth_yz.ui.health.v.apply;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvidex.ehealth_yz.R;
import com.dalvidex.ehealth_yz.ui.base.BaseToolBarActivity;
import com.dalvidex.ehealth_yz.ui.home.MainTabActivity;

import java.io.Serializable;

/**
 * 建档申请结果展示页
 */

public class FileApplyResultActivity extends BaseToolBarActivity{

    /**
     * The extras use the keys type and data, which initData reads back. The status travels as a
     * Serializable.
     */
    public static void startAct(Activity activity, ApplyStatus status, String msg){
        Intent intent = new Intent(activity, FileApplyResultActivity.class);
        intent.putExtra("type", status);
        intent.putExtra("data", msg);
        activity.startActivity(intent);
    }

    private ImageView statusIv;
    private TextView tips1Tv;
    private TextView tips2Tv;
    private TextView backBtn;
    private TextView reApplyBtn;

    // 参数
    private ApplyStatus status;
    private String msg;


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
        // 绑定控件
        statusIv = (ImageView) findView(R.id.apply_result_iv);
        tips1Tv = (TextView) findView(R.id.apply_result_tips1);
        tips2Tv = (TextView) findView(R.id.apply_result_tips2);
        backBtn = (TextView) findView(R.id.apply_result_back_btn);
        reApplyBtn = (TextView) findView(R.id.apply_result_again_btn);

        // 绑定点击事件
        bindClickEvent(backBtn);
        bindClickEvent(reApplyBtn);
    }

    @Override
    protected void onSingleClick(@NonNull View v) {
        switch (v.getId()){
            case R.id.apply_result_back_btn:
                // 返回首页
                Intent intent = new Intent();
                intent.setClass(this, MainTabActivity.class);
                // CLEAR_TOP clears any activities above an existing MainTabActivity in the task,
                // and finish also removes this page.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
                break;
            // Finishing returns to the previous activity, which is the form that called startAct.
            case R.id.apply_result_again_btn:
                // 重新申请
                finish();
                break;
        }
    }

    @Override
    protected void initData() {
        // If the type extra is missing, the status is null and the layout's default views stay as
        // they are.
        status = (ApplyStatus)getIntent().getSerializableExtra("type");
        msg = getIntent().getStringExtra("data");
        if (status!=null){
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

    private void initSuccessView(){
        // Success hides the re-apply button and leaves only the back button, while the failure
        // view keeps both.
        reApplyBtn.setVisibility(View.GONE);
        statusIv.setImageResource(R.mipmap.ic_apply_success);
        tips1Tv.setText("提交成功");
        // If the data extra was absent, msg is null and the TextView shows empty text.
        tips2Tv.setText(msg);
    }

    private void initFailedView(){
        statusIv.setImageResource(R.mipmap.ic_apply_failed);
        tips1Tv.setText("提交失败");
        tips2Tv.setText(msg);
    }

    @Override
    public void destroy() {

    }

    /**
     * 申请状态枚举
     */
    public enum ApplyStatus implements Serializable{
        提交成功,
        提交失败
    }
}
