/*
 * Shows one diabetes follow-up, usually opened from TNBFollowListActivity. bindView reads it from
 * the "data" extra and fills 37 label/value rows, passing each row's index to the follow-up's
 * showTitle and showContent.
 */
package com.dalvidex.ehealth_yz.ui.health.v.follow;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvidex.ehealth_lib.model.health.follow.TNBFollow;
import com.dalvidex.ehealth_yz.R;
import com.dalvidex.ehealth_yz.ui.base.BaseToolBarActivity;

public class TNBFollowDetailActivity extends BaseToolBarActivity {

    /**
     * The follow-up goes in as a Serializable extra under "data", the same key bindView reads.
     */
    public static void start(Activity act, TNBFollow tnbFollow){
        Intent intent = new Intent(act, TNBFollowDetailActivity.class);
        intent.putExtra("data",tnbFollow);
        act.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_follow_tnb_detail;
    }

    @Override
    protected String getTitleTx() {
        setTitleInCenter();
        return "糖尿病随访详情";
    }

    @Override
    protected void bindView(Bundle savedInstanceState) {
        TNBFollow tnbFollow = (TNBFollow)getIntent().getSerializableExtra("data");
        // With no extra, nothing is bound and the rows keep the layout's own text.
        if(tnbFollow!=null){
            LinearLayout[] itemLl = new LinearLayout[37];
            for (int i = 0; i < itemLl.length; i++) {
                // Rows are named tnb_follow_0 through tnb_follow_36. Each must be a LinearLayout
                // with the title TextView at child 0 and the content TextView at child 1, or the
                // cast or getChildAt fails.
                int rid = getRid("id", "tnb_follow_" + i);
                itemLl[i] = (LinearLayout) findViewById(rid);
                ((TextView) itemLl[i].getChildAt(0)).setText(tnbFollow.showTitle(i));
                ((TextView) itemLl[i].getChildAt(1)).setText(tnbFollow.showContent(i));
            }
        }
    }

    @Override
    public void destroy() {

    }

    @Override
    protected void onSingleClick(@NonNull View v) {

    }
}
