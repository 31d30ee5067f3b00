/*
 * ButterKnife binding for the activity: it looks up three views by id under a root view and
 * assigns them to the activity's package-private fields. unbind sets those fields back to null and
 * throws if it is called a second time.
 */
package com.dalnetix.yz.fragment.home.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalnetix.yz.R;

public class ChildrenImmueActivity_ViewBinding implements Unbinder {
  private ChildrenImmueActivity target;

  public ChildrenImmueActivity_ViewBinding(ChildrenImmueActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  public ChildrenImmueActivity_ViewBinding(ChildrenImmueActivity target, View source) {
    this.target = target;

    // Fails with the quoted field name if the id is absent or the view has the wrong type.
    target.childrenVaccination = Utils.findRequiredViewAsType(source, R.id.children_vaccination, "field 'childrenVaccination'", TextView.class);
    target.childrenNumGrid = Utils.findRequiredViewAsType(source, R.id.children_num_grid, "field 'childrenNumGrid'", GridView.class);
    target.childrenImmueBook = Utils.findRequiredViewAsType(source, R.id.children_immue_book, "field 'childrenImmueBook'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ChildrenImmueActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.childrenVaccination = null;
    target.childrenNumGrid = null;
    target.childrenImmueBook = null;
  }
}
