/*
 * Shows one person's details from the Intent extras and routes four buttons: results, address
 * change, add family and QR code. For type "create", an address change goes straight to
 * SelectAddressActivity. For any other type, editMemberAddress first fetches the current user's
 * family list and finds this person by idCard. Network callbacks are moved through the handler
 * before they touch any view.
 */
package com.dalnetix.yz.fragment.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.dalnetix.yz.R;
import com.dalnetix.yz.activity.login.utils.CheckUtils;
import com.dalnetix.yz.activity.login.utils.UserController;
import com.dalnetix.yz.fragment.home.SelectAddressActivity;
import com.dalnetix.yz.fragment.mine.Activity.AcidAddFamilyActivity;
import com.dalnetix.yz.fragment.mine.Activity.QrCodeActivity;
import com.dalnetix.yz.fragment.mine.bean.FamilyMemberBean;
import com.dalnetix.yz.util.CommanfListener;
import com.dalnetix.yz.util.RequstCenter;
import com.dalnetix.yz.util.TitlebarView;
import com.dalnetix.yz.util.ToastUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * 核酸检测开单:显示开单人的姓名、身份证号、手机号和地址，可查看此人的检测结果、修改地址、添加家人、
 * 查看本人二维码。type "create" 是本人(地址存 editorUser)，"add"/"creat" 是家人(按家庭成员列表里的
 * memberId 修改)。
 */
public class CreateNculeicAcidActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * All five come from the starting Intent and may be null if an extra was not put. A null
     * address is shown as empty, and a null type takes the family path.
     */
    private String name, idCard, phone, address, type;
    /**
     * Created while the activity is constructed on the main thread, so anything posted to it runs
     * there. Every UI call in the network callbacks goes through it.
     */
    private final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_nculeic_acid);
        Intent intent = getIntent();
        name = intent.getStringExtra("name");
        idCard = intent.getStringExtra("idCard");
        phone = intent.getStringExtra("phone");
        address = intent.getStringExtra("address");
        type = intent.getStringExtra("type");
        ((TitlebarView) findViewById(R.id.create_acid_title)).setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {
            }
        });
        ((TextView) findViewById(R.id.create_acid_name)).setText(name);
        ((TextView) findViewById(R.id.create_acid_idCard)).setText("身份证号:" + CheckUtils.hideId(idCard));
        ((TextView) findViewById(R.id.create_acid_phone)).setText("手机号:" + phone);
        ((TextView) findViewById(R.id.create_acid_address)).setText("地址:" + (address == null ? "" : address));
        // One listener serves all four buttons, and onClick tells them apart by view id.
        for (int id : new int[]{R.id.create_acid_results, R.id.create_acid_address_btn, R.id.create_acid_add_family, R.id.create_acid_qr_code}) {
            findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.create_acid_results:
                Intent results = new Intent(this, AcidResultsActivity.class);
                results.putExtra("name", name);
                results.putExtra("idCard", idCard);
                startActivity(results);
                break;
            case R.id.create_acid_address_btn:
                // Only the exact string "create" counts as the user's own record. "add", "creat"
                // and null all go to the family lookup.
                if ("create".equals(type)) {
                    Intent own = new Intent(this, SelectAddressActivity.class);
                    own.putExtra("type", "create");
                    startActivity(own);
                    // finish() after starting the address screen, so this screen with its old
                    // address is not left on the back stack.
                    finish();
                } else {
                    editMemberAddress();
                }
                break;
            case R.id.create_acid_add_family:
                startActivity(new Intent(this, AcidAddFamilyActivity.class));
                break;
            case R.id.create_acid_qr_code:
                startActivity(new Intent(this, QrCodeActivity.class));
                break;
        }
    }

    /** 家人:从家庭成员列表找到此人(memberId、关系)，再去修改地址 */
    private void editMemberAddress() {
        Map<String, Object> map = new HashMap<>();
        // The family list is keyed by the logged-in user's idCard, so this path needs a user to be
        // logged in.
        map.put("houseIdCard", UserController.getCurrentUserInfo().getIdCard());
        RequstCenter.commantData(new CommanfListener() {
            @Override
            public void success(String data) throws IOException {
                // Parsed on the callback's own thread; only the UI work below is posted to the
                // handler.
                FamilyMemberBean bean = new Gson().fromJson(data, FamilyMemberBean.class);
                handler.post(() -> {
                    // Any code other than 200 is a failure: the server's msg is shown and nothing
                    // else happens.
                    if (bean.getCode() != 200) {
                        ToastUtil.showToast(bean.getMsg(), CreateNculeicAcidActivity.this);
                        return;
                    }
                    for (FamilyMemberBean.DataBean member : bean.getData()) {
                        // The match ignores case, so an ID ending in x matches one ending in X.
                        // The first match wins, and the loop returns once the address screen is
                        // started.
                        if (member.getIdCard().equalsIgnoreCase(idCard)) {
                            Intent intent = new Intent(CreateNculeicAcidActivity.this, SelectAddressActivity.class);
                            // Sends the member's fields from the fetched list rather than this
                            // screen's extras, together with memberId and relation.
                            intent.putExtra("type", "updata");
                            intent.putExtra("name", member.getName());
                            intent.putExtra("idCard", member.getIdCard());
                            intent.putExtra("phone", member.getPhone());
                            intent.putExtra("relation", member.getRelation());
                            intent.putExtra("memberId", member.getMemberId());
                            startActivity(intent);
                            finish();
                            return;
                        }
                    }
                    // Reached only when no entry has a matching idCard, which includes an empty
                    // list.
                    ToastUtil.showToast("未找到该家庭成员", CreateNculeicAcidActivity.this);
                });
            }

            @Override
            public void failed(IOException e) {
                // On a network failure only a toast is shown, and the screen stays open.
                handler.post(() -> ToastUtil.showToast("网络错误", CreateNculeicAcidActivity.this));
            }
        }, "https://www.health-portal.example/jkyz/member/getFamilyList", "post", map);
    }
}
