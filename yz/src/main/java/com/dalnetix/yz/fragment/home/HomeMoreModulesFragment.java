/*
 * Shows a grid of home modules, and a status flag from the server decides which set it shows.
 * onCreateView inflates the grid and sends a post request to getStatus through
 * RequstCenter.commantData with an empty parameter map. The success callback parses the reply with
 * Gson and posts to a Handler made in onCreateView, which sets the grid adapter. A jqqdStatus of
 * "0" selects the temp module list, and any other value selects the more list. A non-200 code
 * shows the server message, and a failure shows a network-error toast. Until a reply arrives, the
 * grid has no adapter.
 */
package com.dalnetix.yz.fragment.home;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.google.gson.GsonBuilder;
import com.dalnetix.yz.R;
import com.dalnetix.yz.fragment.BaseFragment;
import com.dalnetix.yz.fragment.home.adapter.ThreeModulesAdapter;
import com.dalnetix.yz.fragment.home.bean.HomeModulesBean;
import com.dalnetix.yz.fragment.home.bean.HomeModulesControlBean;
import com.dalnetix.yz.util.CommanfListener;
import com.dalnetix.yz.util.LogUtil;
import com.dalnetix.yz.util.RequstCenter;
import com.dalnetix.yz.util.StringAdapter;
import com.dalnetix.yz.util.ToastUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * 更多的页面
 */
public class HomeMoreModulesFragment extends BaseFragment {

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
        mView = inflater.inflate(R.layout.fragment_home_more_modules, container, false);
        mContext = getActivity();
        gridView = (GridView) mView.findViewById(R.id.home_three_modules_gridview);
        //根据服务端返回的状态决定展示哪一组模块
        HashMap<String, Object> hashMap = new HashMap<>();
        // Created on the thread running onCreateView, so the callbacks reach the grid and toasts
        // through that thread's Looper, whatever thread they arrive on.
        final Handler handler = new Handler();
        // The request carries only the empty hashMap as parameters.
        RequstCenter.commantData(new CommanfListener() {
            @Override
            public void success(String s) throws IOException {
                Log.d("测试",s);
                // Parsing runs in the callback before the post. serializeNulls and a StringAdapter
                // for String fields are registered on this Gson.
                final HomeModulesControlBean homeModulesControlBean = new GsonBuilder().serializeNulls().registerTypeAdapter(String.class, new StringAdapter()).create().fromJson(s, HomeModulesControlBean.class);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Here the code is an int compared with 200, unlike the string comparison
                        // in the acid results fragment.
                        if (homeModulesControlBean.getCode()==200){
                            LogUtil.e(homeModulesControlBean.getData().getJqqdStatus()+"00000");
                            // The literal comes first, so a null jqqdStatus falls to the else
                            // branch and selects the more list.
                            if ("0".equals( homeModulesControlBean.getData().getJqqdStatus())){
                                ArrayList<HomeModulesBean> tempMoreModulesList = HomeModulesBean.gettempMoreModulesList();
                                // The "temp" or "more" tag is passed to the adapter. The same
                                // adapter instance serves as both the grid adapter and the
                                // item-click listener.
                                ThreeModulesAdapter threeModulesAdapter = new ThreeModulesAdapter(mContext, tempMoreModulesList, "temp");
                                gridView.setAdapter(threeModulesAdapter);
                                gridView.setOnItemClickListener(threeModulesAdapter);
                            }else {
                                ArrayList<HomeModulesBean> moreModulesList = HomeModulesBean.getMoreModulesList();
                                ThreeModulesAdapter threeModulesAdapter = new ThreeModulesAdapter(mContext, moreModulesList, "more");
                                gridView.setAdapter(threeModulesAdapter);
                                gridView.setOnItemClickListener(threeModulesAdapter);
                            }
                        }else {
                            ToastUtil.showToast(homeModulesControlBean.getMsg(),mContext);
                        }
                    }
                });

            }

            @Override
            public void failed(IOException e) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Uses mContext, which was captured as the host activity in onCreateView.
                        ToastUtil.showToast("网络错误",mContext);
                    }
                });
            }
        }, "http://www.health-portal.example/jkyz/version/getStatus", "post", hashMap);
        return mView;
    }

}
