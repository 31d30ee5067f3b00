/*
 * Shows one hypertension follow-up, usually opened from GXYFollowListActivity. bindView reads it
 * from the "data" extra and fills 36 label/value rows, passing each row's index to the follow-up's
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

import com.dalvidex.ehealth_lib.model.health.follow.GXYFollow;
import com.dalvidex.ehealth_yz.R;
import com.dalvidex.ehealth_yz.ui.base.BaseToolBarActivity;

public class GXYFollowDetailActivity extends BaseToolBarActivity {

    /**
     * The follow-up goes in as a Serializable extra under "data", the same key bindView reads.
     */
    public static void start(Activity act,GXYFollow follow){
        Intent intent = new Intent(act, GXYFollowDetailActivity.class);
        intent.putExtra("data",follow);
        act.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_follow_gxy_detail;
    }

    @Override
    protected String getTitleTx() {
        setTitleInCenter();
        return "高血压随访详情";
    }

    @Override
    protected void bindView(Bundle savedInstanceState) {
        GXYFollow gxyFollow = (GXYFollow)getIntent().getSerializableExtra("data");
        // With no extra, nothing is bound and the rows keep the layout's own text.
        if(gxyFollow!=null){
            LinearLayout[] itemLl = new LinearLayout[36];
            for (int i = 0; i < itemLl.length; i++) {
                // Rows are named gxy_follow_0 through gxy_follow_35. Each must be a LinearLayout
                // with the title TextView at child 0 and the content TextView at child 1, or the
                // cast or getChildAt fails.
                int rid = getRid("id", "gxy_follow_" + i);
                itemLl[i] = (LinearLayout) findViewById(rid);
                ((TextView) itemLl[i].getChildAt(0)).setText(gxyFollow.showTitle(i));
                ((TextView) itemLl[i].getChildAt(1)).setText(gxyFollow.showContent(i));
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
