/*
 * Runs a fixed setup sequence for screens and offers shared helpers: one reused Toast for
 * messages, one lazily created progress dialog, click debouncing and fragment replacement. The
 * activity registers with the injected activity manager when injection filled it, and removes
 * itself on destroy.
 */
package com.dalvidex.ehealth_lib.base;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.Toast;

import com.dalvidex.ehealth_lib.base.rx.RxLifeActivity;
import com.dalvidex.ehealth_lib.di.activity.ActivityModule;
import com.dalvidex.ehealth_lib.mgt.ActivityMgt;
import com.dalvidex.ehealth_lib.task.RxEvent;
import com.dalvidex.ehealth_lib.util.BmpUtil;
import com.jakewharton.rxbinding.view.RxView;

import javax.inject.Inject;

import rx.Observable;

/**
 * 界面基类。onCreate 依次：setContentView(getLayoutId())、bindView、initInjector、initData；
 * onDestroy 调用 destroy。点击经 bindClickEvent 绑定后去抖回调 onSingleClick。
 */
public abstract class BaseActivity extends RxLifeActivity {

    /**
     * 两次点击的最小间隔（毫秒）
     */
    private static final long CLICK_INTERVAL = 500;

    /**
     * These stay null until initInjector injects them, so bindView, which runs before it, cannot
     * use them.
     */
    @Inject
    protected Toast toast;
    @Inject
    protected ActivityMgt activityMgt;
    @Inject
    protected BmpUtil bmpUtil;

    protected Intent mIntent;

    protected ActivityModule activityModule;
    private ProgressDialog progressDialog;
    /**
     * Shared by every view bound with bindClickEvent, so the interval applies across views, not
     * per button.
     */
    private long lastClickTime;

    @LayoutRes
    protected abstract int getLayoutId();

    protected abstract void bindView(Bundle savedInstanceState);

    protected void initData() {
    }

    protected abstract void onSingleClick(@NonNull View v);

    protected void initInjector() {
    }

    @Override
    public void destroy() {
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mIntent = getIntent();
        activityModule = new ActivityModule(this);
        setContentView(getLayoutId());
        bindView(savedInstanceState);
        // Registration happens only if this call filled activityMgt; without injection the
        // activity is never tracked.
        initInjector();
        if (activityMgt != null) {
            activityMgt.add(this);
        }
        initData();
    }

    @Override
    protected void onDestroy() {
        destroy();
        // Dismissed before super.onDestroy so the dialog is not left on a destroyed window.
        hideProgress();
        if (activityMgt != null) {
            activityMgt.remove(this);
        }
        super.onDestroy();
    }

    protected ActivityModule getActivityModule() {
        if (activityModule == null) {
            activityModule = new ActivityModule(this);
        }
        return activityModule;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    @Override
    public <E extends View> E findView(int id) {
        return (E) findViewById(id);
    }

    protected void bindClickEvent(View v) {
        if (v != null) {
            v.setOnClickListener(view -> {
                long now = SystemClock.uptimeMillis();
                // Example: clicks at 1000, 1300 and 1500 ms run for the first and third only. The
                // zero check accepts the first click even when uptime is under 500 ms.
                if (lastClickTime == 0 || now - lastClickTime >= CLICK_INTERVAL) {
                    lastClickTime = now;
                    onSingleClick(view);
                }
            });
        }
    }

    protected Observable<Void> bindClickEventOb(View v) {
        return RxView.clicks(v);
    }

    @Override
    public void showMsg(Object msg) {
        if (msg == null) {
            return;
        }
        // An Integer is read as a string resource id; anything else is shown through toString.
        String text = msg instanceof Integer ? getString((Integer) msg) : msg.toString();
        // The one Toast is reused, so a new message replaces the text of one still showing instead
        // of queuing behind it.
        if (toast == null) {
            toast = Toast.makeText(getApplicationContext(), text, Toast.LENGTH_SHORT);
        } else {
            toast.setText(text);
        }
        toast.show();
    }

    @Override
    public void showProgress() {
        if (isFinishing()) {
            return;
        }
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("加载中…");
        }
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    @Override
    public void hideProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public boolean isProgressShowing() {
        return progressDialog != null && progressDialog.isShowing();
    }

    @Override
    public <T extends RxEvent> void interceptView(T event) {
        showMsg(event.getMsg());
    }

    protected int getRid(String type, String name) {
        // getIdentifier returns 0 when no resource matches.
        return getResources().getIdentifier(name, type, getPackageName());
    }

    protected void startAct(Class<?> clz) {
        startActivity(new Intent(this, clz));
    }

    protected void rplFrag(int containerId, Fragment fragment) {
        // commit throws IllegalStateException if called after the activity state is saved.
        getSupportFragmentManager().beginTransaction().replace(containerId, fragment).commit();
    }
}
