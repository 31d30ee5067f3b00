/*
 * Shows two rows of four blood-type buttons, sends the chosen pair to a calculator service, and
 * displays the child blood types the reply lists as possible and impossible. setUI builds a row
 * and highlights the button whose id matches the stored choice. Clicks reach onClick, which stores
 * the new id and rebuilds that row. The submit button checks that both rows have a choice, shows
 * the GIF spinner and posts the request. Reply handling is posted to the main looper, where it
 * hides the spinner and fills the result panel or shows a toast.
 */
package com.dalnetix.yz.pregtool;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.dalnetix.yz.R;
import com.dalnetix.yz.util.CommanfListener;
import com.dalnetix.yz.util.DpUtil;
import com.dalnetix.yz.util.LogUtil;
import com.dalnetix.yz.util.RequstCenter;
import com.dalnetix.yz.util.TitlebarView;
import com.dalnetix.yz.util.ToastUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pl.droidsonroids.gif.GifImageView;

public class BloodActivity extends AppCompatActivity {

    private GifImageView gifImage;
    /**
     * Labels in the order A, B, O, AB; a button's position in this array is both its text and the
     * value sent for it.
     */
    private String[] strArra;
    private List<Button> firstBtn;
    private List<Button> secondBtn;
    private RelativeLayout bottomRe;
    private RelativeLayout topRe;
    /**
     * Top-row choice: 100 means nothing is chosen yet, otherwise it holds the clicked button's id
     * 0 to 3, which is also its index into strArra.
     */
    private int topIn = 100;
    /**
     * Bottom-row choice: 100 means nothing is chosen, otherwise it holds an id from 10 to 13, so
     * the label is strArra[bottomIn - 10].
     */
    private int bottomIn = 100;
    private Button topBtn;
    private Button bottomBtn;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blood);
        topBtn=new Button(BloodActivity.this);
        topBtn.setId(1000);
        bottomBtn=new Button(BloodActivity.this);
        bottomBtn.setId(100);
        gifImage = findViewById(R.id.boold_gif);
        strArra = new String[]{"A", "B", "O", "AB"};
        init();
        // Builds both rows; since 100 matches no button id, neither row starts with a highlighted
        // button.
        setUI(0);
        setUI(1);

        RelativeLayout boolAlter = (RelativeLayout) findViewById(R.id.bloor_alter);
        TextView alterLabel2 = (TextView) findViewById(R.id.alter_label2);
        TextView alterLabel3 = (TextView) findViewById(R.id.alter_label3);

        Button button = (Button) findViewById(R.id.bool_summit_btn);
        // The request callbacks touch views only through runnables posted to this handler, so
        // those updates run on the main thread.
        Handler handler = new Handler(Looper.getMainLooper());
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (isValid()) {
                    gifImage.setVisibility(View.VISIBLE);
                    int id1 = topBtn.getId();
                    int id2 = bottomBtn.getId();
                    Map<String, Object> params = new HashMap<>();
                    // The top row is sent as the father's type and the bottom row as the mother's;
                    // e.g. topIn 2 sends "O" and bottomIn 13 sends strArra[3], "AB".
                    params.put("fatherBlood", strArra[topIn]);
                    params.put("motherBlood", strArra[bottomIn - 10]);
                    RequstCenter.commantData(new CommanfListener() {
                        @Override
                        public void success(String value) throws IOException {
                            Map<String, Object> data = new HashMap<>();
                            // The whole reply body is parsed into BloodModel before anything is
                            // posted to the main thread.
                            BloodModel bloodModel = new Gson().fromJson(value, BloodModel.class);
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    gifImage.setVisibility(View.GONE);
                                    // A code of 200 shows the result panel; any other code hides
                                    // it and toasts the server's message instead.
                                    if (bloodModel.getCode() == 200) {
                                        boolAlter.setVisibility(View.VISIBLE);
                                        List<String> impossible = bloodModel.getData().getImpossible();
                                        List<String> probably = bloodModel.getData().getProbably();
                                        String probablyText = "";
                                        String impossibleText = "";
                                        // Joins the entries with "或" between them, e.g. ["A", "O"]
                                        // becomes "A或O"; an empty list leaves the text empty.
                                        for (int i = 0; i < impossible.size(); i++) {
                                            String s = impossible.get(i);
                                            if (i == 0) {
                                                impossibleText = s;
                                            } else {
                                                impossibleText = impossibleText + "或" + s;
                                            }
                                        }
                                        // Same joining as above, for the list of possible types.
                                        for (int i = 0; i < probably.size(); i++) {
                                            String s = probably.get(i);
                                            if (i == 0) {
                                                probablyText = s;
                                            } else {
                                                probablyText = probablyText + "或" + s;
                                            }
                                        }
                                        alterLabel2.setText("有可能为：" + probablyText);
                                        alterLabel3.setText("不可能为：" + impossibleText);

                                    } else {
                                        boolAlter.setVisibility(View.GONE);
                                        ToastUtil.showToast(bloodModel.getMsg(), BloodActivity.this);
                                    }
                                }
                            });

                        }

                        @Override
                        public void failed(IOException e) {
                            // On a network failure both the spinner and any earlier result panel
                            // are hidden before the error toast is shown.
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    gifImage.setVisibility(View.GONE);
                                    boolAlter.setVisibility(View.GONE);
                                    ToastUtil.showToast("网络错误", BloodActivity.this);
                                }
                            });

                        }
                    }, "http://www.pregtool.example/calculator/bloodCalculator", "post", params);
                }
            }
        });
    }

    /**
     * Checks the top row first, so when both rows are unset only the top-row prompt is shown; the
     * result is never null.
     */
    private Boolean isValid() {

        Boolean isValid = false;
        if (topIn == 100) {
            ToastUtil.showToast("请选择您的血型", BloodActivity.this);
        } else if (bottomIn == 100) {
            ToastUtil.showToast("请选择您配偶的血型", BloodActivity.this);
        } else {
            isValid = true;
        }
        return isValid;


    }

    private void init() {
        TitlebarView bool_title = findViewById(R.id.bool_title);
        if (bool_title != null) {
            bool_title.setTitleSize(20);
            bool_title.setOnViewClick(new TitlebarView.onViewClick() {
                @Override
                public void leftClick() {
                    Intent intent=new Intent();
                    // -1 is the value of Activity.RESULT_OK, so the caller receives an OK result
                    // with an empty intent when the title bar's left side is tapped.
                    setResult(-1,intent);
                    finish();
                }

                @Override
                public void rightClick() {
                }
            });
        }

    }

    /**
     * Each call appends four new buttons to the row's layout, so the row must be cleared first
     * when it is rebuilt, as onClick does.
     */
    private void setUI(int index) {
        topRe = findViewById(R.id.first_re);
        firstBtn = new ArrayList<>();
        if (index == 1) {
            bottomRe = findViewById(R.id.second_re);
            secondBtn = new ArrayList<>();
        }
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        float screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;
        // v is the gap between buttons: the width left after four 48dp buttons and 20dp, split
        // into five gaps. If dip2px gives 144, 60 and 30 for 48dp, 20dp and 10dp on a 1080px
        // screen, then v = (1080 - 576 - 60) / 5 = 88.8.
        float v = (float) ((screenWidth - DpUtil.dip2px(this, 48) * 4 - DpUtil.dip2px(this, 20)) / 5.0);
        RelativeLayout relativeLayout = new RelativeLayout(BloodActivity.this);
        for (int i = 0; i < 4; i++) {
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(DpUtil.dip2px(this, 48),
                    DpUtil.dip2px(this, 48));
            Button button = new Button(this);
            // The left margin is 10dp, plus one gap, plus one step of gap-and-button per index.
            // With the numbers above, i = 0 gives 118 and i = 1 gives 351. The last button then
            // ends 118.8px from the right edge, mirroring the left side.
            int leftMargin = (int) (DpUtil.dip2px(this, 10) + v + (v + DpUtil.dip2px(this, 48)) * i);
            layoutParams.leftMargin = leftMargin;
            button.setLayoutParams(layoutParams);
            button.setText(strArra[i]);
            button.setTextColor(getResources().getColor(R.color.black));
            button.setBackgroundColor(getResources().getColor(R.color.bloodtypeBg));
            // The top row gets ids 0 to 3 and the bottom row 10 to 13; the highlight colours go
            // only to the button whose id equals the stored choice.
            if (index == 0) {
                button.setId(i);
                if (button.getId()==topIn){
                    button.setTextColor(getResources().getColor(R.color.white));
                    button.setBackgroundColor(getResources().getColor(R.color.theme_text_theme));
                }else {
                    button.setTextColor(getResources().getColor(R.color.black));
                    button.setBackgroundColor(getResources().getColor(R.color.bloodtypeBg));
                }

                firstBtn.add(button);
            } else {
                button.setId(10 + i);
                if (button.getId()==bottomIn){
                    button.setTextColor(getResources().getColor(R.color.white));
                    button.setBackgroundColor(getResources().getColor(R.color.theme_text_theme));
                }else {
                    button.setTextColor(getResources().getColor(R.color.black));
                    button.setBackgroundColor(getResources().getColor(R.color.bloodtypeBg));
                }
                secondBtn.add(button);
            }
            // Both rows share one click handler, which tells them apart by id.
            button.setOnClickListener(this::onClick);
            if (index == 0) {
                topRe.addView(button);
            } else {
                bottomRe.addView(button);
            }
        }
    }

    /**
     * A click stores the button's id as that row's choice and rebuilds only that row, which moves
     * the highlight to the clicked button.
     */
    public void onClick(View v) {

        Button btn = (Button) v;
        LogUtil.e("id===" + v.getId());
        // ids below 10 belong to the first row, 10 and above to the second
        if (v.getId()<10){
            // The old buttons are removed first because setUI adds a fresh set of four rather than
            // updating the existing ones.
            topRe.removeAllViews();
            topIn = v.getId();
            setUI(0);
        }else {
            bottomRe.removeAllViews();
            bottomIn = v.getId();
            setUI(1);
        }
    }
}
