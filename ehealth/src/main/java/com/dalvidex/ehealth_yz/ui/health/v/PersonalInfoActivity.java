/*
 * Shows a user's personal info, passed in as the "data" extra, in 29 title and value rows. Its
 * menu opens the update screen. When that screen reports needRefresh, this screen passes the
 * result back to its own caller and closes.
 */
package com.dalvidex.ehealth_yz.ui.health.v;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvidex.ehealth_lib.model.health.PersonalInfo;
import com.dalvidex.ehealth_yz.R;
import com.dalvidex.ehealth_yz.ui.base.BaseToolBarActivity;
import com.dalvidex.ehealth_lib.config.AppConstant;

public class PersonalInfoActivity extends BaseToolBarActivity {

    public static void startFor(Activity act, PersonalInfo personalInfo) {
        Intent toPersonalInfoIt = new Intent(act, PersonalInfoActivity.class);
        toPersonalInfoIt.putExtra("data", personalInfo);
        // The refreshData request code matches the case that HealthRecordActivity's
        // onActivityResult handles, which lets a needRefresh result reach that screen.
        act.startActivityForResult(toPersonalInfoIt, AppConstant.ActReqCode.refreshData);
    }

    PersonalInfo personalInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personal_info;
    }

    @Override
    protected String getTitleTx() {
        setTitleInCenter();
        return "个人基本信息";
    }

    @Override
    protected int getTitleMenu() {
        return R.menu.update;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.update_btn:
                // The current personalInfo is passed on as it is, and it may be null if the "data"
                // extra was absent.
                PersonalUpdateActivity.startFor(this, personalInfo);
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void bindView(Bundle savedInstanceState) {
       personalInfo = (PersonalInfo) getIntent().
                                    getSerializableExtra("data");

        if (personalInfo != null){
            // The layout must hold rows with ids personal_info_0 through personal_info_28, each a
            // LinearLayout. Each row's first child gets showTitle(i) and its second child gets
            // showContent(i). If there is no extra, the rows keep their layout text.
            LinearLayout[] itemLl = new LinearLayout[29];
            for (int i = 0; i < itemLl.length; i++) {
                int id = getRid("id", "personal_info_" + i);
                itemLl[i] = (LinearLayout) findViewById(id);
                ((TextView)itemLl[i].getChildAt(0)).setText(personalInfo.showTitle(i));
                ((TextView)itemLl[i].getChildAt(1)).setText((personalInfo.showContent(i)));
            }
        }
    }

    @Override
    protected void onSingleClick(@NonNull View v) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case AppConstant.ActReqCode.refreshData:
                if (resultCode == AppConstant.ActResCode.needRefresh) {
                    // Passing needRefresh upward and finishing here sends the user back to the
                    // record screen, which then refetches. That screen then reopens this one with
                    // fresh data.
                    setResult(AppConstant.ActResCode.needRefresh);
                    finish();
                }

                break;
        }
    }

    @Override
    public void destroy() {

    }
}
