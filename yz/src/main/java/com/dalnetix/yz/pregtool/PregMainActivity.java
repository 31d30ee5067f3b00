/*
 * Shows a menu of five pregnancy tools and opens the matching screen when a row is tapped.
 * onCreate builds one PregMainModel per row from three parallel arrays and hands the list to
 * PregreMainAdapter. The click listener then maps each row position to a target activity, so the
 * array order and the position checks must stay in step. The title bar's left button closes the
 * screen with RESULT_OK.
 */
package com.dalnetix.yz.pregtool;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.dalnetix.yz.BMI.BMIActivity;
import com.dalnetix.yz.R;
import com.dalnetix.yz.activity.login.LoginActivity;
import com.dalnetix.yz.activity.login.utils.UserController;
import com.dalnetix.yz.pregtool.adapter.PregreMainAdapter;
import com.dalnetix.yz.util.TitlebarView;

import java.util.ArrayList;
import java.util.List;

public class PregMainActivity  extends AppCompatActivity {
    private ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preg_main);

        // Sets up the title bar before the list is built; init only reads views from the layout
        // set just above.
        init();

        // iamgeNames, tilte and destile are parallel: index i of each array describes the same
        // row. The loop below runs to tilte.length, so the other two arrays need at least that
        // many entries or an ArrayIndexOutOfBoundsException is thrown.
        int [] iamgeNames={R.mipmap.preg_birth,R.mipmap.preg_b,R.mipmap.preg_blood,R.mipmap.preg_knock,R.mipmap.preg_bmi};
        String []  tilte={
                "预产期计算器",
                "B超解读",
                "宝宝血型测试",
                "产检提醒",
                "BMI计算器"
        };
        String []  destile={
                "使用预产期计算器可以轻松准确地进行预产期计算，告诉您最可能在什么时候分娩。",
                "孕期B超解读，可以帮助您详细解读B超单，了解宝宝情况。",
                "使用宝宝血型测试可以帮助您了解您宝宝可能的血型。",
                "开启产检提醒，我们会在产检周前2天提醒您",
                "BMI可通过比较你的身高和体重立刻告诉您孕期中是否超重"
        };

        List<PregMainModel> list=new ArrayList<>();
        // Rows are added in array order, so position 0 is the due-date calculator and position 4
        // is BMI; the click listener relies on exactly this order.
        for (int i=0;i<tilte.length;i++){
            PregMainModel model =new PregMainModel();
            model.setBImageName(iamgeNames[i]);
            model.setBtitle(tilte[i]);
            model.setBDestile(destile[i]);
            list.add(model);
        }

        listView=this.findViewById(R.id.preg_listView);
        PregreMainAdapter pregreMainAdapter =new PregreMainAdapter(this,list);
        listView.setAdapter(pregreMainAdapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Each matching branch replaces this empty Intent; a position outside 0–4 starts
                // nothing.
                Intent preg=new Intent();
                if (position==2){
                    preg=new Intent(PregMainActivity.this, BloodActivity.class);
                    startActivity(preg);
                }else if (position==1){
                    preg=new Intent(PregMainActivity.this, PregBBActivity.class);
                    startActivity(preg);
                }else if (position==0){
                    preg=new Intent(PregMainActivity.this, PreBirthActivity.class);
                    startActivity(preg);
                }else if (position==3){
                    // Antenatal reminders require a logged-in user
                    if (UserController.isLogin()){
                        preg=new Intent(PregMainActivity.this, AntenatalCareActivity.class);
                    }else {
                        preg=new Intent(PregMainActivity.this, LoginActivity.class);
                    }
                    // Started in both cases, so a logged-out user is sent to LoginActivity instead
                    // of the reminder screen.
                    startActivity(preg);
                }else if(position==4){
                    preg=new Intent(PregMainActivity.this, BMIActivity.class);
                    startActivity(preg);
                }
            }
        });
    }

    /**
     * Wires the title bar: larger title text and a back action on the left button.
     */
    private void init(){
        TitlebarView titlebarView=(TitlebarView)findViewById(R.id.preg_main_t);
        // Guards against a layout that lacks preg_main_t, in which case the screen simply has no
        // title-bar handling.
        if (titlebarView!=null){
            titlebarView.setTitleSize(20);
            titlebarView.setOnViewClick(new TitlebarView.onViewClick(){
                @Override
                public void leftClick() {
                    Intent intent = new Intent();
                    // An empty result Intent with RESULT_OK is set before finish(), so a caller
                    // that started this screen for a result always sees OK on back.
                    setResult(RESULT_OK, intent);
                    finish();
                }

                @Override
                public void rightClick() {

                }
            });
        }
    }

}
