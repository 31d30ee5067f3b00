/*
 * Supplies the WebContract.WebView given to its constructor as a binding.
 */
package com.dalvidex.ehealth_yz.ui.web.di;

import com.dalvidex.ehealth_lib.di.activity.PerActivity;
import com.dalvidex.ehealth_yz.ui.web.WebContract;

import dagger.Module;
import dagger.Provides;

@Module
public class WebModule {
    private WebContract.WebView webView;

    public WebModule(WebContract.WebView webView) {
        this.webView = webView;
    }

    /**
     * Scoped, so one component keeps returning this same view.
     */
    @PerActivity
    @Provides
    WebContract.WebView provideWebView(){
        return webView;
    }
}
