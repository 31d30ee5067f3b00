/*
 * Links the activity's annotated fields to views from its layout and routes clicks on the more
 * checkbox to onViewClicked. The constructor looks up each id under the source view and fails when
 * a view is missing or has the wrong type. unbind clears every field and detaches the click
 * listener. It may run once only.
 */
package com.dalnetix.yz.fragment.home.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.dalnetix.yz.R;
import com.dalnetix.yz.util.TitlebarView;

public class AcidResultsActivity_ViewBinding implements Unbinder {
  private AcidResultsActivity target;

  private View acidResultMoreView;

  public AcidResultsActivity_ViewBinding(AcidResultsActivity target) {
    // Uses the window's decor view as the root, so this only works after setContentView has
    // inflated the layout.
    this(target, target.getWindow().getDecorView());
  }

  public AcidResultsActivity_ViewBinding(final AcidResultsActivity target, View source) {
    this.target = target;

    View view;
    target.moreModulesTitle = Utils.findRequiredViewAsType(source, R.id.more_modules_title, "field 'moreModulesTitle'", TitlebarView.class);
    target.acidResultRecycler = Utils.findRequiredViewAsType(source, R.id.acid_result_recycler, "field 'acidResultRecycler'", RecyclerView.class);
    target.acidResultName = Utils.findRequiredViewAsType(source, R.id.acid_result_name, "field 'acidResultName'", TextView.class);
    target.acidResultIdCard = Utils.findRequiredViewAsType(source, R.id.acid_result_idCard, "field 'acidResultIdCard'", TextView.class);
    // The view is fetched once and cast separately because it serves both as a field and as the
    // click source.
    view = Utils.findRequiredView(source, R.id.acid_result_more, "field 'acidResultMore' and method 'onViewClicked'");
    target.acidResultMore = Utils.castView(view, R.id.acid_result_more, "field 'acidResultMore'", CheckBox.class);
    // Kept so that unbind can remove the listener, even after the activity's field has been
    // nulled.
    acidResultMoreView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // cannot start two fetches at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.acidResultNull = Utils.findRequiredViewAsType(source, R.id.acid_result_null, "field 'acidResultNull'", TextView.class);
    target.acidResultSource = Utils.findRequiredViewAsType(source, R.id.acid_result_source, "field 'acidResultSource'", TextView.class);
    target.acidTablayout = Utils.findRequiredViewAsType(source, R.id.acid_tablayout, "field 'acidTablayout'", TabLayout.class);
    target.acidVpager = Utils.findRequiredViewAsType(source, R.id.acid_vpager, "field 'acidVpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    AcidResultsActivity target = this.target;
    // A null target means unbind already ran, and a second call fails here instead of clearing
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.moreModulesTitle = null;
    target.acidResultRecycler = null;
    target.acidResultName = null;
    target.acidResultIdCard = null;
    target.acidResultMore = null;
    target.acidResultNull = null;
    target.acidResultSource = null;
    target.acidTablayout = null;
    target.acidVpager = null;

    // Removing the listener releases its reference to the activity.
    acidResultMoreView.setOnClickListener(null);
    acidResultMoreView = null;
  }
}
