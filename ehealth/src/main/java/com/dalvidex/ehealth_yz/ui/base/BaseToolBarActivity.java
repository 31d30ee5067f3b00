/*
 * Wraps every subclass layout in a vertical LinearLayout, with a Toolbar on top that serves as the
 * support ActionBar and the content filling the remaining height. The title is applied in
 * onPostCreate from getTitleTx, and a subclass can switch to a centred TextView with
 * setTitleInCenter. The menu comes from getTitleMenu. The home arrow is routed to onBackPressed. A
 * "session_invalid" event logs the user out and opens the login screen.
 */
package com.dalvidex.ehealth_yz.ui.base;

import android.support.annotation.LayoutRes;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvidex.ehealth_lib.EhApplication;
import com.dalvidex.ehealth_lib.base.BaseActivity;
import com.dalvidex.ehealth_lib.config.AppConstant;
import com.dalvidex.ehealth_lib.task.RxEvent;
import com.dalvidex.ehealth_yz.R;
import com.dalvidex.ehealth_yz.ui.account.p.AccountPresenter;
import com.dalvidex.ehealth_yz.ui.base.di.DaggerBaseToolBarComponent;

import javax.inject.Inject;

/**
 * 带标题栏的界面基类：布局上方加一个 Toolbar 作为 ActionBar。getTitleTx() 给出标题（null 时不显示标题栏），
 * getTitleMenu() 给出菜单（0 为无菜单），返回箭头按 android.R.id.home 交给 onOptionsItemSelected。
 */
public abstract class BaseToolBarActivity extends BaseActivity {

    /**
     * Set by DaggerBaseToolBarComponent in initInjector; interceptView checks it for null before
     * use.
     */
    @Inject
    AccountPresenter accountPresenter;

    protected Toolbar mToolbar;
    private TextView centerTitleTv;
    /**
     * Once true it stays true, and centerTitleTv is non-null whenever it is true.
     */
    private boolean titleInCenter;

    /**
     * 标题文字；null 表示不要标题栏
     */
    protected String getTitleTx() {
        return null;
    }

    /**
     * 标题栏菜单资源，0 表示没有
     */
    protected int getTitleMenu() {
        return 0;
    }

    protected void bindMenuView(Menu menu) {
    }

    @Override
    protected void initInjector() {
        // Subclasses call super.initInjector() before building their own component, so this inject
        // runs first.
        super.initInjector();
        DaggerBaseToolBarComponent.builder()
                .appComponent(((EhApplication) getApplication()).getAppComponent())
                .activityModule(getActivityModule())
                .build()
                .inject(this);
    }

    /**
     * Until this runs mToolbar is null, and changeTitleTx and setTitleInCenter return early
     * without effect.
     */
    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        mToolbar = new Toolbar(this);
        mToolbar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        mToolbar.setTitleTextColor(getResources().getColor(R.color.white));
        root.addView(mToolbar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        View content = getLayoutInflater().inflate(layoutResID, root, false);
        // Height 0 with weight 1 makes the content take all space left below the wrap_content
        // toolbar.
        root.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        super.setContentView(root);
        // Making the toolbar the ActionBar is what sends menu and home-arrow clicks to
        // onCreateOptionsMenu and onOptionsItemSelected.
        setSupportActionBar(mToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    protected void onPostCreate(android.os.Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Runs after onCreate, so anything a subclass sets up there is ready when getTitleTx is
        // asked.
        changeTitleTx();
    }

    /**
     * 重新按 getTitleTx() 设置标题
     */
    protected void changeTitleTx() {
        if (mToolbar == null) {
            return;
        }
        String title = getTitleTx();
        // Only null hides the bar; an empty string keeps it visible with a blank title.
        mToolbar.setVisibility(title == null ? View.GONE : View.VISIBLE);
        if (titleInCenter) {
            // The toolbar's own title is blanked so the text does not show twice when centred.
            mToolbar.setTitle("");
            centerTitleTv.setText(title);
        } else {
            mToolbar.setTitle(title);
        }
    }

    protected void setTitleInCenter() {
        if (mToolbar == null || titleInCenter) {
            return;
        }
        titleInCenter = true;
        centerTitleTv = new TextView(this);
        centerTitleTv.setTextColor(getResources().getColor(R.color.white));
        centerTitleTv.setTextSize(18);
        centerTitleTv.setSingleLine(true);
        mToolbar.addView(centerTitleTv, new Toolbar.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    /**
     * 当前居中标题（未居中时为 Toolbar 标题）
     */
    public CharSequence getShownTitle() {
        // Returns the centred TextView's text when centring is on, otherwise the toolbar's own
        // title.
        return titleInCenter ? centerTitleTv.getText() : mToolbar.getTitle();
    }

    protected void hideHomeAsUp() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Only an inflated menu has views to bind (subclasses without one return 0).
        if (getTitleMenu() != 0) {
            getMenuInflater().inflate(getTitleMenu(), menu);
            bindMenuView(menu);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Consumed here, so the arrow behaves exactly like the back key.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * 会话失效：提示后退出登录并转到登录界面
     */
    @Override
    public <T extends RxEvent> void interceptView(T event) {
        super.interceptView(event);
        // The constant is compared first, so a null event type simply fails the check. Login is
        // then opened with the request code AppConstant.ActReqCode.login.
        if ("session_invalid".equals(event.getType()) && accountPresenter != null) {
            accountPresenter.logout();
            accountPresenter.turnToLoginUI(this, AppConstant.ActReqCode.login);
        }
    }
}
