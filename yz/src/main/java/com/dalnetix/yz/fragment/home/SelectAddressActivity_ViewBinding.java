/*
 * Connects SelectAddressActivity's fields and click handling to its layout, in the form
 * ButterKnife generates. The constructor looks up each required view by id, casts it into the
 * matching activity field and, for the four clickable views, attaches a debouncing listener that
 * forwards to onViewClicked. Those four views are also kept here so unbind can detach their
 * listeners. unbind nulls the target reference and every bound field, and it can run only once.
 */
package com.dalnetix.yz.fragment.home;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalnetix.yz.R;
import com.dalnetix.yz.util.TitlebarView;

public class SelectAddressActivity_ViewBinding implements Unbinder {
  private SelectAddressActivity target;

  /**
   * The four clickable views are held only so unbind can remove their listeners.
   */
  private View viewDown;

  private View viewBtn;

  private View viewAreaCard;

  private View viewAddDet;

  public SelectAddressActivity_ViewBinding(SelectAddressActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SelectAddressActivity_ViewBinding(final SelectAddressActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type fails at once, and the quoted description names the
    // field in the error.
    target.moreModulesTitle = Utils.findRequiredViewAsType(source, R.id.more_modules_title, "field 'moreModulesTitle'", TitlebarView.class);
    target.acidSelectName = Utils.findRequiredViewAsType(source, R.id.acid_select_name, "field 'acidSelectName'", TextView.class);
    target.acidSelectIdCard = Utils.findRequiredViewAsType(source, R.id.acid_select_idCard, "field 'acidSelectIdCard'", TextView.class);
    target.acidSelectPhone = Utils.findRequiredViewAsType(source, R.id.acid_select_phone, "field 'acidSelectPhone'", TextView.class);
    target.acidSelectArea = Utils.findRequiredViewAsType(source, R.id.acid_select_area, "field 'acidSelectArea'", TextView.class);
    // Lookup and cast are split here because the raw view is needed again for the listener and for
    // unbind.
    view = Utils.findRequiredView(source, R.id.acid_select_down, "field 'acidSelectDown' and method 'onViewClicked'");
    target.acidSelectDown = Utils.castView(view, R.id.acid_select_down, "field 'acidSelectDown'", ImageView.class);
    viewDown = view;
    // Debouncing drops extra clicks that arrive before the first one has been handled, so a fast
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.acidSelectAddress = Utils.findRequiredViewAsType(source, R.id.acid_select_address, "field 'acidSelectAddress'", EditText.class);
    target.acidSelectCheck = Utils.findRequiredViewAsType(source, R.id.acid_select_check, "field 'acidSelectCheck'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.acid_select_btn, "field 'acidSelectBtn' and method 'onViewClicked'");
    target.acidSelectBtn = Utils.castView(view, R.id.acid_select_btn, "field 'acidSelectBtn'", CardView.class);
    viewBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.acid_select_area_card, "field 'acidSelectAreaCard' and method 'onViewClicked'");
    target.acidSelectAreaCard = Utils.castView(view, R.id.acid_select_area_card, "field 'acidSelectAreaCard'", CardView.class);
    viewAreaCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.acid_select_add_det, "field 'acidSelectAddDet' and method 'onViewClicked'");
    target.acidSelectAddDet = Utils.castView(view, R.id.acid_select_add_det, "field 'acidSelectAddDet'", CardView.class);
    viewAddDet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SelectAddressActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first so that a repeated unbind is caught by the check above.
    this.target = null;

    target.moreModulesTitle = null;
    target.acidSelectName = null;
    target.acidSelectIdCard = null;
    target.acidSelectPhone = null;
    target.acidSelectArea = null;
    target.acidSelectDown = null;
    target.acidSelectAddress = null;
    target.acidSelectCheck = null;
    target.acidSelectBtn = null;
    target.acidSelectAreaCard = null;
    target.acidSelectAddDet = null;

    // Removing the listeners drops the references the anonymous listeners hold to the target
    // activity.
    viewDown.setOnClickListener(null);
    viewDown = null;
    viewBtn.setOnClickListener(null);
    viewBtn = null;
    viewAreaCard.setOnClickListener(null);
    viewAreaCard = null;
    viewAddDet.setOnClickListener(null);
    viewAddDet = null;
  }
}
