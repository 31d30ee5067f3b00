/*
 * Collects a street address for a person and submits it, then moves on to
 * CreateNculeicAcidActivity. The "type" extra decides where the person's details come from:
 * "updata" reads name, ID card, phone, relation and member id from the intent, and any other value
 * reads them from the logged-in user. The area picker loads its choices with a GET request each
 * time it opens. Submitting joins the picked area text with the typed address and posts it through
 * saveUserInfo for "create" or saveUserInfoData otherwise. Request callbacks hand their UI work to
 * a Handler.
 */
package com.dalnetix.yz.fragment.home;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.dalnetix.yz.R;
import com.dalnetix.yz.activity.BaseActivity;
import com.dalnetix.yz.activity.login.utils.LoginInfoBean;
import com.dalnetix.yz.activity.login.utils.UserController;
import com.dalnetix.yz.fragment.home.activity.CreateNculeicAcidActivity;
import com.dalnetix.yz.fragment.home.bean.SelectAreaBean;
import com.dalnetix.yz.fragment.home.bean.SelectSaveinfoBean;
import com.dalnetix.yz.util.CommanfListener;
import com.dalnetix.yz.util.RequstCenter;
import com.dalnetix.yz.util.TitlebarView;
import com.dalnetix.yz.util.ToastUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectAddressActivity extends BaseActivity {

    @BindView(R.id.more_modules_title)
    TitlebarView moreModulesTitle;
    @BindView(R.id.acid_select_name)
    TextView acidSelectName;
    @BindView(R.id.acid_select_idCard)
    TextView acidSelectIdCard;
    @BindView(R.id.acid_select_phone)
    TextView acidSelectPhone;
    @BindView(R.id.acid_select_area)
    TextView acidSelectArea;
    @BindView(R.id.acid_select_down)
    ImageView acidSelectDown;
    @BindView(R.id.acid_select_address)
    EditText acidSelectAddress;
    @BindView(R.id.acid_select_check)
    CheckBox acidSelectCheck;
    @BindView(R.id.acid_select_btn)
    CardView acidSelectBtn;
    @BindView(R.id.acid_select_area_card)
    CardView acidSelectAreaCard;
    @BindView(R.id.acid_select_add_det)
    CardView acidSelectAddDet;
    /**
     * Created while the activity is constructed, so it runs posted work on the main thread;
     * request callbacks post UI changes through it.
     */
    private Handler handler = new Handler();
    /**
     * Filled by initData, then read by both save methods and by their callbacks when building the
     * next intent.
     */
    private String name, idCard, phone, type, memberId, relation;
    /**
     * Set only on the non-"updata" path; after "updata" it stays null and null is passed as the
     * gender extra.
     */
    private String gender;
    /**
     * Loaded in onCreate before initData, because initData's non-"updata" branch and
     * saveUserInfoData read it.
     */
    private LoginInfoBean currentUserInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_address);
        // Binding has to follow setContentView so the views exist, and has to precede initData,
        // which writes to them.
        ButterKnife.bind(this);
        currentUserInfo = UserController.getCurrentUserInfo();
        initData();
    }

    private void initData() {
        moreModulesTitle.setTitleSize(18);
        moreModulesTitle.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {
            }
        });
        Intent intent = getIntent();
        type = intent.getStringExtra("type");
        // type must be non-null here, since equals is called on it; only the exact string "updata"
        // reads the intent fields.
        if (type.equals("updata")) {
            name = intent.getStringExtra("name");
            idCard = intent.getStringExtra("idCard");
            phone = intent.getStringExtra("phone");
            relation = intent.getStringExtra("relation");
            memberId = intent.getStringExtra("memberId");

        } else {
            name = currentUserInfo.getRealName();
            idCard = currentUserInfo.getIdCard();
            phone = currentUserInfo.getPhone();
            gender = String.valueOf(currentUserInfo.getSex());
        }
        acidSelectName.setText(name);
        acidSelectIdCard.setText(idCard);
        acidSelectPhone.setText(phone);
        acidSelectAddress.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning false leaves editor actions to the default handling.
                return false;
            }
        });
    }

    @OnClick({R.id.acid_select_down, R.id.acid_select_area_card, R.id.acid_select_btn, R.id.acid_select_add_det})
    public void onViewClicked(View view) {
        // The area card and the arrow icon both open the same area picker.
        switch (view.getId()) {
            case R.id.acid_select_area_card:
                initPopWindow();
                break;
            case R.id.acid_select_down:
                initPopWindow();
                break;
            case R.id.acid_select_btn:
                // The address is trimmed and the area is not. The two are joined with no
                // separator, so area "East" and address "No.5 Road" give "EastNo.5 Road". An
                // unpicked area contributes whatever text the view already holds.
                String address = acidSelectAddress.getText().toString().trim();
                String area = acidSelectArea.getText().toString();
                // An empty address is reported before an unticked checkbox, so only one toast
                // appears per tap.
                if (TextUtils.isEmpty(address)) {
                    ToastUtil.showToast("请输入您的详细地址", this);
                } else if (!acidSelectCheck.isChecked()) {
                    ToastUtil.showToast("请确认您已了解信息用途", this);
                } else {
                    // Only "create" goes to saveUserInfo; "updata" and every other type go to
                    // saveUserInfoData.
                    if (type.equals("create")) {
                        saveUserInfo(area + address);
                    } else {
                        saveUserInfoData(area + address);
                    }
                }
                break;
            case R.id.acid_select_add_det:
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                // toggleSoftInput shows the keyboard if it is hidden and hides it if it is shown;
                // focus then moves to the address field.
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                acidSelectAddress.requestFocus();
                break;
        }
    }

    /**
     * Area names in server order; a picker position maps straight to an index here, so options1
     * looks up the chosen name.
     */
    ArrayList<String> pvTit = new ArrayList<>();

    private void initPopWindow() {
        // Clearing before each load keeps a reopened picker from showing the names twice.
        if (pvTit.size() != 0) {
            pvTit.clear();
        }
        //条件选择器
        OptionsPickerView pickerView = new OptionsPickerBuilder(SelectAddressActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                acidSelectArea.setText(pvTit.get(options1));
            }
        })
                .setCancelText("取消").setSubmitText("确定").setCancelColor(Color.BLACK).setSubmitColor(Color.BLACK)
                .build();
        // The area request sends no parameters.
        Map<String, Object> map = new HashMap<>();
        RequstCenter.commantData(new CommanfListener() {
            @Override
            public void success(String data) throws IOException {
                // Only a non-null body with code 200 fills and shows the picker; any other code
                // leaves the picker unshown.
                if (data != null) {
                    SelectAreaBean selectAreaBean1 = new Gson().fromJson(data, SelectAreaBean.class);
                    if (selectAreaBean1.getCode() == 200) {
                        // The list is filled and the picker shown on the Handler's thread, because
                        // both touch the UI.
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                List<SelectAreaBean.DataBean> data1 = selectAreaBean1.getData();
                                for (int i = 0; i < data1.size(); i++) {
                                    String name = data1.get(i).getName();
                                    pvTit.add(name);
                                }
                                pickerView.setPicker(pvTit);
                                pickerView.show();
                            }
                        });
                    }
                }
                Log.e("SelectArea", data);
            }

            @Override
            public void failed(IOException e) {
                // A failed area request is only logged, and the picker is never shown.
                Log.e("SelectArea", e.toString());
            }
        }, "https://www.health-portal.example/api/nat/getArea", "get", map);

    }


    /**
     * This is the create flow. It saves the user's own details with the address. On code 200 it
     * opens CreateNculeicAcidActivity with the same fields and type "create", then closes this
     * screen. Any other code shows the server message. A failed request does nothing visible.
     */
    private void saveUserInfo(final String address) {
        // Sends the ID card, name and phone loaded in initData, together with the joined
        // area-and-address string.
        Map<String, Object> map = new HashMap<>();
        map.put("idCard", idCard);
        map.put("name", name);
        map.put("phone", phone);
        map.put("address", address);
        RequstCenter.commantData(new CommanfListener() {
            @Override
            public void success(String data) throws IOException {
                Log.e("data", data);
                if (data != null) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // The reply is parsed inside the posted Runnable, so parsing and the
                            // branch on its code both run on the main thread.
                            SelectSaveinfoBean infoBean = new Gson().fromJson(data, SelectSaveinfoBean.class);
                            if (infoBean.getCode() == 200) {
                                Intent intent = new Intent(SelectAddressActivity.this, CreateNculeicAcidActivity.class);
                                intent.putExtra("name", name);
                                intent.putExtra("idCard", idCard);
                                intent.putExtra("phone", phone);
                                intent.putExtra("type", "create");
                                intent.putExtra("address", address);
                                intent.putExtra("gender", gender);
                                startActivity(intent);
                                finish();
                            } else {
                                ToastUtil.showToast(infoBean.getMsg(), SelectAddressActivity.this);
                            }
                        }
                    });
                }
            }

            @Override
            public void failed(IOException e) {
                Log.e("data", e.toString());
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showToast("网络异常，请稍后重试", SelectAddressActivity.this);
                    }
                });
            }
        }, "https://www.health-portal.example/api" + "/nat/editorUser", "post", map);

    }

    /**
     * Update flow for a family member. It posts the member's fields along with relation, memberId
     * and the joined address. On code 200 it opens CreateNculeicAcidActivity with the member's
     * name, ID card, phone and address, then closes this screen. Any other code shows the server's
     * message, and a network failure shows a retry toast.
     */
    private void saveUserInfoData(final String address) {
        Map<String, Object> map = new HashMap<>();
        // houseIdCard always comes from the logged-in user, while idCard comes from the intent on
        // the "updata" path. On other non-"create" types the two hold the same user's card.
        map.put("houseIdCard", currentUserInfo.getIdCard());
        map.put("idCard", idCard);
        map.put("name", name);
        map.put("phone", phone);
        map.put("relation", relation);
        map.put("memberId", memberId);
        map.put("address", address);

        RequstCenter.commantData(new CommanfListener() {
            @Override
            public void success(String data) throws IOException {
                // The body is logged before the null check.
                Log.e("data", data);
                if (data != null) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            SelectSaveinfoBean infoBean = new Gson().fromJson(data, SelectSaveinfoBean.class);
                            if (infoBean.getCode() == 200) {
                                Intent intent = new Intent(SelectAddressActivity.this, CreateNculeicAcidActivity.class);
                                intent.putExtra("name", name);
                                intent.putExtra("idCard", idCard);
                                intent.putExtra("phone", phone);
                                intent.putExtra("type", "creat");
                                intent.putExtra("address", address);
                                intent.putExtra("gender", gender);
                                startActivity(intent);
                                finish();
                            } else {
                                ToastUtil.showToast(infoBean.getMsg(), SelectAddressActivity.this);
                            }
                        }
                    });
                }
            }

            @Override
            public void failed(IOException e) {
                Log.e("data", e.toString());
                // The failure toast is posted through the Handler so it is shown on the main
                // thread.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showToast("网络异常，请稍后重试", SelectAddressActivity.this);
                    }
                });
            }
        }, "https://www.health-portal.example/api" + "/member/updateFamily", "post", map);

    }

    /**
     * Touches that no child view consumes arrive here. While any view has focus, the keyboard is
     * hidden and the result of hideSoftInputFromWindow becomes the consumed flag. With nothing
     * focused, the default handling runs.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        //点击空白处自动关闭键盘
        if (getCurrentFocus() != null) {
            InputMethodManager manager = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
            //自动关闭键盘
            return manager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
        return super.onTouchEvent(event);
    }
}
