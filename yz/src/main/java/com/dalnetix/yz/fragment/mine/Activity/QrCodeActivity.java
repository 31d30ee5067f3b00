/*
 * Shows a QR code built from the signed-in user's name, ID number and phone. onCreate binds the
 * views with ButterKnife, sets up the title bar and then builds the code; binding must come first
 * because initTit and creatQrCode use the bound fields.
 */
package com.dalnetix.yz.fragment.mine.Activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.dalnetix.yz.R;
import com.dalnetix.yz.activity.BaseActivity;
import com.dalnetix.yz.activity.login.utils.LoginInfoBean;
import com.dalnetix.yz.activity.login.utils.UserController;
import com.dalnetix.yz.util.QRCodeUtil;
import com.dalnetix.yz.util.TitlebarView;

import java.util.HashMap;
import java.util.Map;

public class QrCodeActivity extends BaseActivity {

    private LoginInfoBean currentUserInfo;
    /**
     * Fields are package-private so the binding class can assign them directly.
     */
    @BindView(R.id.qr_code_title)
    TitlebarView qrCodeTitle;
    @BindView(R.id.qr_code_name)
    TextView qrCodeName;
    @BindView(R.id.qr_code)
    ImageView qrCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qr_code);
        ButterKnife.bind(this);
        // Used without a null check in creatQrCode, so a signed-in user must exist.
        currentUserInfo = UserController.getCurrentUserInfo();

        initTit();

        creatQrCode();

    }

    /**
     * 初始化标题
     */
    private void initTit() {
        // The left title button only finishes the activity and sets no result.
        qrCodeTitle.setTitleSize(18);

        qrCodeTitle.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {

            }
        });
    }

    /**
     * 创建二维码
     */
    public void creatQrCode() {
        qrCodeName.setText(currentUserInfo.getRealName());

        Map<String, Object> dataForQr = new HashMap<>();
        dataForQr.put("name", currentUserInfo.getRealName());
        dataForQr.put("idCard", currentUserInfo.getIdCard());
        dataForQr.put("phone", currentUserInfo.getPhone());
        // The payload is Gson JSON with the keys name, idCard and phone in HashMap iteration
        // order, drawn at 260 by 260 together with a decoded mipmap bitmap.
        Bitmap qrCodeBit = QRCodeUtil.createQRCode(new Gson().toJson(dataForQr), 260, 260,
                BitmapFactory.decodeResource(getResources(), R.mipmap.ic_mine_family_m));

        // Glide loads the in-memory bitmap into the ImageView.
        Glide.with(this).load(qrCodeBit).into(qrCode);
    }

}
