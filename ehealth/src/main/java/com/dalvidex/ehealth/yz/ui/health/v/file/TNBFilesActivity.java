/*
 * Read-only detail screen for a diabetes file passed as a Serializable extra under "data".
 * `bindView` resolves 25 row layouts by name, `tnb_file_0` to `tnb_file_24`. It fills each row's
 * first TextView with `showTitle(i)` and its second with `showContent(i)`, so model indices and
 * layout rows must line up one-to-one.
 */
package com.dalvidex.ehealth.yz.ui.health.v.file;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvidex.ehealth.lib.model.health.files.TNBFile;
import com.dalvidex.ehealth.yz.R;
import com.dalvidex.ehealth.yz.ui.base.BaseToolBarActivity;

/**
 * 糖尿病档案详细
 */
public class TNBFilesActivity extends BaseToolBarActivity {

    public static void start(Activity act, TNBFile tnbFile){
        Intent intent=new Intent(act,TNBFilesActivity.class);
        intent.putExtra("data",tnbFile);
        act.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_files_tnb;
    }

    @Override
    protected String getTitleTx() {
        // Centering the title happens here, as a side effect of supplying the title text.
        setTitleInCenter();
        return "糖尿病档案";
    }

    @Override
    protected void bindView(Bundle savedInstanceState) {
        TNBFile tnbFile=(TNBFile)getIntent().getSerializableExtra("data");
        // A missing extra skips the loop, so every row keeps the text the layout gives it.
        if(tnbFile!=null) {
            LinearLayout[] itemLl = new LinearLayout[25];
            int id;
            for (int i = 0; i < itemLl.length; i++) {
                // For example, i = 24, the last pass, looks up "tnb_file_24". Adding a row means
                // adding the id and raising the array size of 25 together.
                id = getRid("id", "tnb_file_" + i);
                itemLl[i] = (LinearLayout) findViewById(id);
                ((TextView) itemLl[i].getChildAt(0)).setText(tnbFile.showTitle(i));
                ((TextView) itemLl[i].getChildAt(1)).setText(tnbFile.showContent(i));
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
