/*
 * Binds four views of InternetHospitalActivity and routes clicks on the platform image to its
 * onViewClicked. The clickable view is kept so unbind can remove its listener after the activity's
 * fields are cleared.
 */
package com.dalnetix.yz.fragment.home.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalnetix.yz.R;
import com.dalnetix.yz.util.TitlebarView;

public class InternetHospitalActivity_ViewBinding implements Unbinder {
  private InternetHospitalActivity target;

  /**
   * Held apart from the target's field because unbind nulls that field but still has to detach the
   * listener.
   */
  private View hospitalPlatformView;

  @UiThread
  public InternetHospitalActivity_ViewBinding(InternetHospitalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InternetHospitalActivity_ViewBinding(final InternetHospitalActivity target, View source) {
    this.target = target;

    target.moreModulesTitle = Utils.findRequiredViewAsType(source, R.id.more_modules_title, "field 'moreModulesTitle'", TitlebarView.class);
    View view;
    // Fetched first as a plain View because it serves both as a field and as a click source.
    // castView then checks that it is an ImageView.
    view = Utils.findRequiredView(source, R.id.hospital_platform, "field 'hospitalPlatform' and method 'onViewClicked'");
    target.hospitalPlatform = Utils.castView(view, R.id.hospital_platform, "field 'hospitalPlatform'", ImageView.class);
    hospitalPlatformView = view;
    // ButterKnife's debouncing listener ignores rapid repeated clicks, so a quick double tap does
    // not open the page twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.interHosRecy = Utils.findRequiredViewAsType(source, R.id.inter_hos_recy, "field 'interHosRecy'", RecyclerView.class);
    target.interHosSearch = Utils.findRequiredViewAsType(source, R.id.inter_hos_search, "field 'interHosSearch'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InternetHospitalActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw instead of running again.
    this.target = null;

    target.moreModulesTitle = null;
    target.hospitalPlatform = null;
    target.interHosRecy = null;
    target.interHosSearch = null;

    // Removing the listener stops the view's reference to the old target through the anonymous
    // listener.
    hospitalPlatformView.setOnClickListener(null);
    hospitalPlatformView = null;
  }
}
