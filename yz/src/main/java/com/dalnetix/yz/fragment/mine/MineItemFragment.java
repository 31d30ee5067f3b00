/*
 * Shows the "mine" function modules in a grid, using the list from
 * MineItemBean.getmineItemModulesList and a MineItemModulesAdapter. The adapter supplies the grid
 * cells and also handles item clicks. Its callback opens LoginActivity for a result with request
 * code 1. When that result arrives, onActivityResult logs any "name" extra it carries.
 */
package com.dalnetix.yz.fragment.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.annotation.Nullable;

import com.dalnetix.yz.R;
import com.dalnetix.yz.activity.login.LoginActivity;
import com.dalnetix.yz.fragment.BaseFragment;
import com.dalnetix.yz.fragment.mine.adapter.MineItemModulesAdapter;
import com.dalnetix.yz.fragment.mine.bean.MineItemBean;
import com.dalnetix.yz.util.LogUtil;

import java.util.ArrayList;

/**
 * "我的"界面的功能模块
 */
public class MineItemFragment extends BaseFragment {
    private Context mContext;
    private GridView gridview;
    private CallBack callBack;

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public interface CallBack {
        void getResult(int type);
    }

    private View mineItemView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mineItemView = inflater.inflate(R.layout.fragment_mine_item, container, false);
        // The host activity, taken while the view is created; the adapter and the login Intent are
        // built with it.
        mContext = getActivity();
        gridview = mineItemView.findViewById(R.id.mine_item_gridview);

        ArrayList<MineItemBean> mGridViewItems = MineItemBean.getmineItemModulesList();
        MineItemModulesAdapter mineItemModulesAdapter = new MineItemModulesAdapter(mContext, mGridViewItems);
        mineItemModulesAdapter.setCallBack(new MineItemModulesAdapter.CallBack() {
            @Override
            public void getResult(int type) {
                LogUtil.e("点击了");
                Intent intent = new Intent(mContext,LoginActivity.class);
                // Calling the fragment's own startActivityForResult routes the result back to this
                // fragment's onActivityResult.
                startActivityForResult(intent,1);
            }
        });
        gridview.setAdapter(mineItemModulesAdapter);
        gridview.setOnItemClickListener(mineItemModulesAdapter);

        return mineItemView;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request and result codes are not checked; a result without data is skipped.
        if (data != null) {
            LogUtil.e("name===="+data.getStringExtra("name"));
        }
    }
}
