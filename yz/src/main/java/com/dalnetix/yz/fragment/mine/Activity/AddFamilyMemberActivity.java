/*
 * Lets the user add a new family member, or edit an existing one, and submits the form to a remote
 * service. onCreate sets up the title bar and the form; if the launching Intent carries a
 * FamilyMemberBean.DataBean under "model", the form is prefilled and the activity works in edit
 * mode. Tapping the relation field opens a bottom list, and the chosen index becomes methodType.
 * Tapping the button runs dataVerification and then isIdNO, and getData posts the form only when
 * both pass. The caller gets RESULT_OK after a successful save and also when the title bar's left
 * button is pressed.
 */
package com.dalnetix.yz.fragment.mine.Activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.dalnetix.yz.R;
import com.dalnetix.yz.activity.BaseActivity;
import com.dalnetix.yz.activity.login.utils.LoginInfoBean;
import com.dalnetix.yz.activity.login.utils.UserController;
import com.dalnetix.yz.fragment.mine.bean.FamilyMemberBean;
import com.dalnetix.yz.util.CommanfListener;
import com.dalnetix.yz.util.LogUtil;
import com.dalnetix.yz.util.RequstCenter;
import com.dalnetix.yz.util.TitlebarView;
import com.dalnetix.yz.util.ToastUtil;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AddFamilyMemberActivity extends BaseActivity implements View.OnClickListener {
    private EditText nameEdtext;    //姓名
    private EditText idCardEdittext; //身份证号
    private EditText phoneEditext;  //预约手机

    /**
     * Shown by getData while the request runs, and hidden again in both the success and failure
     * callbacks.
     */
    private RelativeLayout gifRela; //提交的时候弹出的加载控件

    private TextView relationEditext;   //关系

    private Context mContext;

    //这里存放的是关系转换
    private String [] methodArray = {"配偶", "子女", "父母", "祖父母或外祖父母", "兄、弟、姐、妹",
            "(外)孙子孙女", "其他"};

    /**
     * Relation code sent to the server: the index into methodArray as a decimal string, so
     * choosing 父母 gives "2". In edit mode it is copied from the stored relation, which uses the
     * same indexing.
     */
    private String methodType;  //选择关系

    private EditText addressEdit;   //地址
    /**
     * Member being edited, or null when adding. This choice decides the URL, whether memberId is
     * sent, and which success toast appears.
     */
    private FamilyMemberBean.DataBean personModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initNavi and initViews, since both look up views inside
        // it.
        setContentView(R.layout.activity_add_family_member);
        mContext = AddFamilyMemberActivity.this;
        initNavi();
        initViews();
    }

    private void initViews (){
        gifRela = findViewById(R.id.auto_guide_hos_gif);
        nameEdtext = findViewById(R.id.add_family_name_value);  //姓名
        relationEditext = findViewById(R.id.add_family_relation_value);  //关系
        idCardEdittext = findViewById(R.id.add_family_cardid_value); //身份证
        phoneEditext = findViewById(R.id.add_family_phone_value);   //电话
        relationEditext.setOnClickListener(this);
        Button addFamilyBtn = findViewById(R.id.add_family_btn);
        addressEdit = findViewById(R.id.add_family_address_value);
        addFamilyBtn.setOnClickListener(this);
        Intent intent = getIntent();
        // Without a "model" extra this is null, which puts the activity in add mode.
        personModel = (FamilyMemberBean.DataBean) intent.getSerializableExtra("model");

        if (personModel!= null){
            nameEdtext.setText(personModel.getName());
            phoneEditext.setText(personModel.getPhone());
            idCardEdittext.setText(personModel.getIdCard());

            String type1 = personModel.getRelation();
            // The stored relation is expected to be an index string from 0 to 6, so "1" displays
            // 子女. A non-numeric or out-of-range value makes parseInt or the array lookup throw.
            int aa = Integer.parseInt(type1);
            String typeStr = methodArray[aa];
            relationEditext.setText(typeStr);
            methodType = personModel.getRelation();
            LogUtil.e("type ===="+methodType);
            // Uses the same opaque black that the picker applies after a choice.
            relationEditext.setTextColor(Color.parseColor("#FF000000"));

            addressEdit.setText(personModel.getAddress());
        }
    }

    //点击事件
    @Override
    public void onClick(View view) {

        if (view.getId() == R.id.add_family_relation_value){
            LogUtil.e("选中了" + view.getId()+"===2131230839");
            // Bottom list with an empty title listing methodArray. isDestroyOnDismiss lets each
            // popup be released on close, and a new one is built on every tap.
            new XPopup.Builder(AddFamilyMemberActivity.this)
                    .isDarkTheme(false)
                    .hasShadowBg(false)
                    .isDestroyOnDismiss(true)
                    .asBottomList("", methodArray,
                            new OnSelectListener() {
                                @Override
                                public void onSelect(int position, String text) {
                                    relationEditext.setText(text);
                                    // Stores the index rather than the text, because the server
                                    // expects the relation as a number string.
                                    methodType = String.valueOf(position);
                                    relationEditext.setTextColor(Color.parseColor("#FF000000"));
                                }
                            })
                    .show();
        }

        // The form fields are checked first and the ID number second. Each failing check shows its
        // own toast, so these log lines only record which stage stopped the submit.
        if (view.getId() == R.id.add_family_btn){
            if (dataVerification()) {
                if (isIdNO(mContext,idCardEdittext.getText().toString()))
                getData();
                else
                    LogUtil.e("身份证有问题");
            }else {
                LogUtil.e("信息有问题");
            }
        }
    }

    //提交数据给后台接口
    private void getData(){
        gifRela.setVisibility(View.VISIBLE);
        // Built here on the main thread, because onClick runs there, so every Runnable posted to
        // it runs on the UI thread.
        final Handler handler = new Handler();
        LoginInfoBean userinfo = UserController.getCurrentUserInfo();
        Map<String, Object> param = new HashMap<>();
        // houseIdCard comes from the logged-in user's info, not from the form.
        param.put("houseIdCard",userinfo.getIdCard());
        param.put("idCard", idCardEdittext.getText().toString());
        param.put("name",nameEdtext.getText().toString());
        param.put("phone",phoneEditext.getText().toString());
        param.put("relation",methodType);
        param.put("address",addressEdit.getText().toString());

        String url;

        // In edit mode the request goes to the update endpoint and adds memberId so the server
        // knows which member to change.
        if (personModel == null){
            url = "https://health.example/jkyz/member/addFamily";
        }else {
            param.put("memberId",personModel.getMemberId());
            url = "https://health.example/jkyz/member/updateFamily";
        }

        RequstCenter.commantData(new CommanfListener() {
            @Override
            public void success(String json) throws IOException {
                Gson gson = new Gson();
                // The response is parsed into FamilyMemberBean only to read its code and msg.
                final FamilyMemberBean model = gson.fromJson(json,FamilyMemberBean.class);
                //跟ui相关的操作，需要放到handler中
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        Log.d("测试",json);
                        gifRela.setVisibility(View.GONE);
                        // Code 200 means success. Any other code shows the server's msg and keeps
                        // the screen open so the user can correct the form.
                        if (model.getCode() == 200) {
                            if (personModel == null){
                                ToastUtil.showToast("添加成功",mContext);
                            }else{
                                ToastUtil.showToast("修改成功",mContext);
                            }

                            // Finishing waits one second so the success toast is seen before the
                            // screen closes. The "name" extra is the same fixed value the back
                            // button returns.
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    Intent intent = new Intent();
                                    intent.putExtra("name","name");
                                    setResult(RESULT_OK,intent);
                                    finish();
                                }
                            }, 1000);
                        }else{
                            ToastUtil.showToast(model.getMsg(),mContext);
                        }
                    }
                });
            }

            @Override
            public void failed(IOException e) {
                // On a network failure the form is left as entered, so the user can tap submit
                // again.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        gifRela.setVisibility(View.GONE);
                        ToastUtil.showToast("网络错误",mContext);
                    }
                });
            }
        },url,"post",param);
    }

    //数据校验
    private Boolean dataVerification(){
        LogUtil.e("");
        // Checks stop at the first failure, in this order: empty name, phone not exactly 11
        // characters, no relation chosen, name longer than 8 characters. For example, a
        // 9-character name with a valid phone and relation fails only at the last check.
        if (nameEdtext.getText().toString().length() == 0){
            ToastUtil.showToast("请输入真实姓名！",mContext);
            return false;
        }else if (phoneEditext.getText().toString().length() != 11){
            ToastUtil.showToast("请输入正确的手机号！",mContext);
            return false;
        }else if (relationEditext.getText().toString().length() == 0){
            ToastUtil.showToast("请选择关系！",mContext);
            return false;
        }else if (nameEdtext.getText().toString().length() > 8){
            ToastUtil.showToast("不能超过8个字",mContext);
            return false;
        }
        return true;
    }

    private void initNavi(){
        TitlebarView titleBar = (TitlebarView)findViewById(R.id.family_member_activity_title);
        if(titleBar!=null){
            titleBar.setTitleSize(18);
            // Back returns RESULT_OK with the same extra as a successful save, so the result code
            // alone does not tell the caller whether anything was saved.
            titleBar.setOnViewClick(new TitlebarView.onViewClick() {
                @Override
                public void leftClick() {
                    Intent intent = new Intent();
                    intent.putExtra("name","name");
                    setResult(RESULT_OK,intent);
                    finish();
                }
                @Override
                public void rightClick() {
                }
            });
        }
    }


    public boolean isIdNO(Context context,String idCardNO) {
        // Spaces are removed first. The rest must then be exactly 17 digits followed by a digit, x
        // or X.
        String str = idCardNO.replace(" ", "");
        String idNO = "(\\d{17}[0-9xX])";
        Pattern pattern = Pattern.compile(idNO);// 判断身份证格式
        if (pattern.matcher(str).matches()) {
            System.out.println("您的出生年月日是：");
            // Characters 7 to 14 are read as year, month and day. For example, 123456199001150011
            // gives 1990, 01 and 15 and passes; only a year before 1900, a month above 12 or a day
            // above 31 is rejected.
            pattern = Pattern.compile("\\d{6}(\\d{4})(\\d{2})(\\d{2}).*");// 取出生年月日
            Matcher m = pattern.matcher(str);
            // This always matches, since the first pattern already required 17 leading digits.
            if (m.find()) {
                String Birthdate = m.group(1);
                String Brith_month = m.group(2);
                String Brith_day = m.group(3);
                if(Integer.parseInt(Birthdate) < 1900 || Integer.parseInt(Brith_month) > 12 || Integer.parseInt(Brith_day) > 31){
                    ToastUtil.showToast("身份证号码不正确, 请检查", this);
                    return false;
                }
            }
            return true;
        } else {
            ToastUtil.showToast("请输入正确的身份证号码",this);
            return false;
        }
    }
}
