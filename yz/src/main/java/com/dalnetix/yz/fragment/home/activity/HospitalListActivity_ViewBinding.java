/*
 * Binds two views of HospitalListActivity, a TitlebarView and a RecyclerView, into its fields and
 * clears them again. The one-argument constructor uses the activity window's decor view as the
 * root, and the two-argument one looks up each id, failing at once if a view is missing or of the
 * wrong type.
 */
package com.dalnetix.yz.fragment.home.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalnetix.yz.R;
import com.dalnetix.yz.util.TitlebarView;

public class HospitalListActivity_ViewBinding implements Unbinder {
  private HospitalListActivity target;

  @UiThread
  public HospitalListActivity_ViewBinding(HospitalListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HospitalListActivity_ViewBinding(HospitalListActivity target, View source) {
    this.target = target;

    target.moreModulesTitle = Utils.findRequiredViewAsType(source, R.id.more_modules_title, "field 'moreModulesTitle'", TitlebarView.class);
    target.palmRecView = Utils.findRequiredViewAsType(source, R.id.palm_recView, "field 'palmRecView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HospitalListActivity target = this.target;
    // A second unbind call throws here, because the first one has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.moreModulesTitle = null;
    target.palmRecView = null;
  }
}
