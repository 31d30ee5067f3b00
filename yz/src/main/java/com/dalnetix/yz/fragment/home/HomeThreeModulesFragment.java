/*
 * Fills a grid with the fixed list from HomeModulesBean.getThreeModulesList, without any network
 * request. One ThreeModulesAdapter tagged "three" serves as both the grid's adapter and its
 * item-click listener. The onCreate and onResume overrides only call super.
 */
package com.dalnetix.yz.fragment.home;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.dalnetix.yz.R;
import com.dalnetix.yz.fragment.BaseFragment;
import com.dalnetix.yz.fragment.home.adapter.ThreeModulesAdapter;
import com.dalnetix.yz.fragment.home.bean.HomeModulesBean;

import java.util.ArrayList;

/**
 * 首页功能模块
 */
public class HomeThreeModulesFragment extends BaseFragment {

    protected View mView;
    private GridView gridView;
    private Context mContext;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The host activity at view-creation time is the context the adapter receives.
        mContext = getActivity();
        mView = inflater.inflate(R.layout.fragment_home_three_modules, container, false);

        gridView = (GridView) mView.findViewById(R.id.home_three_modules_gridview);

        ArrayList<HomeModulesBean> threeModulesList = HomeModulesBean.getThreeModulesList();
        // The "three" tag tells this grid apart from the "temp" and "more" grids that use the same
        // adapter class.
        ThreeModulesAdapter threeModulesAdapter = new ThreeModulesAdapter(mContext, threeModulesList,"three");
        gridView.setAdapter(threeModulesAdapter);
        gridView.setOnItemClickListener(threeModulesAdapter);
        return mView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

}
