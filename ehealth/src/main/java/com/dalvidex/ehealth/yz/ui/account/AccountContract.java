/*
 * Declares the presenter and view interfaces for the account screens. Each presenter interface
 * binds, through BasePresenter's type argument, to the view type it calls back, and each view
 * interface lists those callbacks. The login-state views share LoginStatusView's success and
 * failure callbacks, and IPayPresenter extends IAccountPresenter, so payment code also gets the
 * account operations.
 */
package com.dalvidex.ehealth.yz.ui.account;

import android.app.Activity;

import com.dalvidex.ehealth.lib.base.BasePresenter;
import com.dalvidex.ehealth.lib.base.BaseView;
import com.dalvidex.ehealth.lib.config.AppConstant;
import com.dalvidex.ehealth.lib.mgt.UserMgt;
import com.dalvidex.ehealth.lib.model.Response;
import com.dalvidex.ehealth.lib.model.account.RetrievePwd;
import com.dalvidex.ehealth.lib.model.account.UserLogin;
import com.dalvidex.ehealth.lib.model.account.UserRegister;
import com.dalvidex.ehealth.yz.ui.account.p.PayPresenter;
import com.dalvidex.ehealth.yz.ui.account.v.dialog.GuarderDialog;

import java.util.List;

import rx.Observable;

/**
 *
 * 用户账户的契约类
 *
 */
public interface AccountContract {


    /**
     * Account operations not tied to one view type: the generic methods take whichever BaseView is
     * calling, and checkIdNoUnderAge reports back through the GuarderDialog listener it is given
     * rather than through a view callback.
     */
    interface IAccountPresenter {
        boolean isLogin();

        /**
         * 获取最后登陆账号信息
         *
         * @param type 账号版本
         */
        List<UserLogin> getLastLoginList(UserMgt.AccountVersion type);

        /**
         * 登录
         *
         * @param model 登录账号
         */
        void login(UserLogin model);

        /**
         * 删除登陆账号
         *
         * @param mUserLogin 要删除的账号
         */
        void deleteUser(UserLogin mUserLogin);

        void logout();

        /**
         * 转到登录页面
         */
        <V extends BaseView> void turnToLoginUI(V v, int requestCode);

        /**
         * 获取当前登录账号信息
         */
        UserLogin getCurUser();

        /**
         * 检测身份证号是否未成年
         */
        <V extends BaseView> void checkIdNoUnderAge(V v, Response response, GuarderDialog.GuarderIdNoListener guardianListener);
    }

    /**
     * 注册和登录的主Presenter
     */
    interface ILoginAndRegisterPresenter extends BasePresenter<LoginStatusView> {
        /**
         * Takes a UserLogin.OldQueryParam, unlike IAccountPresenter.login, which takes a whole
         * UserLogin.
         */
        void login(UserLogin.OldQueryParam oldQueueParm);

        void register(UserRegister.QueryParam param);
    }


    /**
     * Drives a LoginLockVerifyView, which gets login results plus list and lock-state updates.
     */
    interface ILoginLockVerifyPresenter extends BasePresenter<LoginLockVerifyView> {
        void doLogin(String phone, String pwd);

        void deleteUserFormList(UserLogin user);

        void packageUserLogList(String phone);
    }


    interface ILoginLockSetPresenter extends BasePresenter<LoginLockSetView> {
        void checkGestureCode(String typeTag, String key);
    }


    interface ILoginPhonePresenter extends BasePresenter<LoginPhoneView> {
        /**
         * 获取验证码
         * @param phone 手机号
         */
        void fetchVerifyCode(String phone);

        /**
         * 核对手机账号是否存在
         * @param phone 手机号
         * @param type 类型
         */
        void checkUserStatus(String phone, String type);
    }

    /**
     * Declares no methods of its own; it only ties BasePresenter to FamilyView.
     */
    interface IAddFamilyMemberPresenter extends  BasePresenter<FamilyView>{

    }

    /**
     * startAliPay returns an Observable of PayStatus for the caller to subscribe to, while
     * startAliPayH5 returns nothing, so its outcome is not reported through this interface.
     */
    interface IPayPresenter extends IAccountPresenter {
        /**
         * 启动支付宝支付
         *
         * @param orderInfo 订单信息
         */
        Observable<PayPresenter.PayStatus> startAliPay(Activity activity, String orderInfo);

        /**
         * 启动H5支付宝支付
         *
         * @param activity 当前页面
         * @param orderInfo 订单信息
         */
        void startAliPayH5(Activity activity, String orderInfo);
    }

    /**
     * 登录和注册页使用的视图回调
     */
    public interface LoginAndRegisterView extends BaseView {
        /**
         * The success callbacks carry the resulting UserLogin; the failure callbacks carry no
         * detail.
         */
        void LoginSuccess(UserLogin result);

        void LoginFailed();

        void RegisterSuccess(UserLogin result);

        void RegisterFailed();
    }


    public interface LoginStatusView extends BaseView {
        void LoginFailed();

        void LoginSuccess();
    }

    /**
     * Extends LoginStatusView, so a lock-verify screen must also handle the login success and
     * failure callbacks.
     */
    public interface LoginLockVerifyView extends LoginStatusView {
        void updateLockView(long time);
        void updateUserList(List<UserLogin> data);
        void updateUserView(UserLogin targetUser);
    }

    /**
     * Beyond callbacks, this view also supplies the presenter with request data: reset and
     * register parameters and the lock type.
     */
    public interface LoginLockSetView extends LoginStatusView {
        void updateLockView(String reqType, boolean success, long timeOut);
        void updateCodeList(String codeMd5);
        RetrievePwd.QueryParam getResetReqData();
        UserRegister.QueryParam getRegReqData();
        AppConstant.ActStartIntent.LockType getReqType();

        void resetPwdFailed();

        void resetPwdSuccess();
    }

    public interface LoginPhoneView extends BaseView{
        void updateCodeView(int countDownTime);

        void updateAccountIsExist(boolean exist, String userCode);
    }

    /**
     * Failure arrives as a message string, while each success callback receives the raw Response.
     */
    public interface FamilyView extends BaseView{
        void createSuccess(Response response);
        void searchSuccess(Response response);
        void deleteSuccess(Response response, int pos);
        void callBackFailed(String msg);
    }
}
