/*
 * Looks up seven TextViews of IncompleteDetailActivity by id and stores them in the activity's
 * fields, then sets them back to null in unbind. Lookup happens once, in the constructor, against
 * the given root view.
 */
package com.dalnetix.yz.fragment.home.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalnetix.yz.R;

public class IncompleteDetailActivity_ViewBinding implements Unbinder {
  private IncompleteDetailActivity target;

  @UiThread
  public IncompleteDetailActivity_ViewBinding(IncompleteDetailActivity target) {
    // The activity's decor view is the whole window's view tree, so every id in the content layout
    // can be found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IncompleteDetailActivity_ViewBinding(IncompleteDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is not found or the view is not a TextView, and the quoted
    // field name goes into the error message.
    target.detailInocVaccName = Utils.findRequiredViewAsType(source, R.id.detail_inocVaccName, "field 'detailInocVaccName'", TextView.class);
    target.detailInocDose = Utils.findRequiredViewAsType(source, R.id.detail_inocDose, "field 'detailInocDose'", TextView.class);
    target.detailInocOrganName = Utils.findRequiredViewAsType(source, R.id.detail_inocOrganName, "field 'detailInocOrganName'", TextView.class);
    target.detailInocDocName = Utils.findRequiredViewAsType(source, R.id.detail_inocDocName, "field 'detailInocDocName'", TextView.class);
    target.detailInocDate = Utils.findRequiredViewAsType(source, R.id.detail_inocDate, "field 'detailInocDate'", TextView.class);
    target.detailVaccPrice = Utils.findRequiredViewAsType(source, R.id.detail_vaccPrice, "field 'detailVaccPrice'", TextView.class);
    target.detailInocSite = Utils.findRequiredViewAsType(source, R.id.detail_inocSite, "field 'detailInocSite'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IncompleteDetailActivity target = this.target;
    // Bindings can be cleared only once, and target is nulled before the fields so a repeat call
    // is caught.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.detailInocVaccName = null;
    target.detailInocDose = null;
    target.detailInocOrganName = null;
    target.detailInocDocName = null;
    target.detailInocDate = null;
    target.detailVaccPrice = null;
    target.detailInocSite = null;
  }
}
