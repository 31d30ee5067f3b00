/*
 * Shows one diabetes record passed in through start. bindView reads it back from the "data" extra
 * and fills 25 label/value rows, passing each row's index to the record's showTitle and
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

import com.dalvidex.ehealth_lib.model.health.files.TNBFile;
import com.dalvidex.ehealth_yz.R;
import com.dalvidex.ehealth_yz.ui.base.BaseToolBarActivity;

public class TNBFilesActivity extends BaseToolBarActivity {

    /**
     * The record goes in as a Serializable extra under "data", the same key bindView reads.
     */
    public static void start(Activity activity, TNBFile tnbFile){
        Intent intent = new Intent(activity, TNBFilesActivity.class);
        intent.putExtra("data",tnbFile);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_files_tnb;
    }

    @Override
    protected String getTitleTx() {
        setTitleInCenter();
        return "糖尿病档案";
    }

    @Override
    protected void bindView(Bundle savedInstanceState) {
        TNBFile tnbFile = (TNBFile)getIntent().getSerializableExtra("data");
        // With no extra, nothing is bound and the rows keep whatever the layout holds.
        if(tnbFile!=null){
            LinearLayout[] itemLl = new LinearLayout[25];
            for (int i = 0; i < itemLl.length; i++) {
                // Rows are named tnb_file_0 through tnb_file_24. Each must exist as a LinearLayout
                // with the title TextView at child 0 and the content TextView at child 1, or the
                // cast or getChildAt fails.
                int rid = getRid("id", "tnb_file_" + i);
                itemLl[i] = (LinearLayout) findViewById(rid);
                ((TextView) itemLl[i].getChildAt(0)).setText(tnbFile.showTitle(i));
                ((TextView) itemLl[i].getChildAt(1)).setText(tnbFile.showContent(i));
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
