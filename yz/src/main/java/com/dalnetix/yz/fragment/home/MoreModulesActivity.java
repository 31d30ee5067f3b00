/*
 * Shows two grids of home modules: all services on top and tools below. setGrid builds each grid
 * from a static list in HomeModulesBean. Both grids use ThreeModulesAdapter with the tag "more",
 * which gives the smaller 12sp labels and handles item taps inside the adapter.
 */
package com.dalnetix.yz.fragment.home;

import android.os.Bundle;
import android.widget.GridView;

import androidx.appcompat.app.AppCompatActivity;

import com.dalnetix.yz.R;
import com.dalnetix.yz.fragment.home.adapter.ThreeModulesAdapter;
import com.dalnetix.yz.fragment.home.bean.HomeModulesBean;
import com.dalnetix.yz.util.TitlebarView;

import java.util.ArrayList;

/**
 * 模块服务页面(首页"更多")：上面全部服务，下面工具箱，点击同首页模块
 */
public class MoreModulesActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_modules);
        initNavi();
        setGrid(R.id.more_modules_all_gridview, HomeModulesBean.getMoreModulesActivityDataList());
        setGrid(R.id.more_modules_gongju_gridview, HomeModulesBean.getMoreModulesGongjuActivityDataList());
    }

    /**
     * Passes this Activity as the adapter's context. The adapter casts its context to Activity for
     * some modules, so an application context would not work here.
     */
    private void setGrid(int gridId, ArrayList<HomeModulesBean> modulesList) {
        GridView gridView = findViewById(gridId);
        ThreeModulesAdapter threeModulesAdapter = new ThreeModulesAdapter(this, modulesList, "more");
        gridView.setAdapter(threeModulesAdapter);
        gridView.setOnItemClickListener(threeModulesAdapter);
    }

    /**
     * 初始化标题栏
     */
    private void initNavi() {
        TitlebarView titlebarView = findViewById(R.id.more_modules_title);
        titlebarView.setTitleSize(18);
        // The left button closes the page; the right button does nothing.
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {

            }
        });
    }
}
