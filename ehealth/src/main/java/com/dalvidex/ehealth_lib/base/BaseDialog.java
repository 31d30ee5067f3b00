/*
 * Hosts a layout in a title-less DialogFragment: the style is applied in onCreate, the layout
 * inflated in onCreateView, subclass binding runs in onViewCreated, and window animation and
 * bottom placement are applied in onStart once the dialog's window exists. show uses the tag from
 * getDialogTag.
 */
package com.dalvidex.ehealth_lib.base;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * 对话框基类：getDialogLayout() 为内容，getDialogStyle() 为样式；build(DialogType.bottom) 使其贴底、铺满宽度
 */
public abstract class BaseDialog extends DialogFragment {

    public enum DialogType {
        center, bottom
    }

    /**
     * dialogType and animations are plain fields, not saved in arguments, so a dialog recreated by
     * the system reverts to center placement and no custom animation.
     */
    private DialogType dialogType = DialogType.center;
    private View rootView;

    protected abstract String getDialogTag();

    @StyleRes
    protected abstract int getDialogStyle();

    @LayoutRes
    protected abstract int getDialogLayout();

    protected void bindView(Bundle savedInstanceState) {
    }

    /**
     * 0 means setWindowAnimations is not called.
     */
    private int animations;

    /**
     * 窗口进出动画样式
     */
    public BaseDialog setAnimations(@StyleRes int animations) {
        this.animations = animations;
        return this;
    }

    public BaseDialog build(DialogType type) {
        this.dialogType = type;
        return this;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle must run before the dialog is created, which happens after onCreate.
        setStyle(STYLE_NO_TITLE, getDialogStyle());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(getDialogLayout(), container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after rootView is set, so findViewById finds the layout's views.
        bindView(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        Window window = dialog == null ? null : dialog.getWindow();
        if (window != null && animations != 0) {
            window.setWindowAnimations(animations);
        }
        // Applied on each start because the window exists only once the dialog has been created.
        if (window != null && dialogType == DialogType.bottom) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    public View findViewById(int id) {
        // Returns null before onCreateView.
        return rootView == null ? null : rootView.findViewById(id);
    }

    public void show(FragmentActivity activity) {
        show(activity.getSupportFragmentManager(), getDialogTag());
    }

    public void show(Fragment fragment) {
        // Uses the child fragment manager, so the dialog belongs to that fragment rather than its
        // activity.
        show(fragment.getChildFragmentManager(), getDialogTag());
    }
}
