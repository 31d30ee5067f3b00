/*
 * Base fragment that inflates getLayoutId() as its root view, then calls bindView(getArguments())
 * and initData() in that order once the view exists. It debounces clicks for views passed to
 * bindClickEvent. It forwards messages, progress and event interception to the host Activity when
 * that Activity is a BaseView. Subclasses put view teardown in destroy(), which runs before the
 * framework tears the view down.
 */
package com.dalvidex.ehealth_lib.base;

import android.app.Activity;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.dalvidex.ehealth_lib.base.rx.RxLifeFragment;
import com.dalvidex.ehealth_lib.task.RxEvent;

import javax.inject.Inject;

/**
 * 碎片基类：onCreateView 加载 getLayoutId()，视图建立后 bindView(getArguments()) 与 initData()；
 * 进度与提示交给所在的界面
 */
public abstract class BaseFragment extends RxLifeFragment {

    /**
     * Minimum gap in milliseconds between two accepted clicks.
     */
    private static final long CLICK_INTERVAL = 500;

    @Inject
    protected Activity activity;
    @Inject
    protected Toast toast;

    /**
     * Set in onCreateView and read by findView; nothing shown here clears it.
     */
    protected View mRootView;
    /**
     * Uptime of the last accepted click. One value is shared by every view bound through
     * bindClickEvent, so a click on one view also blocks a quick click on another.
     */
    private long lastClickTime;

    @LayoutRes
    protected abstract int getLayoutId();

    protected abstract void bindView(Bundle args);

    protected abstract void initData();

    protected abstract void onSingleClick(View v);

    /**
     * Empty by default, so subclasses override only when they have teardown work.
     */
    @Override
    public void destroy() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the framework attaches the returned view to the container
        // itself.
        mRootView = inflater.inflate(getLayoutId(), container, false);
        return mRootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // bindView runs before initData, so initData can rely on views looked up through findView.
        bindView(getArguments());
        initData();
    }

    @Override
    public void onDestroyView() {
        // destroy() runs before super.onDestroyView(), while mRootView and its children are still
        // reachable.
        destroy();
        super.onDestroyView();
    }

    @SuppressWarnings("unchecked")
    @Nullable
    @Override
    public <E extends View> E findView(int id) {
        // Returns null before onCreateView. The cast is unchecked, so asking for the wrong view
        // type fails with a ClassCastException where the caller assigns the result.
        return mRootView == null ? null : (E) mRootView.findViewById(id);
    }

    protected void bindClickEvent(View v) {
        if (v != null) {
            v.setOnClickListener(view -> {
                long now = SystemClock.uptimeMillis();
                // Example: an accepted click at 1000 ms, then a click at 1300 ms (300 < 500) is
                // dropped, and one at 1600 ms (600 ≥ 500) is accepted. The zero check always lets
                // the first click through.
                if (lastClickTime == 0 || now - lastClickTime >= CLICK_INTERVAL) {
                    lastClickTime = now;
                    onSingleClick(view);
                }
            });
        }
    }

    @Override
    public void showMsg(Object msg) {
        // A BaseView host handles the message. Otherwise a short Toast is shown, and only when
        // there is a message and the fragment is attached to a context.
        if (getActivity() instanceof BaseView) {
            ((BaseView) getActivity()).showMsg(msg);
        } else if (msg != null && getContext() != null) {
            // Any Integer is looked up as a string resource id; every other object is shown
            // through toString().
            String text = msg instanceof Integer ? getString((Integer) msg) : msg.toString();
            Toast.makeText(getContext(), text, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showProgress() {
        // This method and the two below do nothing when the host is not a BaseView.
        if (getActivity() instanceof BaseView) {
            ((BaseView) getActivity()).showProgress();
        }
    }

    @Override
    public void hideProgress() {
        if (getActivity() instanceof BaseView) {
            ((BaseView) getActivity()).hideProgress();
        }
    }

    @Override
    public <T extends RxEvent> void interceptView(T event) {
        if (getActivity() instanceof BaseView) {
            ((BaseView) getActivity()).interceptView(event);
        }
    }
}
