/*
 * Supplies the WebContract view, as given to its constructor, as the PerActivity-scoped WebView
 * binding.
 */
package com.dalvidex.ehealth.yz.ui.web.di;

import com.dalvidex.ehealth.lib.di.activity.PerActivity;
import com.dalvidex.ehealth.yz.ui.web.WebContract;

import dagger.Module;
import dagger.Provides;

@Module
public class WebModule {
    /**
     * Set once by the constructor and returned unchanged by provideWebView.
     */
    private WebContract.WebView webView;

    public WebModule(WebContract.WebView webView) {
        this.webView = webView;
    }

    @PerActivity
    @Provides
    WebContract.WebView provideWebView() {
        return this.webView;
    }
}
