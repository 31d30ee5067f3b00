/*
 * Read-only detail screen for a hypertension file passed as a Serializable extra under "data".
 * `bindView` resolves 26 row layouts by name, `gxy_file_0` to `gxy_file_25`. It fills each row's
 * first child with `showTitle(i)` and its second with `showContent(i)`, so index i in the model
 * must match row i in the layout.
 */
package com.dalvidex.ehealth.yz.ui.health.v.file;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvidex.ehealth.lib.model.health.files.GXYFile;
import com.dalvidex.ehealth.yz.R;
import com.dalvidex.ehealth.yz.ui.base.BaseToolBarActivity;

/**
 * 高血压档案详细
 */
public class GXYFilesActivity extends BaseToolBarActivity {

    public static void start(Activity act, GXYFile gxyFile){
        Intent intent=new Intent(act,GXYFilesActivity.class);
        intent.putExtra("data",gxyFile);
        act.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_files_gxy;
    }

    @Override
    protected String getTitleTx() {
        // The title is centered as a side effect of building the title text.
        setTitleInCenter();
        return "高血压档案";
    }

    @Override
    protected void bindView(Bundle savedInstanceState) {
        GXYFile gxyFile=(GXYFile) getIntent().getSerializableExtra("data");
        // Without the extra, no row is filled and the layout keeps its default text.
        if(gxyFile!=null) {
            LinearLayout[] itemLl = new LinearLayout[26];
            int id;
            for (int i = 0; i < itemLl.length; i++) {
                // For example, i = 7 looks up the id named "gxy_file_7". A name missing from the
                // layout gives a view that cannot be found, and then fails at `getChildAt`.
                id = getRid("id", "gxy_file_" + i);
                itemLl[i] = (LinearLayout) findViewById(id);
                ((TextView) itemLl[i].getChildAt(0)).setText(gxyFile.showTitle(i));
                ((TextView) itemLl[i].getChildAt(1)).setText(gxyFile.showContent(i));
            }
        }
    }

    @Override
    protected void onSingleClick(@NonNull View v) {

    }

    @Override
    public void destroy() {

    }
}
