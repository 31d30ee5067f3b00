/*
 * Shows a read-only view of a PersonalInfo record and passes refresh requests back up to the
 * caller. startFor opens it for a result with the refreshData code, and bindView fills 29
 * label/value rows from the record. The update menu item opens PersonalUpdateActivity, and a
 * needRefresh result from that screen is passed back to the caller before this screen closes.
 */
package com.dalvidex.ehealth.yz.ui.health.v;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvidex.ehealth.lib.model.health.PersonalInfo;
import com.dalvidex.ehealth.yz.R;
import com.dalvidex.ehealth.yz.ui.base.BaseToolBarActivity;
import com.dalvidex.ehealth.lib.config.AppConstant;

public class PersonalInfoActivity extends BaseToolBarActivity {
    PersonalInfo personalInfo;

    public static void startFor(Activity act, PersonalInfo personalInfo){
        Intent intent = new Intent(act, PersonalInfoActivity.class);
        intent.putExtra("data", personalInfo);
        act.startActivityForResult(intent, AppConstant.ActReqCode.refreshData);
    }

    @Override protected int getLayoutId() {
        return R.layout.activity_personal_info;
    }
    @Override protected String getTitleTx() {
        setTitleInCenter();
        return "个人基本信息";
    }
    @Override protected int getTitleMenu() {
        return R.menu.update;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            case R.id.update_btn:
                // Passes the same record on; the update screen's result comes back through
                // onActivityResult below.
                PersonalUpdateActivity.startFor(this, personalInfo);
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override protected void bindView(Bundle savedInstanceState) {
        personalInfo = (PersonalInfo) getIntent().getSerializableExtra("data");
        // If no record was passed, the rows keep their layout text.
        if(personalInfo != null){
            // Rows are found by the resource names personal_info_0 to personal_info_28, so the
            // layout needs all 29, each a LinearLayout whose first two children are TextViews that
            // get showTitle(i) and showContent(i).
            LinearLayout[] itemLl = new LinearLayout[29];
            for(int i=0; i<itemLl.length; i++){
                int id = getRid("id" ,"personal_info_"+i);
                itemLl[i] = (LinearLayout) findViewById(id);
                ((TextView)(itemLl[i].getChildAt(0))).setText(personalInfo.showTitle(i));
                ((TextView)(itemLl[i].getChildAt(1))).setText(personalInfo.showContent(i));
            }
        }
    }
    @Override protected void onSingleClick(@NonNull View v) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode){
            case AppConstant.ActReqCode.refreshData:
                // Passing needRefresh back and finishing lets HealthRecordActivity reload after an
                // edit: the update screen reports to this screen, this screen reports to the
                // record screen, and the record screen refetches.
                if(resultCode == AppConstant.ActResCode.needRefresh) {
                    setResult(AppConstant.ActResCode.needRefresh);
                    finish();
                }
                break;
        }
    }

    @Override public void destroy() {

    }
}
