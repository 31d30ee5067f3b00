/*
 * Shows one hypertension record passed in through start. bindView reads it back from the "data"
 * extra and fills 26 label/value rows, passing each row's index to the record's showTitle and
 * showContent.
 */
package com.dalvidex.ehealth_yz.ui.health.v.file;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvidex.ehealth_lib.model.health.files.GXYFile;
import com.dalvidex.ehealth_yz.R;
import com.dalvidex.ehealth_yz.ui.base.BaseToolBarActivity;

public class GXYFilesActivity extends BaseToolBarActivity {

    /**
     * The record goes in as a Serializable extra under "data", the same key bindView reads.
     */
    public static void start(Activity act,GXYFile gxyFile){
        Intent intent = new Intent(act, GXYFilesActivity.class);
        intent.putExtra("data",gxyFile);
        act.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_files_gxy;
    }


    @Override
    protected String getTitleTx() {
        setTitleInCenter();
        return "高血压档案";
    }

    @Override
    protected void bindView(Bundle savedInstanceState) {
        GXYFile gxyFile = (GXYFile)getIntent().getSerializableExtra("data");
        // With no extra, nothing is bound and the rows keep whatever the layout holds.
        if(gxyFile!=null){
            LinearLayout[] itemLl = new LinearLayout[26];
            for (int i = 0; i < itemLl.length; i++) {
                // Rows are named gxy_file_0 through gxy_file_25. Each must exist as a LinearLayout
                // with the title TextView at child 0 and the content TextView at child 1, or the
                // cast or getChildAt fails.
                int rid = getRid("id", "gxy_file_" + i);
                itemLl[i] = (LinearLayout) findViewById(rid);
                ((TextView) itemLl[i].getChildAt(0)).setText(gxyFile.showTitle(i));
                ((TextView) itemLl[i].getChildAt(1)).setText(gxyFile.showContent(i));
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
