/*
 * Connects the views of AcidAddFamilyActivity's layout to that activity's fields and routes two of
 * its clicks. The two-argument constructor looks up each view by id under a root view and stores
 * it in the matching field. It also attaches debounced click listeners to the relation field and
 * the submit button, and both listeners forward to target.onViewClicked. The one-argument
 * constructor uses the window's decor view as the root. unbind may run once after binding: it
 * nulls every field it set and detaches both listeners.
 */
package com.dalnetix.yz.fragment.mine.Activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalnetix.yz.R;
import com.dalnetix.yz.util.TitlebarView;

import pl.droidsonroids.gif.GifImageView;

public class AcidAddFamilyActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private AcidAddFamilyActivity target;

  /**
   * Relation field, kept so unbind can remove its click listener.
   */
  private View view7f080077;

  /**
   * Submit button, kept so unbind can remove its click listener.
   */
  private View view7f08006f;

  public AcidAddFamilyActivity_ViewBinding(AcidAddFamilyActivity target) {
    // Searches the whole window's view tree, so the activity's content view must already be set or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public AcidAddFamilyActivity_ViewBinding(final AcidAddFamilyActivity target, View source) {
    this.target = target;

    View view;
    target.familyMemberActivityTitle = Utils.findRequiredViewAsType(source, R.id.family_member_activity_title, "field 'familyMemberActivityTitle'", TitlebarView.class);
    target.addFamilyName = Utils.findRequiredViewAsType(source, R.id.add_family_name, "field 'addFamilyName'", TextView.class);
    target.addFamilyNameValue = Utils.findRequiredViewAsType(source, R.id.add_family_name_value, "field 'addFamilyNameValue'", EditText.class);
    target.addFamilyRelation = Utils.findRequiredViewAsType(source, R.id.add_family_relation, "field 'addFamilyRelation'", TextView.class);
    // findRequiredView and castView are used here instead of findRequiredViewAsType because the
    // raw View is also needed, both to keep the reference and to attach the listener.
    view = Utils.findRequiredView(source, R.id.add_family_relation_value, "field 'addFamilyRelationValue' and method 'onViewClicked'");
    target.addFamilyRelationValue = Utils.castView(view, R.id.add_family_relation_value, "field 'addFamilyRelationValue'", TextView.class);
    view7f080077 = view;
    // DebouncingOnClickListener suppresses clicks that arrive in quick succession, so a double tap
    // is handled as one call to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.itemMineListRight = Utils.findRequiredViewAsType(source, R.id.item_mine_list_right, "field 'itemMineListRight'", ImageView.class);
    target.addFamilyCardid = Utils.findRequiredViewAsType(source, R.id.add_family_cardid, "field 'addFamilyCardid'", TextView.class);
    target.addFamilyCardidValue = Utils.findRequiredViewAsType(source, R.id.add_family_cardid_value, "field 'addFamilyCardidValue'", EditText.class);
    target.addFamilyPhone = Utils.findRequiredViewAsType(source, R.id.add_family_phone, "field 'addFamilyPhone'", TextView.class);
    target.addFamilyPhoneValue = Utils.findRequiredViewAsType(source, R.id.add_family_phone_value, "field 'addFamilyPhoneValue'", EditText.class);
    view = Utils.findRequiredView(source, R.id.add_family_btn, "field 'addFamilyBtn' and method 'onViewClicked'");
    target.addFamilyBtn = Utils.castView(view, R.id.add_family_btn, "field 'addFamilyBtn'", Button.class);
    view7f08006f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.loadImageV = Utils.findRequiredViewAsType(source, R.id.loadImageV, "field 'loadImageV'", GifImageView.class);
    target.autoGuideHosGif = Utils.findRequiredViewAsType(source, R.id.auto_guide_hos_gif, "field 'autoGuideHosGif'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    AcidAddFamilyActivity target = this.target;
    // Clearing target before the field resets means a second call finds null here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.familyMemberActivityTitle = null;
    target.addFamilyName = null;
    target.addFamilyNameValue = null;
    target.addFamilyRelation = null;
    target.addFamilyRelationValue = null;
    target.itemMineListRight = null;
    target.addFamilyCardid = null;
    target.addFamilyCardidValue = null;
    target.addFamilyPhone = null;
    target.addFamilyPhoneValue = null;
    target.addFamilyBtn = null;
    target.loadImageV = null;
    target.autoGuideHosGif = null;

    // Listeners are removed before the references are dropped, so the views stop holding anonymous
    // listeners that capture target.
    view7f080077.setOnClickListener(null);
    view7f080077 = null;
    view7f08006f.setOnClickListener(null);
    view7f08006f = null;
  }
}
