/*
 * Fills the activity's RelativeLayout field from the view with id auto_familymember_hos_gif when
 * constructed, and nulls it on unbind, which may run once.
 */
package com.dalnetix.yz.activity;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalnetix.yz.R;

public class WebListActivity_ViewBinding implements Unbinder {
  private WebListActivity target;

  public WebListActivity_ViewBinding(WebListActivity target) {
    // With no source given, the view is looked up under the window's decor view, so the activity's
    // layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public WebListActivity_ViewBinding(WebListActivity target, View source) {
    this.target = target;

    target.autoFamilymemberHosGif = Utils.findRequiredViewAsType(source, R.id.auto_familymember_hos_gif, "field 'autoFamilymemberHosGif'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    WebListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any second unbind call throw.
    this.target = null;

    target.autoFamilymemberHosGif = null;
  }
}
