/*
 * Keeps the account state behind the login screens. doLogin sends a login request and passes a
 * successful result to login, which stamps the record and stores it through UserMgt as the online
 * user. getCurUser, isLogin and getLastLoginList read users back from that same store, and logout
 * marks every stored user offline. It also opens LoginActivity from an activity or fragment view,
 * or a guardian dialog when a response carries a particular code.
 */
package com.dalvidex.ehealth.yz.ui.account.p;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.dalvidex.ehealth.lib.base.BaseView;
import com.dalvidex.ehealth.lib.greendao.UserLoginDao;
import com.dalvidex.ehealth.lib.http.api.BaseApi;
import com.dalvidex.ehealth.lib.http.async.Async;
import com.dalvidex.ehealth.lib.http.async.AsyncSubscriber;
import com.dalvidex.ehealth.lib.mgt.UserMgt;
import com.dalvidex.ehealth.lib.model.Response;
import com.dalvidex.ehealth.lib.model.account.UserLogin;
import com.dalvidex.ehealth.lib.util.AppUtil;
import com.dalvidex.ehealth.yz.ui.account.AccountContract;
import com.dalvidex.ehealth.yz.ui.account.v.LoginActivity;
import com.dalvidex.ehealth.yz.ui.account.v.dialog.GuarderDialog;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.greendao.query.QueryBuilder;

import retrofit2.Retrofit;

import rx.Subscription;

public class AccountPresenter implements AccountContract.IAccountPresenter {

	private UserMgt userMgt;
	private Retrofit retrofit;

	/**
	 * Leaves retrofit null, so doLogin on an instance built this way returns null and sends no
	 * request.
	 */
	public AccountPresenter(UserMgt userMgt) {
		this.userMgt = userMgt;
	}

	@Inject
	public AccountPresenter(UserMgt userMgt, Retrofit retrofit) {
		this.userMgt = userMgt;
		this.retrofit = retrofit;
	}

	/**
	 * Returns the subscription so the caller can cancel it. Response code 1 counts as success: the
	 * user is stored before LoginSuccess, so the view can already read it. Any other code shows
	 * the server message and then calls LoginFailed.
	 */
	public <V extends AccountContract.LoginStatusView> Subscription doLogin(UserLogin.OldQueryParam queryParam, final V v) {
		if (retrofit == null)
			return null;

		Subscription subscription = retrofit.create(BaseApi.AccountApi.class)
				.userLoginByPlt(queryParam)
				.compose(Async.<Response<UserLogin>>check(v))
				.subscribe(new AsyncSubscriber<Response<UserLogin>>(v) {
					@Override
					public void onNext(Response<UserLogin> userLoginResponse) {
						super.onNext(userLoginResponse);
						if (userLoginResponse.getRspCode() == 1) {
							login(userLoginResponse.getRspData());
							v.LoginSuccess();
						} else {
							v.showMsg(userLoginResponse.getRspMsg());
							v.LoginFailed();
						}
					}

					@Override
					public void onError(Throwable throwable) {
						// A failed call also ends in LoginFailed, after the base subscriber's
						// error handling has run.
						super.onError(throwable);
						v.LoginFailed();
					}
				});
		return subscription;
	}

	/**
	 * 存储登录结果
	 *
	 * @param userLogin
	 */
	@Override
	public void login(@NonNull UserLogin userLogin) {
		userLogin.setIsOnline(true);//置于在线
		// Only an empty login time is replaced, so a record that already carries one keeps it. For
		// example, a fresh login at epoch ms 1234567890123 stores "1234567890123".
		if (TextUtils.isEmpty(userLogin.getLoginTime())) {
			userLogin.setLoginTime(System.currentTimeMillis() + "");//记录登入时间
		}
		userMgt.addToMgt(userLogin);
	}

	@Override
	public void logout() {
		// Marks every stored user offline at once by writing "0" into the IsOnline column. No
		// records are removed, so they stay in the recent-login list.
		userMgt.updateAllColumn(UserLoginDao.Properties.IsOnline.columnName, "0");
	}

	/**
	 * 拿到当前用户
	 */
	@Override
	public UserLogin getCurUser() {
		// Never gives null here: with no stored member a new empty UserLogin is returned, which
		// isLogin rejects when its id number is empty.
		return userMgt.getLastMember() == null ? new UserLogin() : userMgt.getLastMember();
	}

	@Override
	public boolean isLogin() {
		return getCurUser() != null && !AppUtil.isEmpty(getCurUser().getIdNo());
	}

	/**
	 * 最近的登入列表
	 */
	@Override
	public List<UserLogin> getLastLoginList(UserMgt.AccountVersion accountVersion) {
		// Filters to one account version and sorts by LoginTime descending, so index 0 is the
		// latest login.
		QueryBuilder<UserLogin> queryBuilder
				= userMgt.getQueryBuilder().where(UserLoginDao.Properties.AccountVersion.eq(accountVersion.getVersion()))
				.orderDesc(UserLoginDao.Properties.LoginTime);
		return userMgt.queryAllBy(queryBuilder);
	}

	/**
	 * 跳到登录界面
	 */
	@Override
	public <V extends BaseView> void turnToLoginUI(V v, int bizReqCode) {
		getLastLoginList(UserMgt.AccountVersion.phoneVersion);
		Intent mIntent = new Intent();
		Context context = null;
		// Activity and Fragment views each start LoginActivity for result with bizReqCode, so the
		// result returns to the same caller. Any other view type starts nothing.
		if (v instanceof Activity) {
			context = (Context) v;
			mIntent.setClass(context, LoginActivity.class);
			((Activity) v).startActivityForResult(mIntent, bizReqCode);
		} else if (v instanceof Fragment) {
			context = ((Fragment) v).getActivity();
			mIntent.setClass(context, LoginActivity.class);
			((Fragment) v).startActivityForResult(mIntent, bizReqCode);
		}
	}

	/**
	 * 检测该用户是不是未成年人
	 */
	@Override
	public <V extends BaseView> void checkIdNoUnderAge(V v, Response rsp, GuarderDialog.GuarderIdNoListener listener) {

		// Code 1035 opens the guardian dialog, hosted by the activity or fragment, with listener.
		// Any other code only shows the server message.
		if (rsp.getRspCode() == 1035) {
			if (v instanceof FragmentActivity)
				GuarderDialog.newInstance(listener).show((FragmentActivity) v);
			else if (v instanceof Fragment)
				GuarderDialog.newInstance(listener).show((Fragment) v);
		} else {
			v.showMsg(rsp.getRspMsg());
		}

	}

	@Override
	public void deleteUser(UserLogin user) {
		userMgt.remove(user);
	}
}
