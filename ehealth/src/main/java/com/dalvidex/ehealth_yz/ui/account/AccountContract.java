/*
 * Groups the account screens' presenters and views into pairs: each presenter extends
 * BasePresenter bound to its own view type, and each view extends BaseView. LoginStatusView
 * supplies the login success and failure callbacks. The gesture-verify and gesture-set views
 * inherit these callbacks, and ILoginAndRegisterPresenter uses LoginStatusView directly.
 * IAccountPresenter does not extend BasePresenter; it collects login-state helpers, and
 * IPayPresenter extends it with the Alipay entry points. AccountModule exposes these view types to
 * the injection graph.
 */
package com.dalvidex.ehealth_yz.ui.account;

import android.app.Activity;

import com.dalvidex.ehealth_lib.base.BasePresenter;
import com.dalvidex.ehealth_lib.base.BaseView;
import com.dalvidex.ehealth_lib.config.AppConstant;
import com.dalvidex.ehealth_lib.mgt.UserMgt;
import com.dalvidex.ehealth_lib.model.Response;
import com.dalvidex.ehealth_lib.model.account.RetrievePwd;
import com.dalvidex.ehealth_lib.model.account.UserLogin;
import com.dalvidex.ehealth_lib.model.account.UserRegister;
import com.dalvidex.ehealth_yz.ui.account.p.PayPresenter;
import com.dalvidex.ehealth_yz.ui.account.v.dialog.GuarderDialog;

import java.util.List;

import rx.Observable;

/**
 * 账户管理相关MVP约束类<br>
 */

public interface AccountContract {

    /**
     * 登录用常用方法接口
     * （Activity可通过实现来进行常用方法统一化）
     */
    interface IAccountPresenter {

        /**
         * 是否已经登录
         *
         * @return true:已登录;false:未登录
         */
        boolean isLogin();

        /**
         * 获取登录过的帐户列表
         *
         * @return 登录用户记录
         */
        List<UserLogin> getLastLoginList(UserMgt.AccountVersion accountVersion);

        /**
         * 获取当前登录账户信息
         */
        UserLogin getCurUser();

        /**
         * 当前登录账户登出
         */
        void logout();

        /**
         * 从登录成功帐号列表中删除指定帐号
         *
         * @param user 指定帐户
         */
        void deleteUser(UserLogin user);

        /**
         * [易面] 登录接口
         *
         * @param user 用户信息
         */
        void login(UserLogin user);



        /**
         * 转至登录UI
         */
        <V extends BaseView> void turnToLoginUI(V view, int requestCode);



        /**
         * 校验身份证号是否为未成年人
         */
        <V extends BaseView> void checkIdNoUnderAge(V view, Response response, GuarderDialog.GuarderIdNoListener guarderIdNoListener);
    }

    /**
     * 注册和登录的主Presenter
     */
    interface ILoginAndRegisterPresenter extends BasePresenter<LoginStatusView> {
        /**
         * Takes UserLogin.OldQueryParam rather than the whole UserLogin taken by
         * IAccountPresenter.login. Its view is a LoginStatusView, which offers only LoginSuccess
         * and LoginFailed.
         */
        void login(UserLogin.OldQueryParam oldQueueParm);

        /**
         * Takes the same UserRegister.QueryParam type that LoginLockSetView.getRegReqData returns.
         */
        void register(UserRegister.QueryParam param);
    }

    /**
     * Declares no methods of its own. It only binds BasePresenter to FamilyView, so this
     * presenter's contract is whatever BasePresenter declares.
     */
    interface IAddFamilyMemberPresenter extends  BasePresenter<FamilyView>{

    }

    /**
     * [Login] 手机登录界面MVP接口
     */
    interface ILoginPhonePresenter extends BasePresenter<LoginPhoneView> {

        /**
         * 请求验证码
         * @param phone 手机号
         */
        void fetchVerifyCode(String phone);

        /**
         * 检查当前用户输入的账号是否有效
         * @param phone 手机号
         * @param reqCode 登录界面请求代号
         */
        void checkUserStatus(String phone, String reqCode);
    }

    /**
     * [Login] 手机登录界面视图接口
     */
    interface LoginPhoneView extends BaseView {

        /**
         * 更新验证码记时器视图
         */
        void updateCodeView(int count);

        /**
         * 根据参数修改按钮状态文案
         * @param flag 账号是否存在
         */
        void updateAccountIsExist(boolean flag, String phone);


    }

    /**
     * [Login] 登录时手势密码校验界面MVP接口
     */
    interface ILoginLockVerifyPresenter extends BasePresenter<LoginLockVerifyView> {

        /**
         * 从帐号列表中删除某一帐号
         *
         * @param user 用户信息
         */
        void deleteUserFormList(UserLogin user);

        /**
         * 生成登录用户列表的封装数据
         */
        void packageUserLogList(String userId);

        /**
         * 自动登录
         */
        void doLogin(String username,String password);
    }

    /**
     * [Login] 登录时手势密码校验界面视图接口
     */
    interface LoginLockVerifyView extends LoginStatusView {

        /**
         * 更新用户列表控件
         *
         * @param loginRespList 登录用户列表
         */
        void updateUserList(List<UserLogin> loginRespList);

        /**
         * 更新荣耀展示相关区域范围
         *
         * @param user 登录用户
         */
        void updateUserView(UserLogin user);

        /**
         * 更新密码错误锁定状态
         */
        void updateLockView(long timeRemain);
    }

    /**
     * Shared parent of LoginLockVerifyView and LoginLockSetView, so a single pair of outcome
     * callbacks serves both login paths and the register screen.
     */
    interface LoginStatusView extends BaseView{

        /**
         * 登陆成功
         */
        void LoginSuccess();

        /**
         * 登陆失败
         */
        void LoginFailed();
    }

    /**
     * [Login] 密码重置/设置密码界面通用MVP接口
     */
    interface ILoginLockSetPresenter extends BasePresenter<LoginLockSetView> {

        /**
         * 检查二次手势密码是否一致
         *
         * @param checkCode 确认密码
         * @param phone 手机号
         */
        void checkGestureCode(String checkCode, String phone);
    }

    /**
     * [Login] 密码重置/设置密码界面通用视图接口
     */
    interface LoginLockSetView extends LoginStatusView{

        /**
         * 获取请求代号
         */
        AppConstant.ActStartIntent.LockType getReqType();

        /**
         * 更新锁验证区域视图
         *
         * @param tips 锁验证区域提示语句
         * @param isShowLock true:显示锁；false，不显示锁
         */
        void updateLockView(String tips, boolean isShowLock, long unLockTime);

        /**
         * 获取设置密码界面数据结构体
         */
        UserRegister.QueryParam getRegReqData();

        /**
         * 获取重置密码界面数据结构体
         */
        RetrievePwd.QueryParam getResetReqData();

        /**
         * 更新2次输入手势密码的显示文本
         */
        void updateCodeList(String gestureCode);

        /**
         * 界面终结并返回到登录界面
         */
        void resetPwdSuccess();

        /**
         * 重置密码失败
         */
        void resetPwdFailed();
    }

    /**
     * [Pay] 支付界面MVP接口
     */
    interface IPayPresenter extends IAccountPresenter {

        /**
         * Unlike startAliPayH5, this method returns its outcome as an Observable of
         * PayPresenter.PayStatus, so the caller gets the status by subscribing.
         */
        Observable<PayPresenter.PayStatus> startAliPay(Activity activity, String orderInfo);

        /**
         * Returns nothing, unlike startAliPay, and takes the same Activity and order string.
         */
        void startAliPayH5(Activity activity, String orderInfo);

    }

    /**
     * Callbacks for the family-member screen, paired with IAddFamilyMemberPresenter. Each success
     * callback receives the raw Response.
     */
    public interface FamilyView extends BaseView{
        void createSuccess(Response response);
        void searchSuccess(Response response);
        /**
         * Besides the Response, this callback carries an int position alongside the result.
         */
        void deleteSuccess(Response response, int pos);
        /**
         * The failure callback receives only a message string, with no Response.
         */
        void callBackFailed(String msg);
    }
}
