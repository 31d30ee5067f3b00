/*
 * Supplies the web screen's view to Dagger. Each get() asks the module it was built with, so each
 * call returns whatever provideWebView() returns then. create() is the static way to build it.
 */
package com.dalvidex.ehealth_yz.ui.web.di;

import com.dalvidex.ehealth_yz.ui.web.WebContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

  public final class WebModule_ProvideWebViewFactory implements Factory<WebContract.WebView> {
    private final WebModule module;
  
    public WebModule_ProvideWebViewFactory(WebModule module) {  
      // The assert runs only when assertions are enabled; otherwise a null module is caught only
      // when get() dereferences it.
      assert module != null;
      this.module = module;
    }
  
    @Override
    public WebContract.WebView get() {  
      // A null result from provideWebView() throws a NullPointerException instead of being
      // injected.
      return Preconditions.checkNotNull(
          module.provideWebView(), "Cannot return null from a non-@Nullable @Provides method");
    }
  
    public static Factory<WebContract.WebView> create(WebModule module) {  
      return new WebModule_ProvideWebViewFactory(module);
    }
  }
