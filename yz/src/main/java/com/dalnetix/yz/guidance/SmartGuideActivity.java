/*
 * Hosts the symptom guide fragment in a titled screen and passes the caller's selection callback
 * to it through a static field. start stores the listener before it launches this screen, so that
 * showFragment, called from onCreate, can hand it to SymptomsGuideFragment.newInstance. init wires
 * the title bar's left button to finish. When a screen started from here returns RESULT_OK, that
 * result is forwarded to this screen's caller and this screen closes, so a successful pick unwinds
 * back to the caller.
 */
package com.dalnetix.yz.guidance;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dalnetix.yz.R;
import com.dalnetix.yz.util.TitlebarView;

public class SmartGuideActivity extends AppCompatActivity {

    private SymptomsGuideFragment symGuideFragment;
    /**
     * Static so the fragment built in onCreate can pick it up. Cleared when the screen finishes, so
     * a screen recreated after a rotation still has it.
     */
    private static SymptomsGuideFragment.OnItemCallBack onItemCallBack;

    /**
     * A null listener leaves in place the callback stored by an earlier call. The request code is
     * the caller's hashCode taken modulo 65000.
     */
    public static void start(Activity onlineInquiryFragment, SymptomsGuideFragment.OnItemCallBack listener) {
        Intent intent = new Intent(onlineInquiryFragment, SmartGuideActivity.class);
        if (listener != null) {
            onItemCallBack = listener;
        }
        onlineInquiryFragment.startActivityForResult(intent, onlineInquiryFragment.hashCode() % 65000);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_smartguide);

        showBack();
        showFragment();
        init();
    }

    private void showFragment( ) {
        FragmentManager mFragmentManager = getSupportFragmentManager();
        FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();
        // The field is null on every new instance of this screen, so each onCreate builds a fresh
        // fragment, and replace under the tag "main" swaps out whatever fragment the container
        // held.
        if (symGuideFragment== null) {
            symGuideFragment = SymptomsGuideFragment.newInstance(onItemCallBack);
        }

        mFragmentTransaction.replace(R.id.rl_symptomsGuide,symGuideFragment ,"main");
        mFragmentTransaction.commitAllowingStateLoss();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result code leaves the user on the guide screen.
        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK, data);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (isFinishing()) {
            onItemCallBack = null;
        }
    }

    public void showBack() {

    }

    private void init(){
        TitlebarView titleBar = (TitlebarView) findViewById(R.id.smart_title);
        if (titleBar != null){
            titleBar.setTitleSize(20);
            titleBar.setOnViewClick(new TitlebarView.onViewClick() {
                @Override
                public void leftClick() {
                    finish();
                }

                @Override
                public void rightClick() {

                }
            });
        }
    }
}
