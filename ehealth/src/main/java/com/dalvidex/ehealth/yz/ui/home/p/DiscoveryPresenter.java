/*
 * Presenter for the discovery page, built on WebPresenter. A JS bridge message of type discovery
 * carries a JSON payload whose feature names one of three tools, and the matching navigation
 * method on the attached view runs. The view arrives through the @Inject attachView, which the
 * members injector calls right after construction, so mView is set once injection finishes.
 */
package com.dalvidex.ehealth.yz.ui.home.p;

import android.support.annotation.NonNull;

import com.dalvidex.ehealth.lib.mgt.UserMgt;
import com.dalvidex.ehealth.lib.util.deprecated.JsonUtil;
import com.dalvidex.ehealth.yz.ui.home.MainContract;
import com.dalvidex.ehealth.yz.ui.web.js.JSInterface;
import com.dalvidex.ehealth.yz.ui.web.js.JSToolsData;
import com.dalvidex.ehealth.yz.ui.web.p.WebPresenter;

import javax.inject.Inject;

public class DiscoveryPresenter extends WebPresenter<MainContract.DiscoveryView>
        implements MainContract.IDiscoveryPresenter {

  /**
   * Set only in attachView; checkFunc calls DiscoveryView-specific navigation methods on it, so it
   * must be set before a discovery message is handled.
   */
  private MainContract.DiscoveryView mView;

  @Inject
  public DiscoveryPresenter(UserMgt userMgt) {
    super(userMgt);
  }

  @Inject
  @Override
  public void attachView(@NonNull MainContract.DiscoveryView view) {
    super.attachView(view);
    // Kept here as well as passed to super, because checkFunc needs the view typed as
    // DiscoveryView.
    this.mView = view;
  }

  @Override
  public void detachView() {

  }

  @Override
  protected String getOtherFuncCallbackJs(JSInterface.JsonData data) {

    // Enum valueOf throws IllegalArgumentException for a type string that matches no constant.
    // Known types other than discovery fall to the default branch and get the unregistered error.
    switch (JSInterface.Type.valueOf(data.getType())) {
      case discovery:
        checkFunc(JsonUtil.toClass(data.getData(), JSToolsData.class));
        break;

      default:
        return getUnRegisterError();
    }

    // Null is returned once a discovery message is handled, whatever its feature turned out to be.
    return null;
  }

  private void checkFunc(JSToolsData jsData) {
    // A null payload object gives no navigation and no error.
    if (jsData != null) {
      // Same valueOf rule: a feature string that matches no ToolsType constant throws instead of
      // reaching default.
      switch (JSToolsData.ToolsType.valueOf((jsData.getFeature()))) {
        case childbirth:
          mView.turnToChildbirth();
          break;
        case vaccine:
          mView.turnToVaccine();
          break;
        case BMI:
          mView.turnToBMI();
          break;
        // Other ToolsType constants are ignored.
        default:
          break;
      }
    }
  }
}
