/*
 * Declares the sign screen's presenter and view types, which add nothing to the web and account
 * contracts they extend.
 */
package com.dalvidex.ehealth_yz.ui.sign;

import com.dalvidex.ehealth_yz.ui.account.AccountContract;
import com.dalvidex.ehealth_yz.ui.web.WebContract;

public interface SignContract {
    interface ISignPresenter extends WebContract.IWebPresenter<SignView>, AccountContract.IAccountPresenter{
    }

    interface SignView extends WebContract.WebView {
    }
}
