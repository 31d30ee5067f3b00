/*
 * Lets a patient rate one visit on two five-level scales, treatment and nursing service, add a
 * written comment and submit it. onCreate calls initNavi and then initViews, which reads the visit
 * record from the Intent extra "model", fills the header and calls getCommentState to ask the
 * server whether this visit already has a comment. If it has, the page is locked read-only. Rating
 * taps go through onClick to commantData or serverBtnData, which restyle the row and store the
 * score in postSorce or serverPostScore; those two strings hold "" for no choice and "不能点击" for
 * locked. Submitting posts the form and, on success, finishes with RESULT_OK after one second.
 */
package com.dalnetix.yz.fragment.mine.Activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.dalnetix.yz.R;
import com.dalnetix.yz.activity.BaseActivity;
import com.dalnetix.yz.fragment.mine.bean.ResultBean;
import com.dalnetix.yz.fragment.mine.bean.TreatmentInfoBean;
import com.dalnetix.yz.util.CommanfListener;
import com.dalnetix.yz.util.Constants;
import com.dalnetix.yz.util.LogUtil;
import com.dalnetix.yz.util.RequstCenter;
import com.dalnetix.yz.util.TitlebarView;
import com.dalnetix.yz.util.ToastUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import pl.droidsonroids.gif.GifImageView;

/**
 * 评价医生界面
 */
public class EvaluateActivity extends BaseActivity implements View.OnClickListener {

    private Context mContext;
    private TextView doctor_name,hospital_name,check_time;//获取传入的信息
    private TextView evalue_best,evalue_second,evalue_better,evalue_normal,evalue_no;//5个评价的按钮
    private TextView server_best,server_second,server_better,server_normal,server_no; //护理服务五个评价按钮
    private GifImageView gitImage;//加载图标
    private EditText edit_suggestion;//评价建议
    private Button commitBtn;//提交评价的按钮
    /**
     * Visit record read from the Intent in initViews. It must be non-null, because initViews and
     * getCommentState call its getters without a check.
     */
    private TreatmentInfoBean.DataBean model;
    /**
     * Holds "1" to "5" once a treatment rating is picked, "" before that, and "不能点击" once
     * getCommentState finds an existing comment.
     */
    private String postSorce;//点击获取评价
    /**
     * Text label of the current treatment rating, written by commantData alongside postSorce.
     */
    private String satisfactionStr;
    /**
     * Same three states as postSorce, for the nursing service row.
     */
    private String serverPostScore; //护理匪类评价
    /**
     * Text label of the current service rating, written by serverBtnData.
     */
    private String serverEvalueStr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluate);
        mContext = this;
        // Both scores start as "" so the equals checks in onClick have a non-null value to test
        // and treat the rows as not yet rated.
        postSorce = "";
        serverPostScore = "";
        initNavi();
        initViews();
    }
    private void initViews(){
        // Looked up first because getCommentState, called later in this method, shows it straight
        // away.
        gitImage = (GifImageView)findViewById(R.id.loadImageV);
        doctor_name=(TextView)findViewById(R.id.evalue_doctor_name);
        hospital_name=(TextView)findViewById(R.id.evalue_doctor_department);
        check_time=(TextView)findViewById(R.id.evalue_check_time);
        //评价
        evalue_best=(TextView)findViewById(R.id.evalue_best_btn);evalue_best.setId(1);evalue_best.setOnClickListener(this);
        // Each treatment rating view gets a small id in place of its layout id: evalue_best 1
        // through evalue_no 5. onClick switches on these numbers, and the same number is the score
        // sent to the server.
        evalue_second=(TextView)findViewById(R.id.evalue_second_btn);evalue_second.setId(2);evalue_second.setOnClickListener(this);
        evalue_better=(TextView)findViewById(R.id.evalue_better_btn);evalue_better.setId(3);evalue_better.setOnClickListener(this);
        evalue_normal=(TextView)findViewById(R.id.evalue_normal_btn);evalue_normal.setId(4);evalue_normal.setOnClickListener(this);
        evalue_no=(TextView)findViewById(R.id.evalue_no_btn);evalue_no.setId(5);evalue_no.setOnClickListener(this);
        //护士服务
        server_best=(TextView)findViewById(R.id.server_best_btn);server_best.setId(6);server_best.setOnClickListener(this);
        // Service views get ids 6 to 10. onClick subtracts 5, so server_second (7) becomes score
        // 2, which keeps both rows on the 1 to 5 scale.
        server_second=(TextView)findViewById(R.id.server_second_btn);server_second.setId(7);server_second.setOnClickListener(this);
        server_better=(TextView)findViewById(R.id.server_better_btn);server_better.setId(8);server_better.setOnClickListener(this);
        server_normal=(TextView)findViewById(R.id.server_normal_btn);server_normal.setId(9);server_normal.setOnClickListener(this);
        server_no=(TextView)findViewById(R.id.server_no_btn);server_no.setId(10);server_no.setOnClickListener(this);

        edit_suggestion=(EditText)findViewById(R.id.evalue_suggention_edit);
        commitBtn=(Button)findViewById(R.id.evaluate_commit_Btn);
        commitBtn.setOnClickListener(this);
        // The header below fills in at once, while getCommentState has only started its request
        // and may later lock the page.
        model= (TreatmentInfoBean.DataBean) getIntent().getSerializableExtra("model");
        //获取评价状态
        getCommentState();

        // When the doctor name gives an empty result, the screen shows "普通门诊" in its place.
        if (((Constants.judText(model.getDocName())).length()==0)){
            doctor_name.setText("普通门诊");
        }else{
            doctor_name.setText(model.getDocName());
        }

        // Department and hospital names are joined by one space.
        hospital_name.setText(model.getDepName()+" "+model.getHosName());
        // Date, weekday and time are joined with no separators, so they show in the form the
        // server sent them.
        check_time.setText("就诊时间："+model.getReservedDate()+model.getWeekDay()+model.getReservedTime());
    }

    @Override
    public void onClick(View v) {
        // The commit button keeps its layout id. The ten rating views are matched by the numbers
        // set in initViews.
        switch (v.getId()){
            //点击提交按钮
            case R.id.evaluate_commit_Btn:
                //判断是否评价
                if (postSorce.equals("")){
                    // Checks run in order: treatment score, then service score, then comment text.
                    // Only the first missing item is reported.
                    ToastUtil.showToast("请诊疗选择满意度",mContext);
                    return;
                }
                if (serverPostScore.equals("")){
                    ToastUtil.showToast("请选服务择满意度",mContext);
                    return;
                }
                //判断是否输入评价内容
                if (edit_suggestion.getText().toString().length()==0){
                    // An empty box is refused, but text of only spaces has length above zero and
                    // is sent.
                    ToastUtil.showToast("请输入评价内容",mContext);
                    return;
                }
                // This blocks a second tap while the request is in flight. It is re-enabled when
                // the request fails or the server returns a code other than 200.
                commitBtn.setEnabled(false);
                // Request body. Every field except the scores and content comes from the visit
                // record.
                Map<String, Object> map = new HashMap<String, Object>();
                gitImage.setVisibility(View.VISIBLE);
                // Created here on the main thread, so it is bound to that thread's Looper. Both
                // callbacks post their view changes through it, whatever thread RequstCenter calls
                // them on.
                final Handler handler = new Handler();
                map.put("content",edit_suggestion.getText().toString());
                map.put("deptId",model.getDepId());
                map.put("deptName",model.getDepName());
                map.put("docId",model.getDocId());
                map.put("hosCode",model.getHosCode());
                map.put("hosName",model.getHosName());
                // The server's patientId field gets the patient's ID card value from the record.
                map.put("patientId",model.getPatientIdCard());
                map.put("patientName",model.getPatientName());
                map.put("reservCode",model.getReservCode());
                //诊疗评分
                map.put("score",postSorce);
                //护理服务评分
                map.put("score1",serverPostScore);
                map.put("docId",model.getDocId());
                // TextUtils.isEmpty is true for null or "", so the server receives "普通号" for a
                // visit with no doctor name. The screen showed "普通门诊" instead.
                if (TextUtils.isEmpty(model.getDocName())){
                    map.put("docName","普通号");
                }else{
                    map.put("docName",model.getDocName());
                }
                // Sends the comment. The listener below handles the reply; the URL, method and
                // body follow the listener as arguments.
                RequstCenter.commantData(new CommanfListener() {
                    @Override
                    public void success(String succeed) throws IOException {
                        // The reply is parsed on the callback's own thread. Only the view work is
                        // posted to the main thread.
                        final ResultBean dataBean = new Gson().fromJson(succeed, ResultBean.class);
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                gitImage.setVisibility(View.GONE);
                                // Code 200 counts as success. Any other code shows the server's
                                // message and lets the user try again.
                                if (dataBean.getCode() == 200) {
                                    ToastUtil.showToast("评价成功",mContext);
                                    // The one-second delay lets the success toast be seen before
                                    // the page closes. The commit button stays disabled, so it
                                    // cannot be sent again during the wait.
                                    handler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            Intent intent = new Intent();
                                            // This extra is added only on a successful submit. The
                                            // back arrow in initNavi also returns RESULT_OK but
                                            // without it, so the caller can tell the two apart.
                                            intent.putExtra("name", "name");
                                            setResult(RESULT_OK, intent);
                                            finish();
                                        }
                                    },1000);
                                } else {
                                    // The form keeps its ratings and text, so re-enabling the
                                    // button is enough to resubmit.
                                    ToastUtil.showToast(dataBean.getMsg(), mContext);
                                    commitBtn.setEnabled(true);
                                }
                            }
                        });
                    }

                    @Override
                    public void failed(IOException error) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                // A network failure only hides the loader and re-enables the
                                // button. Nothing typed or selected is lost.
                                ToastUtil.showToast("网络错误",mContext);
                                gitImage.setVisibility(View.GONE);
                                commitBtn.setEnabled(true);
                            }
                        });
                    }
                }, "https://health-portal.example/jkyz/comment/addComment", "post", map);
                break;
            //诊疗评价
            case 1:case 2:case 3:
            case 4:case 5:
                // Ratings stay changeable until getCommentState sets the "不能点击" marker.
                if (!postSorce.equals("不能点击")){
                    commantData(v.getId());
                }
                break;
            // Reached by the five service views, ids 6 to 10, since the commit button and ids 1 to
            // 5 have their own cases.
            default:
                //护士评价
                System.out.println(v.getId());
                if (!serverPostScore.equals("不能点击")){
                    // Maps to 1 to 5, for example server_normal (9) becomes 4.
                    serverBtnData(v.getId()-5);
                }else{
                    return;
                }
        }
    }

    /**
     * 护士服务评价
     */
    private void serverBtnData(int i) {
        //1非常满意 2满意 3比较满意 4一般 5不满意
        if (i == 1){
            // Highlights the chosen service rating (text #fffffb on #1CAFF3) and resets the other
            // four to #333333 on #fffffb, so exactly one looks selected. It is called by onClick
            // for taps and by getCommentState to show a saved score. For example, i = 3 highlights
            // server_better and stores "比较满意".
            serverEvalueStr = "非常满意";
            server_best.setTextColor(Color.parseColor("#fffffb"));
            server_best.setBackgroundColor(Color.parseColor("#1CAFF3"));
            server_second.setTextColor(Color.parseColor("#333333"));
            server_second.setBackgroundColor(Color.parseColor("#fffffb"));
            server_better.setTextColor(Color.parseColor("#333333"));
            server_better.setBackgroundColor(Color.parseColor("#fffffb"));
            server_normal.setTextColor(Color.parseColor("#333333"));
            server_normal.setBackgroundColor(Color.parseColor("#fffffb"));
            server_no.setTextColor(Color.parseColor("#333333"));
            server_no.setBackgroundColor(Color.parseColor("#fffffb"));
        }else if (i == 2){
            serverEvalueStr = "满意";
            server_best.setTextColor(Color.parseColor("#333333"));
            server_best.setBackgroundColor(Color.parseColor("#fffffb"));
            server_second.setTextColor(Color.parseColor("#fffffb"));
            server_second.setBackgroundColor(Color.parseColor("#1CAFF3"));
            server_better.setTextColor(Color.parseColor("#333333"));
            server_better.setBackgroundColor(Color.parseColor("#fffffb"));
            server_normal.setTextColor(Color.parseColor("#333333"));
            server_normal.setBackgroundColor(Color.parseColor("#fffffb"));
            server_no.setTextColor(Color.parseColor("#333333"));
            server_no.setBackgroundColor(Color.parseColor("#fffffb"));
        }else if(i == 3){
            serverEvalueStr = "比较满意";
            server_best.setTextColor(Color.parseColor("#333333"));
            server_best.setBackgroundColor(Color.parseColor("#fffffb"));
            server_second.setTextColor(Color.parseColor("#333333"));
            server_second.setBackgroundColor(Color.parseColor("#fffffb"));
            server_better.setTextColor(Color.parseColor("#fffffb"));
            server_better.setBackgroundColor(Color.parseColor("#1CAFF3"));
            server_normal.setTextColor(Color.parseColor("#333333"));
            server_normal.setBackgroundColor(Color.parseColor("#fffffb"));
            server_no.setTextColor(Color.parseColor("#333333"));
            server_no.setBackgroundColor(Color.parseColor("#fffffb"));
        }else if (i == 4){
            serverEvalueStr = "一般";
            server_best.setTextColor(Color.parseColor("#333333"));
            server_best.setBackgroundColor(Color.parseColor("#fffffb"));
            server_second.setTextColor(Color.parseColor("#333333"));
            server_second.setBackgroundColor(Color.parseColor("#fffffb"));
            server_better.setTextColor(Color.parseColor("#333333"));
            server_better.setBackgroundColor(Color.parseColor("#fffffb"));
            server_normal.setTextColor(Color.parseColor("#fffffb"));
            server_normal.setBackgroundColor(Color.parseColor("#1CAFF3"));
            server_no.setTextColor(Color.parseColor("#333333"));
            server_no.setBackgroundColor(Color.parseColor("#fffffb"));
        }else if (i == 5){
            serverEvalueStr = "不满意";
            server_best.setTextColor(Color.parseColor("#333333"));
            server_best.setBackgroundColor(Color.parseColor("#fffffb"));
            server_second.setTextColor(Color.parseColor("#333333"));
            server_second.setBackgroundColor(Color.parseColor("#fffffb"));
            server_better.setTextColor(Color.parseColor("#333333"));
            server_better.setBackgroundColor(Color.parseColor("#fffffb"));
            server_normal.setTextColor(Color.parseColor("#333333"));
            server_normal.setBackgroundColor(Color.parseColor("#fffffb"));
            server_no.setTextColor(Color.parseColor("#fffffb"));
            server_no.setBackgroundColor(Color.parseColor("#1CAFF3"));
        }

        // Stored even when i is outside 1 to 5. In that case no branch above ran, so the styling
        // is unchanged while serverPostScore becomes, for example, "7".
        serverPostScore = i+"";
        LogUtil.e("postSorce==="+i+"==="+serverPostScore);
    }


    /**
     * 设置评价的选项
     */
    private void commantData(int v){
        //1非常满意 2满意 3比较满意 4一般 5不满意
        if (v == 1){
            // Same highlight scheme as serverBtnData, applied to the treatment row. v = 5, for
            // example, highlights evalue_no and stores "不满意". It is called from onClick and from
            // getCommentState with a parsed saved score.
            satisfactionStr = "非常满意";
            evalue_best.setTextColor(Color.parseColor("#fffffb"));
            evalue_best.setBackgroundColor(Color.parseColor("#1CAFF3"));
            evalue_second.setTextColor(Color.parseColor("#333333"));
            evalue_second.setBackgroundColor(Color.parseColor("#fffffb"));
            evalue_better.setTextColor(Color.parseColor("#333333"));
            evalue_better.setBackgroundColor(Color.parseColor("#fffffb"));
            evalue_normal.setTextColor(Color.parseColor("#333333"));
            evalue_normal.setBackgroundColor(Color.parseColor("#fffffb"));
            evalue_no.setTextColor(Color.parseColor("#333333"));
            evalue_no.setBackgroundColor(Color.parseColor("#fffffb"));
        }else if (v == 2){
            satisfactionStr = "满意";
            evalue_best.setTextColor(Color.parseColor("#333333"));
            evalue_best.setBackgroundColor(Color.parseColor("#fffffb"));
            evalue_second.setTextColor(Color.parseColor("#fffffb"));
            evalue_second.setBackgroundColor(Color.parseColor("#1CAFF3"));
            evalue_better.setTextColor(Color.parseColor("#333333"));
            evalue_better.setBackgroundColor(Color.parseColor("#fffffb"));
            evalue_normal.setTextColor(Color.parseColor("#333333"));
            evalue_normal.setBackgroundColor(Color.parseColor("#fffffb"));
            evalue_no.setTextColor(Color.parseColor("#333333"));
            evalue_no.setBackgroundColor(Color.parseColor("#fffffb"));
        }else if(v == 3){
            satisfactionStr = "比较满意";
            evalue_best.setTextColor(Color.parseColor("#333333"));
            evalue_best.setBackgroundColor(Color.parseColor("#fffffb"));
            evalue_second.setTextColor(Color.parseColor("#333333"));
            evalue_second.setBackgroundColor(Color.parseColor("#fffffb"));
            evalue_better.setTextColor(Color.parseColor("#fffffb"));
            evalue_better.setBackgroundColor(Color.parseColor("#1CAFF3"));
            evalue_normal.setTextColor(Color.parseColor("#333333"));
            evalue_normal.setBackgroundColor(Color.parseColor("#fffffb"));
            evalue_no.setTextColor(Color.parseColor("#333333"));
            evalue_no.setBackgroundColor(Color.parseColor("#fffffb"));
        }else if (v == 4){
            satisfactionStr = "一般";
            evalue_best.setTextColor(Color.parseColor("#333333"));
            evalue_best.setBackgroundColor(Color.parseColor("#fffffb"));
            evalue_second.setTextColor(Color.parseColor("#333333"));
            evalue_second.setBackgroundColor(Color.parseColor("#fffffb"));
            evalue_better.setTextColor(Color.parseColor("#333333"));
            evalue_better.setBackgroundColor(Color.parseColor("#fffffb"));
            evalue_normal.setTextColor(Color.parseColor("#fffffb"));
            evalue_normal.setBackgroundColor(Color.parseColor("#1CAFF3"));
            evalue_no.setTextColor(Color.parseColor("#333333"));
            evalue_no.setBackgroundColor(Color.parseColor("#fffffb"));
        }else if (v == 5){
            satisfactionStr = "不满意";
            evalue_best.setTextColor(Color.parseColor("#333333"));
            evalue_best.setBackgroundColor(Color.parseColor("#fffffb"));
            evalue_second.setTextColor(Color.parseColor("#333333"));
            evalue_second.setBackgroundColor(Color.parseColor("#fffffb"));
            evalue_better.setTextColor(Color.parseColor("#333333"));
            evalue_better.setBackgroundColor(Color.parseColor("#fffffb"));
            evalue_normal.setTextColor(Color.parseColor("#333333"));
            evalue_normal.setBackgroundColor(Color.parseColor("#fffffb"));
            evalue_no.setTextColor(Color.parseColor("#fffffb"));
            evalue_no.setBackgroundColor(Color.parseColor("#1CAFF3"));
        }

        // As in serverBtnData, this stores v as text even when v matched no branch. For a tap it
        // is always 1 to 5, and commit sends it as "score".
        postSorce = v+"";
        LogUtil.e("postSorce==="+v+"==="+postSorce);
    }


    /**
     * 添加头部标题
     */
    private void initNavi() {
        // The layout may lack this title bar, so a null result skips setup and leaves no back
        // handler.
        TitlebarView titlebarView = (TitlebarView) findViewById(R.id.evalute_activity_title);
        if (titlebarView != null) {
            titlebarView.setTitleSize(18);
            titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
                @Override
                public void leftClick() {
                    Intent intent = new Intent();
                    // The back arrow returns RESULT_OK with an empty Intent, whatever state the
                    // form is in.
                    setResult(RESULT_OK, intent);
                    finish();
                }

                @Override
                public void rightClick() {

                }
            });
        }
    }



    /**
     * 获取评论接口
     */
    private void getCommentState(){
        // Asks the server whether this reservCode already has a comment. The loader shows until
        // the reply or failure is handled.
        Map<String, Object> map = new HashMap<String, Object>();
        gitImage.setVisibility(View.VISIBLE);
        final Handler handler = new Handler();
        map.put("reservCode",model.getReservCode());
        RequstCenter.commantData(new CommanfListener() {
            @Override
            public void success(String succeed) throws IOException {
                final ResultBean dataBean = new Gson().fromJson(succeed, ResultBean.class);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        gitImage.setVisibility(View.GONE);
                        if (dataBean.getCode() == 200) {
                            // score is the saved treatment rating and score1 the saved service
                            // rating, both as text.
                            String score = dataBean.getData().getScore();
                            String score1 = dataBean.getData().getScore1();
                            // An empty score means no comment yet: the commit button is shown and
                            // the form stays editable.
                            if (score.equals("")){
                                commitBtn.setVisibility(View.VISIBLE);
                            }else{
                                commitBtn.setVisibility(View.GONE);
                                edit_suggestion.setEnabled(false);
                                // parseInt throws NumberFormatException on text that is not a
                                // whole number, so the saved score must be digits, for example
                                // "2".
                                commantData(Integer.parseInt(score));
                                if(!TextUtils.isEmpty(score1)){
                                    serverBtnData(Integer.parseInt(score1));
                                }
                                // Set after both restyle calls on purpose, because those calls
                                // overwrite postSorce and serverPostScore with the parsed numbers.
                                // This marker makes onClick ignore later rating taps.
                                postSorce= "不能点击";
                                serverPostScore = "不能点击";
                                // Shows the saved comment text in the box that was disabled above.
                                edit_suggestion.setText(dataBean.getData().getContent());
                            }
                        } else {
                            ToastUtil.showToast(dataBean.getMsg(), mContext);
                        }
                    }
                });
            }
            @Override
            public void failed(IOException e) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // On failure the commit button keeps its layout visibility and the form
                        // stays editable.
                        ToastUtil.showToast("网络错误", mContext);
                        gitImage.setVisibility(View.GONE);
                    }
                });
            }
        }, "https://health-portal.example/jkyz/comment/getCommentDetail", "post", map);
    }
}
