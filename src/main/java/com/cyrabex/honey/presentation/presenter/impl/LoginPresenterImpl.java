/*
 * Runs a WeChat login in three asynchronous steps: exchange the authorization code for an access
 * token, fetch the WeChat user profile, then log in to the app server. Each step wraps an
 * interactor in an RxJava Observable that works on the io scheduler and reports on the main
 * thread, and each success subscriber starts the next step. The steps share the profile, the
 * chosen sex, a flag for whether the sex screen was shown, and the config engine that supplies
 * fallback location data and stores the session. setView must be called first, because every
 * method uses the view.
 */
package com.cyrabex.honey.presentation.presenter.impl;

import com.cyrabex.honey.domain.exception.RequestException;
import com.cyrabex.honey.domain.interactor.GetWxAccessTokenInteractor;
import com.cyrabex.honey.domain.interactor.GetWxUserInfoInteractor;
import com.cyrabex.honey.domain.interactor.LoginInteractor;
import com.cyrabex.honey.domain.model.UserModel;
import com.cyrabex.honey.domain.model.WxAccessTokenModel;
import com.cyrabex.honey.domain.model.WxUserInfoModel;
import com.cyrabex.honey.domain.repository.utils.Toaster;
import com.cyrabex.honey.presentation.app.AppConfigDataEngine;
import com.cyrabex.honey.presentation.app.HoneyApplication;
import com.cyrabex.honey.presentation.presenter.LoginPresenter;
import com.cyrabex.honey.presentation.view.view.LoginView;
import com.umeng.analytics.MobclickAgent;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class LoginPresenterImpl implements LoginPresenter
{
	/**
	 * Used by every method and subscriber, so it must be set through setView before onCreate or
	 * getAccessToken runs.
	 */
	private LoginView loginView;

	/**
	 * Supplies the fallback location fields, and receives the user id and cookie after the server
	 * login.
	 */
	private AppConfigDataEngine dataEngine;

	private GetWxAccessTokenInteractor getWxAccessTokenInteractor;
	private GetWxUserInfoInteractor getWxUserInfoInteractor;
	private LoginInteractor loginInteractor;

	private WxAccessTokenModel tokenModel;
	/**
	 * Filled only by the user-info subscriber, so both login2Server methods must wait until that
	 * step has succeeded.
	 */
	private WxUserInfoModel userInfoModel;

	/**
	 * Passed to the tag screen for first-time users; it comes either from the WeChat profile or
	 * from the user's pick.
	 */
	private int sex = 0;
	/**
	 * Decides which analytics event fires on a first login, depending on whether the user had to
	 * pick a sex.
	 */
	private boolean hasJump2SexChoose = false;

	public LoginPresenterImpl(GetWxAccessTokenInteractor getWxAccessTokenInteractor,
		GetWxUserInfoInteractor getWxUserInfoInteractor, LoginInteractor loginInteractor)
	{
		this.getWxAccessTokenInteractor = getWxAccessTokenInteractor;
		this.getWxUserInfoInteractor = getWxUserInfoInteractor;
		this.loginInteractor = loginInteractor;
	}

	@Override
	public void getAccessToken(String appId, String secret, String code, String grantType)
	{
		Toaster.showDebugLongToast(loginView.getContext(), "正在获取授权认证Token!");
		loginView.showLoading();
		// The screen may have stopped while the user authorized in WeChat, and onCreate does not
		// run again on return, so the engine the rest of the chain needs is read again here.
		dataEngine = HoneyApplication.getAppConfigDataEngine();
		// The setters only configure the interactor. Observable.create uses it as the subscribe
		// action, so these values are read once the subscribe call below runs.
		getWxAccessTokenInteractor.appId(appId).secret(secret).code(code).grantType(grantType);
		// subscribeOn moves the request off the main thread, and observeOn brings the callbacks
		// back to it so they can touch the view.
		Observable.create(getWxAccessTokenInteractor).observeOn(AndroidSchedulers.mainThread())
			.subscribeOn(Schedulers.io()).subscribe(getWxAccessTokenSubscriber());
	}

	@Override
	public void getWxUserInfo(String accessToken, String openId)
	{
		Toaster.showDebugLongToast(loginView.getContext(), "正在获取授权用户信息！");
		getWxUserInfoInteractor.accessToken(accessToken).openId(openId);
		Observable.create(getWxUserInfoInteractor).observeOn(AndroidSchedulers.mainThread())
			.subscribeOn(Schedulers.io()).subscribe(getWxUserInfoSubscriber());
	}

	@Override
	public void login2Server(int sex)
	{
		// Stored for the first-login tag screen and also written into the profile, so the server
		// receives the picked value.
		this.sex = sex;
		userInfoModel.setSex(sex);
		login2Server();
	}

	/**
	 * Needs dataEngine, which is set in onCreate and getAccessToken and nulled in onStop.
	 * parseDouble throws here, before subscribing, if the stored coordinates are not numeric, so
	 * the error never reaches onError.
	 */
	private void login2Server()
	{
		loginView.showLoading();
		loginView.OnMessage("正在登录，请稍后！");
		loginInteractor.openId(userInfoModel.getOpenId()).avatar(userInfoModel.getAvatar())
				.city(userInfoModel.getCity()).country(userInfoModel.getCountry())
				.nickName(userInfoModel.getNickName()).province(userInfoModel.getProvince())
				.longtitude(Double.parseDouble(dataEngine.getLongtitude()))
				.latitude(Double.parseDouble(dataEngine.getLatitude())).unionId(userInfoModel.getUnionid())
				.sex(userInfoModel.getSex());
		Observable.create(loginInteractor).observeOn(AndroidSchedulers.mainThread())
				.subscribeOn(Schedulers.io()).subscribe(getLoginUserModelSubscriber());
	}

	private Subscriber<WxAccessTokenModel> getWxAccessTokenSubscriber()
	{
		return new Subscriber<WxAccessTokenModel>()
		{
			@Override
			public void onCompleted()
			{
				// If this runs, onNext has only launched the user-info request, so the spinner
				// hides while that request is still running; login2Server shows it again.
				loginView.hideLoading();
			}

			@Override
			public void onError(Throwable e)
			{
				MobclickAgent.onEvent(loginView.getContext(), "get_token_failure", e.toString());
				loginView.hideLoading();
				Toaster.showDebugLongToast(loginView.getContext(), "获取授权认证Token失败,请重试!");
				// Only a RequestException carries a message for the user; any other error just
				// ends with the analytics event and the debug toast.
				if (e instanceof RequestException)
				{
					loginView.OnMessage(((RequestException) e).getErrorMsg());
				}
			}

			@Override
			public void onNext(WxAccessTokenModel wxAccessTokenModel)
			{
				Toaster.showDebugLongToast(loginView.getContext(), "获取授权认证Token成功");
				tokenModel = wxAccessTokenModel;
				// Chains straight into step two, using the token and open id from this response.
				getWxUserInfo(wxAccessTokenModel.getToken(), wxAccessTokenModel.getOpentId());
			}
		};
	}

	private Subscriber<WxUserInfoModel> getWxUserInfoSubscriber()
	{
		return new Subscriber<WxUserInfoModel>()
		{
			@Override
			public void onCompleted()
			{

			}

			@Override
			public void onError(Throwable e)
			{
				MobclickAgent.onEvent(loginView.getContext(), "get_user_info_failure", e.toString());
				Toaster.showDebugLongToast(loginView.getContext(), "获取授权用户信息失败,请重试!");
				loginView.hideLoading();
				if (e instanceof RequestException)
				{
					loginView.OnMessage(((RequestException) e).getErrorMsg());
				}
			}

			@Override
			public void onNext(WxUserInfoModel wxUserInfoModel)
			{
				loginView.hideLoading();
				userInfoModel = wxUserInfoModel;
				Toaster.showDebugLongToast(loginView.getContext(), "获取授权用户信息成功!");
				Timber.i("获取微信用户信息成功------>" + wxUserInfoModel.toString());
				// Blank WeChat location fields are filled from the engine's stored country,
				// province and city before the server login.
				if (wxUserInfoModel.getCountry().equals(""))
				{
					userInfoModel.setCountry(dataEngine.getCountry());
				}
				if (wxUserInfoModel.getProvince().equals(""))
				{
					userInfoModel.setProvince(dataEngine.getProvince());
				}
				if (wxUserInfoModel.getCity().equals(""))
				{
					userInfoModel.setCity(dataEngine.getCity());
				}
				// Unknown sex: let the user pick one before logging in
				if (wxUserInfoModel.getSex() == 0)
				{
					// The flow pauses here, and the server login happens only when
					// login2Server(int) is called with the picked value.
					loginView.showChooseSexView();
					hasJump2SexChoose = true;
				}
				else
				{
					// For example, a profile with sex 1 sets sex to 1, and a new user's tag screen
					// then opens with 1.
					sex = userInfoModel.getSex();
					login2Server();
				}
			}
		};
	}

	private Subscriber<UserModel> getLoginUserModelSubscriber()
	{
		return new Subscriber<UserModel>()
		{
			@Override
			public void onCompleted()
			{
				loginView.hideLoading();
			}

			@Override
			public void onError(Throwable e)
			{
				if (e instanceof RequestException)
				{
					loginView.OnMessage(((RequestException) e).getErrorMsg());
				}
				loginView.hideLoading();
				MobclickAgent.onEvent(loginView.getContext(), "login_weixi_api_success_no", e.toString());
			}

			@Override
			public void onNext(UserModel userModel)
			{
				Toaster.showShortToast(loginView.getContext(), "登陆成功！");
				Timber.i("登陆接口调用成功：" + userModel.toString());
				MobclickAgent.onEvent(loginView.getContext(), "login_weixi_api_success_ok");
				// The id is always stored, but the cookie is stored only when non-empty; that
				// stored cookie is what checkCookieExist looks at on a later onCreate.
				dataEngine.setUserId(userModel.getId());
				if (!userModel.getCookie().equals(""))
				{
					dataEngine.setCookie(userModel.getCookie());
				}
				Timber.i("本地存储cookie------->");
				// A new account goes to tag selection with the sex that was used; an existing one
				// goes straight to the home screen.
				if (userModel.isFirstLogin())
				{
					MobclickAgent.onEvent(loginView.getContext(), "login_weixi_success_new");
					if (hasJump2SexChoose)
					{
						MobclickAgent.onEvent(loginView.getContext(), "login_theme_sex");
					}
					else
					{
						MobclickAgent.onEvent(loginView.getContext(), "login_theme");
					}
					loginView.startTagChooseActivity(sex);
				}
				else
				{
					MobclickAgent.onEvent(loginView.getContext(), "login_weixi_success_old");
					loginView.startHomeActivity();
				}
			}
		};
	}

	@Override
	public void onCreate()
	{
		dataEngine = HoneyApplication.getAppConfigDataEngine();
		// A stored cookie means an earlier login succeeded, so the WeChat flow is skipped.
		if (checkCookieExist())
		{
			loginView.startHomeActivity();
		}
	}

	@Override
	public void onStop()
	{
		// After this, getAccessToken must read the engine again before the chain uses it.
		dataEngine = null;
	}

	@Override
	public void setView(LoginView v)
	{
		loginView = v;
	}

	private boolean checkCookieExist()
	{
		boolean hasCookie = false;
		// An empty string is the marker for no saved session.
		if (!dataEngine.getCookie().equals(""))
		{
			Timber.i("cookie存在,直接跳转到feed流界面");
			hasCookie = true;
		}
		return hasCookie;
	}
}
