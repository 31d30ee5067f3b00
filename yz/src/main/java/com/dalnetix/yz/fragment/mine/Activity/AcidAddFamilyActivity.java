/*
 * Provides a form for adding a family member: name, phone, ID number, a relation picked from a
 * bottom list, and an address. Tapping the add button runs dataVerification and then isIdNO. Only
 * when both pass does getData post the member together with the signed-in user's ID number. On
 * code 200 it opens CreateNculeicAcidActivity prefilled with the entered details and finishes one
 * second later with RESULT_OK. The relation sent to the server is the list index kept in
 * methodType, not the label shown.
 */
package com.dalnetix.yz.fragment.mine.Activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.dalnetix.yz.R;
import com.dalnetix.yz.activity.BaseActivity;
import com.dalnetix.yz.activity.login.utils.LoginInfoBean;
import com.dalnetix.yz.activity.login.utils.UserController;
import com.dalnetix.yz.fragment.home.activity.CreateNculeicAcidActivity;
import com.dalnetix.yz.fragment.mine.bean.FamilyMemberBean;
import com.dalnetix.yz.util.CommanfListener;
import com.dalnetix.yz.util.LogUtil;
import com.dalnetix.yz.util.RequstCenter;
import com.dalnetix.yz.util.StringUtil;
import com.dalnetix.yz.util.TitlebarView;
import com.dalnetix.yz.util.ToastUtil;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import pl.droidsonroids.gif.GifImageView;

public class AcidAddFamilyActivity extends BaseActivity {

    @BindView(R.id.item_mine_list_right)
    ImageView itemMineListRight;
    @BindView(R.id.add_family_name)
    TextView addFamilyName;
    @BindView(R.id.add_family_name_value)
    EditText addFamilyNameValue;
    @BindView(R.id.add_family_phone)
    TextView addFamilyPhone;
    @BindView(R.id.add_family_phone_value)
    EditText addFamilyPhoneValue;
    @BindView(R.id.add_family_cardid)
    TextView addFamilyCardid;
    @BindView(R.id.add_family_cardid_value)
    EditText addFamilyCardidValue;
    @BindView(R.id.add_family_relation)
    TextView addFamilyRelation;
    @BindView(R.id.add_family_relation_value)
    TextView addFamilyRelationValue;
    /**
     * The address field is not annotated and is looked up by hand in onCreate, so it stays null
     * until then.
     */
    private EditText addFamilyAddress;
    @BindView(R.id.add_family_btn)
    Button addFamilyBtn;
    @BindView(R.id.family_member_activity_title)
    TitlebarView familyMemberActivityTitle;
    @BindView(R.id.loadImageV)
    GifImageView loadImageV;
    @BindView(R.id.auto_guide_hos_gif)
    RelativeLayout autoGuideHosGif;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_family_member);
        // ButterKnife.bind must follow setContentView so that the annotated fields can find their
        // views.
        ButterKnife.bind(this);
        addFamilyAddress = findViewById(R.id.add_family_address_value);
        initNavi();

    }

    @OnClick({R.id.add_family_btn, R.id.add_family_relation_value})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.add_family_btn:
                // Field checks run first and the ID-number format second; each failure shows its
                // own toast and writes a log line.
                if (dataVerification()) {
                    if (isIdNO(this, addFamilyCardidValue.getText().toString())) {
                        getData();
                    } else {
                        LogUtil.e("身份证有问题");
                    }
                } else {
                    LogUtil.e("信息有问题");
                }

                break;
            case R.id.add_family_relation_value:
                // Each tap builds a new bottom list of methodArray, which is destroyed when it is
                // dismissed.
                new XPopup.Builder(this)
                        .isDarkTheme(false).hasShadowBg(false).isDestroyOnDismiss(true)
                        .asBottomList("", methodArray, new OnSelectListener() {
                            @Override
                            public void onSelect(int position, String text) {
                                addFamilyRelationValue.setText(text);
                                // Stores the position rather than the label, so picking the third
                                // entry sends relation "2".
                                methodType = String.valueOf(position);
                                // Switches the relation text to opaque black once a value is
                                // chosen.
                                addFamilyRelationValue.setTextColor(Color.parseColor("#FF000000"));
                            }
                        }).show();
                break;
        }
    }


    /**
     * 校验身份证号码格式及其中的出生日期
     */
    public boolean isIdNO(Context context, String strDate) {
        // Spaces are removed before matching, so an ID number typed in groups with spaces still
        // validates.
        String regex = strDate.replace(" ", "");
        // matches() requires the whole string to be exactly 18 characters: 17 digits followed by a
        // digit, x or X.
        Pattern pattern = Pattern.compile("(\\d{17}[0-9xX])");
        Matcher matcher = pattern.matcher(regex);
        if (matcher.matches()) {
            System.out.println("您的出生年月日是：");
            // Characters 7–14 are read as year, month and day; "110101199003071234" gives 1990, 03
            // and 07.
            pattern = Pattern.compile("\\d{6}(\\d{4})(\\d{2})(\\d{2}).*");
            matcher = pattern.matcher(regex);
            if (matcher.find()) {
                String year = matcher.group(1);
                String month = matcher.group(2);
                String day = matcher.group(3);
                // Only three range checks apply: a year below 1900, a month above 12 or a day
                // above 31 is rejected. A month or day of 00 passes.
                if (Integer.parseInt(year) < 1900 || Integer.parseInt(month) > 12 || Integer.parseInt(day) > 31) {
                    ToastUtil.showToast("身份证号码不正确, 请检查", this);
                    return false;
                }
            }
            // Once the 18-character pattern has matched, the date pattern always finds its groups,
            // so this path returns true.
            return true;
        } else {
            ToastUtil.showToast("请输入正确的身份证号码", this);
            return false;
        }
    }
    private String methodType;
    /**
     * The order of this array fixes the relation codes 0–6 that the request sends.
     */
    private String[] methodArray = new String[]{"配偶", "子女", "父母", "祖父母或外祖父母", "兄、弟、姐、妹", "(外)孙子孙女", "其他"};

    private void initNavi() {
        TitlebarView addFamilyNavi = findViewById(R.id.family_member_activity_title);
        if (addFamilyNavi != null) {
            addFamilyNavi.setTitleSize(18);
            addFamilyNavi.setOnViewClick(new TitlebarView.onViewClick() {
                @Override
                public void leftClick() {
                    // Going back returns RESULT_OK with a "name" extra, the same result the
                    // success path returns.
                    Intent intent = new Intent();
                    intent.putExtra("name", "name");
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }

                @Override
                public void rightClick() {

                }
            });
        }
    }

    /**
     * Checks run in a fixed order and the first failure shows a toast and returns false. The order
     * is: name not empty, phone exactly 11 characters, relation text not empty, name at most 8
     * characters, address not empty. Values are not trimmed, so spaces count toward these lengths.
     */
    private Boolean dataVerification() {
        LogUtil.e("");
        if (addFamilyNameValue.getText().toString().length() == 0) {
            ToastUtil.showToast("请输入真实姓名！", this);

            return false;
        }
        if (addFamilyPhoneValue.getText().toString().length() != 11) {
            ToastUtil.showToast("请输入正确的手机号！", this);
            return false;
        }
        if (addFamilyRelationValue.getText().toString().length() == 0) {
            ToastUtil.showToast("请选择关系！", this);
            return false;
        }
        if (addFamilyNameValue.getText().toString().length() > 8) {
            ToastUtil.showToast("不能超过8个字", this);
            return false;
        }
        if (addFamilyAddress.getText().toString().length() == 0) {
            ToastUtil.showToast("请输入详细地址！", this);
            return false;
        }
        return true;
    }

    private void getData() {
        autoGuideHosGif.setVisibility(View.VISIBLE);
        // Created on the main thread, so the response handling below can update views and start
        // activities.
        Handler handler = new Handler();
        LoginInfoBean bean = UserController.getCurrentUserInfo();
        Map<String, Object> map = new HashMap<>();
        // houseIdCard links the new member to the signed-in user's ID number.
        map.put("houseIdCard", bean.getIdCard());
        map.put("idCard", addFamilyCardidValue.getText().toString());
        map.put("name", addFamilyNameValue.getText().toString());
        map.put("phone", addFamilyPhoneValue.getText().toString());
        map.put("relation", methodType);
        map.put("address", addFamilyAddress.getText().toString());
        RequstCenter.commantData(new CommanfListener() {
            @Override
            public void success(String data) throws IOException {
                // The response is parsed on the callback's thread; only the view updates and
                // navigation run in the posted runnable.
                FamilyMemberBean model = new Gson().fromJson(data, FamilyMemberBean.class);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        Log.d("测试", data);
                        autoGuideHosGif.setVisibility(View.GONE);
                        if (model.getCode() == 200) {
                            ToastUtil.showToast("添加成功", AcidAddFamilyActivity.this);
                            Intent intent3 = new Intent(AcidAddFamilyActivity.this, CreateNculeicAcidActivity.class);
                            intent3.putExtra("name", addFamilyNameValue.getText().toString().trim());
                            intent3.putExtra("idCard", addFamilyCardidValue.getText().toString().trim());
                            intent3.putExtra("phone", addFamilyPhoneValue.getText().toString().trim());
                            intent3.putExtra("address", addFamilyAddress.getText().toString().trim());
                            // The gender extra is derived from the entered ID number by
                            // StringUtil.isSex.
                            intent3.putExtra("gender", StringUtil.isSex(addFamilyCardidValue.getText().toString().trim()));
                            intent3.putExtra("type", "add");
                            startActivity(intent3);


                            // Finishes one second after starting the next screen, returning
                            // RESULT_OK with a "name" extra to whoever opened this form.
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    Intent intent = new Intent();
                                    intent.putExtra("name", "name");
                                    setResult(Activity.RESULT_OK, intent);
                                    finish();
                                }
                            }, 1000);


                        } else {
                            ToastUtil.showToast(model.getMsg(), AcidAddFamilyActivity.this);
                        }
                    }
                });

            }

            @Override
            public void failed(IOException e) {
                // On failure the overlay is hidden and a network-error toast is shown on the main
                // thread.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        autoGuideHosGif.setVisibility(View.GONE);
                        ToastUtil.showToast("网络错误", AcidAddFamilyActivity.this);
                    }
                });
            }
        }, "http://www.service.example/jkyz/member/addFamily", "post", map);
    }
}
